/*
 * Binds the views of the activity_pro_license_upgrade_new layout to typed final fields, so callers
 * read them without their own findViewById calls. Control enters through either inflate overload,
 * which inflates the layout and hands its root to bind, or through bind directly with a view that
 * was already inflated. bind looks up each required child by id and casts it to its declared
 * widget type. Only once every lookup has succeeded does it pass them all to the private
 * constructor; the first missing id stops the search and becomes a NullPointerException naming
 * that id. A binding is therefore never built with a null field, and its fields never change after
 * construction.
 */
package com.minebex.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/** A {@link ViewBinding} implementation for {@code layout/activity_pro_license_upgrade_new.xml}. */
public final class ActivityProLicenseUpgradeNewBinding implements ViewBinding {
  /** The {@link FrameLayout} that is the root. */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public view field, this is final and set once from bind's lookup, so it keeps
   * pointing at the view of this one inflation.
   */
  @NonNull
  public final ConstraintLayout clProLicenseUpgradeSubscribedContainer;

  /**
   * This is not a separate child: bind casts the root view itself into this field, so it is the
   * same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout flProLicenseUpgradeContainer;

  @NonNull
  public final FrameLayout flProLicenseUpgradeLoadingContainer;

  @NonNull
  public final FrameLayout flProLicenseUpgradeOptionContainer;

  @NonNull
  public final AppCompatImageView ivProLicenseUpgradeClose;

  @NonNull
  public final AppCompatImageView ivProLicenseUpgradeFestivalImage;

  @NonNull
  public final AppCompatImageView ivProLicenseUpgradeVideoPlaceholder;

  /**
   * This container and the one below each pair with three text views further down, whose ids end
   * in day, hour and minute.
   */
  @NonNull
  public final LinearLayoutCompat llProLicenseUpgradeCountDownLittleContainer;

  @NonNull
  public final LinearLayoutCompat llProLicenseUpgradeCountDownNormalContainer;

  @NonNull
  public final LinearLayout llProLicenseUpgradeOptionContainer;

  @NonNull
  public final LinearLayout llProUpgradedInfoContainer;

  /**
   * Only the RecyclerView widget is bound here; this class sets no adapter or layout manager, so
   * the caller must attach them before any items appear.
   */
  @NonNull
  public final RecyclerView rvProLicenseUpgradeOption;

  @NonNull
  public final RecyclerView rvProLicenseUpgradeSubscribedOption;

  @NonNull
  public final AppCompatTextView tvPriceSubtitleTip;

  @NonNull
  public final AppCompatTextView tvProLicenseUpgradeCountDownLittleDay;

  @NonNull
  public final AppCompatTextView tvProLicenseUpgradeCountDownLittleHour;

  @NonNull
  public final AppCompatTextView tvProLicenseUpgradeCountDownLittleMinute;

  @NonNull
  public final AppCompatTextView tvProLicenseUpgradeCountDownNormalDay;

  @NonNull
  public final AppCompatTextView tvProLicenseUpgradeCountDownNormalHour;

  @NonNull
  public final AppCompatTextView tvProLicenseUpgradeCountDownNormalMinute;

  @NonNull
  public final AppCompatTextView tvProLicenseUpgradeDescription;

  @NonNull
  public final AppCompatTextView tvProLicenseUpgradeFestivalContent;

  @NonNull
  public final AppCompatTextView tvProLicenseUpgradeFestivalTitle;

  /**
   * Despite the tv prefix, this field holds a LinearLayoutCompat, and bind casts the view found at
   * its id to that type.
   */
  @NonNull
  public final LinearLayoutCompat tvProLicenseUpgradeFestivalTitleContainer;

  @NonNull
  public final AppCompatTextView tvProLicenseUpgradeRestore;

  @NonNull
  public final AppCompatTextView tvProLicenseUpgradeSubscribe;

  @NonNull
  public final AppCompatTextView tvProLicenseUpgradeSubscribedSuccessfully;

