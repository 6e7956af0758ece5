/*
 * Consumer that holds a RegistryXmlParser, a Companion.Builder and five lists. It hands them, with
 * each string it accepts, to CompanionParser.f in one call.
 */
package vast.builder;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

import java.util.ArrayList;
import java.util.List;

public final class CompanionParseConsumer implements Consumer {
    public final List creativeList;
    public final List clickList;
    public final List eventList;
    public final RegistryXmlParser parser;
    public final List resourceList;
    public final List trackingList;
    public final Companion.Builder companionBuilder;

    /**
     * Stores the caller's list objects rather than copies, so changes made to them during the call
     * show up in the caller's lists.
     */
    public CompanionParseConsumer(RegistryXmlParser registryXmlParser, ArrayList creativeList, List clickList, ArrayList eventList, ArrayList trackingList, Companion.Builder companionBuilder, ArrayList resourceList) {
        this.parser = registryXmlParser;
        this.creativeList = creativeList;
        this.clickList = clickList;
        this.eventList = eventList;
        this.trackingList = trackingList;
        this.companionBuilder = companionBuilder;
        this.resourceList = resourceList;
    }

    @Override
    public final void accept(Object t) {
        // A non-String argument throws ClassCastException before the call is made.
        CompanionParser.f(parser, creativeList, clickList, eventList, trackingList, companionBuilder, resourceList, (String) t);
    }
}
