/*
 * Handles two cutout result buttons, chosen by the action code. The like path hides the feedback
 * tip, flips the like selection and records it in the activity's feedback state. It uploads the
 * cutout record when a result is present and schedules a task one second later. On the first such
 * use it stores a preference flag and opens the app rating dialog.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import com.ironsource.fx_2;
import com.welvelix.photoeditor.ai.ResultInfo;
import com.welvelix.photoeditor.main.ui.dialog.AppRateDialogFragment;

import app.log2.Logger;
import app.main.util.AppRateHelper;

/**
 * Click handler for cutout buttons; action 0 toggles the like feedback and any other value adds
 * the cut-out to the stickers.
 */
public final class CutoutFeedbackClickListener implements View.OnClickListener {
    public final int action;
    public final CutoutActivity activity;

    public CutoutFeedbackClickListener(CutoutActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The tip is hidden only while it is visible, and later taps leave it hidden.
                if (activity.binding.viewCutoutFeedbackContainer
                        .rlFeedbackTipContainer.getVisibility() == View.VISIBLE) {
                    activity.binding.viewCutoutFeedbackContainer.rlFeedbackTipContainer.setVisibility(View.GONE);
                }
                // Unliking sets state 0, while liking sets state 1 and also deselects both dislike
                // views.
                if (activity.binding.viewCutoutFeedbackContainer.ivFeedbackLikeShow.isSelected()) {
                    activity.feedbackState = 0;
                    activity.binding.viewCutoutFeedbackContainer.ivFeedbackLikeShow.setSelected(false);
                    activity.binding.viewCutoutFeedbackContainer.tvFeedbackLikeTitle.setSelected(false);
                } else {
                    activity.feedbackState = 1;
                    activity.binding.viewCutoutFeedbackContainer.ivFeedbackLikeShow.setSelected(true);
                    activity.binding.viewCutoutFeedbackContainer.tvFeedbackLikeTitle.setSelected(true);
                    activity.binding.viewCutoutFeedbackContainer.ivFeedbackDislikeShow.setSelected(false);
                    activity.binding.viewCutoutFeedbackContainer.tvFeedbackDisLikeTitle.setSelected(false);
                }
                ResultInfo resultInfo = activity.resultInfo;
                // Without a result info the upload is skipped, but the rest of the steps still
                // run.
                if (resultInfo != null) {
                    activity.uploadCutoutRecord(resultInfo.resultUrl, resultInfo.taskId);
                }

                (new Handler()).postDelayed(new fx_2(activity, 24), 1000L);
                SharedPreferences sharedPreferences = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
                // The flag defaults to true, so the first like tap opens the rating dialog and
                // then writes the flag as false. If the preferences object is null, the dialog
                // still opens but nothing is stored.
                if (sharedPreferences == null || sharedPreferences.getBoolean("key_is_frist_use_ai_function_satisfy", true)) {
                    sharedPreferences = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor;
                    if (sharedPreferences == null) {
                        editor = null;
                    } else {
                        editor = sharedPreferences.edit();
                    }

                    if (editor != null) {
                        editor.putBoolean("key_is_frist_use_ai_function_satisfy", false);
                        // apply writes asynchronously, so the click does not wait on disk.
                        editor.apply();
                    }

                    AppRateHelper.showAppRateDialog(activity, AppRateDialogFragment.SourceType.AIFunction);
                }
                return;
            default:
                Logger logger = CutoutActivity.LOG;
                activity.addToSticker(false);
        }
    }
}
