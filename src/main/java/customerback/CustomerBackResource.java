/*
 * Immutable offer built from raw strings. The constructor turns the type text into the
 * RESOURCE_TYPE enum through parseType and keeps the direct-store flag as showLearnMore, so an
 * unknown type can never leave the type field null.
 */
package customerback;

import java.util.Locale;

import com.welvelix.photoeditor.more.customerback.constants.CustomerBackConstants$RESOURCE_TYPE;

/** One offer of the customer-back (user return) page, as its JSON config lists it. */
public final class CustomerBackResource {
    public final String id;
    public final String topImageUrl;
    public final String title;
    /** The offer's text under its title. */
    public final String refer;
    public final String featureImageUrl;
    public final CustomerBackConstants$RESOURCE_TYPE type;
    /** An offer that leads straight to the store shows its Learn more link. */
    public final boolean showLearnMore;

    public CustomerBackResource(String id, String topImageUrl, String title, String refer, String featureImageUrl,
                                String type, boolean directStore) {
        this.id = id;
        this.topImageUrl = topImageUrl;
        this.title = title;
        this.refer = refer;
        this.featureImageUrl = featureImageUrl;
        this.type = parseType(type);
        this.showLearnMore = directStore;
    }

    /** "frame", "RESOURCE_FRAME" and the like name the type; an unknown one is taken as a frame. */
    public static CustomerBackConstants$RESOURCE_TYPE parseType(String type) {
        // Null becomes an empty string, which matches no constant and so gets the frame default.
        // Surrounding spaces are trimmed and case is ignored.
        String name = type == null ? "" : type.trim().toUpperCase(Locale.ROOT);
        for (CustomerBackConstants$RESOURCE_TYPE value : CustomerBackConstants$RESOURCE_TYPE.values()) {
            // Example: " frame " becomes FRAME, which matches RESOURCE_FRAME through the prefixed
            // form, while "RESOURCE_FRAME" matches directly.
            if (value.name().equals(name) || value.name().equals("RESOURCE_" + name)) {
                return value;
            }
        }
        return CustomerBackConstants$RESOURCE_TYPE.RESOURCE_FRAME;
    }
}
