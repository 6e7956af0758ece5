/*
 * Binds the dialog_fragment_heighten_tutorial layout, whose root is a CardView, to typed fields
 * for an image, three text views and a FixedTextureVideoView. The inflate overloads create the
 * tree, and bind checks the five child IDs in order. bind throws with the first missing ID's
 * resource name, or constructs an instance in which every field is set.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.welvelix.photoeditor.ai.remove.view.FixedTextureVideoView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentHeightenTutorialBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Of the project's own FixedTextureVideoView type; bind casts the view found under vv_context to
   * this class.
   */
  @NonNull
  public final FixedTextureVideoView vvContext;

  private DialogFragmentHeightenTutorialBinding(@NonNull CardView rootView,
      @NonNull ImageView ivPlaceholder, @NonNull TextView tvContent, @NonNull TextView tvExit,
      @NonNull TextView tvTitle, @NonNull FixedTextureVideoView vvContext) {
    this.rootView = rootView;
    this.ivPlaceholder = ivPlaceholder;
    this.tvContent = tvContent;
    this.tvExit = tvExit;
    this.tvTitle = tvTitle;
    this.vvContext = vvContext;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentHeightenTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentHeightenTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the CardView itself. Attaching during inflation
    // would make inflate return parent, and bind would receive that instead.
    View root = inflater.inflate(R.layout.dialog_fragment_heighten_tutorial, parent, false);
    if (attachToParent) {
      // Manual attachment requires a non-null parent when the flag is true; otherwise this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentHeightenTutorialBinding bind(@NonNull View rootView) {
    int id;
    // After any break out of this block, id still holds the ID of the view that was not found,
    // which the error path then names.
    missingId: {
      id = R.id.iv_placeholder;
      ImageView ivPlaceholder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      // The ID comes from another package's R class. Since lookups compare numeric IDs, the view
      // is found only if that value equals the one used in this layout.
      id = com.elvalia.croppylib.R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // tv_title is also taken from that other R class, under the same matching rule.
      id = com.elvalia.croppylib.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vv_context;
      FixedTextureVideoView vvContext = (FixedTextureVideoView) ViewBindings.findChildViewById(rootView, id);
      if (vvContext == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. A root that is not a CardView throws
      // ClassCastException here.
      return new DialogFragmentHeightenTutorialBinding((CardView) rootView, ivPlaceholder,
          tvContent, tvExit, tvTitle, vvContext);
    }
    // Example: a layout without vv_context produces "Missing required view with ID: " followed by
    // package:id/vv_context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
