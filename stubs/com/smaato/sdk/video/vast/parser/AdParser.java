// Stand-in for the Smaato SDK's VAST ad parser (the SDK is not served): no VAST document is ever parsed.
package com.smaato.sdk.video.vast.parser;

public final class AdParser {
    public static void b(ParseError error) {
    }
}
