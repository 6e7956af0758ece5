/*
 * Consumer that forwards each accepted value, cast to String, to one of three static methods
 * chosen by the kind code given at construction. The three stored objects go first, in fixed
 * order. They are cast to the types the chosen method expects, so a mismatched combination only
 * fails, with ClassCastException, when accept runs.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.ExtensionParser;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

import java.util.List;

public final class DispatchingConsumer implements Consumer {
    public final int kind;
    public final Object secondary;
    public final Object target;
    public final Object tertiary;

    /**
     * Fields are final and only read in accept, so one instance can take many values with the same
     * binding.
     */
    public DispatchingConsumer(Object target, int kind, Object secondary, Object tertiary) {
        this.kind = kind;
        this.target = target;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object target = this.target;
        // Kind 0 goes to the content view and 1 to the creative parser. Every other value, such as
        // 2 or -1, goes to the extension parser.
        switch (i) {
            case 0:
                RichMediaAdContentView.e((RichMediaAdContentView) target, (RichMediaWebView) secondary, (RichMediaAdContentView.Callback) tertiary, (String) obj);
                return;
            case 1:
                CreativeParser.c((RegistryXmlParser) target, (Creative.Builder) secondary, (List) tertiary, (String) obj);
                return;
            default:
                ExtensionParser.a((RegistryXmlParser) target, (Extension.Builder) secondary, (List) tertiary, (String) obj);
                return;
        }
    }
}
