/*
 * Connects the motion-effect fragment back to the maker edit activity. When the fragment finds no
 * object, the user gets a tip toast and the fragment is dismissed. When it produces a bitmap, the
 * activity applies that bitmap as a MOTION edit.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;

import com.welvelix.photoeditor.components.effects.fragments.EditMotionFragment;
import com.welvelix.photoeditor.main.model.MainItemType;

import app.log2.Logger;

import app.assets.UiUtils;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class MotionEffectCallback implements EditMotionFragment.EditMotionCallback {
    public final MakerEditActivity activity;
    public final EditMotionFragment fragment;

    public MotionEffectCallback(MakerEditActivity makerEditActivity, EditMotionFragment editMotionFragment) {
        this.activity = makerEditActivity;
        this.fragment = editMotionFragment;
    }

    @Override
    public final void onEmpty() {
        Context context = this.activity;
        UiUtils.showToast(context, context.getString(R.string.tv_motion_no_object_tip));
        // dismissAllowingStateLoss still closes the fragment if the activity has already saved its
        // state, where a plain dismiss would throw.
        this.fragment.dismissAllowingStateLoss();
    }

    @Override
    public final void onResult(Bitmap bitmap, boolean z) {
        MainItemType mainItemType = MainItemType.MOTION;
        Logger logger = MakerEditActivity.LOG;
        // The result is tagged MOTION so the activity records which tool produced it. This method
        // does not dismiss the fragment.
        this.activity.applyEditedBitmap(bitmap, mainItemType);
    }
}
