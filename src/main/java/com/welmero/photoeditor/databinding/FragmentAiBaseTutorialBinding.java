/*
 * View binding for the fragment_ai_base_tutorial layout. It holds a RelativeLayout root and twelve
 * children: five images, a title container, five text views and a LinearLayout. The inflate
 * overloads funnel into bind, which resolves each child in declaration order. The ids come from
 * several R classes, while the layout itself is taken from the app's R class. If any lookup
 * returns null, bind stops and throws a NullPointerException naming that id, so a half-filled
 * holder is never built.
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

import com.ironsource.sdk.mediation.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Final with a private constructor; bind is the only source of instances, and every field is set
 * once there.
 */
public final class FragmentAiBaseTutorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final ImageView ivTutorial;

  @NonNull
  public final RelativeLayout topTitleContainer;

  @NonNull
  public final TextView tvButtonOk;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFunTitle;

  @NonNull
  public final TextView tvRightSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewSaveContainer;

  /**
   * Takes the twelve children in the same order bind finds them. Adding or reordering a view means
   * changing this constructor, the fields and bind together.
   */
  private FragmentAiBaseTutorialBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivConfirm, @NonNull ImageView ivIcon,
      @NonNull ImageView ivLeftBack, @NonNull ImageView ivTutorial,
      @NonNull RelativeLayout topTitleContainer, @NonNull TextView tvButtonOk,
      @NonNull TextView tvContent, @NonNull TextView tvFunTitle, @NonNull TextView tvRightSave,
      @NonNull TextView tvTitle, @NonNull LinearLayout viewSaveContainer) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.ivIcon = ivIcon;
    this.ivLeftBack = ivLeftBack;
    this.ivTutorial = ivTutorial;
    this.topTitleContainer = topTitleContainer;
    this.tvButtonOk = tvButtonOk;
    this.tvContent = tvContent;
    this.tvFunTitle = tvFunTitle;
    this.tvRightSave = tvRightSave;
    this.tvTitle = tvTitle;
    this.viewSaveContainer = viewSaveContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiBaseTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiBaseTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only to get fitting layout params; false keeps the view detached
    // until the check below.
    View root = inflater.inflate(photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.fragment_ai_base_tutorial, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiBaseTutorialBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The iv_close id is read from the imported R class, while most of the other ids name their
      // R class in full. Each id must exist in the inflated layout, whichever R class defines it.
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The id is reassigned before every lookup, so the throw after the block always reports the
      // view that was missing at that point.
      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_confirm;
      ImageView ivConfirm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      // The iv_icon id is taken from yet another R class. The lookup still searches only this
      // root's subtree.
      id = com.elvalia.croppylib.R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_left_back;
      ImageView ivLeftBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBack == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_tutorial;
      ImageView ivTutorial = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTutorial == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.top_title_container;
      RelativeLayout topTitleContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topTitleContainer == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_button_ok;
      TextView tvButtonOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvButtonOk == null) {
        break missingId;
      }

      id = com.elvalia.croppylib.R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_fun_title;
      TextView tvFunTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFunTitle == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_right_save;
      TextView tvRightSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRightSave == null) {
        break missingId;
      }

      id = com.elvalia.croppylib.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.view_save_container;
      LinearLayout viewSaveContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewSaveContainer == null) {
        break missingId;
      }

      // Reached only when all twelve lookups return non-null. The root cast throws
      // ClassCastException if the layout's top element is not a RelativeLayout.
      return new FragmentAiBaseTutorialBinding((RelativeLayout) rootView, ivClose, ivConfirm,
          ivIcon, ivLeftBack, ivTutorial, topTitleContainer, tvButtonOk, tvContent, tvFunTitle,
          tvRightSave, tvTitle, viewSaveContainer);
    }
    // With, say, every view present except tv_title, id holds that id here. The error then names
    // it, and none of the views found earlier are kept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
