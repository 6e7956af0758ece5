/*
 * Runs the reward-unlock flows for premium editor content. requestUnlock and
 * requestUnlockVipResources read a remote flag and then either show a dialog fragment or go
 * straight to showRewardVideoAd. Three nested dialogs handle the user's choice: UseUnlockDialog
 * unlocks one item, SaveUnlockDialog covers saving work that holds VIP resources and shows a
 * scrolling preview of them, and NormalRewardDialog covers gift rewards. Each dialog reads "type"
 * and "guid" from its arguments and logs events. It then starts the ad if one is ready, or
 * releases the reward helper and shows a loading timer.
 */
package ads.helper;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.config2.RemoteConfigManager2;
import app.glide.RoundedCornersTransform;
import app.log2.Logger;
import app.main.util.TagUtils;
import app.presenter2.ActivityPresenter;
import util.CollectionUtils2;
import app.purchase.PurchaseLicenseController;
import floatimage.LayoutFactory;
import tracking.EventTracker;

import com.velvotra.core.AdsManager;
import com.welmero.photoeditor.databinding.HolderProResDefaultBinding;
import com.welmero.photoeditor.databinding.HolderProResFontBinding;
import com.welmero.photoeditor.databinding.HolderProResLayoutBinding;
import com.welvelix.license.business.model.ThinkSku;
import com.welvelix.photoeditor.ads.RewardedResourceType;
import com.welvelix.photoeditor.common.utils.Result;
import com.welvelix.photoeditor.layout.LayoutLayout;
import com.welvelix.photoeditor.main.business.source.ResourceInfo;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.GradientBackground;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterInfoUtils;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterItemInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public abstract class BaseActivity<P extends ActivityPresenter> extends BaseRewardVideoActivity<P> {
    static {
        // Creates a logger for this class when the class loads; the returned instance is not kept.
        Logger.create(BaseActivity.class);
    }

    public RewardedResourceType rewardedResourceType = RewardedResourceType.NONE;
    /**
     * Holds the dialog most recently built by requestUnlock; null until the first call with the
     * dialog flag on.
     */
    @Nullable
    public UseUnlockDialog useUnlockDialog;
    /**
     * Holds the dialog most recently built by requestUnlockVipResources; null until then.
     */
    @Nullable
    public SaveUnlockDialog saveUnlockDialog;
    /**
     * Declared for the gift-reward dialog; nothing in this class assigns it.
     */
    @Nullable
    public NormalRewardDialog normalRewardDialog;

    /**
     * unlockPlace and guid go into the tracking events and the dialog arguments, and then on to
     * showRewardVideoAd, so the same pair identifies the unlock from click to reward.
     */
    public final void requestUnlock(String unlockPlace, String guid) {
        EventTracker.getInstance().trackEvent("click_edit_pro_feature_4_use", androidx.activity.b_2.k("type", unlockPlace, "guid", guid));
        // The default of true means the dialog path is taken whenever remote config has no value
        // for this key.
        boolean RewardedAdsAlwaysShowDialog = RemoteConfigManager2.getInstance().getBoolean("app_RewardedAdsAlwaysShowDialog", true);
        if (RewardedAdsAlwaysShowDialog) {
            UseUnlockDialog dialog = new BaseActivity.UseUnlockDialog();
            Bundle args = new Bundle();
            args.putString("type", unlockPlace);
            args.putString("guid", guid);
            dialog.setArguments(args);
            // A non-cancelable dialog cannot be dismissed with back or an outside tap, so the user
            // has to pick one of its buttons.
            dialog.setCancelable(false);
            this.useUnlockDialog = dialog;
            UseUnlockDialog useUnlockDialog = this.useUnlockDialog;

            useUnlockDialog.displayMode = 0;
            useUnlockDialog = this.useUnlockDialog;
            args = new Bundle();
            args.putString("type", unlockPlace);
            args.putString("guid", guid);
            useUnlockDialog.setArguments(args);
            // Uses the same fragment tag as the save-unlock dialog.
            this.useUnlockDialog.showSafely(this, "AskUserToViewRewardVideoDialogFragment");
            // Two separate events are logged for the same dialog show.
            EventTracker.getInstance().trackEvent("show_unlock_for_use", androidx.activity.b_2.k("type", unlockPlace, "guid", guid));
            EventTracker.getInstance().trackEvent("show_unlock_4_use", androidx.activity.b_2.k("type", unlockPlace, "guid", guid));
        } else {
            // With the flag off, no choice is offered and the reward ad is requested at once with
            // the same place and guid.
            this.showRewardVideoAd(unlockPlace, guid);
        }
    }

    /**
     * vipResources is serialized into the arguments under "pro_res"; SaveUnlockDialog.onCreateView
     * reads it back to build its preview list. The type is fixed to "contains_vip_resource" and
     * the guid to "NA".
     */
    public final void requestUnlockVipResources(ArrayList vipResources) {
        boolean RewardedAdsAlwaysShowDialog = RemoteConfigManager2.getInstance().getBoolean("app_RewardedAdsAlwaysShowDialog", true);
        if (RewardedAdsAlwaysShowDialog) {
            SaveUnlockDialog dialog = new BaseActivity.SaveUnlockDialog();
            Bundle args = new Bundle();
            args.putString("type", "contains_vip_resource");
            args.putString("guid", "NA");
            args.putSerializable("pro_res", vipResources);
            dialog.setArguments(args);
            dialog.setCancelable(false);
            this.saveUnlockDialog = dialog;
            SaveUnlockDialog saveUnlockDialog = this.saveUnlockDialog;

            args = new Bundle();
            args.putString("type", "contains_vip_resource");
            args.putString("guid", "NA");
            args.putSerializable("pro_res", vipResources);
            saveUnlockDialog.setArguments(args);
            // This shows the dialog only after its "pro_res" argument is set, because the preview
            // list is built from that argument when the view is created.
            this.saveUnlockDialog.showSafely(this, "AskUserToViewRewardVideoDialogFragment");
            EventTracker.getInstance().trackEvent("show_unlock_for_save", androidx.activity.b_2.k("type", "contains_vip_resource", "guid", "NA"));
        } else {
            this.showRewardVideoAd("contains_vip_resource", "NA");
        }
    }

    /**
     * Dialog for unlocking a single premium item: it offers a pro upgrade or a reward video, using
     * the "type" and "guid" arguments set by requestUnlock.
     */
    public static class UseUnlockDialog extends ProTrialHost.ProOrVideoDialog<BaseActivity> {
        @Override
        public final void onUpgradeClicked() {
            // requestUnlock sets the arguments before showing, so the bundle is read here without
            // a null check.
            Bundle bundle = this.getArguments();

            String type = bundle.getString("type");
            String guid = bundle.getString("guid");
            EventTracker.getInstance().trackEvent("click_pro_unlock_4_use", androidx.activity.b_2.k("type", type, "guid", guid));
            BaseActivity baseUnlockActivity = (BaseActivity) this.getActivity();
            // getActivity is null once the fragment is detached; in that case the event is still
            // logged but nothing else happens and the dialog stays open.
            if (baseUnlockActivity != null) {
                CollectionUtils2.openProUpgrade(baseUnlockActivity, "ai_tools_bottom_banner");
                this.dismiss();
            }

        }

        @Override
        public final void onWatchVideoClicked() {
            Bundle bundle = this.getArguments();

            String type = bundle.getString("type");
            String guid = bundle.getString("guid");
            EventTracker.getInstance().trackEvent("click_video_unlock_4_use", androidx.activity.b_2.k("type", type, "guid", guid));
            BaseActivity baseUnlockActivity = (BaseActivity) this.getActivity();
            if (baseUnlockActivity != null) {
                boolean isRewardVideoHelperReady = false;
                if (baseUnlockActivity.rewardVideoHelper != null) {
                    if (AdsManager.getInstance().isRewardedReady()) {
                        isRewardVideoHelperReady = true;
                    }
                }

                if (isRewardVideoHelperReady) {
                    EventTracker.getInstance().trackEvent("watch_video_unlock_4_use", null);
                    baseUnlockActivity.showRewardVideoAd(type, guid);
                    this.dismiss();
                } else {
                    EventTracker.getInstance().trackEvent("loading_video_unlock_4_use", null);
                    baseUnlockActivity.releaseRewardHelper();
                    this.loadingView.setVisibility(View.VISIBLE);
                    this.loadingProgressBar.setMax(10000);
                    new ProgressCountDownTimer(this).start();
                }
            }

        }
    }

    /**
     * Dialog shown before saving work that contains VIP resources. It offers a purchase or a
     * reward video and previews the resources in an auto-scrolling horizontal list.
     */
    public static class SaveUnlockDialog extends ProTrialHost.VideoUnlockDialog<BaseActivity<?>> {
        public static final int typeIndex = 0;

        /**
         * Main-looper handler that runs the auto-scroll callback on the UI thread; onDismiss
         * clears it.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public final void onPurchaseClicked(ThinkSku chooseProSku) {
            Bundle bundle = this.getArguments();

            String type = bundle.getString("type");
            String guid = bundle.getString("guid");
            BaseActivity baseUnlockActivity = (BaseActivity) this.getActivity();
            if (baseUnlockActivity != null) {
                PurchaseLicenseController.getInstance(baseUnlockActivity).startUpgrade(baseUnlockActivity, chooseProSku, "pro_upgrade", purchaseListener);

                // Begin purchase event
                EventTracker tracker = EventTracker.getInstance();
                HashMap paramsMap = androidx.activity.b_2.j("purchase_scene", "unlock_4_save");
                long installDays = TagUtils.getInstallDays(baseUnlockActivity);
                paramsMap.put("install_days_count", installDays);
                int launchTimes = 0;
                // The launch count is read from the private "main" preferences and stays 0 if the
                // preferences or the key are missing.
                SharedPreferences sp = baseUnlockActivity.getSharedPreferences("main", Context.MODE_PRIVATE);
                if (sp != null) {
                    launchTimes = sp.getInt("launch_times", 0);
                }
                paramsMap.put("launch_times", launchTimes);
                paramsMap.put("type", type);
                // When the dialog comes from requestUnlockVipResources, this value is always "NA".
                paramsMap.put("vip_resource_id", guid);
                tracker.trackEvent("IAP_Begin", paramsMap);
            }
        }

        @Override
        public final void onWatchVideoClicked() {
            Bundle bundle = this.getArguments();

            String type = bundle.getString("type");
            String guid = bundle.getString("guid");
            EventTracker.getInstance().trackEvent("click_video_unlock_4_save", androidx.activity.b_2.k("type", type, "guid", guid));
            BaseActivity baseUnlockActivity = (BaseActivity) this.getActivity();
            if (baseUnlockActivity != null) {
                // Uses the same two-part readiness check as UseUnlockDialog: a reward helper must
                // be present and AdsManager must report an ad ready.
                boolean isRewardVideoHelperReady = false;
                if (baseUnlockActivity.rewardVideoHelper != null) {
                    if (AdsManager.getInstance().isRewardedReady()) {
                        isRewardVideoHelperReady = true;
                    }
                }

                if (isRewardVideoHelperReady) {
                    EventTracker.getInstance().trackEvent("watch_video_unlock_4_save", null);
                    baseUnlockActivity.showRewardVideoAd(type, guid);
                    this.dismiss();
                } else {
                    EventTracker.getInstance().trackEvent("loading_video_unlock_4_save", null);
                    baseUnlockActivity.releaseRewardHelper();
                    // The null check on loadingTimer means repeated taps while loading start only
                    // one timer and show the overlay once.
                    if (this.loadingTimer == null) {
                        this.loadingView.setVisibility(View.VISIBLE);
                        this.loadingProgressBar.setMax(10000);
                        this.loadingTimer = new RewardAdTimeoutTimer(this);
                        this.loadingTimer.start();
                    }
                }
            }

        }

        @Override
        @Nullable
        public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View root = super.onCreateView(inflater, container, savedInstanceState);

            // Falls back to an empty list if there are no arguments, if "pro_res" is missing (map
            // gives an empty Optional on null), or if it is not an ArrayList. Otherwise the value
            // is cast to a List. For example, a missing key yields an empty list, so the adapter
            // shows nothing and no auto-scroll starts.
            List resources = (List) Optional.ofNullable(this.getArguments())
                    .map(bundle -> bundle.getSerializable("pro_res"))
                    .filter(new ResourcePredicate(0))
                    .map(new HexColorParser(0))
                    .map(list -> (List) list)
                    .orElseGet(new ArrayListSupplier());

            resourceListView.setVisibility(View.VISIBLE);
            descriptionView.setVisibility(View.GONE);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(root.getContext(), LinearLayoutManager.HORIZONTAL, false);
            resourceListView.setLayoutManager(layoutManager);
            resourceListView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                // Corner radius is 8dp converted to pixels, and the initializer below rounds all
                // four corners.
                private final RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(root.getContext(), com.blankj.utilcode.util.SizeUtils.dp2px(8F));
                private final RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.ic_vector_image_place_holder)
                        .transform(new MultiTransformation<>(new CenterCrop(), roundedCornersTransform));

                {
                    roundedCornersTransform.setRoundedCorners(true, true, true, true);
                }

                // With more than four items the count becomes Integer.MAX_VALUE and each position
                // is folded back into the list with a modulo. An empty list gives a count of 0, so
                // no modulo by zero is ever reached.
                @Override
                public final int getItemCount() {
                    // Lists longer than four items scroll endlessly
                    return resources.size() <= 4 ? resources.size() : Integer.MAX_VALUE;
                }

                @Override
                public final int getItemViewType(int position) {
                    // Worked example: with 6 resources, position 13 maps to index 13 % 6 = 1.
                    ResourceInfo resourceInfo = (ResourceInfo) resources.get(position % resources.size());

                    // "layouts" maps to type 1 and "fonts" to type 2; every other resource type
                    // uses the default thumbnail holder (type 0).
                    switch (resourceInfo.getResourceType()) {
                        case "layouts":
                            return 1;
                        case "fonts":
                            return 2;
                    }

                    return 0;
                }

                @NonNull
                @Override
                public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    // Must stay in step with getItemViewType: 1 gives the layout preview, 2 the
                    // font sample, anything else the thumbnail holder.
                    switch (viewType) {
                        case 1:
                            return new LayoutHolder(HolderProResLayoutBinding.inflate(LayoutInflater.from(parent.getContext())));
                        case 2:
                            return new FontHolder(HolderProResFontBinding.inflate(LayoutInflater.from(parent.getContext())));
                    }

                    return new DefaultHolder(HolderProResDefaultBinding.inflate(LayoutInflater.from(parent.getContext())));
                }

                @Override
                public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    // Only position 0 gets the 20dp left inset, and only in endless mode. Padding
                    // is set on every bind, so a recycled holder that once sat at position 0 goes
                    // back to 0.
                    holder.itemView.setPadding(position == 0 && getItemCount() > 4 ? com.blankj.utilcode.util.SizeUtils.dp2px(20F) : 0, 0, 0, 0);
                    ResourceInfo resourceInfo = (ResourceInfo) resources.get(position % resources.size());
                    if (holder instanceof LayoutHolder) {
                        // The layout preview is drawn only when the resource really is a
                        // LayoutInfo.
                        if (resourceInfo.getResource() instanceof LayoutLayout.LayoutInfo) {
                            LayoutHolder layoutHolder = (LayoutHolder) holder;
                            LayoutLayout.LayoutInfo layoutInfo = (LayoutLayout.LayoutInfo) resourceInfo.getResource();
                            // The layout is built from the info's theme type, piece count and
                            // theme, and holds one cell per piece.
                            LayoutLayout layout = LayoutFactory.createLayout(layoutInfo.themeType, layoutInfo.count, layoutInfo.theme);
                            // Gray placeholder bitmap shown in every cell of the layout
                            Drawable drawable = new ColorDrawable(Color.GRAY);
                            Bitmap sample;
                            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
                                sample = ((BitmapDrawable) drawable).getBitmap();
                            } else {
                                // An opaque drawable needs no alpha channel, so RGB_565 is used;
                                // anything translucent gets ARGB_8888.
                                Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
                                // A ColorDrawable has no intrinsic size, so this path draws it
                                // into a 1×1 bitmap that the layout view then stretches.
                                if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                                    sample = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), config);
                                } else {
                                    sample = Bitmap.createBitmap(1, 1, config);
                                }
                                Canvas canvas = new Canvas(sample);
                                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                                drawable.draw(canvas);
                            }
                            // Produces layoutInfo.count references to the same sample bitmap, one
                            // per cell. For example, a count of 3 gives a list of three identical
                            // entries.
                            List bitmaps = (List) IntStream.range(0, layoutInfo.count)
                                    .mapToObj(new BitmapRepeater(sample)).collect(Collectors.toList());
                            HolderProResLayoutBinding binding = layoutHolder.binding;
                            binding.slvLayout.setLayoutLayout(layout);
                            // Pieces are cleared before adding, so a recycled holder does not keep
                            // pieces from its earlier binding.
                            binding.slvLayout.clearPieces();
                            binding.slvLayout.addPieces(bitmaps);
                        }
                    } else if (holder instanceof FontHolder) {
                        FontHolder fontHolder = (FontHolder) holder;
                        TextView tvText = fontHolder.binding.tvText;

                        // The typeface is loaded from the file path in the resource's URL on each
                        // bind and applied to the sample text.
                        Result.from(new TypefaceLoader(resourceInfo))
                                .forEach(typeface -> tvText.setTypeface((Typeface) typeface));
                    } else if (holder instanceof DefaultHolder) {
                        DefaultHolder defaultHolder = (DefaultHolder) holder;
                        HolderProResDefaultBinding binding = defaultHolder.binding;
                        // The background thumbnail is hidden on every bind, so only watermark
                        // items (below) show it, even after recycling.
                        binding.ivResThumbBg.setVisibility(View.GONE);
                        // The checks run in order: gradient background, then filter, then text
                        // watermark, then any non-empty URL. An item that matches none leaves the
                        // thumbnail view as it was.
                        if (resourceInfo.getResource() instanceof GradientBackground) {
                            Glide.with(holder.itemView.getContext())
                                    .load(GradientBackground.toDrawable((GradientBackground) resourceInfo.getResource()))
                                    .apply(requestOptions)
                                    .into(binding.ivResThumb);
                        } else if ("filters".equals(resourceInfo.getResourceType())
                                && resourceInfo.getResource() instanceof FilterItemInfo) {
                            // Local filters load a bundled drawable looked up by guid; remote
                            // filters load a URI joined from the base URL and the thumbnail path.
                            if (((FilterItemInfo) resourceInfo.getResource()).isLocal()) {
                                int thumbResId = FilterInfoUtils.getFilterResId(resourceInfo.getGuid());
                                Glide.with(holder.itemView.getContext()).load(thumbResId)
                                        .apply(requestOptions)
                                        .into(binding.ivResThumb);
                            } else {
                                String filterThumbUrl = TagUtils.buildUri(((FilterItemInfo) resourceInfo.getResource()).getBaseUrl(),
                                        ((FilterItemInfo) resourceInfo.getResource()).getThumbUrl());
                                Glide.with(holder.itemView.getContext())
                                        .load(filterThumbUrl)
                                        .apply(requestOptions)
                                        .into(binding.ivResThumb);
                            }
                        } else if ("text_watermark".equals(resourceInfo.getResourceType())) {
                            // Watermarks are shown on a colored background in the second image
                            // view. They load without requestOptions, so no placeholder, crop or
                            // rounding is applied.
                            binding.ivResThumbBg.setVisibility(View.VISIBLE);
                            binding.ivResThumbBg.setBackgroundColor(getResources().getColor(R.color.common_reward_video_activity_thumbnail_color));
                            String url = ApiClient.buildUrl(resourceInfo.getUrl(), resourceInfo.getThumbUrl());
                            Glide.with(holder.itemView.getContext())
                                    .load(url)
                                    .into(binding.ivResThumbBg);
                        } else if (!TextUtils.isEmpty(resourceInfo.getUrl())) {
                            Glide.with(holder.itemView.getContext())
                                    .load(resourceInfo.getUrl())
                                    .apply(requestOptions)
                                    .into(binding.ivResThumb);
                        }
                    }
                }
            });

            // Auto-scroll runs only in endless mode (more than four items); a short list stays
            // still.
            if (resources.size() > 4) {
                // Keep the resource list scrolling slowly
                this.handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        // Checking against count − 1 rewinds to position 0 at the end of the list.
                        // With an Integer.MAX_VALUE count, the end is practically never reached.
                        int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                        if (lastVisibleItemPosition < resourceListView.getAdapter().getItemCount() - 1) {
                            // A horizontal layout manager does not scroll vertically, so only the
                            // 1px horizontal step has an effect.
                            resourceListView.scrollBy(1, 1);
                        } else {
                            resourceListView.scrollToPosition(0);
                        }
                        // Re-posting itself every 15 ms gives about 66 one-pixel steps per second
                        // (1000 / 15). The loop runs until onDismiss removes it.
                        handler.postDelayed(this, 15);
                    }
                }, 15);
            }

            return root;
        }

        @Override
        public final void onDismiss(@NonNull DialogInterface dialog) {
            super.onDismiss(dialog);
            // A null token removes every pending callback, which stops the self-reposting scroll
            // loop; without this it would keep running after the dialog is gone.
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Dialog for gift rewards, keyed by a "type" argument. Its events are mapped per type, and
     * only "result_page_reward" and "main_page_reward" get extra events.
     */
    public static class NormalRewardDialog extends ProTrialHost.VideoRewardDialog<BaseActivity> {
        @Override
        public final void onCloseClicked() {
            // Only the two known types log a close event; any other type logs nothing.
            String type = this.getArguments().getString("type");

            switch (type) {
                case "result_page_reward":
                    EventTracker.getInstance().trackEvent("close_gift_normal_save", null);
                    return;
                case "main_page_reward":
                    EventTracker.getInstance().trackEvent("close_main_gift", null);
            }
        }

        @Override
        public final void onWatchVideoClicked() {
            String type = this.getArguments().getString("type");
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", type);
            EventTracker.getInstance().trackEvent("click_video_unlock_4_normal", map);
            BaseActivity baseUnlockActivity = (BaseActivity) this.getActivity();
            if (baseUnlockActivity != null) {
                boolean isRewardVideoHelperReady = false;
                if (baseUnlockActivity.rewardVideoHelper != null) {
                    if (AdsManager.getInstance().isRewardedReady()) {
                        isRewardVideoHelperReady = true;
                    }
                }

                if (isRewardVideoHelperReady) {
                    EventTracker.getInstance().trackEvent("watch_video_unlock_4_normal", null);

                    switch (type) {
                        case "result_page_reward":
                            EventTracker.getInstance().trackEvent("watch_video_normal_save", null);
                            break;
                        case "main_page_reward":
                            EventTracker.getInstance().trackEvent("watch_video_main_gift", null);
                            break;
                    }

                    baseUnlockActivity.showRewardVideoAd(type, null);
                    this.dismiss();
                } else {
                    // The generic loading event is always logged; the type-specific one only for
                    // the two known types.
                    EventTracker.getInstance().trackEvent("loading_video_unlock_4_normal", null);
                    switch (type) {
                        case "result_page_reward":
                            EventTracker.getInstance().trackEvent("load_video_normal_save", null);
                            break;
                        case "main_page_reward":
                            EventTracker.getInstance().trackEvent("load_video_main_gift", null);
                            break;
                    }

                    baseUnlockActivity.releaseRewardHelper();
                    this.loadingView.setVisibility(View.VISIBLE);
                    this.loadingProgressBar.setMax(10000);

                    (new LoadingCountDownTimer(this)).start();
                }
            }

        }

        @Override
        public final void onViewVideoClicked() {
            String type = this.getArguments().getString("type");

            switch (type) {
                case "result_page_reward":
                    EventTracker.getInstance().trackEvent("click_view_video_normal_save", null);
                    return;
                case "main_page_reward":
                    EventTracker.getInstance().trackEvent("click_view_video_main_gift", null);
            }
        }
    }

    /**
     * Holder for the thumbnail preview, which has a foreground image and a background image used
     * for watermarks.
     */
    public static final class DefaultHolder extends RecyclerView.ViewHolder {
        public final HolderProResDefaultBinding binding;

        public DefaultHolder(@NonNull HolderProResDefaultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder for layout previews. It draws inner and outer lines in white and ignores touches, so
     * the preview cannot be edited.
     */
    public static final class LayoutHolder extends RecyclerView.ViewHolder {
        public final HolderProResLayoutBinding binding;

        public LayoutHolder(@NonNull HolderProResLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.slvLayout.setNeedDrawLine(true);
            binding.slvLayout.setNeedDrawOuterLine(true);
            binding.slvLayout.setTouchEnable(false);
            binding.slvLayout.setLineColor(Color.WHITE);
        }
    }

    /**
     * Holder for font previews. The sample text is set once here, and binding only swaps the
     * typeface.
     */
    public static final class FontHolder extends RecyclerView.ViewHolder {
        public final HolderProResFontBinding binding;

        public FontHolder(@NonNull HolderProResFontBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.tvText.setText(R.string.hello);
        }
    }
}
