/*
 * Wraps the notification_update_album layout, exposing its root RelativeLayout, one image view and
 * two text views as typed fields. inflate builds the tree and may attach it. bind then finds the
 * three children by id in order and either constructs the instance or throws naming the first
 * missing id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class NotificationUpdateAlbumBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private; each argument reaching it has passed a null check in bind.
     */
    private NotificationUpdateAlbumBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivLogo, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the root typed as a RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationUpdateAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationUpdateAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent contributes only layout params here; attaching is done in the next step when
        // requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.notification_update_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to RelativeLayout only after all lookups succeed, so a wrong root type
     * surfaces as a ClassCastException rather than a missing-id error.
     */
    @NonNull
    public static NotificationUpdateAlbumBinding bind(@NonNull View rootView) {
        // Breaks out at the first missing view so that its id can be reported.
        int id;
        missingId: {
            id = R.id.iv_logo;
            ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            // This id and the tv_title id are read from the croppylib R class rather than the
            // app's own, and the lookup matches only a child whose id has that integer value.
            id = com.elvalia.croppylib.R.id.tv_content;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = com.elvalia.croppylib.R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new NotificationUpdateAlbumBinding((RelativeLayout) rootView, ivLogo, tvContent,
                    tvTitle);
        }
        // Reports the id held when the block was left, that is, the first of iv_logo, tv_content
        // and tv_title that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
