/*
 * Binds the activity_app_get_start layout: an icon, a background layout, a next label, two policy
 * texts and a next container, all under a RelativeLayout root. inflate creates the layout and
 * passes its root to bind. bind resolves the six children in order and throws NullPointerException
 * naming the first missing id.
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

import com.elvalia.croppylib.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityAppGetStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPolicySubtitle;

  @NonNull
  public final TextView tvPolicyText;

  @NonNull
  public final RelativeLayout viewNextContainer;

  private ActivityAppGetStartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout rlBg, @NonNull TextView tvNext, @NonNull TextView tvPolicySubtitle,
      @NonNull TextView tvPolicyText, @NonNull RelativeLayout viewNextContainer) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlBg = rlBg;
    this.tvNext = tvNext;
    this.tvPolicySubtitle = tvPolicySubtitle;
    this.tvPolicyText = tvPolicyText;
    this.viewNextContainer = viewNextContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppGetStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppGetStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the app's R, written out in full because the unqualified R imported
    // here is the croppylib one.
    View root = inflater.inflate(
        photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.activity_app_get_start,
        parent, false);
    // Inflation never attaches; a true attachToParent adds the root afterwards and so requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppGetStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This unqualified R is the croppylib class, so only iv_icon is resolved from that library's
      // ids; the other five use the app's R.
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // If both rl_bg and tv_next are absent, only rl_bg is reported, since the first null lookup
      // leaves the block.
      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.rl_bg;
      RelativeLayout rlBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_next;
      TextView tvNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_policy_subtitle;
      TextView tvPolicySubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPolicySubtitle == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_policy_text;
      TextView tvPolicyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyText == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.view_next_container;
      RelativeLayout viewNextContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewNextContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws ClassCastException for any other root
      // type.
      return new ActivityAppGetStartBinding((RelativeLayout) rootView, ivIcon, rlBg, tvNext,
          tvPolicySubtitle, tvPolicyText, viewNextContainer);
    }
    // id still holds the failed lookup, so the message names that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
