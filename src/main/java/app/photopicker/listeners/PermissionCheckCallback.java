/*
 * Choice-dialog callback whose confirm and cancel do nothing; whether the dialog shows depends
 * only on the photo-selector banner-ad flag in AppInfo.
 */
package app.photopicker.listeners;

import ads.helper.AdPresenter;

import app.global.AppInfo;

public final class PermissionCheckCallback implements AdPresenter.ChoiceDialogCallback {

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public boolean shouldShow() {
        return AppInfo.isPhotoSelectorBannerAdEnabled();
    }
}
