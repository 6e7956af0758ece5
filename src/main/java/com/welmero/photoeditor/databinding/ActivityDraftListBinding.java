/*
 * Binds the activity_draft_list layout, a RelativeLayout root with fourteen required child views
 * that include a RecyclerView, several AppCompat widgets, and plain image and text views. The
 * inflate overloads inflate the layout, optionally attach it, and then call bind. bind resolves
 * the children one by one in alphabetical order of ID name and throws on the first missing one.
 * When all fourteen are found, bind passes them to the private constructor, and the object keeps
 * these references unchanged. Nothing here sets text, listeners, adapters or visibility; callers
 * do that through the public fields.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityDraftListBinding implements ViewBinding {
  /**
   * The returned root is this RelativeLayout; bind casts the passed view to it, so a different
   * root class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frLoadingContainer;

  @NonNull
  public final AppCompatImageView ivAddDraft;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDeleteAll;

  @NonNull
  public final LinearLayout llDeleteContainer;

  @NonNull
  public final LinearLayout llDraftOperationBar;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llTopBar;

  /**
   * No adapter or layout manager is set here, so the caller must supply them before the list can
   * show items.
   */
  @NonNull
  public final RecyclerView rvDraft;

  @NonNull
  public final TextView tvAddNewDraft;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final AppCompatTextView tvDraftCancel;

  @NonNull
  public final AppCompatTextView tvDraftManager;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Private so callers must go through bind, which guarantees none of these arguments is null.
   */
  private ActivityDraftListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frLoadingContainer, @NonNull AppCompatImageView ivAddDraft,
      @NonNull ImageView ivClose, @NonNull ImageView ivDeleteAll,
      @NonNull LinearLayout llDeleteContainer, @NonNull LinearLayout llDraftOperationBar,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llTopBar,
      @NonNull RecyclerView rvDraft, @NonNull TextView tvAddNewDraft, @NonNull TextView tvDelete,
      @NonNull AppCompatTextView tvDraftCancel, @NonNull AppCompatTextView tvDraftManager,
      @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.frLoadingContainer = frLoadingContainer;
    this.ivAddDraft = ivAddDraft;
    this.ivClose = ivClose;
    this.ivDeleteAll = ivDeleteAll;
    this.llDeleteContainer = llDeleteContainer;
    this.llDraftOperationBar = llDraftOperationBar;
    this.llEmpty = llEmpty;
    this.llTopBar = llTopBar;
    this.rvDraft = rvDraft;
    this.tvAddNewDraft = tvAddNewDraft;
    this.tvDelete = tvDelete;
    this.tvDraftCancel = tvDraftCancel;
    this.tvDraftManager = tvDraftManager;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraftListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it; adding happens below only on request.
    View root = inflater.inflate(R.layout.activity_draft_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any root whose subtree contains these IDs, not only one created by the inflate
   * methods above.
   */
  @NonNull
  public static ActivityDraftListBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn and stops at the first one that is missing.
    int id;
    missingId: {
      // id is updated before every lookup so the code after the block knows which view failed: if
      // fr_loading_container through ll_top_bar all resolve but rv_draft does not, the break
      // leaves id equal to R.id.rv_draft and the message names it.
      id = R.id.fr_loading_container;
      FrameLayout frLoadingContainer = ViewBindings.findChildViewById(rootView, R.id.fr_loading_container);
      if (frLoadingContainer == null) {
        break missingId;
      }

      id = R.id.iv_add_draft;
      // The lookup casts to the declared type, so a view with this ID that is not an
      // AppCompatImageView throws ClassCastException here rather than causing a break.
      AppCompatImageView ivAddDraft = ViewBindings.findChildViewById(rootView, R.id.iv_add_draft);
      if (ivAddDraft == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_delete_all;
      ImageView ivDeleteAll = ViewBindings.findChildViewById(rootView, R.id.iv_delete_all);
      if (ivDeleteAll == null) {
        break missingId;
      }

      id = R.id.ll_delete_container;
      LinearLayout llDeleteContainer = ViewBindings.findChildViewById(rootView, R.id.ll_delete_container);
      if (llDeleteContainer == null) {
        break missingId;
      }

      id = R.id.ll_draft_operation_bar;
      LinearLayout llDraftOperationBar = ViewBindings.findChildViewById(rootView, R.id.ll_draft_operation_bar);
      if (llDraftOperationBar == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, R.id.ll_empty);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_top_bar;
      LinearLayout llTopBar = ViewBindings.findChildViewById(rootView, R.id.ll_top_bar);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.rv_draft;
      RecyclerView rvDraft = ViewBindings.findChildViewById(rootView, R.id.rv_draft);
      if (rvDraft == null) {
        break missingId;
      }

      // Because lookups go in alphabetical order, when both tv_add_new_draft and tv_select_all are
      // absent only tv_add_new_draft is reported.
      id = R.id.tv_add_new_draft;
      TextView tvAddNewDraft = ViewBindings.findChildViewById(rootView, R.id.tv_add_new_draft);
      if (tvAddNewDraft == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, R.id.tv_delete);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_draft_cancel;
      AppCompatTextView tvDraftCancel = ViewBindings.findChildViewById(rootView, R.id.tv_draft_cancel);
      if (tvDraftCancel == null) {
        break missingId;
      }

      id = R.id.tv_draft_manager;
      AppCompatTextView tvDraftManager = ViewBindings.findChildViewById(rootView, R.id.tv_draft_manager);
      if (tvDraftManager == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, R.id.tv_select_all);
      if (tvSelectAll == null) {
        break missingId;
      }

      // Only reachable when all fourteen lookups succeed, and returning here bypasses the throw
      // after the block.
      return new ActivityDraftListBinding((RelativeLayout) rootView, frLoadingContainer,
          ivAddDraft, ivClose, ivDeleteAll, llDeleteContainer, llDraftOperationBar, llEmpty,
          llTopBar, rvDraft, tvAddNewDraft, tvDelete, tvDraftCancel, tvDraftManager, tvSelectAll);
    }
    // Resolves the recorded ID to its resource name so the message shows a name instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a layout and binding mismatch at bind time instead of as a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
