/*
 * Holds typed references into the save-mode layout: an icon and a row container for a
 * high-definition option, and the same pair for a normal option. The inflate overloads inflate the
 * layout without attaching it, attach it on request, then delegate to bind. bind resolves the four
 * children in a fixed order and either builds the instance or throws, naming the first id it could
 * not find.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class FragmentPhotoSaveModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHdIcon;

  @NonNull
  public final ImageView ivNormalIcon;

  @NonNull
  public final RelativeLayout rlHdSave;

  @NonNull
  public final RelativeLayout rlNormalSave;

  private FragmentPhotoSaveModelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHdIcon, @NonNull ImageView ivNormalIcon,
      @NonNull RelativeLayout rlHdSave, @NonNull RelativeLayout rlNormalSave) {
    this.rootView = rootView;
    this.ivHdIcon = ivHdIcon;
    this.ivNormalIcon = ivNormalIcon;
    this.rlHdSave = rlHdSave;
    this.rlNormalSave = rlNormalSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoSaveModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoSaveModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind needs the layout root, not the parent, so inflation never attaches here. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_photo_save_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoSaveModelBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup. For example, if iv_hd_icon and iv_normal_icon resolve
    // but rl_hd_save does not, the break leaves id at rl_hd_save and rl_normal_save is never
    // searched.
    missingId: {
      id = R.id.iv_hd_icon;
      ImageView ivHdIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHdIcon == null) {
        break missingId;
      }

      id = R.id.iv_normal_icon;
      ImageView ivNormalIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNormalIcon == null) {
        break missingId;
      }

      id = R.id.rl_hd_save;
      RelativeLayout rlHdSave = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlHdSave == null) {
        break missingId;
      }

      id = R.id.rl_normal_save;
      RelativeLayout rlNormalSave = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlNormalSave == null) {
        break missingId;
      }

      // This is reached only when all four lookups returned non-null, and the root must be a
      // LinearLayout for the cast.
      return new FragmentPhotoSaveModelBinding((LinearLayout) rootView, ivHdIcon, ivNormalIcon,
          rlHdSave, rlNormalSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
