/*
 * Bundles three unrelated deferred actions into one Runnable, with kind choosing the action when
 * it runs. target and arg are cast to the types that case needs, so the constructor arguments must
 * match the kind. Callers build it with a kind and post or run it later; an unknown kind throws
 * IllegalStateException when run, not when built.
 */
package androidx.room;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.Settings;

import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;

import java.util.List;
import java.util.stream.Collectors;

import app.callbacks.IntentExtractFunction;
import app.task.BitmapCallback;
import feed.AssetItem;
import permission.actions.HuaweiPermissionHelper;

/**
 * The program's deferred action that the shrinker moved into this package; {@code kind} picks it.
 * 24: shows the recommend feeds in the home screen's feature list. 28: hands a decoded picture
 * to its callback. 29: Huawei's guide for usage access (permission type 8), over the system's
 * usage access settings.
 */
public final class d0_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public d0_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            // The cast to a raw List lets the mapped items be passed whatever element type
            // setAllData declares.
            case 24:
                ((MainActivity) target).posterAdapter.setAllData(true, 2, 8,
                        (List) ((List<AssetItem>) arg).stream().map(new IntentExtractFunction(0)).collect(Collectors.toList()));
                return;
            case 28:
                ((BitmapCallback) target).onBitmapLoaded((Bitmap) arg);
                return;
            case 29: {
                HuaweiPermissionHelper helper = (HuaweiPermissionHelper) target;
                Activity activity = (Activity) arg;
                // If the settings screen cannot be started, the exception also skips the guide and
                // is only logged, so this case never throws.
                try {
                    activity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                    CommonGuideDialogActivity.showGuideByType(8, activity);
                } catch (Exception e) {
                    HuaweiPermissionHelper.LOG.error(null, e);
                }
                return;
            }
            default:
                // Any other kind fails here when the runnable runs.
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
