/*
 * Binds the views of the activity_developer_online layout, a back image, a title container, one
 * ThinkList and a title text, to typed final fields under a LinearLayout root. inflate creates the
 * tree and passes it to bind, which finds each child in turn and throws naming the first missing
 * id. A returned instance therefore holds four non-null children.
 */
package com.minebex.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvelix.common.ui.thinklist.ThinkList;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityDeveloperOnlineBinding implements ViewBinding {
    @NonNull
    public final ImageView ivSettingsBack;
    /**
     * Exposed through getRoot only; it is the view passed to bind after a cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RelativeLayout title;
    @NonNull
    public final ThinkList tlvOnline;
    @NonNull
    public final TextView tvTitle;

    private ActivityDeveloperOnlineBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout, @NonNull ThinkList thinkList, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.ivSettingsBack = imageView;
        this.title = relativeLayout;
        this.tlvOnline = thinkList;
        this.tvTitle = textView;
    }

    @NonNull
    public static ActivityDeveloperOnlineBinding bind(@NonNull View view) {
        int i = R.id.iv_settings_back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_settings_back);
        if (imageView != null) {
            i = R.id.title;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.title);
            if (relativeLayout != null) {
                i = R.id.tlv_online;
                ThinkList thinkList = (ThinkList) ViewBindings.findChildViewById(view, R.id.tlv_online);
                if (thinkList != null) {
                    // The title text id is taken from the R class of com.elvalia.croppylib rather
                    // than this app's R, and is used for both the lookup and the error message.
                    i = com.elvalia.croppylib.R.id.tv_title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, com.elvalia.croppylib.R.id.tv_title);
                    if (textView != null) {
                        // The cast requires the root passed to bind to be a LinearLayout, or a
                        // ClassCastException is thrown.
                        return new ActivityDeveloperOnlineBinding((LinearLayout) view, imageView, relativeLayout, thinkList, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityDeveloperOnlineBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeveloperOnlineBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates detached, then adds the root to viewGroup only when z is true; a true z with a
        // null viewGroup makes addView throw.
        View inflate = layoutInflater.inflate(R.layout.activity_developer_online, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
