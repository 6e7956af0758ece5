/*
 * Runs one of several unrelated deferred actions, chosen by the kind code given at construction,
 * on the object held in target. Kind 0 ends the email-sent flow of WebPromotionActivity, 1 runs a
 * text editor callback and 2 shows the permission-denied dialog. Kinds 3 to 7 act on ad view
 * classes, and any other value treats the target as a FileLoader. The target is cast to the type
 * its kind expects, so a mismatched pair throws ClassCastException in run.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.widget.Toast;

import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;
import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAd$adPlayCallback$1;
import com.vungle.ads.internal.BannerAdImpl;
import com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1;
import com.vungle.ads.internal.omsdk.OMInjector;
import com.vungle.ads.internal.presenter.MRAIDPresenter;

import net.pubnative.lite.sdk.views.PNAPIContentInfoView;
import net.pubnative.lite.sdk.vpaid.helpers.FileLoader;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import dialog.PermissionDeniedCallback;
import dialog.PermissionDeniedDialogFragment;
import app.log2.Logger;
import editor.text.panel.EditorPanel;
import tracking.EventTracker;

public final class DispatchRunnable implements Runnable {

    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                WebPromotionActivity.EmailSendListener emailsendlistener = (WebPromotionActivity.EmailSendListener) this.target;
                emailsendlistener.getClass();
                EventTracker.getInstance().trackEvent("ACT_SendLinkEmailSuccess", null);
                WebPromotionActivity activity = emailsendlistener.activity;
                // The activity may have finished while the email was sent, so the loading state
                // and toast are skipped for a finishing or destroyed activity; the success event
                // is tracked in every case.
                if (!activity.isFinishing() && !activity.isDestroyed()) {

                    activity.setLoading(false);
                    Toast.makeText(activity, R.string.email_sent, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 1: {
                EditorPanel.TextActionCallback callback = (EditorPanel.TextActionCallback) this.target;
                Logger logger = EditorPanel.LOG;
                // A null callback is allowed and simply does nothing.
                if (callback != null) {
                    callback.run();
                }
                break;
            }
            case 2: {
                PhotosSelectorActivity lolactivety1 = (PhotosSelectorActivity) this.target;
                Logger logger = PhotosSelectorActivity.LOG;

                lolactivety1.getClass();
                PermissionDeniedDialogFragment newInstance = new PermissionDeniedDialogFragment();
                // The callback gets the activity before show is called, so it is in place once the
                // dialog appears.
                newInstance.callback = new PermissionDeniedCallback(lolactivety1);
                newInstance.show(lolactivety1, "PermissionDeniedDialogFragment");
                break;
            }
            case 3: {
                BannerAd bannerad = (BannerAd) this.target;
                // Kinds 3 to 6 only hand the target to a static method of its own class; kind 7
                // closes the content info layout.
                BannerAd$adPlayCallback$1.c(bannerad);
                break;
            }
            case 4: {
                BannerAdImpl baimpl = (BannerAdImpl) this.target;
                BannerAdImpl$adPlayCallback$1.d(baimpl);
                break;
            }
            case 5: {
                OMInjector om = (OMInjector) this.target;
                OMInjector.a(om);
                break;
            }
            case 6: {
                MRAIDPresenter mraidp = (MRAIDPresenter) this.target;
                MRAIDPresenter.c(mraidp);
                break;
            }
            case 7: {
                PNAPIContentInfoView napi = (PNAPIContentInfoView) this.target;
                napi.closeLayout();
                break;
            }
            // Every kind other than 0 to 7 lands here, so an unknown code still casts the target
            // to FileLoader.
            default: {
                FileLoader fileloader = (FileLoader) this.target;
                FileLoader.c(fileloader);
                break;
            }
        }
    }
}
