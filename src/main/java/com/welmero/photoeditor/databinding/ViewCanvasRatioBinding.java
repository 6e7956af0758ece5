/*
 * Binds the ratio picker layout, whose root is a RelativeLayout, to one typed list field. The
 * inflate overloads build R.layout.view_canvas_ratio and call bind on its root. bind finds the
 * single RecyclerView by id or throws, so a built binding never holds a null list.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewCanvasRatioBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final RecyclerView recyclerviewRatio;

   private ViewCanvasRatioBinding(@NonNull RelativeLayout rootView,
       @NonNull RecyclerView recyclerviewRatio) {
      this.rootView = rootView;
      this.recyclerviewRatio = recyclerviewRatio;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ViewCanvasRatioBinding bind(@NonNull View rootView) {
      // id holds the view being looked up, so a missing one can be reported by name.
      int id;
      // With only one lookup, a break here always means recyclerview_ratio was missing, and the
      // throw reports that name.
      missingId: {
         id = R.id.recyclerview_ratio;
         RecyclerView recyclerviewRatio = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
         if (recyclerviewRatio == null) {
            break missingId;
         }

         // The cast needs a RelativeLayout root; any other type throws ClassCastException.
         return new ViewCanvasRatioBinding((RelativeLayout) rootView, recyclerviewRatio);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ViewCanvasRatioBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ViewCanvasRatioBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating detached makes the return value the layout root rather than the parent, which
      // bind needs. Attaching by hand requires a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.view_canvas_ratio, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
