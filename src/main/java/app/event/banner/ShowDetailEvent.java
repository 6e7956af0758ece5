/*
 * Immutable event pairing a store center type with a text label, both set by the constructor.
 */
package app.event.banner;

import com.welvelix.photoeditor.main.model.StoreCenterType;

public final class ShowDetailEvent {
    public final StoreCenterType type;
    public final String label;

    public ShowDetailEvent(StoreCenterType type, String label) {
        this.type = type;
        this.label = label;
    }
}
