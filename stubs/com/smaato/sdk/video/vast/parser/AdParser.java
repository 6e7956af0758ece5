// Stand-in for the Smaato SDK's VAST ad parser (the SDK is not served): no VAST document is ever parsed.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Ad;

import java.util.List;

public final class AdParser {
    public static void b(ParseError error) {
    }

    /** One parse step of an ad: its value goes to the builder, its errors to the list. */
    public static void d(Ad.Builder builder, List errors, ParseResult result) {
        builder.value = result.value;
        errors.addAll(result.errors);
    }
}
