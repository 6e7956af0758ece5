// Stand-in for Twitter Kit's tweet composer view com.twitter.sdk.android.tweetcomposer.ComposerView
// (Twitter Kit is not served): only its callbacks l and the typed text, which
// app.dialog2.ActionClickListener kind 1 and social.composer.ComposerEditorActionListener hand on.
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

public class ComposerView extends LinearLayout {
    public final EditText tweetEditText;
    public a_2.b_2 l;

    public ComposerView(Context context) {
        super(context);
        tweetEditText = new EditText(context);
        addView(tweetEditText);
    }

    public String getTweetText() {
        return tweetEditText.getText().toString();
    }
}
