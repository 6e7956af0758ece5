/*
 * Binds the function title layout, with a RelativeLayout root, to three typed fields. The inflate
 * overloads build R.layout.view_change_background_function and pass its root to bind. bind looks
 * up the title container, the name text and the bottom line view in that order, and throws on the
 * first one missing. Every final field set by the private constructor is non-null.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewChangeBackgroundFunctionBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final LinearLayout llTitleContainer;

   @NonNull
   public final TextView tvFunctionName;

   /**
    * Typed as a plain View, so any widget with this id is accepted and no cast can fail for it.
    */
   @NonNull
   public final View tvTitleLayoutGroupBottomLine;

   private ViewChangeBackgroundFunctionBinding(@NonNull RelativeLayout rootView,
       @NonNull LinearLayout llTitleContainer, @NonNull TextView tvFunctionName,
       @NonNull View tvTitleLayoutGroupBottomLine) {
      this.rootView = rootView;
      this.llTitleContainer = llTitleContainer;
      this.tvFunctionName = tvFunctionName;
      this.tvTitleLayoutGroupBottomLine = tvTitleLayoutGroupBottomLine;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ViewChangeBackgroundFunctionBinding bind(@NonNull View rootView) {
      // id holds the view being looked up, so a missing one can be reported by name.
      int id;
      // The first null lookup breaks to the throw with id naming the missing view. For example, if
      // tvFunctionName is absent, ll_title_container has already been found and id ends as
      // R.id.tvFunctionName.
      missingId: {
         id = R.id.ll_title_container;
         LinearLayout llTitleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (llTitleContainer == null) {
            break missingId;
         }

         id = R.id.tvFunctionName;
         TextView tvFunctionName = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvFunctionName == null) {
            break missingId;
         }

         id = R.id.tv_title_layout_group_bottom_line;
         // No cast is applied, so only a missing id, not a wrong widget type, can fail this
         // lookup.
         View tvTitleLayoutGroupBottomLine = ViewBindings.findChildViewById(rootView, id);
         if (tvTitleLayoutGroupBottomLine == null) {
            break missingId;
         }

         // The root must be a RelativeLayout for this cast, or ClassCastException is thrown.
         return new ViewChangeBackgroundFunctionBinding((RelativeLayout) rootView,
             llTitleContainer, tvFunctionName, tvTitleLayoutGroupBottomLine);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ViewChangeBackgroundFunctionBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ViewChangeBackgroundFunctionBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false keeps the return value the layout root rather than the parent, so bind
      // searches the right tree. The parent still supplies layout params, and attaching by hand
      // needs a non-null parent.
      View root = inflater.inflate(R.layout.view_change_background_function, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
