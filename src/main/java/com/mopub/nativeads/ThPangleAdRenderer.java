/*
 * After the parent Pangle renderer inflates the ad view, inserts a Pangle MediaView with the given
 * id into the R.id.ud container so that it fills it. It skips this step when that container is
 * missing or already has a view with that id.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class ThPangleAdRenderer extends PangleAdRenderer {

    public int mediaViewId;

    public ThPangleAdRenderer(PangleAdViewBinder viewBinder, int mediaViewId) {
        super(viewBinder);
        this.mediaViewId = mediaViewId;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {

        View view = super.createAdView(context, parent);
        FrameLayout mediaContainer = view.findViewById(R.id.ud);
        if (mediaContainer != null && mediaContainer.findViewById(mediaViewId) == null) {
            // No aspect ratio is set here; the media view simply matches the container in both
            // directions.
            com.bytedance.sdk.openadsdk.adapter.MediaView mediaView = new com.bytedance.sdk.openadsdk.adapter.MediaView(context);
            mediaView.setId(mediaViewId);
            mediaContainer.addView(mediaView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return view;
    }

}
