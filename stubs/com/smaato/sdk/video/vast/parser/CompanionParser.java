// Stand-in for the Smaato SDK's com.smaato.sdk.video.vast.parser.CompanionParser (not served): the companion's parse
// steps; each step's value goes to its builder or list, its errors to the error list.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Companion;

import java.util.List;

public final class CompanionParser {
    private CompanionParser() {
    }

    public static void c(Companion.Builder builder, List errors, ParseResult result) {
        builder.value = result.value;
        errors.addAll(result.errors);
    }

    public static void g(List values, List errors, ParseResult result) {
        if (result.value != null) {
            values.add(result.value);
        }
        errors.addAll(result.errors);
    }

    public static void f(RegistryXmlParser parser, List creatives, List clicks, List events, List tracking,
                         Companion.Builder builder, List resources, String name) {
    }
}
