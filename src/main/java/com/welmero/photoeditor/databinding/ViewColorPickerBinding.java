/*
 * Binds the color picker layout, a LinearLayout root with eight required descendants: a palette
 * card, color and color bar containers, two progress rows and three plain views. bind looks them
 * up in a fixed nested order and returns an instance only if all eight are found. Otherwise it
 * throws with the name of the first one missing. Both inflate overloads inflate the layout
 * detached, attach it to the parent only when asked, and then pass it to bind.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewColorPickerBinding implements ViewBinding {
    /**
     * Kept private with its concrete LinearLayout type and exposed through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardViewPalette;

    @NonNull
    public final RelativeLayout flColor;

    @NonNull
    public final LinearLayout llColorProgress;

    @NonNull
    public final LinearLayout llProgress;

    @NonNull
    public final RelativeLayout rlColorBar;

    @NonNull
    public final View viewBg;

    @NonNull
    public final View viewColorBar;

    @NonNull
    public final View viewLocation;

    /**
     * Private: the only caller is bind, which passes views it has already checked for null.
     */
    private ViewColorPickerBinding(@NonNull LinearLayout rootView, @NonNull CardView cardViewPalette, @NonNull RelativeLayout flColor, @NonNull LinearLayout llColorProgress, @NonNull LinearLayout llProgress, @NonNull RelativeLayout rlColorBar, @NonNull View viewBg, @NonNull View viewColorBar, @NonNull View viewLocation) {
        this.rootView = rootView;
        this.cardViewPalette = cardViewPalette;
        this.flColor = flColor;
        this.llColorProgress = llColorProgress;
        this.llProgress = llProgress;
        this.rlColorBar = rlColorBar;
        this.viewBg = viewBg;
        this.viewColorBar = viewColorBar;
        this.viewLocation = viewLocation;
    }

    @NonNull
    public static ViewColorPickerBinding bind(@NonNull View rootView) {
        // Updated before each of the eight lookups, so it always equals the ID whose lookup failed
        // when the throw below runs. For example, it holds R.id.view_bg if the first five views
        // exist.
        int id;
        id = R.id.card_view_palette;
        CardView cardViewPalette = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardViewPalette != null) {
            id = R.id.fl_color;
            // The cast fails with ClassCastException if fl_color is a view other than a
            // RelativeLayout.
            RelativeLayout flColor = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (flColor != null) {
                id = R.id.ll_color_progress;
                LinearLayout llColorProgress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (llColorProgress != null) {
                    id = R.id.ll_progress;
                    LinearLayout llProgress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (llProgress != null) {
                        id = R.id.rl_color_bar;
                        RelativeLayout rlColorBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                        if (rlColorBar != null) {
                            id = R.id.view_bg;
                            View viewBg = ViewBindings.findChildViewById(rootView, id);
                            if (viewBg != null) {
                                id = R.id.view_color_bar;
                                View viewColorBar = ViewBindings.findChildViewById(rootView, id);
                                if (viewColorBar != null) {
                                    id = R.id.view_location;
                                    View viewLocation = ViewBindings.findChildViewById(rootView, id);
                                    if (viewLocation != null) {
                                        // The root must be a LinearLayout, or this cast throws
                                        // ClassCastException.
                                        return new ViewColorPickerBinding((LinearLayout) rootView, cardViewPalette, flColor, llColorProgress, llProgress, rlColorBar, viewBg, viewColorBar, viewLocation);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The nesting falls through to here from whichever lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Passing parent lets the inflater build layout parameters for the root without attaching
        // it. addView below attaches only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_color_picker, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }
}
