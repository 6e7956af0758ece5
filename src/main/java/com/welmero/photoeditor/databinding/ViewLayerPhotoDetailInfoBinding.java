/*
 * Provides typed access to the view_layer_photo_detail_info layout: its RelativeLayout root and
 * the ListView inside it. A binding is created either by inflate, which inflates and then binds,
 * or by bind on an existing tree. bind fails with a NullPointerException naming the list's ID if
 * the list is not found.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewLayerPhotoDetailInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvInfos;

  private ViewLayerPhotoDetailInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lvInfos) {
    this.rootView = rootView;
    this.lvInfos = lvInfos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayerPhotoDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayerPhotoDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_layer_photo_detail_info, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayerPhotoDetailInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_infos;
      ListView lvInfos = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (lvInfos == null) {
        break missingId;
      }

      // The root is cast, not checked; a layout whose top element is not a RelativeLayout fails
      // here with ClassCastException.
      return new ViewLayerPhotoDetailInfoBinding((RelativeLayout) rootView, lvInfos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
