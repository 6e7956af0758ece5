/*
 * When an entry in the mirror list is picked, this stores the chosen type on the fragment and
 * swaps the plain photo view for the mirror view that renders it.
 */
package com.welvelix.photoeditor.components.effects.fragments;

import android.view.View;

import com.welvelix.photoeditor.components.effects.mirror.bean.MirrorType;

import app.mirror.MirrorAdapter;

/**
 * The mirror screen's listener on its list: a chosen mirror type is shown over the photo and
 * becomes the picture in use.
 */
public final class MirrorFragmentListener implements MirrorAdapter.ItemListener {
    public final EditMirrorFragment mirrorFragment;

    public MirrorFragmentListener(EditMirrorFragment mirrorFragment) {
        this.mirrorFragment = mirrorFragment;
    }

    @Override
    public void onMirrorSelected(MirrorType mirrorType, int position) {
        EditMirrorFragment fragment = mirrorFragment;
        fragment.mirrorType = mirrorType;
        fragment.srcImageView.setVisibility(View.GONE);
        fragment.mirrorView.setVisibility(View.VISIBLE);
        fragment.mirrorView.showMirror(mirrorType.numModel, mirrorType.scaleModel);
        fragment.numModel = mirrorType.numModel;
        // Marks the mirrored output, not the source, as the bitmap in use, and flags the view
        // model as edited.
        fragment.useBitmapType = EditMirrorFragment.USE_BITMAP_TYPE.RESULT;
        fragment.viewModel.setEdited(true);
    }
}
