/*
 * Collects results into a list captured at construction, so callers can pass it wherever a
 * Consumer is expected and read the gathered entries afterwards. Most types add the argument
 * straight to the list: a ParseError, a String for type 15, or every element of another list for
 * type 4. Types 3, 5, 6, 8, 9, 10 and 14 treat the argument as an Exception and pass it, with the
 * list, to the matching parser's static helper; type 0 does the same with a DiRegistry. The list
 * is stored by reference, so whoever holds it sees each addition as soon as accept returns.
 */
package com.smaato.sdk.core.openmeasurement;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.ExtensionParser;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.JavaScriptResourceParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.parser.VastTreeParser;

import java.util.List;

/**
 * Consumer that adds the given value to the captured list, or hands both to a parser, selected by {@code type}.
 */
public final class ErrorListConsumer implements Consumer {
    /**
     * Raw List, so one instance may hold ParseErrors, Strings or whatever the helpers add; no
     * element type is checked.
     */
    public final List list;
    public final int type;

    public ErrorListConsumer(List list, int i) {
        this.type = i;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                DiOMLayer.a(this.list, (DiRegistry) obj);
                return;
            case 1:
                // The cast rejects any argument other than a ParseError before it reaches the raw
                // list.
                this.list.add((ParseError) obj);
                return;
            case 2:
                this.list.add((ParseError) obj);
                return;
            case 3:
                CompanionParser.a(this.list, (Exception) obj);
                return;
            case 4:
                // Appends every element of the argument in its order; an empty argument list adds
                // nothing.
                this.list.addAll((List) obj);
                return;
            case 5:
                CreativeParser.a(this.list, (Exception) obj);
                return;
            case 6:
                ExtensionParser.b(this.list, (Exception) obj);
                return;
            case 7:
                this.list.add((ParseError) obj);
                return;
            case 8:
                IconParser.d(this.list, (Exception) obj);
                return;
            case 9:
                JavaScriptResourceParser.a(this.list, (Exception) obj);
                return;
            case 10:
                LinearParser.e(this.list, (Exception) obj);
                return;
            case 11:
                this.list.add((ParseError) obj);
                return;
            case 12:
                this.list.add((ParseError) obj);
                return;
            case 13:
                this.list.add((ParseError) obj);
                return;
            case 14:
                VastTreeParser.e(this.list, (Exception) obj);
                return;
            case 15:
                // Type 15 is the only branch that adds a String.
                this.list.add((String) obj);
                return;
            // Any type outside 0–15 is handled as a ParseError addition.
            default:
                this.list.add((ParseError) obj);
                return;
        }
    }
}
