/*
 * Runs the neon effect editor for one photo, shown as a dialog. The view sets up a horizontal
 * category strip and a horizontal effect list. It loads the neon resources in the background and
 * cuts the subject out of the photo before the neon view can draw it, downloading the cutout model
 * first when the local copy fails its checks. applyNeon either sends a user without an active pro
 * status to the purchase page, setting isInPurchase so onResume retries, or merges the result on
 * an IO thread. Selection, list data and result bitmaps go into the saved state, and
 * onViewStateRestored reads them back once the views exist.
 */
package com.welvelix.photoeditor.components.effects.fragments;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotra.core.AdsManager;
import com.blankj.utilcode.util.ThreadUtils;
import com.welmero.photoeditor.databinding.FragmentEditNeonBinding;
import com.welvelix.photoeditor.components.effects.neon.data.NeonCategoryInfo;
import com.welvelix.photoeditor.components.effects.neon.data.NeonInfo;
import com.welvelix.photoeditor.components.effects.neon.view.MergeBitmapTask;
import com.welvelix.photoeditor.components.effects.neon.view.NeonView;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.ui.view.proLicenseBanner.ProLicenseBannerType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import tracking.EventTracker;
import app.ads.admob.ActionDispatcher;
import app.ads.admob.CallbackAdapter;
import app.log2.AppContextHolder;
import app.log2.Logger;
import app.cutout.ImageMasker;
import db.CodedClickListener;
import photo.saveresult.CallbackHost;
import app.api.ApiClient;
import explore.ExploreFunctionManager;
import app.purchase.ProStatusChecker;
import app.progress.AiModelDownloadingDialog;
import util.CollectionUtils2;
import neon2.NeonAdapter;
import neon2.NeonCategoryAdapter;
import app.effects.callbacks.AssetDownloadCallback;
import app.effects.callbacks.BannerAdCallback;
import app.effects.callbacks.ContentItemCallback;
import app.effects.callbacks.ContentScrollListener;
import app.effects.callbacks.NeonLayoutListener;
import app.effects.callbacks.ResourceLoadCallback;
import neon.NeonLoadTask;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import app.editdialog.PermissionFragment;
import app.assets.AppUtils;
import app.assets.PathHelper;
import app.task2.AsyncTaskRunner;

public class NeonEditFragment extends BaseEditFragment {

    public static final Logger LOG = Logger.forClass(NeonEditFragment.class);

    /**
     * Assigned in onCreateView; onViewStateRestored and the static helpers also read it, so they
     * rely on the view having been created.
     */
    public FragmentEditNeonBinding binding;
    /**
     * Must be set before onCreateView runs, because that method copies it into the adapter and
     * starts the cutout from it; when it is null, no cutout starts there.
     */
    public Bitmap originalBitmap;

    public NeonAdapter neonAdapter;
    public NeonCategoryAdapter categoryAdapter;

    /**
     * Keyed by category guid, so syncCategorySelection can go from an effect's categoryGuid to its
     * category entry.
     */
    public Map<String, NeonCategoryInfo> neonCategoryMap; // 分类数据集合
    public List<NeonCategoryInfo> categoryInfos = new ArrayList<>();
    public List<NeonInfo> neonInfos = new ArrayList<>();

    public PermissionFragment progressFragment; // 进度条弹窗
    public AdsManager.BannerAdPresenter bannerAd;
    public ResultListener resultListener; // 将处理后的Bitmap回传给照片编辑页面

    public NeonInfo selectedNeonInfo; // 用户选中的特效数据
    public Bitmap finishResultBitmap;
    public RectF finishResultRect;
    public int lastSelectedIndex = -1; // 上一个被选中的特效数据的索引值;
    public int selectedIndex = 0; // 当前选择的特效的索引位置

    /**
     * syncCategorySelection checks only the sign of this value and then resets it to zero.
     */
    public int scrollDx = 0; // 左右滑动的距离

    public boolean isSingleFunction = false; // 是否为单一功能模式

    /**
     * onResume reads this flag and retries the apply once pro status has become active.
     */
    public boolean isInPurchase = false; // 记录是否已跳转到付费页面，返回后尝试自动应用

