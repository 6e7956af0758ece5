/*
 * Holds typed references to the five children of the view_tool_bar_text_font layout, whose root is
 * a RelativeLayout. The inflate overloads build the view tree and pass the root to bind, which
 * looks up each child in turn and either builds the binding or throws, naming the first missing
 * ID.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.welvelix.photoeditor.main.ui.view.RecyclerTabLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewToolBarTextFontBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ViewPager, so the element at recyclerview_text_font must be a ViewPager or subclass,
   * or the cast in bind throws.
   */
  @NonNull
  public final ViewPager recyclerviewTextFont;

  @NonNull
  public final RelativeLayout rlMoreContainer;

  /**
   * The element at rl_text_tag must be a RecyclerTabLayout; the cast in bind rejects any other
   * class.
   */
  @NonNull
  public final RecyclerTabLayout rlTextTag;

  @NonNull
  public final RelativeLayout rlTopToolsContainer;

  @NonNull
  public final TextView tvMore;

  private ViewToolBarTextFontBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager recyclerviewTextFont, @NonNull RelativeLayout rlMoreContainer,
      @NonNull RecyclerTabLayout rlTextTag, @NonNull RelativeLayout rlTopToolsContainer,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.recyclerviewTextFont = recyclerviewTextFont;
    this.rlMoreContainer = rlMoreContainer;
    this.rlTextTag = rlTextTag;
    this.rlTopToolsContainer = rlTopToolsContainer;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarTextFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params unless attachToParent is true, in which case it must be
   * non-null for addView.
   */
  @NonNull
  public static ViewToolBarTextFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tool_bar_text_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarTextFontBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerview_text_font;
      ViewPager recyclerviewTextFont = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTextFont == null) {
        break missingId;
      }

      id = R.id.rl_more_container;
      RelativeLayout rlMoreContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlMoreContainer == null) {
        break missingId;
      }

      id = R.id.rl_text_tag;
      RecyclerTabLayout rlTextTag = (RecyclerTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTextTag == null) {
        break missingId;
      }

      id = R.id.rl_top_tools_container;
      RelativeLayout rlTopToolsContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTopToolsContainer == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout here means a root of another class fails even after all
      // five children are found.
      return new ViewToolBarTextFontBinding((RelativeLayout) rootView, recyclerviewTextFont,
          rlMoreContainer, rlTextTag, rlTopToolsContainer, tvMore);
    }
    // Converts the last ID tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
