// Stand-in for the Smaato SDK's com.smaato.sdk.video.vast.parser.WrapperParser (not served): collects a parse step's
// errors; the wrapper itself is never filled.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Wrapper;

import java.util.List;

public final class WrapperParser {

    public static void a(Wrapper.Builder builder, List errors, ParseResult result) {
        errors.addAll(result.errors);
    }

    public static void b(Wrapper.Builder builder, List errors, ParseResult result) {
        errors.addAll(result.errors);
    }
}
