/*
 * Holds typed references to the views of the activity_web_promotion layout so callers reach them
 * without repeated id lookups. Either inflate overload builds the tree from that layout and hands
 * its root to bind, the single place where references are collected. Bind resolves eleven required
 * child views in declaration order and passes them, with the root cast to ConstraintLayout, to the
 * private constructor. When a lookup returns null, binding stops at once and throws a
 * NullPointerException naming that id, so no partly filled instance can exist. All fields are
 * final and set once, so an instance is tied to one inflated tree for its whole life.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityWebPromotionBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts whatever view it receives to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields below are all marked non-null because bind refuses to build an instance while any
   * of them is missing.
   */
  @NonNull
  public final ConstraintLayout clWebPromotionTop;

  @NonNull
  public final FrameLayout flWebPromotionLoading;

  @NonNull
  public final AppCompatImageView ivWebPromotionClose;

  @NonNull
  public final AppCompatImageView ivWebPromotionImg;

  @NonNull
  public final AppCompatImageView ivWebPromotionShare;

  @NonNull
  public final LinearLayout llWebPromotionEmailContainer;

  @NonNull
  public final LinearLayout llWebPromotionLinkContainer;

  @NonNull
  public final RecyclerView rvWebPromotionFeature;

  @NonNull
  public final AppCompatTextView tvWebPromotionUrl;

  @NonNull
  public final AppCompatTextView tvWebPromotionVisitDesktop;

  @NonNull
  public final AppCompatTextView tvWebPromotionVisitMobile;

  /**
   * Private and reached only from bind, after each of the eleven lookups has succeeded; it copies
   * references and performs no checks of its own.
   */
  private ActivityWebPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWebPromotionTop, @NonNull FrameLayout flWebPromotionLoading,
      @NonNull AppCompatImageView ivWebPromotionClose, @NonNull AppCompatImageView ivWebPromotionImg,
      @NonNull AppCompatImageView ivWebPromotionShare,
      @NonNull LinearLayout llWebPromotionEmailContainer,
      @NonNull LinearLayout llWebPromotionLinkContainer,
      @NonNull RecyclerView rvWebPromotionFeature, @NonNull AppCompatTextView tvWebPromotionUrl,
      @NonNull AppCompatTextView tvWebPromotionVisitDesktop,
      @NonNull AppCompatTextView tvWebPromotionVisitMobile) {
    this.rootView = rootView;
    this.clWebPromotionTop = clWebPromotionTop;
    this.flWebPromotionLoading = flWebPromotionLoading;
    this.ivWebPromotionClose = ivWebPromotionClose;
    this.ivWebPromotionImg = ivWebPromotionImg;
    this.ivWebPromotionShare = ivWebPromotionShare;
    this.llWebPromotionEmailContainer = llWebPromotionEmailContainer;
    this.llWebPromotionLinkContainer = llWebPromotionLinkContainer;
    this.rvWebPromotionFeature = rvWebPromotionFeature;
    this.tvWebPromotionUrl = tvWebPromotionUrl;
    this.tvWebPromotionVisitDesktop = tvWebPromotionVisitDesktop;
    this.tvWebPromotionVisitMobile = tvWebPromotionVisitMobile;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but never attaches, which lets it derive layout params from parent;
    // attaching happens only through the addView below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_web_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebPromotionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    // Order matters for the error message: if tv_web_promotion_url is the only absent view, the
    // eight lookups before it succeed, id holds tv_web_promotion_url at the break, and the last
    // two views are never looked up.
    missingId: {
      id = R.id.cl_web_promotion_top;
      ConstraintLayout clWebPromotionTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clWebPromotionTop == null) {
        break missingId;
      }

      id = R.id.fl_web_promotion_loading;
      FrameLayout flWebPromotionLoading = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flWebPromotionLoading == null) {
        break missingId;
      }

      id = R.id.iv_web_promotion_close;
      AppCompatImageView ivWebPromotionClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWebPromotionClose == null) {
        break missingId;
      }

      id = R.id.iv_web_promotion_img;
      AppCompatImageView ivWebPromotionImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWebPromotionImg == null) {
        break missingId;
      }

      id = R.id.iv_web_promotion_share;
      AppCompatImageView ivWebPromotionShare = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWebPromotionShare == null) {
        break missingId;
      }

      // Both LinearLayout containers are required like the other views, so a layout variant
      // without either one fails binding instead of yielding a null field.
      id = R.id.ll_web_promotion_email_container;
      LinearLayout llWebPromotionEmailContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWebPromotionEmailContainer == null) {
        break missingId;
      }

      id = R.id.ll_web_promotion_link_container;
      LinearLayout llWebPromotionLinkContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWebPromotionLinkContainer == null) {
        break missingId;
      }

      id = R.id.rv_web_promotion_feature;
      RecyclerView rvWebPromotionFeature = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvWebPromotionFeature == null) {
        break missingId;
      }

      id = R.id.tv_web_promotion_url;
      AppCompatTextView tvWebPromotionUrl = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWebPromotionUrl == null) {
        break missingId;
      }

      id = R.id.tv_web_promotion_visit_desktop;
      AppCompatTextView tvWebPromotionVisitDesktop = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWebPromotionVisitDesktop == null) {
        break missingId;
      }

      id = R.id.tv_web_promotion_visit_mobile;
      AppCompatTextView tvWebPromotionVisitMobile = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWebPromotionVisitMobile == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; rootView must actually be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new ActivityWebPromotionBinding((ConstraintLayout) rootView, clWebPromotionTop,
          flWebPromotionLoading, ivWebPromotionClose, ivWebPromotionImg, ivWebPromotionShare,
          llWebPromotionEmailContainer, llWebPromotionLinkContainer, rvWebPromotionFeature,
          tvWebPromotionUrl, tvWebPromotionVisitDesktop, tvWebPromotionVisitMobile);
    }
    // id names the first view not found; getResourceName expands it to its package:type/entry
    // string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
