/*
 * Builds the sheet entirely in code as a vertical stack: a frame for an optional illustration, a
 * padded message line and a centred OK button. A caller inflates its illustration with
 * inflateGuideView, fills the text through getFormattedString and passes both to showGuideContent.
 * The close action is attached with setOnPrimaryButtonClicked.
 */
package com.welvelix.common.permissionguide.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The bottom sheet of a permission guide: an illustration (the guide view), the guide's text and
 * the button that closes it.
 */
public class CommonGuideBottomDialogView extends LinearLayout {
    public final FrameLayout guideContainer;
    public final TextView messageView;
    public final Button primaryButton;

    public CommonGuideBottomDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 16 dp converted to pixels, e.g. 48 px at density 3.0. It is used for the outer padding
        // and for the gap above and below the message.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        guideContainer = new FrameLayout(context);
        addView(guideContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageView = new TextView(context);
        messageView.setPadding(0, padding, 0, padding);
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        primaryButton = new Button(context);
        primaryButton.setText(android.R.string.ok);
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(primaryButton, buttonParams);
    }

    public void setOnPrimaryButtonClicked(View.OnClickListener listener) {
        primaryButton.setOnClickListener(listener);
    }

    /** The caller's illustration, or null when it gave no layout (a negative id). */
    public View inflateGuideView(int layoutResId) {
        // The frame is passed only so the view gets matching layout params (attachToRoot is
        // false), and showGuideContent does the adding. An id of 0 also yields null, not just a
        // negative one.
        return layoutResId > 0 ? LayoutInflater.from(getContext()).inflate(layoutResId, guideContainer, false) : null;
    }

    public String getFormattedString(int resId, Object... args) {
        // Fills the resource's format placeholders with args in order, as Context.getString(int,
        // Object...) does.
        return getContext().getString(resId, args);
    }

    /** Shows the illustration (if any) and the guide's text, which may hold simple HTML. */
    public void showGuideContent(View guideView, String message) {
        // Clearing first means that calling this again replaces the earlier illustration instead
        // of stacking a second one.
        guideContainer.removeAllViews();
        if (guideView != null) {
            guideContainer.addView(guideView);
        }
        // A null message becomes an empty string, so fromHtml never gets null and any previous
        // text is cleared.
        messageView.setText(Html.fromHtml(message == null ? "" : message));
    }
}
