/*
 * Holds typed references to the children of the view_tool_bar_text layout, so callers reach each
 * view through a final field instead of repeated lookups. Either inflate overload builds the view
 * tree and passes its root to bind. bind finds every required child by ID, casts it and passes
 * them all to the private constructor. The view_extra child is wrapped in a
 * ViewLayoutRewardVipTipExtraBinding instead of being stored as a plain view. A missing child
 * makes bind throw rather than return a partly filled object, so every field of an existing
 * instance is non-null.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewToolBarTextBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view given to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View borderLine;

  @NonNull
  public final EditText etTextInput;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final RecyclerView recyclerviewText;

  @NonNull
  public final FrameLayout rlBlack;

  @NonNull
  public final FrameLayout rlBlue;

  @NonNull
  public final FrameLayout rlCyan;

  @NonNull
  public final FrameLayout rlGreen;

  @NonNull
  public final FrameLayout rlOrange;

  @NonNull
  public final FrameLayout rlRed;

  @NonNull
  public final RelativeLayout rlTextTopContainer;

  @NonNull
  public final FrameLayout rlWhite;

  @NonNull
  public final RelativeLayout textContainer;

  @NonNull
  public final RelativeLayout textShowContainer;

  @NonNull
  public final RelativeLayout tlFunContainer;

  @NonNull
  public final LinearLayout viewEditTextContainer;

  /**
   * Holds the binding that ViewLayoutRewardVipTipExtraBinding.bind built from the view_extra
   * child, not the child view itself.
   */
  @NonNull
  public final ViewLayoutRewardVipTipExtraBinding viewExtra;

  @NonNull
  public final FrameLayout viewTextClose;

  @NonNull
  public final FrameLayout viewTextEditFinish;

  @NonNull
  public final FrameLayout viewTextInputFinish;

  /**
   * Private so instances come only from bind, which has already null-checked every argument; the
   * constructor stores references without checking them.
   */
  private ViewToolBarTextBinding(@NonNull RelativeLayout rootView, @NonNull View borderLine,
      @NonNull EditText etTextInput, @NonNull LinearLayout llColor,
      @NonNull RecyclerView recyclerviewText, @NonNull FrameLayout rlBlack,
      @NonNull FrameLayout rlBlue, @NonNull FrameLayout rlCyan, @NonNull FrameLayout rlGreen,
      @NonNull FrameLayout rlOrange, @NonNull FrameLayout rlRed,
      @NonNull RelativeLayout rlTextTopContainer, @NonNull FrameLayout rlWhite,
      @NonNull RelativeLayout textContainer, @NonNull RelativeLayout textShowContainer,
      @NonNull RelativeLayout tlFunContainer, @NonNull LinearLayout viewEditTextContainer,
      @NonNull ViewLayoutRewardVipTipExtraBinding viewExtra, @NonNull FrameLayout viewTextClose,
      @NonNull FrameLayout viewTextEditFinish, @NonNull FrameLayout viewTextInputFinish) {
    this.rootView = rootView;
    this.borderLine = borderLine;
    this.etTextInput = etTextInput;
    this.llColor = llColor;
    this.recyclerviewText = recyclerviewText;
    this.rlBlack = rlBlack;
    this.rlBlue = rlBlue;
    this.rlCyan = rlCyan;
    this.rlGreen = rlGreen;
    this.rlOrange = rlOrange;
    this.rlRed = rlRed;
    this.rlTextTopContainer = rlTextTopContainer;
    this.rlWhite = rlWhite;
    this.textContainer = textContainer;
    this.textShowContainer = textShowContainer;
    this.tlFunContainer = tlFunContainer;
    this.viewEditTextContainer = viewEditTextContainer;
    this.viewExtra = viewExtra;
    this.viewTextClose = viewTextClose;
    this.viewTextEditFinish = viewTextEditFinish;
    this.viewTextInputFinish = viewTextInputFinish;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use the root's layout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build the root's layout params from, and
   * nothing is attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ViewToolBarTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params for the inflated root even when attachToParent is false.
   * attachToParent true with a null parent fails at addView, so a parent is required in that case.
   */
  @NonNull
  public static ViewToolBarTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, which bind needs, instead of
    // the parent it returns when attaching.
    View root = inflater.inflate(R.layout.view_tool_bar_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child beneath rootView in a fixed order and stops at the first one
   * missing. For example, if et_text_input is absent, id still holds R.id.et_text_input at the
   * break, and the exception names that resource. A child of the wrong class fails with a
   * ClassCastException at its cast instead.
   */
  @NonNull
  public static ViewToolBarTextBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw after it can read whichever ID was tried
    // last.
    int id;
    // Each break skips the return at the end of this block and falls through to the throw, so
    // reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.border_line;
      View borderLine = ViewBindings.findChildViewById(rootView, id);
      if (borderLine == null) {
        break missingId;
      }

      id = R.id.et_text_input;
      EditText etTextInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etTextInput == null) {
        break missingId;
      }

      id = R.id.ll_color;
      LinearLayout llColor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.recyclerview_text;
      RecyclerView recyclerviewText = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewText == null) {
        break missingId;
      }

      id = R.id.rl_black;
      FrameLayout rlBlack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBlack == null) {
        break missingId;
      }

      id = R.id.rl_blue;
      FrameLayout rlBlue = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBlue == null) {
        break missingId;
      }

      id = R.id.rl_cyan;
      FrameLayout rlCyan = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCyan == null) {
        break missingId;
      }

      id = R.id.rl_green;
      FrameLayout rlGreen = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlGreen == null) {
        break missingId;
      }

      id = R.id.rl_orange;
      FrameLayout rlOrange = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlOrange == null) {
        break missingId;
      }

      id = R.id.rl_red;
      FrameLayout rlRed = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRed == null) {
        break missingId;
      }

      id = R.id.rl_text_top_container;
      RelativeLayout rlTextTopContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTextTopContainer == null) {
        break missingId;
      }

      id = R.id.rl_white;
      FrameLayout rlWhite = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlWhite == null) {
        break missingId;
      }

      id = R.id.text_container;
      RelativeLayout textContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.text_show_container;
      RelativeLayout textShowContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (textShowContainer == null) {
        break missingId;
      }

      id = R.id.tl_fun_container;
      RelativeLayout tlFunContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (tlFunContainer == null) {
        break missingId;
      }

      id = R.id.view_edit_text_container;
      LinearLayout viewEditTextContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewEditTextContainer == null) {
        break missingId;
      }

      id = R.id.view_extra;
      View viewExtra = ViewBindings.findChildViewById(rootView, id);
      if (viewExtra == null) {
        break missingId;
      }
      // The nested binding is built as soon as view_extra is found, before the later lookups, so
      // its bind runs even when a later ID turns out to be missing.
      ViewLayoutRewardVipTipExtraBinding binding_viewExtra = ViewLayoutRewardVipTipExtraBinding.bind(viewExtra);

      id = R.id.view_text_close;
      FrameLayout viewTextClose = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewTextClose == null) {
        break missingId;
      }

      id = R.id.view_text_edit_finish;
      FrameLayout viewTextEditFinish = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewTextEditFinish == null) {
        break missingId;
      }

      id = R.id.view_text_input_finish;
      FrameLayout viewTextInputFinish = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewTextInputFinish == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a root of another class fails with a
      // ClassCastException after all children are found.
      return new ViewToolBarTextBinding((RelativeLayout) rootView, borderLine, etTextInput,
          llColor, recyclerviewText, rlBlack, rlBlue, rlCyan, rlGreen, rlOrange, rlRed,
          rlTextTopContainer, rlWhite, textContainer, textShowContainer, tlFunContainer,
          viewEditTextContainer, binding_viewExtra, viewTextClose, viewTextEditFinish,
          viewTextInputFinish);
    }
    // Turns the numeric ID into its full resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing null was dereferenced;
    // callers catching a specific type must catch this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
