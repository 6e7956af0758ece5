// Stand-in for Twitter Kit's tweet-ui class under its shrunk name com.twitter.sdk.android.tweetui.f_2
// (Twitter Kit is not served): only the details view d that app.adapter.ClickDispatcher kind 24 shows
// or hides.
package com.twitter.sdk.android.tweetui;

import android.view.View;

public class f_2 {
    public final View d;

    public f_2(View details) {
        this.d = details;
    }
}
