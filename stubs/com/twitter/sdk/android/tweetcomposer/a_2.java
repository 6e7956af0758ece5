// Stand-in for Twitter Kit's composer controller under its shrunk name
// com.twitter.sdk.android.tweetcomposer.a_2 (Twitter Kit is not served). Its callbacks b_2 take the
// text that the composer sends; with no Twitter Kit nothing is posted, the text is only kept.
package com.twitter.sdk.android.tweetcomposer;

public class a_2 {

    public static class b_2 {
        public String postedText;

        public void a(String tweetText) {
            postedText = tweetText;
        }
    }
}
