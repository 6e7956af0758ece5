/*
 * Binds the views of the activity_privacy_policy layout, whose root is a LinearLayout, to four
 * typed fields. inflate builds the layout and hands the root to bind. bind looks up each child by
 * id, casts it, and constructs the instance only after all four are found. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.welvelix.common.ui.view.ThWebView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView privacyPolicyIvBack;

  @NonNull
  public final RelativeLayout privacyPolicyRlTopBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * bind casts the found view to ThWebView, so the view at wv_main must be that class or a
   * subclass; a view of any other class throws ClassCastException.
   */
  @NonNull
  public final ThWebView wvMain;

  private ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView privacyPolicyIvBack, @NonNull RelativeLayout privacyPolicyRlTopBar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ThWebView wvMain) {
    this.rootView = rootView;
    this.privacyPolicyIvBack = privacyPolicyIvBack;
    this.privacyPolicyRlTopBar = privacyPolicyRlTopBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.wvMain = wvMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout's own root, which is what
    // bind expects, not the parent. When attachToParent is true the parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Lookups run in the order privacy_policy_iv_back, privacy_policy_rl_top_bar,
    // swipe_refresh_layout, wv_main, so when several are absent the error names the earliest of
    // them.
    missingId: {
      id = R.id.privacy_policy_iv_back;
      ImageView privacyPolicyIvBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyIvBack == null) {
        break missingId;
      }

      id = R.id.privacy_policy_rl_top_bar;
      RelativeLayout privacyPolicyRlTopBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyRlTopBar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.wv_main;
      ThWebView wvMain = (ThWebView) ViewBindings.findChildViewById(rootView, id);
      if (wvMain == null) {
        break missingId;
      }

      return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, privacyPolicyIvBack,
          privacyPolicyRlTopBar, swipeRefreshLayout, wvMain);
    }
    // The message joins the fixed prefix with the resource name, ending in id/wv_main when only
    // the web view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
