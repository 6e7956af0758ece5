/*
 * Binds the online image search notice layout: a RelativeLayout root holding a close icon, a tip
 * icon, a button container and two text views. Both inflate overloads inflate the layout detached,
 * attach it on request, and then hand it to bind. bind resolves the five children in order and
 * records each id before its search. The first absent child ends the search and becomes the named
 * id in the thrown exception, so a returned binding has all fields set.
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

import com.ironsource.sdk.mediation.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewOnlineImageSearchVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTipIcon;

  @NonNull
  public final LinearLayout llBtnContainer;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvTipTitle;

  private ViewOnlineImageSearchVipBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivTipIcon,
      @NonNull LinearLayout llBtnContainer, @NonNull TextView tvTipContent,
      @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTipIcon = ivTipIcon;
    this.llBtnContainer = llBtnContainer;
    this.tvTipContent = tvTipContent;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnlineImageSearchVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnlineImageSearchVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is written with the full package of the app's R class, because the short name
    // R in this file is imported from a different package.
    View root = inflater.inflate(
        photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.view_online_image_search_vip,
        parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnlineImageSearchVipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is not found.
    int id;
    missingId: {
      // This lookup resolves its id through the imported R class. The four lookups that follow use
      // the fully qualified app R class.
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_tip_icon;
      ImageView ivTipIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTipIcon == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.ll_btn_container;
      LinearLayout llBtnContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_tip_content;
      TextView tvTipContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_tip_title;
      TextView tvTipTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // All five children were found. The root is cast to RelativeLayout, so a root of another
      // type throws ClassCastException.
      return new ViewOnlineImageSearchVipBinding((RelativeLayout) rootView, ivClose, ivTipIcon,
          llBtnContainer, tvTipContent, tvTipTitle);
    }
    // id holds the value from the failed step, and getResourceName resolves it through the root's
    // Resources into the text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
