/*
 * A Runnable that carries one deferred UI action, chosen by kind, with target and arg cast to the
 * types that kind needs; callers build it and post it to run later. Kind 22 writes arg as the
 * banner's countdown text. Kind 27 opens a permission editor for arg's activity. Kind 28 opens the
 * app's system settings page and then a guide over it. An unknown kind is accepted when the object
 * is built and fails only when it runs.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.widget.AppCompatTextView;

import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;

import permission.actions.MiuiPermissionUtil;
import permission.actions.SamsungPermissionUtil;

/**
 * The program's deferred action that the shrinker moved into this package; {@code kind} picks it.
 * 22: the home screen's pro banner shows the countdown text. 27: MIUI's guide for permission type
 * 13, in its security-center permission editor. 28: Samsung's guide for permission type 3, from the
 * app's settings page.
 */
public final class w_2 implements Runnable {
    /**
     * Only 22, 27 and 28 are handled; any other value throws IllegalStateException from run.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    public w_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 22: {
                MainActivity activity = (MainActivity) target;
                // The text view field can be null, and then the countdown text is simply not
                // written.
                AppCompatTextView timeText = activity.proPromotionBannerTimeText;
                if (timeText != null) {
                    timeText.setText((String) arg);
                }
                return;
            }
            case 27: {
                MiuiPermissionUtil helper = (MiuiPermissionUtil) target;
                MiuiPermissionUtil.openPermissionEditor((Activity) arg, 13);
                return;
            }
            case 28: {
                SamsungPermissionUtil helper = (SamsungPermissionUtil) target;
                Activity activity = (Activity) arg;
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null));
                try {
                    activity.startActivity(intent);
                    // The guide shows over the settings page only once the page has opened.
                    CommonGuideDialogActivity.showGuideByType(3, activity);
                } catch (Exception e) {
                    // If starting the settings page throws, the guide call is skipped and the
                    // error is only logged, so the guide never shows without the page.
                    SamsungPermissionUtil.LOG.error(null, e);
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
