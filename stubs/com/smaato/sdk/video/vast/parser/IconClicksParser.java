// Stand-in for the Smaato SDK's com.smaato.sdk.video.vast.parser.IconClicksParser (not served): the icon clicks' parse
// step for one child tag; no VAST ad is ever parsed, so it reads nothing.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.IconClicks;

import java.util.List;

public final class IconClicksParser {
    private IconClicksParser() {
    }

    public static void a(RegistryXmlParser parser, IconClicks.Builder builder, List clicks, List tracking, String name) {
    }
}
