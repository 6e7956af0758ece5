/*
 * NonNullConsumer that passes each ParseResult it accepts, with two fixed lists, to one of two
 * parser methods picked by a type code. Type 0 goes to VerificationParser.a, and any other value
 * goes to VideoClicksParser.d.
 */
package vast.builder;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;

import java.util.List;

public final class ParseResultConsumer implements NonNullConsumer {

    public final int type;

    public final List firstList;
    public final List secondList;

    /**
     * Unlike the builder consumers, the type code comes first here. The lists are stored by
     * reference, so the caller's lists see any changes.
     */
    public ParseResultConsumer(int type, List firstList, List secondList) {
        this.type = type;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @Override
    public final void accept(Object t) {
        int type = this.type;
        List firstList = this.firstList;
        List secondList = this.secondList;
        // The argument must be a ParseResult; anything else throws ClassCastException before
        // either call.
        ParseResult parseResult = (ParseResult) t;
        switch (type) {
            case 0:
                VerificationParser.a(firstList, secondList, parseResult);
                return;
            default:
                VideoClicksParser.d(firstList, secondList, parseResult);
                return;
        }
    }
}
