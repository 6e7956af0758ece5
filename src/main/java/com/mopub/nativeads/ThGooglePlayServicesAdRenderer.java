/*
 * Google Play Services renderer that, after the parent builds the ad view, adds a 16:9
 * aspect-ratio media layout under the requested id into the R.id.ud container. It skips this step
 * when the container is missing or already holds a view with that id.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class ThGooglePlayServicesAdRenderer extends GooglePlayServicesAdRenderer {

    public final int mediaViewId;

    public ThGooglePlayServicesAdRenderer(GooglePlayServicesViewBinder viewBinder, int mediaViewId) {
        super(viewBinder);
        this.mediaViewId = mediaViewId;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {

        // The parent renderer inflates and prepares the view first; the media layout is added only
        // afterwards.
        View view = super.createAdView(context, parent);
        FrameLayout mediaContainer = view.findViewById(R.id.ud);
        // Checking for the id keeps a view from gaining a second media layout; a layout without
        // the container is returned unchanged.
        if (mediaContainer != null && mediaContainer.findViewById(mediaViewId) == null) {
            AspectRatioGooglePlayServicesMediaLayout mediaView = new AspectRatioGooglePlayServicesMediaLayout(context);
            mediaView.setRatio(16, 9);
            mediaView.setId(mediaViewId);
            mediaContainer.addView(mediaView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return view;
    }

}
