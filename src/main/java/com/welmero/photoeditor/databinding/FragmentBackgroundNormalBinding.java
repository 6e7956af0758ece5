/*
 * Gives typed access to the fragment_background_normal layout: a LinearLayout root with five
 * required children, a TabLayout, a ViewPager, an ImageView and two RelativeLayout containers.
 * bind finds the five in the order the fields are declared and tracks which id it is searching, so
 * a failure names it. It builds the binding only once every child is found. Both inflate overloads
 * inflate the layout unattached and pass the root to bind, so the returned object always has every
 * field set.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class FragmentBackgroundNormalBinding implements ViewBinding {
    @NonNull
    public final ImageView ivCategoryOriginal;
    @NonNull
    public final RelativeLayout rlBackgroundContainer;
    @NonNull
    public final RelativeLayout rlCategoryContainer;
    /**
     * Private and readable only through getRoot, which returns it as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TabLayout talBackgroundCategory;
    @NonNull
    public final ViewPager vpBackgroundItem;

    /**
     * Only bind calls this constructor, and only with views it has already found non-null.
     */
    private FragmentBackgroundNormalBinding(@NonNull LinearLayout rootView2, @NonNull ImageView ivCategoryOriginal2, @NonNull RelativeLayout rlBackgroundContainer2, @NonNull RelativeLayout rlCategoryContainer2, @NonNull TabLayout talBackgroundCategory2, @NonNull ViewPager vpBackgroundItem2) {
        this.rootView = rootView2;
        this.ivCategoryOriginal = ivCategoryOriginal2;
        this.rlBackgroundContainer = rlBackgroundContainer2;
        this.rlCategoryContainer = rlCategoryContainer2;
        this.talBackgroundCategory = talBackgroundCategory2;
        this.vpBackgroundItem = vpBackgroundItem2;
    }

    @NonNull
    public static FragmentBackgroundNormalBinding bind(@NonNull View rootView2) {
        // Starts at iv_category_original. If that one is present but tal_background_category is
        // missing, i holds tal_background_category's id when the checks fall through.
        int i = R.id.iv_category_original;
        ImageView ivCategoryOriginal2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_category_original);
        if (ivCategoryOriginal2 != null) {
            i = R.id.rl_background_container;
            RelativeLayout rlBackgroundContainer2 = (RelativeLayout) ViewBindings.findChildViewById(rootView2, R.id.rl_background_container);
            if (rlBackgroundContainer2 != null) {
                i = R.id.rl_category_container;
                RelativeLayout rlCategoryContainer2 = (RelativeLayout) ViewBindings.findChildViewById(rootView2, R.id.rl_category_container);
                if (rlCategoryContainer2 != null) {
                    i = R.id.tal_background_category;
                    TabLayout talBackgroundCategory2 = (TabLayout) ViewBindings.findChildViewById(rootView2, R.id.tal_background_category);
                    if (talBackgroundCategory2 != null) {
                        i = R.id.vp_background_item;
                        ViewPager vpBackgroundItem2 = (ViewPager) ViewBindings.findChildViewById(rootView2, R.id.vp_background_item);
                        if (vpBackgroundItem2 != null) {
                            // Requires the root view given to bind to be a LinearLayout, or else
                            // throws ClassCastException.
                            return new FragmentBackgroundNormalBinding((LinearLayout) rootView2, ivCategoryOriginal2, rlBackgroundContainer2, rlCategoryContainer2, talBackgroundCategory2, vpBackgroundItem2);
                        }
                    }
                }
            }
        }
        // Thrown for whichever required view was first found missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentBackgroundNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the root is neither attached nor given container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBackgroundNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_background_normal, parent, false);
        if (attachToParent) {
            // Attached only after inflation; a null parent with attachToParent true throws
            // NullPointerException here.
            parent.addView(root);
        }
        // bind runs on the inflated root whether or not it was attached, so both paths give the
        // same binding.
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
