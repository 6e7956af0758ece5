/*
 * One deferred action that is both a Runnable and a click listener; a click just calls run, so the
 * same instance can be posted or set on a button. kind selects the step and the type that target
 * is cast to. Kinds 2, 3, 22 and 23 are matched explicitly. Every other value falls to the default
 * branch, which finishes target as a guide activity.
 */
package androidx.appcompat.widget;

import android.view.View;

import com.minebex.editor.main.ui.MainActivity;
import com.minebex.editor.main.ui.ProLicenseUpgradeActivity;
import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;

import app.tasks.BaseAppOpenLandingActivity;
import consent.UmpCallback;

/**
 * The program's own deferred action that the shrinker moved into this package: kind picks the
 * action and the type target must have, so a wrong pair fails with ClassCastException.
 */
public final class i1_2 implements Runnable, View.OnClickListener {
    public final Object target;
    /**
     * No value is rejected: an unknown kind reaches the default branch and casts target to
     * CommonGuideDialogActivity.
     */
    public final int kind;

    public i1_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        run();
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                // The consent request failed: startup goes on as if it had completed.
                UmpCallback callback = (UmpCallback) target;
                // Kind 2 is the only branch that accepts a null target. When the callback is
                // present, it gets the network-complete call first and the complete call second.
                if (callback != null) {
                    callback.onNetworkRequestComplete();
                    callback.onComplete();
                }
                break;
            }
            case 3: {
                // The app-open ad did not load in time, so the landing screen gives up and closes.
                ((BaseAppOpenLandingActivity) target).onAdFailedFinish();
                break;
            }
            case 22: {
                // Back from the customer-back or pro page: the shortcut prompt held back while
                // that page covered the screen is offered now.
                ((MainActivity) target).addAppShortcut();
                break;
            }
            case 23: {
                // The looping video has drawn its first frame, so its placeholder goes.
                View placeholder = ((ProLicenseUpgradeActivity) target).videoPlaceholder;
                // The placeholder field can be null, and then nothing is hidden.
                if (placeholder != null) {
                    placeholder.setVisibility(View.GONE);
                }
                break;
            }
            // Kind 29 and any other: the permission guide's primary button closes the guide.
            default: {
                ((CommonGuideDialogActivity) target).finish();
                break;
            }
        }
    }
}
