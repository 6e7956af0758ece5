// Stand-in for the Smaato SDK's com.smaato.sdk.video.vast.parser.InLineParser (not served): a parse step's value goes to
// the builder, its errors to the error list.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.InLine;

import java.util.List;

public final class InLineParser {
    private InLineParser() {
    }

    public static void e(InLine.Builder builder, List errors, ParseResult result) {
        builder.value = result.value;
        errors.addAll(result.errors);
    }

    public static void i(InLine.Builder builder, List errors, ParseResult result) {
        builder.value = result.value;
        errors.addAll(result.errors);
    }
}
