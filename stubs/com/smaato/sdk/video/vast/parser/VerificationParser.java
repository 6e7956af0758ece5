// Stand-in for the Smaato SDK's com.smaato.sdk.video.vast.parser.VerificationParser (not served): a parse step's value
// goes to the builder, its errors to the error list.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Verification;

import java.util.List;

public final class VerificationParser {
    private VerificationParser() {
    }

    public static void f(Verification.Builder builder, List errors, ParseResult result) {
        builder.value = result.value;
        errors.addAll(result.errors);
    }

    public static void a(List values, List errors, ParseResult result) {
        if (result.value != null) {
            values.add(result.value);
        }
        errors.addAll(result.errors);
    }
}
