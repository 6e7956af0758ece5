/*
 * Runnable that passes a D5 and a string to D5.b when kind is 0 and to D5.c for any other kind.
 */
package app.dispatch2;

import com.inmobi.media.D5;

public final class StringTask implements Runnable {

    public final D5 source;
    public final String text;
    public final int kind;

    /**
     * The constructor takes the source, the text and then the kind selector.
     */
    public StringTask(D5 source, String text, int kind) {
        this.kind = kind;
        this.source = source;
        this.text = text;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        String text = this.text;
        D5 source = this.source;
        switch (kind) {
            case 0:
                D5.b(source, text);
                return;
            default:
                D5.c(source, text);
        }
    }

}
