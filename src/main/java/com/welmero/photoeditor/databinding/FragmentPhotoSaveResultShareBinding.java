/*
 * Binds the layout that holds a share RecyclerView and its title TextView. inflate inflates the
 * layout detached, attaches it on request and delegates to bind. bind finds rv_share, then
 * tv_share_title, and either builds the instance or throws naming the first missing id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class FragmentPhotoSaveResultShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final TextView tvShareTitle;

  private FragmentPhotoSaveResultShareBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvShare, @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.rvShare = rvShare;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoSaveResultShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoSaveResultShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the layout root for bind. When attachToParent is true, the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_photo_save_result_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoSaveResultShareBinding bind(@NonNull View rootView) {
    int id;
    // If rv_share is missing, the search stops there and the message names rv_share even when
    // tv_share_title is also absent.
    missingId: {
      id = R.id.rv_share;
      RecyclerView rvShare = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvShare == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout for this cast.
      return new FragmentPhotoSaveResultShareBinding((RelativeLayout) rootView, rvShare,
          tvShareTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
