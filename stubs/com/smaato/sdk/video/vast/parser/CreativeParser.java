// Stand-in for the Smaato SDK's com.smaato.sdk.video.vast.parser.CreativeParser (not served): the step that puts a
// parsed attribute into the creative being built and keeps its errors.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Creative;

import java.util.List;

public final class CreativeParser {
    private CreativeParser() {
    }

    public static void b(Creative.Builder builder, List errors, ParseResult result) {
        builder.setAdId(result.value == null ? null : String.valueOf(result.value));
        errors.addAll(result.errors);
    }
}
