/*
 * Gives typed access to the item_poster_filter_number_key_words layout. It holds a LinearLayout
 * root containing an image view, a RelativeLayout container and an AppCompatTextView. The inflate
 * overloads create the tree and pass its root to bind. bind finds the three children and either
 * returns an instance with all fields non-null or throws on the first one missing. The resource
 * IDs here are camelCase and match the field names exactly.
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
import androidx.appcompat.widget.AppCompatTextView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ItemPosterFilterNumberKeyWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPosterFilterRadio;

  /**
   * A nested layout exposed as a field; because it is found through the same search below the
   * root, it may contain or sit beside the other two views.
   */
  @NonNull
  public final RelativeLayout rlFilterContainer;

  @NonNull
  public final AppCompatTextView tvPosterFilterItem;

  private ItemPosterFilterNumberKeyWordsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPosterFilterRadio, @NonNull RelativeLayout rlFilterContainer,
      @NonNull AppCompatTextView tvPosterFilterItem) {
    this.rootView = rootView;
    this.ivPosterFilterRadio = ivPosterFilterRadio;
    this.rlFilterContainer = rlFilterContainer;
    this.tvPosterFilterItem = tvPosterFilterItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosterFilterNumberKeyWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosterFilterNumberKeyWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the item root and not the parent; attaching is done below when
    // requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_poster_filter_number_key_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosterFilterNumberKeyWordsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivPosterFilterRadio;
      // If this first lookup fails, id stays at R.id.ivPosterFilterRadio and the other two
      // children are not searched for.
      ImageView ivPosterFilterRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterFilterRadio == null) {
        break missingId;
      }

      id = R.id.rlFilterContainer;
      RelativeLayout rlFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterContainer == null) {
        break missingId;
      }

      id = R.id.tvPosterFilterItem;
      AppCompatTextView tvPosterFilterItem = ViewBindings.findChildViewById(rootView, id);
      // The last lookup; a miss here means the radio image and container were both found, so the
      // message names tvPosterFilterItem.
      if (tvPosterFilterItem == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed; a root that is not a LinearLayout makes the
      // cast throw.
      return new ItemPosterFilterNumberKeyWordsBinding((LinearLayout) rootView, ivPosterFilterRadio,
          rlFilterContainer, tvPosterFilterItem);
    }
    // id still holds the ID from the break, resolved to its name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
