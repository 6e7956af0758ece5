/*
 * Wraps the splicing container layout so callers get typed handles to its background image, its
 * linear container and its scroll view root. Both inflate overloads build the view tree and pass
 * it to bind, which looks up each child by id and calls the private constructor. The root view
 * fills two roles, as getRoot() and as scrollView.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvelix.photoeditor.tools.splicing.MyScrollView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class SplicingContainerBinding implements ViewBinding {
  @NonNull
  private final MyScrollView rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final MyScrollView scrollView;

  private SplicingContainerBinding(@NonNull MyScrollView rootView,
      @NonNull ImageView ivBackground, @NonNull LinearLayout llContainer,
      @NonNull MyScrollView scrollView) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.llContainer = llContainer;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public MyScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SplicingContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplicingContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root rather than parent, while
    // parent still supplies layout params. If attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.splicing_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplicingContainerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id just tried. The
    // exception below therefore names the first missing view: with no ll_container, it reads
    // "Missing required view with ID: <package>:id/ll_container".
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // scrollView is the root itself, so it is the same object as getRoot(). A root that is not a
      // MyScrollView fails here with ClassCastException.
      MyScrollView scrollView = (MyScrollView) rootView;

      return new SplicingContainerBinding((MyScrollView) rootView, ivBackground, llContainer,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
