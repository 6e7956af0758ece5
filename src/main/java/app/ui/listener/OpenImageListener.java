/*
 * Opens the file stored in the clicked view's tag in an outside image viewer, using the URI from
 * AppUtils.getFileUri. Views with no tag are ignored.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.welvelix.feedback.ui.activity.FeedbackActivity;

import java.io.File;

import app.util.AppUtils;

public final class OpenImageListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public OpenImageListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final File screenFile = (File) view.getTag();
        if (screenFile != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setDataAndType(AppUtils.getFileUri(activity, screenFile), "image/*");
            // Read access only, granted for this URI to the app that handles the intent.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        }
    }
}
