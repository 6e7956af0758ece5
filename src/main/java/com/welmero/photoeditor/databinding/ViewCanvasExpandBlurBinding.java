/*
 * Binds the blur panel layout to typed fields. Either inflate overload builds
 * R.layout.view_canvas_expand_blur and passes its root to bind; bind can also be called alone on a
 * tree inflated elsewhere. bind looks up seven child views by id and hands them, with the root, to
 * the private constructor. Every field is final and set once, so a finished binding never holds a
 * null view, and a failed lookup throws instead of returning a partial binding.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.warkiz.tickseekbar.TickSeekBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewCanvasExpandBlurBinding implements ViewBinding {
   /**
    * Root of the bound tree. It is private and reached only through getRoot from the ViewBinding
    * interface.
    */
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final RelativeLayout bottomTitleContainer;

   @NonNull
   public final AppCompatImageView ivBlur;

   @NonNull
   public final ImageView ivBottomApply;

   @NonNull
   public final ImageView ivBottomCancel;

   @NonNull
   public final RecyclerView recyclerViewBlurry;

   @NonNull
   public final TickSeekBar seekBlurry;

   @NonNull
   public final TextView tvBottomTitle;

   private ViewCanvasExpandBlurBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bottomTitleContainer, @NonNull AppCompatImageView ivBlur, @NonNull ImageView ivBottomApply, @NonNull ImageView ivBottomCancel, @NonNull RecyclerView recyclerViewBlurry, @NonNull TickSeekBar seekBlurry, @NonNull TextView tvBottomTitle) {
      this.rootView = rootView;
      this.bottomTitleContainer = bottomTitleContainer;
      this.ivBlur = ivBlur;
      this.ivBottomApply = ivBottomApply;
      this.ivBottomCancel = ivBottomCancel;
      this.recyclerViewBlurry = recyclerViewBlurry;
      this.seekBlurry = seekBlurry;
      this.tvBottomTitle = tvBottomTitle;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ViewCanvasExpandBlurBinding bind(@NonNull View rootView) {
      // id holds the view being looked up, so a missing one can be reported by name.
      int id;
      // The lookups run in order inside this labeled block. The first null result breaks out to
      // the throw below with id still naming the view that failed, and only a full set of seven
      // views reaches the return. For example, if iv_blur is absent, id stays R.id.iv_blur and the
      // message names that resource.
      missingId: {
         id = R.id.bottom_title_container;
         RelativeLayout bottomTitleContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
         if (bottomTitleContainer == null) {
            break missingId;
         }

         id = R.id.iv_blur;
         AppCompatImageView ivBlur = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
         if (ivBlur == null) {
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

         id = R.id.recycler_view_blurry;
         RecyclerView recyclerViewBlurry = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
         if (recyclerViewBlurry == null) {
            break missingId;
         }

         id = R.id.seek_blurry;
         TickSeekBar seekBlurry = (TickSeekBar) ViewBindings.findChildViewById(rootView, id);
         if (seekBlurry == null) {
            break missingId;
         }

         id = R.id.tv_bottom_title;
         TextView tvBottomTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvBottomTitle == null) {
            break missingId;
         }

         // The cast requires the layout's root to be a LinearLayout; a root of any other type
         // throws ClassCastException here.
         return new ViewCanvasExpandBlurBinding((LinearLayout) rootView, bottomTitleContainer,
             ivBlur, ivBottomApply, ivBottomCancel, recyclerViewBlurry, seekBlurry, tvBottomTitle);
      }
      // getResourceName turns the int id into package:type/entry form for the message. It throws
      // Resources.NotFoundException if these resources do not know the id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ViewCanvasExpandBlurBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root gets no parent-derived layout params and is left
      // detached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ViewCanvasExpandBlurBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false keeps the returned view the layout's own root rather than the parent, so
      // bind searches the right tree. The parent is still passed so the root's layout params fit
      // it. Attaching is then done by hand, and it needs a non-null parent when attachToParent is
      // true.
      View root = inflater.inflate(R.layout.view_canvas_expand_blur, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
