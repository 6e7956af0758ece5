/*
 * Consumer that holds a RegistryXmlParser, an Icon.Builder and five lists. It passes them, with
 * each accepted string, to IconParser.b in one call.
 */
package vast.builder;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

import java.util.ArrayList;
import java.util.List;

public final class IconParseConsumer implements Consumer {

    public final List clickList;
    public final List eventList;
    public final RegistryXmlParser parser;
    public final List iconList;
    public final List resourceList;
    public final List viewTrackingList;
    public final Icon.Builder builder;

    /**
     * The constructor takes the lists in the same order the call uses, with builder last. It
     * stores references, so the caller's lists see any changes.
     */
    public IconParseConsumer(RegistryXmlParser registryXmlParser, ArrayList resourceList, ArrayList viewTrackingList, ArrayList clickList, ArrayList eventList, ArrayList iconList, Icon.Builder builder) {
        this.parser = registryXmlParser;
        this.resourceList = resourceList;
        this.viewTrackingList = viewTrackingList;
        this.clickList = clickList;
        this.eventList = eventList;
        this.iconList = iconList;
        this.builder = builder;
    }

    @Override
    public final void accept(Object t) {
        // A non-String argument throws ClassCastException before the call is made.
        IconParser.b(parser, resourceList, viewTrackingList, clickList, eventList, iconList, builder, (String) t);
    }
}
