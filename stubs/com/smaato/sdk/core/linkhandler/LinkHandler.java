// Stand-in for the Smaato SDK's com.smaato.sdk.core.linkhandler.LinkHandler (not served): ad links are never opened.
package com.smaato.sdk.core.linkhandler;

public final class LinkHandler {

    public static void c(LinkHandler handler, java.util.List<?> urls) {
    }
}
