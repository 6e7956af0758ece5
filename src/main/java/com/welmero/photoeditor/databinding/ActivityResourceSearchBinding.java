/*
 * Declares the data-binding type for the resource search screen. Unlike the plain view bindings in
 * this package, it extends ViewDataBinding and is abstract: inflate and bind obtain the concrete
 * instance from the data-binding runtime for R.layout.activity_resource_search and cast it to this
 * type. The constructor stores one final reference per view, covering the input field, loading and
 * empty and network-error panels, several lists, and the refresh layout with its footer. Five
 * protected variables (history, popular and recommend flags, the input text and a
 * ResourceSearchActivity.State) are read through concrete getters and written through abstract
 * setters that subclasses implement.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welvelix.photoeditor.main.ui.activity.ResourceSearchActivity;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Abstract because the setters below have no body; whatever instance the runtime returns for this
 * layout must supply them.
 */
public abstract class ActivityResourceSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBeforeInput;

  @NonNull
  public final RelativeLayout clSearchEmpty;

  @NonNull
  public final ConstraintLayout clSearchEmptyNoRecommend;

  @NonNull
  public final ConstraintLayout clSearchNetError;

  @NonNull
  public final AppCompatEditText etSearchInput;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivEmptyNoRecommend;

  @NonNull
  public final ImageView ivHistoryDelete;

  @NonNull
  public final ImageView ivProFlag;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchNetError;

  @NonNull
  public final ImageView ivTextClear;

  @NonNull
  public final ClassicsFooter pfFooterCommentItem;

  @NonNull
  public final SmartRefreshLayout rlCommentItem;

  @NonNull
  public final LinearLayout rlOnlineImageCopyrightContainer;

  @NonNull
  public final RecyclerView rvCopyrights;

  @NonNull
  public final RecyclerView rvHistoryList;

  @NonNull
  public final RecyclerView rvImageKeyWord;

  @NonNull
  public final RecyclerView rvPopularList;

  @NonNull
  public final RecyclerView rvRecommendList;

  @NonNull
  public final RecyclerView rvSearchAssoc;

  @NonNull
  public final RecyclerView rvSearchContent;

  @NonNull
  public final TextView tvEmptyTip;

  @NonNull
  public final TextView tvEmptyTipNoRecommend;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvHistoryTitle;

  @NonNull
  public final TextView tvPopularTitle;

  @NonNull
  public final TextView tvPoweredBy;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvRightNumber;

  @NonNull
  public final TextView tvRightSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewInputBg;

  @NonNull
  public final LinearLayout viewSaveContainer;

  /**
   * Boxed Boolean rather than boolean, so null, meaning not set, is distinct from false; each
   * getter returns null until the matching setter assigns a value.
   */
  protected Boolean mHasHistory;

  protected Boolean mHasPopular;

  protected Boolean mHasRecommend;

  /**
   * Latest search text handed to the binding; it is kept apart from the text held by
   * etSearchInput.
   */
  protected String mInputText;

  /**
   * Screen state value of the nested ResourceSearchActivity.State type; it is null until setState
   * is called.
   */
  protected ResourceSearchActivity.State mState;

  /**
   * Takes each view already resolved by the caller and passes the binding component, root view and
   * local field count to ViewDataBinding, which uses the count to size its tracking of observable
   * variables.
   */
  public ActivityResourceSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBeforeInput, RelativeLayout clSearchEmpty,
      ConstraintLayout clSearchEmptyNoRecommend, ConstraintLayout clSearchNetError,
      AppCompatEditText etSearchInput, FrameLayout flLoading, ImageView ivBack, ImageView ivEmpty,
      ImageView ivEmptyNoRecommend, ImageView ivHistoryDelete, ImageView ivProFlag,
      ImageView ivSearch, ImageView ivSearchNetError, ImageView ivTextClear,
      ClassicsFooter pfFooterCommentItem, SmartRefreshLayout rlCommentItem,
      LinearLayout rlOnlineImageCopyrightContainer, RecyclerView rvCopyrights,
      RecyclerView rvHistoryList, RecyclerView rvImageKeyWord, RecyclerView rvPopularList,
      RecyclerView rvRecommendList, RecyclerView rvSearchAssoc, RecyclerView rvSearchContent,
      TextView tvEmptyTip, TextView tvEmptyTipNoRecommend, TextView tvErrorTip, TextView tvFeedback,
      TextView tvHistoryTitle, TextView tvPopularTitle, TextView tvPoweredBy, TextView tvRecommend,
      TextView tvRightNumber, TextView tvRightSave, TextView tvTitle, View viewInputBg,
      LinearLayout viewSaveContainer) {
    // The superclass must be set up before the fields are assigned; the assignments themselves
    // have no order among them.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBeforeInput = clBeforeInput;
    this.clSearchEmpty = clSearchEmpty;
    this.clSearchEmptyNoRecommend = clSearchEmptyNoRecommend;
    this.clSearchNetError = clSearchNetError;
    this.etSearchInput = etSearchInput;
    this.flLoading = flLoading;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.ivEmptyNoRecommend = ivEmptyNoRecommend;
    this.ivHistoryDelete = ivHistoryDelete;
    this.ivProFlag = ivProFlag;
    this.ivSearch = ivSearch;
    this.ivSearchNetError = ivSearchNetError;
    this.ivTextClear = ivTextClear;
    this.pfFooterCommentItem = pfFooterCommentItem;
    this.rlCommentItem = rlCommentItem;
    this.rlOnlineImageCopyrightContainer = rlOnlineImageCopyrightContainer;
    this.rvCopyrights = rvCopyrights;
    this.rvHistoryList = rvHistoryList;
    this.rvImageKeyWord = rvImageKeyWord;
    this.rvPopularList = rvPopularList;
    this.rvRecommendList = rvRecommendList;
    this.rvSearchAssoc = rvSearchAssoc;
    this.rvSearchContent = rvSearchContent;
    this.tvEmptyTip = tvEmptyTip;
    this.tvEmptyTipNoRecommend = tvEmptyTipNoRecommend;
    this.tvErrorTip = tvErrorTip;
    this.tvFeedback = tvFeedback;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvPopularTitle = tvPopularTitle;
    this.tvPoweredBy = tvPoweredBy;
    this.tvRecommend = tvRecommend;
    this.tvRightNumber = tvRightNumber;
    this.tvRightSave = tvRightSave;
    this.tvTitle = tvTitle;
    this.viewInputBg = viewInputBg;
    this.viewSaveContainer = viewSaveContainer;
  }

  /**
   * Each abstract setter is implemented by the concrete binding, which stores the value in the
   * protected field paired with it; the getter next to it only reads that field.
   */
  public abstract void setHasHistory(@Nullable Boolean hasHistory);

  /**
   * Returns whatever the last setHasHistory stored, or null if it was never called; the same
   * pattern applies to the other four getters.
   */
  @Nullable
  public Boolean getHasHistory() {
    return mHasHistory;
  }

  public abstract void setHasPopular(@Nullable Boolean hasPopular);

  @Nullable
  public Boolean getHasPopular() {
    return mHasPopular;
  }

  public abstract void setHasRecommend(@Nullable Boolean hasRecommend);

  @Nullable
  public Boolean getHasRecommend() {
    return mHasRecommend;
  }

  public abstract void setInputText(@Nullable String inputText);

  @Nullable
  public String getInputText() {
    return mInputText;
  }

  public abstract void setState(@Nullable ResourceSearchActivity.State state);

  @Nullable
  public ResourceSearchActivity.State getState() {
    return mState;
  }

  @NonNull
  public static ActivityResourceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Touches DataBindingUtil so its static mapper is initialized; the default component is null.
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component to the deprecated four-argument overload, which holds the
    // real inflation step.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityResourceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Goes through the deprecated two-argument overload with a null component; that overload never
    // attaches the view and passes no parent.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityResourceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding the runtime maps
    // to it. The cast assumes that mapping yields an ActivityResourceSearchBinding for this layout
    // id; otherwise a ClassCastException is thrown.
    return (ActivityResourceSearchBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_resource_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityResourceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, except that it uses no parent and never attaches, so the root
    // gets no parent layout parameters.
    return (ActivityResourceSearchBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_resource_search, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of creating one; the view has to come from
   * activity_resource_search for the cast in the overload below to succeed.
   */
  public static ActivityResourceSearchBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityResourceSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the layout id, so the runtime chooses the binding
    // class from that id rather than from the view passed in.
    return (ActivityResourceSearchBinding)bind(component, view, R.layout.activity_resource_search);
  }
}
