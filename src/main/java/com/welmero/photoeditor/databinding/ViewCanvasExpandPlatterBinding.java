/*
 * Binds the color palette panel layout to typed fields. The inflate overloads build
 * R.layout.view_canvas_expand_platter and call bind on its root, and bind also serves trees
 * inflated elsewhere. bind finds five child views by id and takes the sixth view field from the
 * root itself. All fields are final and non-null once built. Any failed lookup throws instead of
 * returning a binding.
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

import com.welvelix.photoeditor.main.ui.view.colorpicker.ColorPickerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewCanvasExpandPlatterBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final RelativeLayout bottomTitleContainer;

   @NonNull
   public final ColorPickerView colorPickerView;

   @NonNull
   public final ImageView ivBottomApply;

   @NonNull
   public final ImageView ivBottomCancel;

   @NonNull
   public final TextView tvBottomTitle;

   /**
    * This holds the same object as rootView, because bind passes the root for both parameters.
    * Changes made through either reference affect one view.
    */
   @NonNull
   public final LinearLayout viewBackgroundPalette;

   private ViewCanvasExpandPlatterBinding(@NonNull LinearLayout rootView,
       @NonNull RelativeLayout bottomTitleContainer, @NonNull ColorPickerView colorPickerView,
       @NonNull ImageView ivBottomApply, @NonNull ImageView ivBottomCancel,
       @NonNull TextView tvBottomTitle, @NonNull LinearLayout viewBackgroundPalette) {
      this.rootView = rootView;
      this.bottomTitleContainer = bottomTitleContainer;
      this.colorPickerView = colorPickerView;
      this.ivBottomApply = ivBottomApply;
      this.ivBottomCancel = ivBottomCancel;
      this.tvBottomTitle = tvBottomTitle;
      this.viewBackgroundPalette = viewBackgroundPalette;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ViewCanvasExpandPlatterBinding bind(@NonNull View rootView) {
      // id holds the view being looked up, so a missing one can be reported by name.
      int id;
      // The first null lookup breaks out with id naming the failed view. The palette field needs
      // no lookup, so it cannot trigger the throw. For example, a missing color_picker_view leaves
      // id as R.id.color_picker_view, and the message reports it.
      missingId: {
         id = R.id.bottom_title_container;
         RelativeLayout bottomTitleContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
         if (bottomTitleContainer == null) {
            break missingId;
         }

         id = R.id.color_picker_view;
         ColorPickerView colorPickerView = (ColorPickerView) ViewBindings.findChildViewById(rootView, id);
         if (colorPickerView == null) {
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

         id = R.id.tv_bottom_title;
         TextView tvBottomTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvBottomTitle == null) {
            break missingId;
         }

         // The palette container is the root layout itself.
         LinearLayout viewBackgroundPalette = (LinearLayout) rootView;
         // The root is cast once and used twice, so getRoot and viewBackgroundPalette return the
         // same LinearLayout. A root of another type throws ClassCastException at the cast above.
         return new ViewCanvasExpandPlatterBinding(viewBackgroundPalette, bottomTitleContainer,
             colorPickerView, ivBottomApply, ivBottomCancel, tvBottomTitle, viewBackgroundPalette);
      }
      // The int id becomes a package:type/entry name for the message. Resources.NotFoundException
      // is thrown instead if the id is unknown.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ViewCanvasExpandPlatterBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ViewCanvasExpandPlatterBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating detached keeps the returned view the layout root rather than the parent, so bind
      // and the palette field refer to the layout's own view. The parent still supplies layout
      // params, and attaching by hand needs a non-null parent.
      View root = inflater.inflate(R.layout.view_canvas_expand_platter, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
