/*
 * Handles the keyboard action of the composer's text field by passing composerView.getTweetText()
 * to method a of the object in composerView.l, cast to a_2.b_2, whatever the action id or key
 * event.
 */
package social.composer;

import android.view.KeyEvent;
import android.widget.TextView;

import com.twitter.sdk.android.tweetcomposer.ComposerView;

/**
 * Twitter Composer 输入框编辑动作回调，将推文文本交给回调处理
 */
public final class ComposerEditorActionListener implements TextView.OnEditorActionListener {
    public final ComposerView composerView;

    public ComposerEditorActionListener(ComposerView composerView) {
        super();
        this.composerView = composerView;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        ((com.twitter.sdk.android.tweetcomposer.a_2.b_2) composerView.l).a(composerView.getTweetText());
        // Returning true marks the action as handled, so the text view skips its default handling
        // for it.
        return true;
    }
}
