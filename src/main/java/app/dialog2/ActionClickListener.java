/*
 * Runs one of three click actions, picked by the type given at construction. Type 0 opens
 * MainActivity from a NotInstallInsDialogFragment's host activity. Type 1 passes a ComposerView's
 * tweet text to its l.a. Any other type hands the target and the clicked view to HyBidCTAView.b.
 * The target is cast on each click, so a target that does not match its type throws
 * ClassCastException.
 */
package app.dialog2;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.photoeditor.application.ApplicationDelegateManager;
import com.twitter.sdk.android.tweetcomposer.ComposerView;

import net.pubnative.lite.sdk.views.cta.HyBidCTAView;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                NotInstallInsDialogFragment notInstallInsDialogFragment = (NotInstallInsDialogFragment) this.target;
                int REQUEST_CODE = NotInstallInsDialogFragment.requestCode;
                FragmentActivity activity = notInstallInsDialogFragment.getActivity();
                // A detached fragment has no activity to build the intent from, so the click does
                // nothing.
                if (activity != null) {
                    ApplicationDelegateManager.instance.appConfig.getClass();
                    Intent intent = new Intent();
                    intent.setClass(activity, MainActivity.class);
                    notInstallInsDialogFragment.startActivity(intent);
                    return;
                }
                return;
            case 1:
                ComposerView composerView = (ComposerView) this.target;
                composerView.l.a(composerView.getTweetText());
                return;
            default:
                HyBidCTAView.b((HyBidCTAView) this.target, view);
                return;
        }
    }
}
