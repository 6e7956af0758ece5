/*
 * Wraps the view_developer_customer_back layout: a ConstraintLayout root with three required
 * children, ivCustomer, ll and tvCustomer. The inflate overloads inflate the layout detached,
 * optionally add it to a parent, and then call bind. bind resolves the children in the order
 * iv_customer, ll, tv_customer, and either builds the binding or throws naming the first one
 * missing.
 */
package com.minebex.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewDeveloperCustomerBackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCustomer;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final TextView tvCustomer;

    /**
     * Private, and reached only from bind after all three lookups have returned views.
     */
    private ViewDeveloperCustomerBackBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCustomer, @NonNull LinearLayout ll, @NonNull TextView tvCustomer) {
        this.rootView = rootView;
        this.ivCustomer = ivCustomer;
        this.ll = ll;
        this.tvCustomer = tvCustomer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDeveloperCustomerBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDeveloperCustomerBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root that bind casts to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.view_developer_customer_back, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDeveloperCustomerBackBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the error can name the missing view.
        int id;
        // If iv_customer is present but both ll and tv_customer are absent, the break happens at
        // R.id.ll and tv_customer is never looked up.
        missingId: {
            id = R.id.iv_customer;
            ImageView ivCustomer = ViewBindings.findChildViewById(rootView, R.id.iv_customer);
            if (ivCustomer == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, R.id.ll);
            if (ll == null) {
                break missingId;
            }

            id = R.id.tv_customer;
            TextView tvCustomer = ViewBindings.findChildViewById(rootView, R.id.tv_customer);
            if (tvCustomer == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, matching getRoot; any other root type throws
            // ClassCastException here.
            return new ViewDeveloperCustomerBackBinding((ConstraintLayout) rootView, ivCustomer, ll, tvCustomer);
        }
        // Turns the last assigned id into its resource name so the exception message names the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
