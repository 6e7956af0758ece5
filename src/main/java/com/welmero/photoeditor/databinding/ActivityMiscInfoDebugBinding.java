/*
 * Holds typed references to the back icon, title bar, ThinkList and title text of the
 * activity_misc_info_debug layout, whose root is a LinearLayout. Both inflate overloads end in
 * bind. bind looks up each view by ID under the root and either builds the holder or throws an
 * exception naming the first absent ID. Every field is therefore non-null once an instance exists.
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

import com.welvelix.common.ui.thinklist.ThinkList;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityMiscInfoDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSettingsBack;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ThinkList tlvInfos;

  @NonNull
  public final TextView tvTitle;

  private ActivityMiscInfoDebugBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSettingsBack, @NonNull RelativeLayout title,
      @NonNull ThinkList tlvInfos, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSettingsBack = ivSettingsBack;
    this.title = title;
    this.tlvInfos = tlvInfos;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiscInfoDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while keeping attachToRoot false lets the root take layout
   * params from parent without being added to it. attachToParent true needs a non-null parent,
   * because addView is then called on it.
   */
  @NonNull
  public static ActivityMiscInfoDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_misc_info_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiscInfoDebugBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_settings_back;
      ImageView ivSettingsBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsBack == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tlv_infos;
      ThinkList tlvInfos = (ThinkList) ViewBindings.findChildViewById(rootView, id);
      if (tlvInfos == null) {
        break missingId;
      }

      // This ID comes from the com.elvalia.croppylib R class, not from the app's own R used by the
      // other three lookups.
      id = com.elvalia.croppylib.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityMiscInfoDebugBinding((LinearLayout) rootView, ivSettingsBack, title,
          tlvInfos, tvTitle);
    }
    // id still holds the last ID tried, and getResourceName expands it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
