/*
 * Click handler for the like button that toggles the like choice exclusively against dislike,
 * stores it in the host's likeOrDislikedState, and on the first like ever opens the app rating
 * dialog. Selection lives on the icon and text views themselves, which the dislike handler also
 * changes.
 */
package app.aidialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.main.util.AppRateHelper;
import app.task.TaskRunnable;

import com.welvelix.photoeditor.main.ui.dialog.AppRateDialogFragment;

public final class FeedbackLikeClickListener implements View.OnClickListener {
    public final AiFunctionBaseDialogFragment host;
    public final LinearLayout feedbackLayout;
    public final ImageView likeIcon;
    public final TextView likeText;
    public final ImageView dislikeIcon;
    public final TextView dislikeText;

    public FeedbackLikeClickListener(AiFunctionBaseDialogFragment host, ImageView likeIcon, TextView likeText,
                              ImageView dislikeIcon, TextView dislikeText, LinearLayout feedbackLayout) {
        this.host = host;
        this.likeIcon = likeIcon;
        this.likeText = likeText;
        this.dislikeIcon = dislikeIcon;
        this.dislikeText = dislikeText;
        this.feedbackLayout = feedbackLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AiFunctionBaseDialogFragment host = this.host;
        // Any click hides the feedback tip.
        if (host.feedbackTipContainer.getVisibility() == View.VISIBLE) {
            host.feedbackTipContainer.setVisibility(View.GONE);
        }

        // Clicking a selected like clears the state back to 0; otherwise the state becomes 1 and
        // the dislike pair is deselected, so at most one choice is selected.
        if (this.likeIcon.isSelected()) {
            this.host.likeOrDislikedState = 0;
            this.likeIcon.setSelected(false);
            this.likeText.setSelected(false);
        } else {
            this.host.likeOrDislikedState = 1;
            this.likeIcon.setSelected(true);
            this.likeText.setSelected(true);
            this.dislikeIcon.setSelected(false);
            this.dislikeText.setSelected(false);
        }

        new Handler().postDelayed(new TaskRunnable(8, host, this.feedbackLayout), 500);

        // 满意度调研 弹出评分弹窗
        boolean bRetEnabled = true;
        // The key_is_frist_use_ai_function_satisfy flag in the main preferences starts as true and
        // is set to false before the rating dialog opens, so the dialog shows once per install;
        // this check also runs on a click that clears a like, and clearing a like doesn't reset
        // the flag.
        SharedPreferences sharedPreferences = host.context.getSharedPreferences("main", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            bRetEnabled = sharedPreferences.getBoolean("key_is_frist_use_ai_function_satisfy", true);
        }
        if (bRetEnabled) {
            SharedPreferences preferences = host.context.getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
            if (editor != null) {
                editor.putBoolean("key_is_frist_use_ai_function_satisfy", false);
                editor.apply();
            }

            AppRateHelper.showAppRateDialog(host.getActivity(), AppRateDialogFragment.SourceType.AIFunction);
        }
    }
}
