/*
 * Gives typed access to the four child views and the LinearLayout root of the
 * activity_toolbar_setting layout. inflate builds the tree and passes it to bind. bind finds each
 * child by id in order and either builds the binding or throws, naming the first id that is
 * absent.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.suke.widget.SwitchButton;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityToolbarSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton btnSwitch;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final AppCompatTextView tvTitleBar;

  private ActivityToolbarSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton btnSwitch, @NonNull RecyclerView rvStyle, @NonNull TextView tvCover,
      @NonNull AppCompatTextView tvTitleBar) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.rvStyle = rvStyle;
    this.tvCover = tvCover;
    this.tvTitleBar = tvTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityToolbarSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolbarSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater; it is done below so that bind always gets
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_toolbar_setting, parent, false);
    // Needs a non-null parent whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolbarSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding the failing id. If rv_style were missing,
    // tv_cover and tv_title_bar would not be checked and the message would name rv_style.
    missingId: {
      id = R.id.btn_switch;
      SwitchButton btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.rv_style;
      RecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.tv_cover;
      TextView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tv_title_bar;
      AppCompatTextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      // Casting needs a LinearLayout at the top of the layout; any other root type throws
      // ClassCastException here.
      return new ActivityToolbarSettingBinding((LinearLayout) rootView, btnSwitch, rvStyle, tvCover,
          tvTitleBar);
    }
    // Converts the failing id into its full resource name so the thrown message shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
