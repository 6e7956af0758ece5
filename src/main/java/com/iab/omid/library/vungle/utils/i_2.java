/*
 * Thin instance wrappers over ScriptInjector: one overload injects a script into a WebView, and
 * the other also forwards a set of strings and a callback to injectScriptWithStrings.
 */
package com.iab.omid.library.vungle.utils;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.util.Set;

import webview.ScriptInjector;

public class i_2 {

    public void a(
            @NonNull WebView webView,
            @NonNull String script
    ) {
        ScriptInjector.injectScript(webView, script);
    }

    public void a(
            @NonNull WebView webView,
            @NonNull String script,
            @NonNull Set<String> strings,
            @NonNull ScriptInjector.InjectionCallback callback
    ) {
        ScriptInjector.injectScriptWithStrings(webView, script, strings, callback);
    }
}
