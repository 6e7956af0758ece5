/*
 * Base dialog fragment for AI result screens that gates saving behind pro status, a remotely
 * configured free save count and a save-limit dialog, shows a bottom banner ad to non-pro users,
 * and collects like or dislike feedback. onCreate reads the arguments and view model,
 * onViewCreated binds the tip and ad views, onResume refreshes the ads and the free-count tip, and
 * onSaveInstanceState with onViewStateRestored carries the state across recreation, bitmaps
 * included. onMainItemClick is the decision point: pro users or an unchanged image go to
 * onFeatureUnlocked, otherwise the user gets the upgrade screen or a SaveLimitDialog. The small
 * listener classes in this package keep a reference to the fragment and read or write its public
 * fields directly, such as adsContainer, feedbackTipContainer and likeOrDislikedState.
 */
package app.aidialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.assets.PathHelper;
import app.log2.AppContextHolder;
import app.log2.Logger;
import app.dialog.ViewClickListener;
import app.label.LoadingViewModel;
import app.purchase.ProStatusChecker;
import app.config2.RemoteConfigManager2;
import explore.ExploreFunctionManager;
import photo.saveresult.CallbackHost;
import ui.savelimit.SaveLimitDialog;
import ui.savelimit.SaveTimesHelper;

import com.velvotra.core.AdsManager;
import com.welvelix.photoeditor.application.ApplicationDelegateManager;
import com.welvelix.photoeditor.common.apptype.AppType;
import com.welvelix.photoeditor.explore.ExploreFunctionInfo;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.ui.view.proLicenseBanner.ProLicenseBannerType;

import db.ClickDispatcher;

import java.util.Objects;


import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Subclasses must implement setupContent; onFeatureUnlocked and onExtraAction are empty here, so a
 * subclass that doesn't override onFeatureUnlocked gets no effect when saving is allowed.
 */
public abstract class AiFunctionBaseDialogFragment extends BaseDialogFragment<FragmentActivity> implements DialogInterface.OnKeyListener {
    /**
     * Image before the AI step; onMainItemClick compares it with resultBitmap, and it is written
     * to a cache file when state is saved.
     */
    public Bitmap srcBitmap;
    public Bitmap resultBitmap;
    /**
     * Neutral feedback value; the like and dislike listeners set likeOrDislikedState to 1 or -1
     * and back to this.
     */
    public static final int DEFAULT_MODE = 0;
    public Context context;
    /**
     * Created only in onViewCreated for non-pro users whose layout has an ads container, so it
     * stays null otherwise and every lifecycle call checks it for null.
     */
    public AdsManager.BannerAdPresenter adLoader;
    public FrameLayout adsContainer;
    public RelativeLayout vipTipContainer;
    public TextView vipTipContent;
    /**
     * Placeholder view inside the ads area; AdShowedCallback removes it from adsContainer once a
     * banner shows.
     */
    public View bottomBannerView;
    public TextView freeCountView;

    public boolean showSaveButton = false;
    /**
     * Saved and restored with the instance state; nothing else in this class reads it.
     */
    public String resultOssUrl;
    public LoadingViewModel viewModel;
    public MainItemType mainItemType;
    public ExploreFunctionInfo exploreFunctionInfo;
    /**
     * The explore-flow flags are only saved and restored in this class; isLastExploreFunction
     * defaults to true both here and when its key is missing on restore.
     */
    public boolean isFromExploreFunction = false;
    public boolean isLastExploreFunction = true;
    public boolean isExploreAutoSave = false;

