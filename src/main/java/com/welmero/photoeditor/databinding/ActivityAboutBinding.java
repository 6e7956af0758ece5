/*
 * Gives typed access to the views of the activity_about layout, resolved once by id. The inflate
 * overloads build the layout and hand its root to bind. bind looks up each required child in a
 * fixed order and throws NullPointerException naming the first id it cannot find; on success
 * getRoot returns that same root view.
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
import androidx.appcompat.widget.AppCompatImageView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aboutIvBack;

  @NonNull
  public final RelativeLayout aboutRlTopBar;

  @NonNull
  public final AppCompatImageView ivAppName;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCopyRight;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aboutIvBack,
      @NonNull RelativeLayout aboutRlTopBar, @NonNull AppCompatImageView ivAppName,
      @NonNull ImageView ivIcon, @NonNull TextView tvCopyRight, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.aboutIvBack = aboutIvBack;
    this.aboutRlTopBar = aboutRlTopBar;
    this.ivAppName = ivAppName;
    this.ivIcon = ivIcon;
    this.tvCopyRight = tvCopyRight;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params and the view
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always gets the layout's own root; attaching is done
    // separately below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after break missingId the message names
    // exactly the child that was absent.
    int id;
    missingId: {
      id = R.id.about_iv_back;
      ImageView aboutIvBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (aboutIvBack == null) {
        break missingId;
      }

      id = R.id.about_rl_top_bar;
      RelativeLayout aboutRlTopBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (aboutRlTopBar == null) {
        break missingId;
      }

      id = R.id.iv_app_name;
      AppCompatImageView ivAppName = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAppName == null) {
        break missingId;
      }

      // Unlike the other ids here, this one comes from the croppylib R class.
      id = com.elvalia.croppylib.R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_copy_right;
      TextView tvCopyRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCopyRight == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view whose root has another type throws
      // ClassCastException.
      return new ActivityAboutBinding((RelativeLayout) rootView, aboutIvBack, aboutRlTopBar,
          ivAppName, ivIcon, tvCopyRight, tvVersion);
    }
    // getResourceName returns the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
