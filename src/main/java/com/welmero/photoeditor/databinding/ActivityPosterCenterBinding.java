/*
 * Binds the views of the activity_poster_center layout to typed fields, so callers reach them
 * without their own lookups. Callers either call inflate, which builds the layout and hands its
 * root to bind, or call bind on a root they already hold. bind looks up each required child by id
 * in a fixed order and casts it. It constructs the instance only when every lookup succeeded; the
 * first absent id ends the search with a NullPointerException naming that id. After construction
 * the fields are never reassigned.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.welvelix.photoeditor.main.ui.view.RecyclerTabLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class ActivityPosterCenterBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout. bind casts the root it was given to this type, so
   * a layout whose top view is not a RelativeLayout fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsListBottomCardContainer;

  @NonNull
  public final ImageView ivPosterCenterBack;

  @NonNull
  public final ImageView ivPosterFilter;

  @NonNull
  public final ImageView ivPosterFilterTags;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout posterCenterToolBar;

  @NonNull
  public final ViewPager posterViewPager;

  @NonNull
  public final LinearLayout rlSearchContainer;

  @NonNull
  public final RecyclerTabLayout tlPosterTableLayout;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final LinearLayout viewListBottomCardContainer;

  /**
   * Holds a binding for the included layout rather than the view itself: bind finds the include's
   * top view by id and passes it to IncludeNativeAdBorderBinding.bind.
   */
  @NonNull
  public final IncludeNativeAdBorderBinding viewListBottomCardPadding;

  /**
   * Typed as plain View, so bind does no cast for it and a view of any class at view_mask
   * satisfies it.
   */
  @NonNull
  public final View viewMask;

  /**
   * Only bind calls this constructor, and it passes the views by position. Adding a field means
   * adding it here, to the assignments, and to the call at the end of bind, all in the same order.
   */
  private ActivityPosterCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adsListBottomCardContainer, @NonNull ImageView ivPosterCenterBack,
      @NonNull ImageView ivPosterFilter, @NonNull ImageView ivPosterFilterTags,
      @NonNull ImageView ivSearch, @NonNull RelativeLayout posterCenterToolBar,
      @NonNull ViewPager posterViewPager, @NonNull LinearLayout rlSearchContainer,
      @NonNull RecyclerTabLayout tlPosterTableLayout, @NonNull TextView tvFeedback,
      @NonNull LinearLayout viewListBottomCardContainer,
      @NonNull IncludeNativeAdBorderBinding viewListBottomCardPadding, @NonNull View viewMask) {
    this.rootView = rootView;
    this.adsListBottomCardContainer = adsListBottomCardContainer;
    this.ivPosterCenterBack = ivPosterCenterBack;
    this.ivPosterFilter = ivPosterFilter;
    this.ivPosterFilterTags = ivPosterFilterTags;
    this.ivSearch = ivSearch;
    this.posterCenterToolBar = posterCenterToolBar;
    this.posterViewPager = posterViewPager;
    this.rlSearchContainer = rlSearchContainer;
    this.tlPosterTableLayout = tlPosterTableLayout;
    this.tvFeedback = tvFeedback;
    this.viewListBottomCardContainer = viewListBottomCardContainer;
    this.viewListBottomCardPadding = viewListBottomCardPadding;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPosterCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosterCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's own root rather than the parent, while
    // still taking layout params from the parent. The root is added by hand below only when asked,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_poster_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths end in bind, so a layout lacking any required id fails at inflation time.
    return bind(root);
  }

  @NonNull
  public static ActivityPosterCenterBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the remaining lookups and the
    // constructor call.
    missingId: {
      id = R.id.ads_list_bottom_card_container;
      // The cast requires a FrameLayout or a subclass; a view of another class at this id throws
      // ClassCastException instead of the missing-view error.
      FrameLayout adsListBottomCardContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adsListBottomCardContainer == null) {
        break missingId;
      }

      id = R.id.iv_poster_center_back;
      ImageView ivPosterCenterBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPosterCenterBack == null) {
        break missingId;
      }

      id = R.id.iv_poster_filter;
      ImageView ivPosterFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPosterFilter == null) {
        break missingId;
      }

      id = R.id.iv_poster_filter_tags;
      ImageView ivPosterFilterTags = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPosterFilterTags == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.poster_center_tool_bar;
      RelativeLayout posterCenterToolBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (posterCenterToolBar == null) {
        break missingId;
      }

      id = R.id.poster_view_pager;
      ViewPager posterViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (posterViewPager == null) {
        break missingId;
      }

      id = R.id.rlSearchContainer;
      LinearLayout rlSearchContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSearchContainer == null) {
        break missingId;
      }

      id = R.id.tl_poster_table_layout;
      RecyclerTabLayout tlPosterTableLayout = (RecyclerTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tlPosterTableLayout == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.view_list_bottom_card_container;
      LinearLayout viewListBottomCardContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewListBottomCardContainer == null) {
        break missingId;
      }

      id = R.id.view_list_bottom_card_padding;
      View viewListBottomCardPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewListBottomCardPadding == null) {
        break missingId;
      }
      // Runs only after the include's top view was found, so the nested bind never receives null.
      IncludeNativeAdBorderBinding binding_viewListBottomCardPadding = IncludeNativeAdBorderBinding.bind(viewListBottomCardPadding);

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      return new ActivityPosterCenterBinding((RelativeLayout) rootView, adsListBottomCardContainer,
          ivPosterCenterBack, ivPosterFilter, ivPosterFilterTags, ivSearch, posterCenterToolBar,
          posterViewPager, rlSearchContainer, tlPosterTableLayout, tvFeedback,
          viewListBottomCardContainer, binding_viewListBottomCardPadding, viewMask);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // name; for example, if iv_search is absent, id still holds R.id.iv_search and the message
    // ends with id/iv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
