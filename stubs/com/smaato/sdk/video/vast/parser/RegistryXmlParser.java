// Stand-in for the Smaato SDK's com.smaato.sdk.video.vast.parser.RegistryXmlParser (not served): VAST is never parsed
// (no ad is ever filled); a tag name is handed back as it is.
package com.smaato.sdk.video.vast.parser;

public final class RegistryXmlParser {

    public static Object b(String name) {
        return name;
    }

    public static Object c(String name) {
        return name;
    }
}
