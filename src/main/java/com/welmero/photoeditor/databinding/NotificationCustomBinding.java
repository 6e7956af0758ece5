/*
 * Binds the notification_custom layout, a RelativeLayout root, to nine views: the root plus four
 * ImageViews, a LinearLayout, a nested RelativeLayout and two TextViews. Both inflate overloads
 * create the tree and pass it to bind, which resolves the eight children one after another in a
 * nested chain. The binding is constructed only when every lookup succeeds. The first null ends
 * the chain and leads to an exception naming that ID.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class NotificationCustomBinding implements ViewBinding {
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final ImageView ivBannerBackground;
    @NonNull
    public final ImageView ivDirector;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final LinearLayout llCustomer;
    /**
     * rlHighLayout is a RelativeLayout found among rootView's descendants, so it is a separate
     * view from rootView, the RelativeLayout at the layout's root.
     */
    @NonNull
    public final RelativeLayout rlHighLayout;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private, and reached only from bind after all eight children have been found.
     */
    private NotificationCustomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBackground, @NonNull ImageView ivBannerBackground, @NonNull ImageView ivDirector, @NonNull ImageView ivLogo, @NonNull LinearLayout llCustomer, @NonNull RelativeLayout rlHighLayout, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.ivBannerBackground = ivBannerBackground;
        this.ivDirector = ivDirector;
        this.ivLogo = ivLogo;
        this.llCustomer = llCustomer;
        this.rlHighLayout = rlHighLayout;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NotificationCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's layout attributes have no
        // container to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the view returned is the notification_custom root. Attaching
        // is done separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.notification_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationCustomBinding bind(@NonNull View rootView) {
        int id = R.id.iv_background;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.iv_banner_background;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView2 != null) {
                id = R.id.iv_director;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView3 != null) {
                    id = R.id.iv_logo;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageView4 != null) {
                        id = R.id.ll_customer;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (linearLayout != null) {
                            id = R.id.rl_high_layout;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (relativeLayout != null) {
                                // The two TextView IDs come from the croppylib R class, while the
                                // other IDs and the layout come from the app's R class.
                                id = com.elvalia.croppylib.R.id.tv_content;
                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView != null) {
                                    id = com.elvalia.croppylib.R.id.tv_title;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textView2 != null) {
                                        // rootView is cast to RelativeLayout, so the layout's root
                                        // must have that type or a ClassCastException is thrown.
                                        return new NotificationCustomBinding((RelativeLayout) rootView, imageView, imageView2, imageView3, imageView4, linearLayout, relativeLayout, textView, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the first five lookups succeed and rl_high_layout is missing, id holds
        // rl_high_layout's ID, the TextView lookups never run, and the message ends with that
        // name.
        String error = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(error);
    }
}
