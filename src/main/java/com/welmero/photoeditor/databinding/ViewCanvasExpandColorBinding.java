/*
 * Binds the color panel layout to typed fields. The inflate overloads build
 * R.layout.view_canvas_expand_color and call bind on its root, while bind alone works on any tree
 * inflated elsewhere. bind fetches five child views by id and passes them with the root to the
 * private constructor, whose final fields are all non-null. If any lookup fails, bind throws
 * rather than returning a binding.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewCanvasExpandColorBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final RelativeLayout bottomTitleContainer;

   @NonNull
   public final ImageView ivBottomApply;

   @NonNull
   public final ImageView ivBottomCancel;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final TextView tvBottomTitle;

   private ViewCanvasExpandColorBinding(@NonNull LinearLayout rootView,
       @NonNull RelativeLayout bottomTitleContainer, @NonNull ImageView ivBottomApply,
       @NonNull ImageView ivBottomCancel, @NonNull RecyclerView recyclerView,
       @NonNull TextView tvBottomTitle) {
      this.rootView = rootView;
      this.bottomTitleContainer = bottomTitleContainer;
      this.ivBottomApply = ivBottomApply;
      this.ivBottomCancel = ivBottomCancel;
      this.recyclerView = recyclerView;
      this.tvBottomTitle = tvBottomTitle;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ViewCanvasExpandColorBinding bind(@NonNull View rootView) {
      // id holds the view being looked up, so a missing one can be reported by name.
      int id;
      // Each lookup either stores its view or breaks to the throw below, leaving id set to the
      // view that was missing. For example, a missing iv_bottom_cancel leaves id as
      // R.id.iv_bottom_cancel, and the message reports that name.
      missingId: {
         id = R.id.bottom_title_container;
         RelativeLayout bottomTitleContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
         if (bottomTitleContainer == null) {
            break missingId;
         }

         id = R.id.iv_bottom_apply;
         ImageView ivBottomApply = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (ivBottomApply == null) {
            break missingId;
         }

         id = R.id.iv_bottom_cancel;
         ImageView ivBottomCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (ivBottomCancel == null) {
            break missingId;
         }

         // Unlike the other ids, this one is read from another package's R class. The lookup still
         // searches rootView's children for that int.
         id = com.ironsource.sdk.mediation.R.id.recycler_view;
         RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
         if (recyclerView == null) {
            break missingId;
         }

         id = R.id.tv_bottom_title;
         TextView tvBottomTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvBottomTitle == null) {
            break missingId;
         }

         // The cast needs a LinearLayout root; any other root type throws ClassCastException.
         return new ViewCanvasExpandColorBinding((LinearLayout) rootView, bottomTitleContainer,
             ivBottomApply, ivBottomCancel, recyclerView, tvBottomTitle);
      }
      // The int id becomes a readable package:type/entry name here. An id these resources do not
      // contain throws Resources.NotFoundException instead.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ViewCanvasExpandColorBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ViewCanvasExpandColorBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating detached returns the layout root itself rather than the parent, which bind
      // needs. The parent still supplies layout params, and attaching by hand requires a non-null
      // parent.
      View root = inflater.inflate(R.layout.view_canvas_expand_color, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