    public View feedbackContainer;
    /**
     * Shown only the first time the feedback views are set up; a click on either feedback button
     * hides it.
     */
    public RelativeLayout feedbackTipContainer;
    /**
     * 1 after a like, -1 after a dislike, DEFAULT_MODE when neither is selected; kept across
     * recreation under is_like_or_disliked.
     */
    public int likeOrDislikedState = DEFAULT_MODE;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Used for SharedPreferences and pro checks, so methods that read it must run only after
        // the fragment is attached.
        this.context = context;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset before reading arguments so a fragment created without arguments hides the save
        // button.
        this.showSaveButton = false;
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.showSaveButton = arguments.getBoolean("show_save_button", false);
        }
        // Scoped to this fragment, so the same LoadingViewModel instance survives configuration
        // changes.
        this.viewModel = new ViewModelProvider(this).get(LoadingViewModel.class);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // On first creation there is no saved state, and the values from onCreate and the field
        // defaults stay.
        if (savedInstanceState == null) {
            return;
        }

        // This runs after onCreate, so a restored value replaces the one read from the arguments.
        showSaveButton = savedInstanceState.getBoolean("show_save_btn", false);
        resultOssUrl = savedInstanceState.getString("cache_oss_image_url");
        mainItemType = (MainItemType) savedInstanceState.getSerializable("main_item_type");
        exploreFunctionInfo = savedInstanceState.getParcelable("explore_function_info");
        isFromExploreFunction = savedInstanceState.getBoolean("is_form_explore_function", false);
        isLastExploreFunction = savedInstanceState.getBoolean("is_last_explore_function", true);
        isExploreAutoSave = savedInstanceState.getBoolean("is_explore_auto_save", false);
        likeOrDislikedState = savedInstanceState.getInt("is_like_or_disliked", DEFAULT_MODE);

        // Bitmaps come back from the cache files written in onSaveInstanceState; decodeFile
        // returns null when a file can't be decoded, which leaves the field null.
        String srcBitmapPath = savedInstanceState.getString("src_bitmap_path");
        if (srcBitmapPath != null) {
            srcBitmap = BitmapFactory.decodeFile(srcBitmapPath);
        }

        String resultBitmapPath = savedInstanceState.getString("result_bitmap_path");
        if (resultBitmapPath != null) {
            resultBitmap = BitmapFactory.decodeFile(resultBitmapPath);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("show_save_btn", showSaveButton);
        outState.putString("cache_oss_image_url", resultOssUrl);
        outState.putSerializable("main_item_type", mainItemType);
        outState.putParcelable("explore_function_info", exploreFunctionInfo);
        outState.putBoolean("is_form_explore_function", isFromExploreFunction);
        outState.putBoolean("is_last_explore_function", isLastExploreFunction);
        outState.putBoolean("is_explore_auto_save", isExploreAutoSave);
        outState.putInt("is_like_or_disliked", likeOrDislikedState);

        // Only file paths go into the bundle, not pixel data; a null bitmap writes no key, so
        // restore skips it.
        if (srcBitmap != null) {
            String srcPath = PathHelper.saveBitmapToCache(srcBitmap, "srcBitmap");
            outState.putString("src_bitmap_path", srcPath);
        }
        if (resultBitmap != null) {
            String resultPath = PathHelper.saveBitmapToCache(resultBitmap, "resultBitmap");
            outState.putString("result_bitmap_path", resultPath);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // vipTipContainer and bottomBannerView are used without null checks, so the layout must
        // contain them; the other views may be absent.
        vipTipContainer = view.findViewById(R.id.rl_vip_tip_container);
        vipTipContainer.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 6));
        vipTipContent = view.findViewById(R.id.tv_vip_control_tip_content);
        freeCountView = view.findViewById(R.id.tv_free_count);
        adsContainer = view.findViewById(R.id.ads_bottom_card_container);
        bottomBannerView = view.findViewById(R.id.bottom_banner_pro_place_view);
        bottomBannerView.setOnClickListener(new ClickDispatcher(this, 8));

        // Pro users get the container hidden and no banner loader; non-pro users get a banner for
        // the placement B_EditPageBottom, whose show callback reveals the container.
        if (adsContainer != null) {
            if (ProStatusChecker.getInstance(AppContextHolder.context).isProActive()) {
                adsContainer.setVisibility(View.GONE);
            } else if (adsContainer != null) {
                adLoader = AdsManager.getInstance().createBannerAd(this.getActivity(), adsContainer, "B_EditPageBottom",
                        new AdShowedCallback(this));
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Checked again on every resume, so a purchase made while the dialog was in the background
        // hides the ads without recreating the view.
        if (ProStatusChecker.getInstance(AppContextHolder.context).isProActive()) {
            if (adsContainer != null) {
                adsContainer.setVisibility(View.GONE);
            }
        } else {
            if (adLoader != null) {
                adLoader.resume();
            }
        }
        updateFreeCountTip(); // 更新vip次数提醒
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        if (adLoader != null) {
            adLoader.pause();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The window setup depends on the app type from the global config; both branches fill the
        // screen and anchor the window to the bottom.
        AppType appType = ApplicationDelegateManager.instance.appConfig.appTypeInfo.appType;
        Dialog dialog = getDialog();
        if (appType == AppType.PhotoArt) {
            FragmentActivity activity = getActivity();
            // Returning early also skips attaching the key listener when there is no dialog or
            // activity.
            if (dialog == null || activity == null) {
                return;
            }
            Window window = dialog.getWindow();
            if (window == null) {
                return;
            }
            dialog.setOnKeyListener(this);
            android.view.WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // PhotoArt lets content draw behind the status and navigation bars at full-screen
            // size.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        } else {
            if (dialog == null) {
                return;
            }
            Window window = dialog.getWindow();
            if (window == null) {
                return;
            }
            dialog.setOnKeyListener(this);
            // Other app types drop the translucent status bar and use a light status bar instead.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // 0 removes the background dim that dialogs apply by default.
            window.setDimAmount(0f);
        }
    }

    @Override
    public void onDestroy() {
        if (adLoader != null) {
            // Releases the banner loader; null when no banner was ever created.
            adLoader.destroy();
        }
        super.onDestroy();
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Clears the ExploreFunctionManager queue, then, if it is empty, dismisses the fragment tagged
     * with CallbackHost's simple name and shows this dialog again; nothing is shown again when no
     * such fragment exists or the activity is gone.
     */
    public final void dismissLoadingDialog() {
        ExploreFunctionManager manager = ExploreFunctionManager.getInstance();
        manager.clear();

        if (ExploreFunctionManager.getInstance().isEmpty()) {
            if (getActivity() != null) {
                String dialogTag = CallbackHost.class.getSimpleName();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                Fragment dialogFragment = fragmentManager.findFragmentByTag(dialogTag);
                if (dialogFragment instanceof CallbackHost) {
                    CallbackHost fragment = (CallbackHost) dialogFragment;
                    // dismissAllowingStateLoss lets this run even after the activity has saved its
                    // state.
                    fragment.dismissAllowingStateLoss();
                    if (this.getDialog() != null) {
                        this.getDialog().show();
                    }
                }
            }
        }
    }

    /**
     * Pro users go straight to onFeatureUnlocked; for AI_EYES a non-pro user is sent to the
     * upgrade screen with the item type name; for any other type an unchanged image unlocks
     * directly, and otherwise a SaveLimitDialog asks first.
     */
    public final void onMainItemClick(MainItemType itemType) {
        if (itemType == MainItemType.AI_EYES) {
            if (ProStatusChecker.getInstance(context).isProActive()) {
                onFeatureUnlocked();
            } else {

                // 如果是智能修眼功能，则直接弹pro弹窗
                dismissLoadingDialog();
                FragmentActivity activity = getActivity();
                ProLicenseBannerType bannerType = ProLicenseBannerType.ENHANCE;
                com.minebex.editor.main.ui.ProLicenseUpgradeActivity.start(activity, itemType.getItemTypeName());
            }
        } else {
            if (ProStatusChecker.getInstance(context).isProActive()) {
                onFeatureUnlocked();
            } else {
                // Objects.equals is true when both bitmaps are null or equal, so an image the AI
                // step did not replace needs no save check.
                if (Objects.equals(this.srcBitmap, this.resultBitmap)) {
                    onFeatureUnlocked();
                } else {
                    boolean keepSaveButton = showSaveButton;
                    dismissLoadingDialog();

                    Logger logger = SaveLimitDialog.LOG;
                    Bundle bundle = new Bundle();
                    SaveLimitDialog saveLimitDialog = new SaveLimitDialog();
                    bundle.putBoolean("keyShownSaveBtn", keepSaveButton);
                    saveLimitDialog.setArguments(bundle);
                    // Not cancelable, so back presses and outside taps don't dismiss it; its
                    // result reaches SaveLimitDialogListener for this item type.
                    saveLimitDialog.setCancelable(false);
                    boolean keepShowingSaveButton = this.showSaveButton;
                    Bitmap source = this.srcBitmap;
                    Bitmap result = this.resultBitmap;
                    saveLimitDialog.itemType = itemType;
                    saveLimitDialog.showSaveButton = keepShowingSaveButton;
                    saveLimitDialog.beforeBitmap = source;
                    saveLimitDialog.afterBitmap = result;
                    saveLimitDialog.listener = new SaveLimitDialogListener(this, itemType);
                    // showWithTag does nothing when a fragment with this tag is already present or
                    // the activity is finishing, so repeated clicks don't stack dialogs.
                    saveLimitDialog.showWithTag(getActivity(), "AIFeatureSaveLimitDialog");
                }
            }
        }
    }

    /**
     * Hook run when saving is allowed.
     */
    public void onFeatureUnlocked() {
    }

    public void onExtraAction() {
    }

    public abstract void setupContent();

    /**
     * Reads the per-item lock counter from the save_times_limit preferences, adds one, stores it,
     * then posts a task with the host after 300 ms; for example, a stored 2 becomes 3. A null item
     * type skips both the read and the write, but the delayed task still runs.
     */
    public static void incrementLockTimes(AiFunctionBaseDialogFragment host, MainItemType itemType) {
        long lastTimes = 0L;
        if (itemType != null) {
            String key = "watch_reward_ads_lock_times_" + itemType.getItemTypeName();
            SharedPreferences sharePref = host.context.getSharedPreferences("save_times_limit", 0);
            if (sharePref != null) {
                lastTimes = sharePref.getLong(key, 0L);
            }
        }
        // A missing key reads as 0, so the first call stores 1.
        long counter = lastTimes + 1L;
        if (itemType != null) {
            String key = "watch_reward_ads_lock_times_" + itemType.getItemTypeName();
            SharedPreferences sharePref = host.context.getSharedPreferences("save_times_limit", 0);
            SharedPreferences.Editor editor = sharePref == null ? null : sharePref.edit();
            if (editor != null) {
                editor.putLong(key, counter);
                editor.apply();
            }
        }
        // new Handler() binds to the calling thread's looper, so this must be called on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new com.smaato.sdk.core.openmeasurement.c_2(host, 10), 300L);
    }

    /**
     * Shows the feedback area at once and posts a task with this fragment five seconds later.
     */
    public final void showVipTipDelayed() {
        if (feedbackContainer != null) {
            feedbackContainer.setVisibility(View.VISIBLE);
        }
        new Handler().postDelayed(new com.ironsource.bx_2(this, 16), 5000L);
    }

    public final void initFeedbackViews(View rootView) {
        feedbackContainer = rootView.findViewById(R.id.viewFeedbackContainer);

        feedbackTipContainer = rootView.findViewById(R.id.rlFeedbackTipContainer);
        LinearLayout feedbackLayout = rootView.findViewById(R.id.llFeedBackContainer);
        LinearLayout disLikeContainer = rootView.findViewById(R.id.llFeedbackDisLikeContainer);
        LinearLayout likeContainer = rootView.findViewById(R.id.llFeedbackLikeContainer);

        ImageView likeIcon = rootView.findViewById(R.id.ivFeedbackLikeShow);
        ImageView dislikeIcon = rootView.findViewById(R.id.ivFeedbackDislikeShow);
        ImageView expandIcon = rootView.findViewById(R.id.ivFeedback);

        TextView likeText = rootView.findViewById(R.id.tvFeedbackLikeTitle);
        TextView dislikeText = rootView.findViewById(R.id.tvFeedbackDisLikeTitle);

        // The key_feedback_ai_function flag in the main preferences starts as true; the first call
        // shows the tip and stores false, so later calls hide it, e.g. a fresh install reads true,
        // stores false and shows the tip, and the next dialog reads false and hides it.
        boolean isFirstFeedback = true;
        SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            isFirstFeedback = sharedPreferences.getBoolean("key_feedback_ai_function", true);
        }
        // The flag is read again here; with no write in between it gives the same true, so
        // bRetFirstUser is false.
        if (isFirstFeedback) {
            Context context = this.context;
            SharedPreferences sharedPreferences2 = context
                    .getSharedPreferences("main", Context.MODE_PRIVATE);
            if (sharedPreferences2 != null) {
                isFirstFeedback = sharedPreferences2.getBoolean("key_feedback_ai_function",
                        true);
            }
            boolean bRetFirstUser = !isFirstFeedback;
            SharedPreferences sharedPreferences3 = context.getSharedPreferences("main",
                    0);
            SharedPreferences.Editor editor = sharedPreferences3 == null ? null : sharedPreferences3.edit();
            if (editor != null) {
                editor.putBoolean("key_feedback_ai_function", bRetFirstUser);
                editor.apply();
            }
            feedbackTipContainer.setVisibility(View.VISIBLE);
        } else {
            feedbackTipContainer.setVisibility(View.GONE);
        }
        // Both listeners get the icon and text of both buttons so that selecting one can deselect
        // the other.
        likeContainer.setOnClickListener(new FeedbackLikeClickListener(this, likeIcon, likeText, dislikeIcon, dislikeText,
                feedbackLayout));
        disLikeContainer.setOnClickListener(new FeedbackDislikeClickListener(this, dislikeIcon, dislikeText, likeIcon, likeText,
                feedbackLayout));
        expandIcon.setOnClickListener(new ViewClickListener(1, this, feedbackLayout));
    }

    /**
     * The count or limit tip appears only for non-pro users with a set item type other than
     * AI_EYES; otherwise both tip views are hidden.
     */
    public final void updateFreeCountTip() {
        boolean bRetShow = false;
        if (!ProStatusChecker.getInstance(context).isProActive()) {
            if (this.mainItemType != null && this.mainItemType != MainItemType.AI_EYES) {
                bRetShow = true;
            }
        }
        boolean showFreeCountTip = bRetShow;
        if (!showFreeCountTip) {
            if (freeCountView != null) {
                freeCountView.setVisibility(View.GONE);
            }
            if (vipTipContainer != null) {
                vipTipContainer.setVisibility(View.GONE);
            }
            return;
        }
        // Remaining free saves are the remote limit, default 1, minus the saves already used,
        // floored at 0; e.g. limit 3 with 1 used leaves 2, and limit 1 with 2 used gives -1, shown
        // as 0.
        long freeSaveTimes = SaveTimesHelper.getCreditFreeSaveTimes(context, this.mainItemType);
        long limitTimes = RemoteConfigManager2.getInstance().getLong("app_FreeSaveLimitTimes", 1L);
        long remainingTimes = limitTimes - freeSaveTimes;
        if (remainingTimes < 0) {
            remainingTimes = 0L;
        }
        // With the save button shown, the count replaces the VIP tip; without it, the limit text
        // is shown instead.
        if (this.showSaveButton) {
            if (vipTipContainer != null
                    && freeCountView != null) {
                vipTipContainer.setVisibility(View.GONE);
                freeCountView.setVisibility(View.VISIBLE);
                long times = Math.max(remainingTimes, 0);
                freeCountView.setText(String.valueOf(times));
            }
            return;
        }
        showLimitTip();
    }

    /**
     * Shows the fixed limit text in the VIP tip and hides the count; skipped when the save button
     * is shown, when any of the three views is missing, or when the fragment has no activity.
     */
    public final void showLimitTip() {

        if (showSaveButton) {
            return;
        }

        if (vipTipContainer != null
                && vipTipContent != null
                && freeCountView != null) {
            if (this.getActivity() == null) {
                return;
            }
            freeCountView.setVisibility(View.GONE);
            vipTipContainer.setVisibility(View.VISIBLE);
            vipTipContent.setText(R.string.ai_function_limit_tip_content);
        }
    }

    /**
     * Non-pro users on any item other than AI_EYES see the limit tip, while pro users and AI_EYES
     * get the VIP tip hidden; unlike updateFreeCountTip, a null mainItemType also takes the
     * non-pro branch.
     */
    public final void consumeFreeSave() {

        boolean bRetNotProModule = false;
        if (!ProStatusChecker.getInstance(context).isProActive()) {
            if (this.mainItemType != MainItemType.AI_EYES) {
                bRetNotProModule = true;
            }
        }
        if (bRetNotProModule) {
            SaveTimesHelper.getCreditFreeSaveTimes(context, this.mainItemType);
            RemoteConfigManager2.getInstance().getLong("app_FreeSaveLimitTimes", 1L);
            showLimitTip();
            return;
        }
        if (vipTipContainer != null) {
            vipTipContainer.setVisibility(View.GONE);
        }
    }
}