    /**
     * jumpToTargetResource returns at once while this is true; the flag is set at the end of its
     * fallback path.
     */
    public boolean hasApplied = false; //记录是否已经完成定向跳转到指定资源

    public boolean isFormExploreFunction = false; //记录是否由探索功能进入

    public boolean isLastExploreFunction = true;

    /**
     * Registered on the neon view's tree observer in onCreateView.
     */
    public final NeonLayoutListener layoutListener = new NeonLayoutListener(this);

    /**
     * 回传处理后的 Bitmap
     */
    public interface ResultListener {
        /**
         * isBackPressed tells the receiver whether the result comes from a back press rather than
         * an explicit apply.
         */
        void onResult(@NonNull Bitmap resultBitmap, boolean isBackPressed);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root view itself and the
        // framework attaches it.
        binding = FragmentEditNeonBinding.inflate(inflater, container, false);

        categoryAdapter = new NeonCategoryAdapter(getActivity());
        categoryAdapter.categoryClickListener = new ActionDispatcher(this, 23);

        // The loading overlay takes the taps so that the views under it get none.
        binding.flLoadingView.setOnClickListener(v -> {
        });

        binding.ivCompared.setVisibility(View.GONE);
        // Pressed, the photo is shown without the neon; released, the neon comes back.
        binding.ivCompared.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            if (action == android.view.MotionEvent.ACTION_DOWN) {
                binding.neonView.setIsHideNeon(true);
            } else if (action == android.view.MotionEvent.ACTION_UP || action == android.view.MotionEvent.ACTION_CANCEL) {
                binding.neonView.setIsHideNeon(false);
            }
            // Returning true consumes ACTION_DOWN, which is what makes the later ACTION_UP or
            // ACTION_CANCEL reach this listener and bring the neon back.
            return true;
        });
        binding.ivClose.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.e_2(this, 20));
        // Next applies the selected effect without closing any explore dialog.
        binding.ivNext.setOnClickListener(v -> applyNeon(false));
        binding.llSaveContainer.setOnClickListener(new CodedClickListener(this, 21));
        binding.neonView.setOnNeonListener(new NeonContainerListener(this));

        neonAdapter = new NeonAdapter(getActivity());
        // The adapter keeps its own reference; after a restore, onViewStateRestored assigns it
        // again with the decoded bitmap.
        neonAdapter.originalBitmap = originalBitmap;
        neonAdapter.listener = new ContentItemCallback(this);

        binding.rvNeonCategoryView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.rvNeonContentView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.rvNeonCategoryView.setAdapter(categoryAdapter);

        binding.rvNeonContentView.setAdapter(neonAdapter);
        binding.rvNeonContentView.addOnScrollListener(new ContentScrollListener(this));

        binding.setIsSingleFunction(isSingleFunction);
        // Skipped when the neon view already has a background bitmap, so the cutout is not run a
        // second time for the same view.
        if (originalBitmap != null && binding.neonView.getBgOriginalBitmap() == null) {
            // The local model is used only when the file exists, the checksum passes and
            // isBlurDataLarge agrees. Otherwise a downloading dialog is shown and handed to the
            // callback together with this fragment.
            if (PathHelper.getModelFile(AssetsDirDataType.BLUR_BACKGROUND).exists() && AppUtils.verifyChecksum() && AppUtils.isBlurDataLarge()) {
                showProgressFragment(originalBitmap);
            } else {
                AiModelDownloadingDialog manager = AiModelDownloadingDialog.newInstance();
                manager.showSafely(getActivity(), AiModelDownloadingDialog.class.getSimpleName());
                ApiClient.downloadBlurBackgroundModel(AssetsDirDataType.BLUR_BACKGROUND, new AssetDownloadCallback(this, manager));
            }
        }
        binding.neonView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // The original photo is the first row of the neon list.
        binding.ivCategoryOriginal.setOnClickListener(v -> neonAdapter.selectItem(0));
        binding.viewExtra.getRoot().setOnClickListener(new com.google.android.material.textfield.ClickDispatcher(this, 13));
        // Neon resources load off the main thread; ResourceLoadCallback receives the result on
        // this fragment.
        NeonLoadTask task = new NeonLoadTask();
        task.listener = new ResourceLoadCallback(this);
        AsyncTaskRunner.execute(task, new Void[0]);
        binding.bottomBannerProPlaceView.getRoot().setOnClickListener(v -> CollectionUtils2.openProPage(getActivity(), "effect_neon"));
        // With pro active the banner container is hidden and no banner is created, so bannerAd
        // stays null.
        if (ProStatusChecker.getInstance(AppContextHolder.appContext).isProActive()) {
            binding.adsBottomCardContainer.setVisibility(View.GONE);
        } else {
            bannerAd = AdsManager.getInstance().createBannerAd(getActivity(), binding.adsBottomCardContainer, "B_EditPageBottom", new BannerAdCallback(this));
        }
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Acting only on ACTION_UP handles one press once, and returning true keeps the dialog
        // from applying its default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            EventTracker.getInstance().trackEvent("CLK_ExitNeon", null);
            dismissAllowingStateLoss();
            return true;
        }
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When the user comes back from the purchase page with pro now active, the pending apply
        // runs again without closing the explore dialog.
        if (isInPurchase && ProStatusChecker.getInstance(getActivity()).isProActive()) {
            applyNeon(false);
        }
        // Pro status is checked on every resume, so a purchase made elsewhere hides the banner the
        // next time the screen returns.
        if (ProStatusChecker.getInstance(AppContextHolder.appContext).isProActive()) {
            binding.adsBottomCardContainer.setVisibility(View.GONE);
        } else {
            if (bannerAd != null) {
                bannerAd.resume();
            }
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // 保存复杂对象（如Parcelable对象列表）
        outState.putParcelableArrayList("neon_category_info_list", new ArrayList<>(categoryInfos));
        // The lists are copied into ArrayLists because putParcelableArrayList accepts only that
        // type.
        outState.putParcelableArrayList("neon_info_list", new ArrayList<>(neonInfos));
        outState.putParcelable("selected_neon_info", selectedNeonInfo);
        if (neonCategoryMap != null) {
            // Only the values are stored; the guid keys are rebuilt from each info on restore.
            outState.putParcelableArrayList("neon_data_collect", new ArrayList<>(neonCategoryMap.values()));
        }
        // 保存基本数据类型
        outState.putInt("last_selected_index", lastSelectedIndex);
        outState.putInt("selected_index", selectedIndex);
        outState.putInt("dx", scrollDx);
        outState.putBoolean("is_single_function", isSingleFunction);
        outState.putBoolean("is_in_purchase", isInPurchase);
        outState.putBoolean("has_apply", hasApplied);
        outState.putBoolean("is_form_explore_function", isFormExploreFunction);
        outState.putBoolean("is_last_explore_function", isLastExploreFunction);
        if (this.originalBitmap != null) {
            // Bitmaps are written to cache files and only their paths go into the Bundle, which
            // keeps large pixel data out of the saved state.
            String bitmapPath = PathHelper.saveBitmapToCache(this.originalBitmap, "original_bitmap");
            outState.putString("original_bitmap_path", bitmapPath);
        }
        if (this.finishResultBitmap != null) {
            String bitmapPath = PathHelper.saveBitmapToCache(this.finishResultBitmap, "finish_result_bitmap");
            outState.putString("finish_result_bitmap_path", bitmapPath);
        }
        if (this.finishResultRect != null) {
            // Stored as left, top, right, bottom; the restore checks for exactly four values
            // before rebuilding the RectF.
            outState.putFloatArray("finishResultRect", new float[]{finishResultRect.left, finishResultRect.top, finishResultRect.right, finishResultRect.bottom});
        }
    }

    @Override
    public final void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // On first creation the Bundle is null and every field keeps its initial value.
        if (savedInstanceState != null) {
            categoryInfos = savedInstanceState.getParcelableArrayList("neon_category_info_list");
            neonInfos = savedInstanceState.getParcelableArrayList("neon_info_list");
            selectedNeonInfo = savedInstanceState.getParcelable("selected_neon_info");
            List<NeonCategoryInfo> selectedCategoryList = savedInstanceState.getParcelableArrayList("neon_data_collect");
            if (selectedCategoryList != null) {
                // Collectors.toMap throws IllegalStateException when two entries share a guid.
                neonCategoryMap = selectedCategoryList.stream().collect(Collectors.toMap(info -> info.guid, info -> info));
            }
            // These defaults are the same as the fields' initial values.
            lastSelectedIndex = savedInstanceState.getInt("last_selected_index", -1);
            selectedIndex = savedInstanceState.getInt("selected_index", 0);
            scrollDx = savedInstanceState.getInt("dx", 0);
            isSingleFunction = savedInstanceState.getBoolean("is_single_function", false);
            isInPurchase = savedInstanceState.getBoolean("is_in_purchase", false);
            hasApplied = savedInstanceState.getBoolean("has_apply", false);
            isFormExploreFunction = savedInstanceState.getBoolean("is_form_explore_function", false);
            isLastExploreFunction = savedInstanceState.getBoolean("is_last_explore_function", true);
            float[] rect = savedInstanceState.getFloatArray("finishResultRect");
            if (rect != null && rect.length == 4) {
                finishResultRect = new RectF(rect[0], rect[1], rect[2], rect[3]);
            }
            String finishResultBitmapPath = savedInstanceState.getString("finish_result_bitmap_path");
            if (finishResultBitmapPath != null) {
                // decodeFile returns null when the cache file cannot be read, and the foreground
                // restore below is then skipped.
                finishResultBitmap = BitmapFactory.decodeFile(finishResultBitmapPath);
            }
            // Rebuilds the map from categoryInfos and replaces the one built above. groupingBy
            // with lst.get(0) keeps the first entry for a repeated guid instead of throwing; for
            // example, two infos with guid "a" leave only the earlier one in the map.
            neonCategoryMap = categoryInfos.stream()
                    .collect(Collectors.groupingBy(info -> info.guid, Collectors.collectingAndThen(Collectors.toList(), lst -> lst.get(0))));
            String originalBitmapPath = savedInstanceState.getString("original_bitmap_path");
            if (originalBitmapPath != null) {
                Bitmap bitmap = BitmapFactory.decodeFile(originalBitmapPath);
                originalBitmap = bitmap;
                if (bitmap != null) {
                    // The restored photo goes straight into the neon view as its background; the
                    // cutout path in onCreateView is not used here.
                    binding.neonView.setOriginalBgBitmap(bitmap);
                    RecyclerView.Adapter<?> adapter = binding.rvNeonContentView.getAdapter();
                    if (adapter instanceof NeonAdapter) {
                        NeonAdapter adapter1 = (NeonAdapter) adapter;
                        adapter1.originalBitmap = originalBitmap;
                        List<NeonInfo> dataList = adapter1.neonItems;
                        // The adapter's list is replaced with the saved effects before the saved
                        // index is selected, so selectItem works on the restored rows.
                        dataList.clear();
                        dataList.addAll(neonInfos);
                        adapter1.notifyDataSetChanged();
                        adapter1.selectItem(selectedIndex);
                    }
                }
            }
            // 刷新布局
            RecyclerView.Adapter<?> adapter = binding.rvNeonCategoryView.getAdapter();
            if (adapter instanceof NeonCategoryAdapter) {
                NeonCategoryAdapter adapter1 = (NeonCategoryAdapter) adapter;
                adapter1.categories = categoryInfos;
                adapter1.notifyItemRangeChanged(0, categoryInfos.size());
            }
            // The foreground is restored only when both the bitmap and its rectangle came back,
            // since one is of no use without the other.
            if (finishResultBitmap != null && finishResultRect != null) {
                binding.neonView.setRealBitmapRectF(finishResultRect);
                binding.neonView.setForegroundOriginalBitmap(finishResultBitmap);
            }
        }
    }

    /**
     * 隐藏 CallbackHost 并重置 ExploreFunctionManager
     */
    public final void dismissExploreFunctionDialog() {
        // The running check comes before the reset, so the last step of a flow still closes the
        // explore dialog.
        if (ExploreFunctionManager.getInstance().isRunning() && getActivity() != null) {
            // The explore dialog is found through its class's simple name used as the fragment
            // tag.
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(CallbackHost.class.getSimpleName());
            if (fragment instanceof CallbackHost) {
                ((CallbackHost) fragment).dismissAllowingStateLoss();
                // After the explore dialog is dismissed, this fragment's own dialog is shown
                // again.
                if (getDialog() != null) {
                    getDialog().show();
                }
            }
        }
        // proceed runs whether or not a flow was running.
        ExploreFunctionManager.getInstance().proceed();
    }

    // 展示去除背景的效果;
    public final void showProgressFragment(Bitmap bitmap) {
        LOG.debug("showProgressFragment");
        // The progress dialog shows a waiting animation and a progress message while the cutout
        // runs.
        progressFragment = PermissionFragment.newInstance(R.raw.lottie_cutout_wait, R.string.tv_effect_function_progressing);
        // Cancelling the processing leaves the neon editor.
        progressFragment.listener = () -> {
            dismissProgressFragment(this);
            dismissAllowingStateLoss();
        };
        progressFragment.showWithTag(getActivity(), "RemoveProgressFragment");
        // Without a context the dialog is still shown, but the cutout is not started.
        if (this.context == null) {
            return;
        }
        // The callback gets both this fragment and the source bitmap it was cut from.
        ImageMasker.processCutout(bitmap, new FragmentProcessResultCallback(this, bitmap));
    }

    /**
     * dismissExploreDialog is passed through to every exit path, including the background merge
     * task.
     */
    public final void applyNeon(boolean dismissExploreDialog) {
        // With no effect selected, applying only closes the editor.
        if (selectedNeonInfo == null) {
            EventTracker.getInstance().trackEvent("CLK_ExitNeon", null);
            dismissAllowingStateLoss();
            if (dismissExploreDialog) {
                dismissExploreFunctionDialog();
            }
        } else {
            Map<String, Object> eventParams = new HashMap<>();
            eventParams.put("pro", selectedNeonInfo.isPro);
            eventParams.put("label", selectedNeonInfo.categoryGuid);
            EventTracker.getInstance().trackEvent("CLK_ApplyNeon", eventParams);
            // A pro effect chosen without an active pro status opens the purchase page instead of
            // merging; isInPurchase lets onResume apply it on return.
            if (selectedNeonInfo.isPro && !ProStatusChecker.getInstance(context).isProActive()) {
                isInPurchase = true;
                ProLicenseBannerType type = ProLicenseBannerType.ENHANCE;
                CollectionUtils2.openProPage(context, "effect_neon");
                if (dismissExploreDialog) {
                    dismissExploreFunctionDialog();
                }
            } else {
                // The loading overlay takes all taps while the merge runs.
                binding.flLoadingView.setVisibility(View.VISIBLE);
                NeonView neonView;
                // The merge runs only when the inner neon view exists.
                if ((neonView = binding.neonView.neonView) != null) {
                    ThreadUtils.executeByIo(new MergeBitmapTask(neonView, dismissExploreDialog));
                }
            }
        }
    }

    /**
     * Reads the optional sub-category and resource ids from the arguments and selects that effect;
     * if anything is missing or not found, it falls back to the original photo.
     */
    public static void jumpToTargetResource(NeonEditFragment fragment) {
        if (fragment.hasApplied) {
            return;
        }
        LOG.debug("JumpToTargetResource enter");
        BaseBundle intent = fragment.getArguments();
        if (intent != null) {
            String defaultCategoryGuid = intent.getString("EXTRA_SUB_CATEGORY_ID");
            String defaultResourceGuid = intent.getString("EXTRA_RESOURCE_ID");
            // A resource id is required; the category id is optional and defaults to the
            // resource's own category.
            if (defaultResourceGuid != null && !defaultResourceGuid.isEmpty() && fragment.neonAdapter != null) {
                int resourcePositionIndex;
                NeonInfo data = fragment.neonAdapter.findByGuid(defaultResourceGuid);
                if (data != null) {
                    if (defaultCategoryGuid == null || defaultCategoryGuid.isEmpty()) {
                        defaultCategoryGuid = data.categoryGuid;
                    }
                    RecyclerView.Adapter<?> adapter = fragment.binding.rvNeonCategoryView.getAdapter();
                    if (adapter instanceof NeonCategoryAdapter) {
                        NeonCategoryAdapter adapter1 = (NeonCategoryAdapter) adapter;
                        int categoryPositionIndex;
                        if ((categoryPositionIndex = adapter1.indexOfCategory(defaultCategoryGuid)) != -1) {
                            LOG.debug("JumpToTargetResource find specified category");
                            fragment.binding.rvNeonCategoryView.scrollToPosition(categoryPositionIndex);
                            adapter1.selectCategory(categoryPositionIndex);
                            List<NeonInfo> dataList = fragment.neonAdapter.neonItems;
                            if (dataList.isEmpty()) {
                                resourcePositionIndex = -1;
                            } else {
                                // This is the index in the adapter's effect list, where findByGuid
                                // gives the same object as above, so indexOf can match it.
                                resourcePositionIndex = dataList.indexOf(fragment.neonAdapter.findByGuid(defaultResourceGuid));
                            }
                            if (resourcePositionIndex != -1) {
                                LOG.debug("JumpToTargetResource find specified resource");
                                // Adapter row 0 is the original photo, so effect list index i is
                                // at row i + 1; for example, an effect at index 4 is scrolled to
                                // and selected at row 5.
                                fragment.binding.rvNeonContentView.scrollToPosition(resourcePositionIndex + 1);
                                fragment.neonAdapter.selectItem(resourcePositionIndex + 1);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached on every failed lookup; the flag stops later jump attempts, and row 0 shows the
        // original photo.
        fragment.hasApplied = true;
        if (fragment.neonAdapter != null) {
            fragment.neonAdapter.selectItem(0);
        }
    }

    public static boolean isActivityAvailable(NeonEditFragment fragment) {
        // All four conditions must hold, so a finishing activity counts as unavailable even while
        // it is still attached.
        return fragment.context != null && fragment.getActivity() != null && !fragment.getActivity().isDestroyed() && !fragment.getActivity().isFinishing();
    }

    /**
     * map is the guid-to-category map, list is the effect list and list2 is the category list; the
     * category of one visible effect decides the highlighted category.
     */
    public static void syncCategorySelection(NeonEditFragment fragment, Map map, List list, List list2, NeonCategoryAdapter adapter) {
        int last;
        int first;
        RecyclerView.LayoutManager manager = fragment.binding.rvNeonContentView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager manager1 = (LinearLayoutManager) manager;
            // findFirstVisibleItemPosition returns -1 on an empty list, which gives 0 here.
            first = manager1.findFirstVisibleItemPosition() + 1;
            last = manager1.findLastVisibleItemPosition();
        } else {
            first = 0;
            last = 0;
        }
        if (fragment.scrollDx < 0) {
            // A negative scrollDx makes the first visible row decide the category instead of the
            // last. For example, with visible rows 3 to 7, first is 4, and scrolling back uses 4
            // while scrolling forward uses 7.
            last = first;
        }
        if (last >= 0) {
            // An index past the end is clamped to the list's last element; for example, 7 in a
            // six-item list reads index 5. That effect's categoryGuid is then looked up in the map
            // and its position found in list2.
            int currentSelectIndex = list2.indexOf((NeonCategoryInfo) (map.get(((NeonInfo) list.get(last >= list.size() ? list.size() - 1 : last)).categoryGuid)));
            fragment.binding.rvNeonCategoryView.scrollToPosition(currentSelectIndex);
            adapter.selectCategory(currentSelectIndex);
        }
        // Resetting to zero means the next sync does not reuse an old scroll direction.
        fragment.scrollDx = 0;
    }

    public static void dismissProgressFragment(NeonEditFragment fragment) {
        // Dismisses only a dialog that is currently visible while the fragment still has a
        // context.
        if (fragment.progressFragment != null && fragment.context != null && fragment.progressFragment.isVisible()) {
            LOG.debug("dismissProgressFragment");
            fragment.progressFragment.dismissAllowingStateLoss();
        }
    }
}
