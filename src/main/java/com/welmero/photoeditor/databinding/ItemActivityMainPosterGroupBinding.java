/*
 * Binds item_activity_main_poster_group: a LinearLayout root holding an image, a RecyclerView and
 * a title text view. Both inflate overloads go through bind, which resolves the children in order,
 * throws for the first one missing, and returns an instance exposing them as public final fields.
 * Two ids come from this app's R class and the title's from another R class, so the layout must
 * carry all three.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ItemActivityMainPosterGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAllTemplates;

  /**
   * Bound as found; bind sets no adapter or layout manager, so callers must configure it.
   */
  @NonNull
  public final RecyclerView recyclerViewPoster;

  @NonNull
  public final TextView tvTitle;

  private ItemActivityMainPosterGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAllTemplates, @NonNull RecyclerView recyclerViewPoster,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAllTemplates = ivAllTemplates;
    this.recyclerViewPoster = recyclerViewPoster;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityMainPosterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityMainPosterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes layout params only; attaching is done by addView below, which requires parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_activity_main_poster_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityMainPosterGroupBinding bind(@NonNull View rootView) {
    // On a missing view, id names it for the error below.
    int id;
    missingId: {
      id = R.id.iv_all_templates;
      ImageView ivAllTemplates = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAllTemplates == null) {
        break missingId;
      }

      id = R.id.recycler_view_poster;
      // A view with this id that is not a RecyclerView fails the cast with ClassCastException
      // instead of the missing-view error.
      RecyclerView recyclerViewPoster =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPoster == null) {
        break missingId;
      }

      // This id comes from another package's R class, not R.id. The title view must carry
      // that exact id, and on failure getResourceName reports that id's own resource name.
      id = com.elvalia.croppylib.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout fails for any other root class, even after all three
      // children have been found.
      return new ItemActivityMainPosterGroupBinding((LinearLayout) rootView, ivAllTemplates,
          recyclerViewPoster, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
