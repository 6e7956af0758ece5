// Stand-in for the Smaato SDK's com.smaato.sdk.video.vast.parser.ParseResult (not served): a parsed VAST part and the
// errors met; no VAST ad is ever parsed.
package com.smaato.sdk.video.vast.parser;

import java.util.ArrayList;
import java.util.List;

public final class ParseResult {
    public Object value;
    public final List<Exception> errors = new ArrayList<>();
}
