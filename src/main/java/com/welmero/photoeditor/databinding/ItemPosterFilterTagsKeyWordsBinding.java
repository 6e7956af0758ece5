/*
 * Gives typed access to the item_poster_filter_tags_key_words layout. That layout is a FrameLayout
 * root holding one AppCompatTextView. The inflate overloads create the tree and call bind, which
 * returns an instance only if that text view is found below the root.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ItemPosterFilterTagsKeyWordsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child view; it is never null once an instance exists.
   */
  @NonNull
  public final AppCompatTextView tvGraffitiTypeTag;

  private ItemPosterFilterTagsKeyWordsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvGraffitiTypeTag) {
    this.rootView = rootView;
    this.tvGraffitiTypeTag = tvGraffitiTypeTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosterFilterTagsKeyWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosterFilterTagsKeyWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind receives the item root; addView below runs only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_poster_filter_tags_key_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosterFilterTagsKeyWordsBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_graffiti_type_tag;
      // The search covers the views below rootView, not rootView itself, so the text view cannot
      // be the root.
      AppCompatTextView tvGraffitiTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGraffitiTypeTag == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, or a ClassCastException is thrown.
      return new ItemPosterFilterTagsKeyWordsBinding((FrameLayout) rootView, tvGraffitiTypeTag);
    }
    // With a single lookup, id here is always R.id.tv_graffiti_type_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
