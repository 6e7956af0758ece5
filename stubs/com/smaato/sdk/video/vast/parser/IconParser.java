// Stand-in for the Smaato SDK's com.smaato.sdk.video.vast.parser.IconParser (not served): the icon's parse step for one
// child tag; no VAST ad is ever parsed, so it reads nothing.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Icon;

import java.util.List;

public final class IconParser {
    private IconParser() {
    }

    public static void b(RegistryXmlParser parser, List resources, List viewTracking, List clicks, List events,
                         List icons, Icon.Builder builder, String name) {
    }
}
