/*
 * Gives typed, non-null access to the views of the fragment_image_search layout, whose root is a
 * RelativeLayout. It holds twenty-seven looked-up views, among them an edit text, six
 * RecyclerViews, a refresh layout with its footer, and several containers and labels. inflate
 * builds the hierarchy and passes its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind resolves the views one by one in a fixed order and constructs the holder only
 * when all are found. Otherwise it throws a NullPointerException naming the first missing id. The
 * fields are final and set once, so callers read them directly rather than calling findViewById.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class FragmentImageSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the view handed to bind, not a looked-up child, which is why it
   * stays private while the children are public.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clBeforeInput;

  @NonNull
  public final ConstraintLayout clHistoryContainer;

  @NonNull
  public final ConstraintLayout clSearchContainer;

  /**
   * Declared as AppCompatEditText, so the view with et_search_input must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etSearchInput;

  @NonNull
  public final FrameLayout flTopContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHistoryDelete;

  @NonNull
  public final ImageView ivProFlag;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTextClear;

  /**
   * Typed as the refresh library's footer class; the layout's view with this id must be that exact
   * type or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final ClassicsFooter pfFooterCommentItem;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout rlCommentItem;

  /**
   * Six RecyclerView fields share one type, so the compiler cannot catch them being passed to the
   * constructor in the wrong order.
   */
  @NonNull
  public final RecyclerView rvCopyrights;

  @NonNull
  public final RecyclerView rvHistoryList;

  @NonNull
  public final RecyclerView rvImageContent;

  @NonNull
  public final RecyclerView rvImageKeyWord;

  @NonNull
  public final RecyclerView rvPopularList;

  @NonNull
  public final RecyclerView rvSearchAssoc;

  @NonNull
  public final TextView tvHistoryTitle;

  @NonNull
  public final TextView tvPopularTitle;

  @NonNull
  public final TextView tvPoweredBy;

  @NonNull
  public final TextView tvRightNumber;

  @NonNull
  public final TextView tvRightSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * A plain View, so the lookup in bind accepts any widget type carrying view_input_bg without a
   * cast.
   */
  @NonNull
  public final View viewInputBg;

  @NonNull
  public final LinearLayout viewSaveContainer;

  /**
   * Private, so instances come only from bind, which reaches this constructor only after every one
   * of the twenty-seven lookups has succeeded.
   */
  private FragmentImageSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clBeforeInput, @NonNull ConstraintLayout clHistoryContainer,
      @NonNull ConstraintLayout clSearchContainer, @NonNull AppCompatEditText etSearchInput,
      @NonNull FrameLayout flTopContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivHistoryDelete, @NonNull ImageView ivProFlag,
      @NonNull ImageView ivSearch, @NonNull ImageView ivTextClear,
      @NonNull ClassicsFooter pfFooterCommentItem, @NonNull ProgressBar progressBar,
      @NonNull SmartRefreshLayout rlCommentItem, @NonNull RecyclerView rvCopyrights,
      @NonNull RecyclerView rvHistoryList, @NonNull RecyclerView rvImageContent,
      @NonNull RecyclerView rvImageKeyWord, @NonNull RecyclerView rvPopularList,
      @NonNull RecyclerView rvSearchAssoc, @NonNull TextView tvHistoryTitle,
      @NonNull TextView tvPopularTitle, @NonNull TextView tvPoweredBy,
      @NonNull TextView tvRightNumber, @NonNull TextView tvRightSave, @NonNull TextView tvTitle,
      @NonNull View viewInputBg, @NonNull LinearLayout viewSaveContainer) {
    this.rootView = rootView;
    this.clBeforeInput = clBeforeInput;
    this.clHistoryContainer = clHistoryContainer;
    this.clSearchContainer = clSearchContainer;
    this.etSearchInput = etSearchInput;
    this.flTopContainer = flTopContainer;
    this.ivBack = ivBack;
    this.ivHistoryDelete = ivHistoryDelete;
    this.ivProFlag = ivProFlag;
    this.ivSearch = ivSearch;
    this.ivTextClear = ivTextClear;
    this.pfFooterCommentItem = pfFooterCommentItem;
    this.progressBar = progressBar;
    this.rlCommentItem = rlCommentItem;
    this.rvCopyrights = rvCopyrights;
    this.rvHistoryList = rvHistoryList;
    this.rvImageContent = rvImageContent;
    this.rvImageKeyWord = rvImageKeyWord;
    this.rvPopularList = rvPopularList;
    this.rvSearchAssoc = rvSearchAssoc;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvPopularTitle = tvPopularTitle;
    this.tvPoweredBy = tvPoweredBy;
    this.tvRightNumber = tvRightNumber;
    this.tvRightSave = tvRightSave;
    this.tvTitle = tvTitle;
    this.viewInputBg = viewInputBg;
    this.viewSaveContainer = viewSaveContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against a
   * container; the caller must attach getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentImageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent rather than the layout root, so
    // attachment happens by hand below. The parent, if given, still supplies the root's layout
    // params. When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_image_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id left on that lookup, skipping the
    // constructor and landing on the throw after it. Views are checked top to bottom, so if both
    // iv_back and tv_title are absent, only iv_back is reported.
    missingId: {
      id = R.id.cl_before_input;
      ConstraintLayout clBeforeInput = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBeforeInput == null) {
        break missingId;
      }

      id = R.id.cl_history_container;
      ConstraintLayout clHistoryContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clHistoryContainer == null) {
        break missingId;
      }

      id = R.id.cl_search_container;
      ConstraintLayout clSearchContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSearchContainer == null) {
        break missingId;
      }

      id = R.id.et_search_input;
      // The cast is unchecked at compile time: a plain EditText or other view under
      // et_search_input throws ClassCastException here instead of the missing-view error.
      AppCompatEditText etSearchInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = R.id.fl_top_container;
      FrameLayout flTopContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flTopContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_history_delete;
      ImageView ivHistoryDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryDelete == null) {
        break missingId;
      }

      id = R.id.iv_pro_flag;
      ImageView ivProFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProFlag == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_text_clear;
      ImageView ivTextClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTextClear == null) {
        break missingId;
      }

      id = R.id.pf_footer_comment_item;
      // Cast to the footer class from the refresh library; the view with this id must be an
      // instance of it.
      ClassicsFooter pfFooterCommentItem = (ClassicsFooter) ViewBindings.findChildViewById(rootView, id);
      if (pfFooterCommentItem == null) {
        break missingId;
      }

      // This id constant comes from a dependency's R class rather than the app's, so the progress
      // bar is found only if it carries that same id value.
      id = com.ironsource.sdk.mediation.R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_comment_item;
      // Cast to the refresh layout class; the view with rl_comment_item must be an instance of it,
      // or this line throws ClassCastException.
      SmartRefreshLayout rlCommentItem = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCommentItem == null) {
        break missingId;
      }

      id = R.id.rv_copyrights;
      RecyclerView rvCopyrights = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCopyrights == null) {
        break missingId;
      }

      id = R.id.rv_history_list;
      RecyclerView rvHistoryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryList == null) {
        break missingId;
      }

      id = R.id.rv_image_content;
      RecyclerView rvImageContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvImageContent == null) {
        break missingId;
      }

      id = R.id.rv_image_key_word;
      RecyclerView rvImageKeyWord = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvImageKeyWord == null) {
        break missingId;
      }

      id = R.id.rv_popular_list;
      RecyclerView rvPopularList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPopularList == null) {
        break missingId;
      }

      id = R.id.rv_search_assoc;
      RecyclerView rvSearchAssoc = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSearchAssoc == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView tvHistoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_popular_title;
      TextView tvPopularTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPopularTitle == null) {
        break missingId;
      }

      id = R.id.tv_powered_by;
      TextView tvPoweredBy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPoweredBy == null) {
        break missingId;
      }

      id = R.id.tv_right_number;
      TextView tvRightNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRightNumber == null) {
        break missingId;
      }

      id = R.id.tv_right_save;
      TextView tvRightSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRightSave == null) {
        break missingId;
      }

      // Like progress_bar above, tv_title is taken from another dependency's R class, so the
      // layout's title view must use that same id value.
      id = com.elvalia.croppylib.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_input_bg;
      // No cast is applied, so the view found for view_input_bg can be of any type.
      View viewInputBg = ViewBindings.findChildViewById(rootView, id);
      if (viewInputBg == null) {
        break missingId;
      }

      id = R.id.view_save_container;
      LinearLayout viewSaveContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewSaveContainer == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's order exactly. Swapping two
      // same-typed views, such as rvHistoryList and rvPopularList, compiles but binds each field
      // to the wrong list. The root cast also requires the layout's root element to be a
      // RelativeLayout.
      return new FragmentImageSearchBinding((RelativeLayout) rootView, clBeforeInput,
          clHistoryContainer, clSearchContainer, etSearchInput, flTopContainer, ivBack,
          ivHistoryDelete, ivProFlag, ivSearch, ivTextClear, pfFooterCommentItem, progressBar,
          rlCommentItem, rvCopyrights, rvHistoryList, rvImageContent, rvImageKeyWord,
          rvPopularList, rvSearchAssoc, tvHistoryTitle, tvPopularTitle, tvPoweredBy, tvRightNumber,
          tvRightSave, tvTitle, viewInputBg, viewSaveContainer);
    }
    // Converts the failing id into its package:type/entry name. For example, a missing
    // rv_copyrights, with every earlier view found, gives a message ending in ":id/rv_copyrights".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
