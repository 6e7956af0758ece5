/*
 * Consumer that holds a RegistryXmlParser, an IconClicks.Builder and two lists. It passes them,
 * with each accepted string, to IconClicksParser.a.
 */
package vast.builder;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.IconClicks;
import com.smaato.sdk.video.vast.parser.IconClicksParser;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

import java.util.ArrayList;
import java.util.List;

public final class IconClicksConsumer implements Consumer {

    public final List clickList;
    public final IconClicks.Builder builder;
    public final RegistryXmlParser parser;
    public final List trackingList;

    /**
     * Keeps references to the given lists, so the caller sees any entries added through them.
     */
    public IconClicksConsumer(RegistryXmlParser registryXmlParser, IconClicks.Builder builder, ArrayList clickList, ArrayList trackingList) {
        this.parser = registryXmlParser;
        this.builder = builder;
        this.clickList = clickList;
        this.trackingList = trackingList;
    }

    @Override
    public final void accept(Object t) {
        // The cast throws ClassCastException for a non-String argument before the call is made.
        String str = (String) t;
        IconClicksParser.a(parser, builder, clickList, trackingList, str);
    }
}
