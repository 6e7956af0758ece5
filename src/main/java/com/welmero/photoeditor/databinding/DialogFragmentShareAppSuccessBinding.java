/*
 * Binds the dialog_fragment_share_app_success layout, a RelativeLayout root with a CardView, one
 * image view and three text views, all required. The inflate overloads inflate the layout
 * unattached, add it to a parent when asked, and pass it to bind. bind checks five ids in a fixed
 * order and builds the instance only when all of them resolve; otherwise it throws naming the
 * first missing id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentShareAppSuccessBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cdBg;

    @NonNull
    public final AppCompatImageView ivShare;

    /**
     * Text view under R.id.tv_ok_button; unlike DialogFragmentShareAppBinding, this binding has no
     * close image view such as ivShareClose.
     */
    @NonNull
    public final AppCompatTextView tvOkButton;

    @NonNull
    public final AppCompatTextView tvShareContent;

    @NonNull
    public final AppCompatTextView tvShareTitle;

    private DialogFragmentShareAppSuccessBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cdBg, @NonNull AppCompatImageView ivShare,
            @NonNull AppCompatTextView tvOkButton, @NonNull AppCompatTextView tvShareContent,
            @NonNull AppCompatTextView tvShareTitle) {
        this.rootView = rootView;
        this.cdBg = cdBg;
        this.ivShare = ivShare;
        this.tvOkButton = tvOkButton;
        this.tvShareContent = tvShareContent;
        this.tvShareTitle = tvShareTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentShareAppSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static DialogFragmentShareAppSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_fragment_share_app_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a failed lookup still leaves the root in parent.
        return bind(root);
    }

    /**
     * The root must be a RelativeLayout, and each view found must match its field type, or a cast
     * throws ClassCastException.
     */
    @NonNull
    public static DialogFragmentShareAppSuccessBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; on a miss, id holds the one not found.
        int id;
        missingId: {
            id = R.id.cd_bg;
            CardView cdBg = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cdBg == null) {
                break missingId;
            }

            id = R.id.iv_share;
            AppCompatImageView ivShare = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            // For example, if tv_ok_button is absent, cd_bg and iv_share resolve, id becomes
            // R.id.tv_ok_button and the last two lookups are skipped.
            id = R.id.tv_ok_button;
            AppCompatTextView tvOkButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOkButton == null) {
                break missingId;
            }

            id = R.id.tv_share_content;
            AppCompatTextView tvShareContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShareContent == null) {
                break missingId;
            }

            id = R.id.tv_share_title;
            AppCompatTextView tvShareTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShareTitle == null) {
                break missingId;
            }

            return new DialogFragmentShareAppSuccessBinding((RelativeLayout) rootView, cdBg, ivShare,
                    tvOkButton, tvShareContent, tvShareTitle);
        }
        // Converting id to its resource name makes the message read as a name such as
        // id/tv_ok_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
