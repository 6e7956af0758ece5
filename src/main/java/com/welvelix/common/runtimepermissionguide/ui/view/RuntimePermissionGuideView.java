/*
 * A RelativeLayout that inflates the permission-guide layout into itself. It keeps direct
 * references to the intro and grant panels, the toggle, the ripple view and the hand image, along
 * with the screen density for dp conversions. ready is set to true only after inflation and all
 * lookups have finished.
 */
package com.welvelix.common.runtimepermissionguide.ui.view;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class RuntimePermissionGuideView extends RelativeLayout {

    public final View introView;
    public final View grantView;
    public final ToggleView toggleView;
    public final RippleView rippleView;
    public final ImageView handView;

    public AnimatorSet animatorSet;
    public boolean ready;
    public final float density;

    public RuntimePermissionGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attaching the inflated layout to this view makes its views children of this layout,
        // which is why the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_runtime_permissions_guide, this);

        introView = findViewById(R.id.v_permission_intro);
        grantView = findViewById(R.id.v_grant_permission);
        toggleView = findViewById(R.id.toggle_permission);
        rippleView = findViewById(R.id.ripple_desc_permission);
        handView = findViewById(R.id.iv_hand);

        density = getResources().getDisplayMetrics().density;

        ready = true;
    }
}
