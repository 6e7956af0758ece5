/*
 * Binds the activity_choose_language layout: inflate builds the tree, and bind finds two required
 * children by id, casts them and wraps them with the LinearLayout root. If a child is missing,
 * bind throws NullPointerException naming the absent id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvelix.common.ui.thinklist.ThinkList;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityChooseLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSettingsBack;

  @NonNull
  public final ThinkList tlvLanguage;

  private ActivityChooseLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSettingsBack, @NonNull ThinkList tlvLanguage) {
    this.rootView = rootView;
    this.ivSettingsBack = ivSettingsBack;
    this.tlvLanguage = tlvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment to the addView call below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choose_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: either failed lookup jumps to the throw with id set to that lookup's id.
    missingId: {
      id = R.id.iv_settings_back;
      ImageView ivSettingsBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_settings_back);
      if (ivSettingsBack == null) {
        break missingId;
      }

      id = R.id.tlv_language;
      ThinkList tlvLanguage = (ThinkList) ViewBindings.findChildViewById(rootView, R.id.tlv_language);
      if (tlvLanguage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityChooseLanguageBinding((LinearLayout) rootView, ivSettingsBack, tlvLanguage);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
