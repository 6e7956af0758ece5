// Stand-in for the Smaato SDK's com.smaato.sdk.video.vast.parser.VideoClicksParser (not served): a parse step's value
// goes to its list, its errors to the error list; no VAST ad is ever parsed.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class VideoClicksParser {
    private VideoClicksParser() {
    }

    public static void d(List values, List errors, ParseResult result) {
        if (result.value != null) {
            values.add(result.value);
        }
        errors.addAll(result.errors);
    }
}