  @NonNull
  public final AppCompatTextView tvProLicenseUpgradeTitle;

  /**
   * This is bound as a plain VideoView; nothing in this class sets a video source or starts
   * playback.
   */
  @NonNull
  public final VideoView vvProLicenseUpgradeBg;

  /**
   * The constructor is private so that bind is the only path to an instance, which guarantees
   * every argument is a view already found and cast.
   */
  private ActivityProLicenseUpgradeNewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clProLicenseUpgradeSubscribedContainer,
      @NonNull FrameLayout flProLicenseUpgradeContainer,
      @NonNull FrameLayout flProLicenseUpgradeLoadingContainer,
      @NonNull FrameLayout flProLicenseUpgradeOptionContainer,
      @NonNull AppCompatImageView ivProLicenseUpgradeClose,
      @NonNull AppCompatImageView ivProLicenseUpgradeFestivalImage,
      @NonNull AppCompatImageView ivProLicenseUpgradeVideoPlaceholder,
      @NonNull LinearLayoutCompat llProLicenseUpgradeCountDownLittleContainer,
      @NonNull LinearLayoutCompat llProLicenseUpgradeCountDownNormalContainer,
      @NonNull LinearLayout llProLicenseUpgradeOptionContainer,
      @NonNull LinearLayout llProUpgradedInfoContainer, @NonNull RecyclerView rvProLicenseUpgradeOption,
      @NonNull RecyclerView rvProLicenseUpgradeSubscribedOption,
      @NonNull AppCompatTextView tvPriceSubtitleTip,
      @NonNull AppCompatTextView tvProLicenseUpgradeCountDownLittleDay,
      @NonNull AppCompatTextView tvProLicenseUpgradeCountDownLittleHour,
      @NonNull AppCompatTextView tvProLicenseUpgradeCountDownLittleMinute,
      @NonNull AppCompatTextView tvProLicenseUpgradeCountDownNormalDay,
      @NonNull AppCompatTextView tvProLicenseUpgradeCountDownNormalHour,
      @NonNull AppCompatTextView tvProLicenseUpgradeCountDownNormalMinute,
      @NonNull AppCompatTextView tvProLicenseUpgradeDescription,
      @NonNull AppCompatTextView tvProLicenseUpgradeFestivalContent,
      @NonNull AppCompatTextView tvProLicenseUpgradeFestivalTitle,
      @NonNull LinearLayoutCompat tvProLicenseUpgradeFestivalTitleContainer,
      @NonNull AppCompatTextView tvProLicenseUpgradeRestore,
      @NonNull AppCompatTextView tvProLicenseUpgradeSubscribe,
      @NonNull AppCompatTextView tvProLicenseUpgradeSubscribedSuccessfully,
      @NonNull AppCompatTextView tvProLicenseUpgradeTitle, @NonNull VideoView vvProLicenseUpgradeBg) {
    // Each argument is stored as it is, so the fields keep these exact view instances for the life
    // of the binding.
    this.rootView = rootView;
    this.clProLicenseUpgradeSubscribedContainer = clProLicenseUpgradeSubscribedContainer;
    this.flProLicenseUpgradeContainer = flProLicenseUpgradeContainer;
    this.flProLicenseUpgradeLoadingContainer = flProLicenseUpgradeLoadingContainer;
    this.flProLicenseUpgradeOptionContainer = flProLicenseUpgradeOptionContainer;
    this.ivProLicenseUpgradeClose = ivProLicenseUpgradeClose;
    this.ivProLicenseUpgradeFestivalImage = ivProLicenseUpgradeFestivalImage;
    this.ivProLicenseUpgradeVideoPlaceholder = ivProLicenseUpgradeVideoPlaceholder;
    this.llProLicenseUpgradeCountDownLittleContainer = llProLicenseUpgradeCountDownLittleContainer;
    this.llProLicenseUpgradeCountDownNormalContainer = llProLicenseUpgradeCountDownNormalContainer;
    this.llProLicenseUpgradeOptionContainer = llProLicenseUpgradeOptionContainer;
    this.llProUpgradedInfoContainer = llProUpgradedInfoContainer;
    this.rvProLicenseUpgradeOption = rvProLicenseUpgradeOption;
    this.rvProLicenseUpgradeSubscribedOption = rvProLicenseUpgradeSubscribedOption;
    this.tvPriceSubtitleTip = tvPriceSubtitleTip;
    this.tvProLicenseUpgradeCountDownLittleDay = tvProLicenseUpgradeCountDownLittleDay;
    this.tvProLicenseUpgradeCountDownLittleHour = tvProLicenseUpgradeCountDownLittleHour;
    this.tvProLicenseUpgradeCountDownLittleMinute = tvProLicenseUpgradeCountDownLittleMinute;
    this.tvProLicenseUpgradeCountDownNormalDay = tvProLicenseUpgradeCountDownNormalDay;
    this.tvProLicenseUpgradeCountDownNormalHour = tvProLicenseUpgradeCountDownNormalHour;
    this.tvProLicenseUpgradeCountDownNormalMinute = tvProLicenseUpgradeCountDownNormalMinute;
    this.tvProLicenseUpgradeDescription = tvProLicenseUpgradeDescription;
    this.tvProLicenseUpgradeFestivalContent = tvProLicenseUpgradeFestivalContent;
    this.tvProLicenseUpgradeFestivalTitle = tvProLicenseUpgradeFestivalTitle;
    this.tvProLicenseUpgradeFestivalTitleContainer = tvProLicenseUpgradeFestivalTitleContainer;
    this.tvProLicenseUpgradeRestore = tvProLicenseUpgradeRestore;
    this.tvProLicenseUpgradeSubscribe = tvProLicenseUpgradeSubscribe;
    this.tvProLicenseUpgradeSubscribedSuccessfully = tvProLicenseUpgradeSubscribedSuccessfully;
    this.tvProLicenseUpgradeTitle = tvProLicenseUpgradeTitle;
    this.vvProLicenseUpgradeBg = vvProLicenseUpgradeBg;
  }

  /**
   * Returns the FrameLayout that bind received, which is the same object held in
   * flProLicenseUpgradeContainer.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater cannot build
   * layout params for the root, so the root element's layout_ attributes are ignored.
   */
  @NonNull
  public static ActivityProLicenseUpgradeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is then used
   * for addView.
   */
  @NonNull
  public static ActivityProLicenseUpgradeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, and bind
    // needs that root. Parent is still passed so that its layout params are generated for the
    // root.
    View root = inflater.inflate(R.layout.activity_pro_license_upgrade_new, parent, false);
    // Attaching by hand after inflation reaches the same end state as attaching inside inflate,
    // while still leaving the layout root available to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view surfaces here as bind's NullPointerException. If attachToParent was true, the
    // root has already been added to parent by that point.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout. rootView must be a FrameLayout, or the cast
   * of the root fails with ClassCastException.
   */
  @NonNull
  public static ActivityProLicenseUpgradeNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup, so after a failed
    // lookup id still holds the resource id that was not found.
    int id;
    // Every break missingId jumps past the return to the error path below; the block can only
    // complete normally by reaching its return.
    missingId: {
      id = R.id.cl_pro_license_upgrade_subscribed_container;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches. A match of another widget type fails the cast with
      // ClassCastException instead of taking the missing-id path.
      ConstraintLayout clProLicenseUpgradeSubscribedContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clProLicenseUpgradeSubscribedContainer == null) {
        break missingId;
      }

      // This field is filled by casting the root rather than by an id lookup, since the child
      // lookups only search below the root.
      FrameLayout flProLicenseUpgradeContainer = (FrameLayout) rootView;

      // Lookups run in field order, so when several ids are missing the error names the first one
      // in this sequence.
      id = R.id.fl_pro_license_upgrade_loading_container;
      FrameLayout flProLicenseUpgradeLoadingContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flProLicenseUpgradeLoadingContainer == null) {
        break missingId;
      }

      id = R.id.fl_pro_license_upgrade_option_container;
      FrameLayout flProLicenseUpgradeOptionContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flProLicenseUpgradeOptionContainer == null) {
        break missingId;
      }

      // Example: if a layout lacked iv_pro_license_upgrade_close, the first three lookups would
      // succeed and id would be set here. The lookup would then return null, and the thrown
      // message would name this id rather than any later one.
      id = R.id.iv_pro_license_upgrade_close;
      AppCompatImageView ivProLicenseUpgradeClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProLicenseUpgradeClose == null) {
        break missingId;
      }

      id = R.id.iv_pro_license_upgrade_festival_image;
      AppCompatImageView ivProLicenseUpgradeFestivalImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProLicenseUpgradeFestivalImage == null) {
        break missingId;
      }

      id = R.id.iv_pro_license_upgrade_video_placeholder;
      AppCompatImageView ivProLicenseUpgradeVideoPlaceholder = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProLicenseUpgradeVideoPlaceholder == null) {
        break missingId;
      }

      id = R.id.ll_pro_license_upgrade_count_down_little_container;
      LinearLayoutCompat llProLicenseUpgradeCountDownLittleContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llProLicenseUpgradeCountDownLittleContainer == null) {
        break missingId;
      }

      // Both countdown containers are required lookups, so the layout must contain each of them
      // for bind to succeed.
      id = R.id.ll_pro_license_upgrade_count_down_normal_container;
      LinearLayoutCompat llProLicenseUpgradeCountDownNormalContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llProLicenseUpgradeCountDownNormalContainer == null) {
        break missingId;
      }

      id = R.id.ll_pro_license_upgrade_option_container;
      LinearLayout llProLicenseUpgradeOptionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llProLicenseUpgradeOptionContainer == null) {
        break missingId;
      }

      id = R.id.ll_pro_upgraded_info_container;
      LinearLayout llProUpgradedInfoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llProUpgradedInfoContainer == null) {
        break missingId;
      }

      id = R.id.rv_pro_license_upgrade_option;
      RecyclerView rvProLicenseUpgradeOption = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvProLicenseUpgradeOption == null) {
        break missingId;
      }

      id = R.id.rv_pro_license_upgrade_subscribed_option;
      RecyclerView rvProLicenseUpgradeSubscribedOption = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvProLicenseUpgradeSubscribedOption == null) {
        break missingId;
      }

      id = R.id.tv_price_subtitle_tip;
      AppCompatTextView tvPriceSubtitleTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSubtitleTip == null) {
        break missingId;
      }

      id = R.id.tv_pro_license_upgrade_count_down_little_day;
      AppCompatTextView tvProLicenseUpgradeCountDownLittleDay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProLicenseUpgradeCountDownLittleDay == null) {
        break missingId;
      }

      id = R.id.tv_pro_license_upgrade_count_down_little_hour;
      AppCompatTextView tvProLicenseUpgradeCountDownLittleHour = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProLicenseUpgradeCountDownLittleHour == null) {
        break missingId;
      }

      id = R.id.tv_pro_license_upgrade_count_down_little_minute;
      AppCompatTextView tvProLicenseUpgradeCountDownLittleMinute = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProLicenseUpgradeCountDownLittleMinute == null) {
        break missingId;
      }

      id = R.id.tv_pro_license_upgrade_count_down_normal_day;
      AppCompatTextView tvProLicenseUpgradeCountDownNormalDay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProLicenseUpgradeCountDownNormalDay == null) {
        break missingId;
      }

      id = R.id.tv_pro_license_upgrade_count_down_normal_hour;
      AppCompatTextView tvProLicenseUpgradeCountDownNormalHour = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProLicenseUpgradeCountDownNormalHour == null) {
        break missingId;
      }

      id = R.id.tv_pro_license_upgrade_count_down_normal_minute;
      AppCompatTextView tvProLicenseUpgradeCountDownNormalMinute = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProLicenseUpgradeCountDownNormalMinute == null) {
        break missingId;
      }

      id = R.id.tv_pro_license_upgrade_description;
      AppCompatTextView tvProLicenseUpgradeDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProLicenseUpgradeDescription == null) {
        break missingId;
      }

      id = R.id.tv_pro_license_upgrade_festival_content;
      AppCompatTextView tvProLicenseUpgradeFestivalContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProLicenseUpgradeFestivalContent == null) {
        break missingId;
      }

      id = R.id.tv_pro_license_upgrade_festival_title;
      AppCompatTextView tvProLicenseUpgradeFestivalTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProLicenseUpgradeFestivalTitle == null) {
        break missingId;
      }

      id = R.id.tv_pro_license_upgrade_festival_title_container;
      LinearLayoutCompat tvProLicenseUpgradeFestivalTitleContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (tvProLicenseUpgradeFestivalTitleContainer == null) {
        break missingId;
      }

      id = R.id.tv_pro_license_upgrade_restore;
      AppCompatTextView tvProLicenseUpgradeRestore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProLicenseUpgradeRestore == null) {
        break missingId;
      }

      id = R.id.tv_pro_license_upgrade_subscribe;
      AppCompatTextView tvProLicenseUpgradeSubscribe = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProLicenseUpgradeSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_pro_license_upgrade_subscribed_successfully;
      AppCompatTextView tvProLicenseUpgradeSubscribedSuccessfully = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProLicenseUpgradeSubscribedSuccessfully == null) {
        break missingId;
      }

      id = R.id.tv_pro_license_upgrade_title;
      AppCompatTextView tvProLicenseUpgradeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProLicenseUpgradeTitle == null) {
        break missingId;
      }

      id = R.id.vv_pro_license_upgrade_bg;
      // This is the last of the 28 id lookups; the binding is built only after it succeeds.
      VideoView vvProLicenseUpgradeBg = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (vvProLicenseUpgradeBg == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so all 30 constructor arguments are
      // present. The first argument and flProLicenseUpgradeContainer are the same view.
      return new ActivityProLicenseUpgradeNewBinding((FrameLayout) rootView,
          clProLicenseUpgradeSubscribedContainer, flProLicenseUpgradeContainer,
          flProLicenseUpgradeLoadingContainer, flProLicenseUpgradeOptionContainer,
          ivProLicenseUpgradeClose, ivProLicenseUpgradeFestivalImage, ivProLicenseUpgradeVideoPlaceholder,
          llProLicenseUpgradeCountDownLittleContainer, llProLicenseUpgradeCountDownNormalContainer,
          llProLicenseUpgradeOptionContainer, llProUpgradedInfoContainer, rvProLicenseUpgradeOption,
          rvProLicenseUpgradeSubscribedOption, tvPriceSubtitleTip, tvProLicenseUpgradeCountDownLittleDay,
          tvProLicenseUpgradeCountDownLittleHour, tvProLicenseUpgradeCountDownLittleMinute,
          tvProLicenseUpgradeCountDownNormalDay, tvProLicenseUpgradeCountDownNormalHour,
          tvProLicenseUpgradeCountDownNormalMinute, tvProLicenseUpgradeDescription,
          tvProLicenseUpgradeFestivalContent, tvProLicenseUpgradeFestivalTitle,
          tvProLicenseUpgradeFestivalTitleContainer, tvProLicenseUpgradeRestore,
          tvProLicenseUpgradeSubscribe, tvProLicenseUpgradeSubscribedSuccessfully,
          tvProLicenseUpgradeTitle, vvProLicenseUpgradeBg);
    }
    // Reached only through a break. getResourceName turns the failed numeric id into its full
    // package:type/entry name for the message. This local missingId does not clash with the label,
    // because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull contract: callers either get a complete binding or this
    // exception, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
