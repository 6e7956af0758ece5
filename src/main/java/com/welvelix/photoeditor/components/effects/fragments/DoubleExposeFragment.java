/*
 * Runs the double-expose editor: the base photo (firstBitmap) sits under a movable overlay image
 * (secondBitmap), and a GPU view blends a snapshot of that overlay onto the photo with one of
 * seven blend filters. Choosing an image decodes it on an IO thread, scales it to cover the base
 * photo and then builds or refreshes the overlay; both paths end in captureBitmap feeding
 * createFilter. Slider progress, blend mode and the image list are shared state carried across
 * recreation, with the bitmaps kept in cache files. Saving reads the filtered result back from the
 * GPU view and hands it to DoubleExposeCallback, possibly after an interstitial.
 */
package com.welvelix.photoeditor.components.effects.fragments;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.h1_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.impl.mediation.debugger.ui.testmode.e_2;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.datepicker.ClickDispatcher;
import com.ironsource.bx_2;
import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.components.adjust.view.SeekBarView;
import com.welvelix.photoeditor.components.effects.doubleexpose.data.DoubleExposeFilterInfo;
import com.welvelix.photoeditor.components.effects.doubleexpose.data.DoubleExposeImageInfo;
import com.welvelix.photoeditor.components.effects.doubleexpose.data.DoubleExposeModelType;
import com.welvelix.photoeditor.explore.ExploreActionInfo;
import com.welvelix.photoeditor.explore.ExploreFunctionInfo;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.model.RecommendFunctionExitEditType;

import ads.helper.AdManager;
import tracking.EventTracker;
import app.task2.AsyncTaskRunner;
import app.log2.AppContextHolder;
import app.log2.Logger;
import callbacks.ActionCallback;
import app.ads.admob.CallbackBridge;
import app.ads.admob.TaggedDispatcher;
import app.cutout.ImageMasker;
import app.doubleexpose.CutoutCallback;
import app.editdialog.ExitConfirmDialogFragment;
import app.editdialog.PermissionFragment;
import ads.max.DispatchCallback;
import photo.saveresult.CallbackHost;
import explore.ExploreFunctionManager;
import app.doubleexpose.DoubleExposeAdapter;
import app.doubleexpose.DoubleExposeCategoryAdapter;
import app.effects.callbacks.ExploreOrderExtractor;
import app.effects.callbacks.ValueMapper;
import app.effects.callbacks.BitmapApplyListener;
import app.effects.callbacks.DoubleExposeFilterConsumer;
import exposehelpers.BannerAdCallback;
import app.effects.callbacks.BitmapLayoutListener;
import app.effects.callbacks.FilterFragmentCallback;
import app.effects.callbacks.ScrollStateListener;
import app.doubleexpose.DoubleExposeContainer;
import app.doubleexpose.DoubleExposeView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAlphaBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDarkenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;
import app.image.BitmapUtils2;
import ads.CallbackWrapper;
import app.progress.AiModelDownloadingDialog;
import app.api.ApiClient;
import app.callbacks.StickerMatchPredicate;
import app.net.DownloadCallback;
import app.purchase.ProStatusChecker;
import app.purchase.SpacingItemDecoration;
import app.doubleexpose.DoubleExposeLoadTask;
import app.assets.AppUtils;
import app.assets.DensityUtils;
import app.assets.PathHelper;
import app.assets.RecommendedExitEditStore;
import app.assets.UiUtils;
import app.label.LoadingViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class DoubleExposeFragment extends BaseEditFragment {

    public static final Logger LOG = new Logger("EditMelsaLioFragment");

    public final GPUImageAlphaBlendFilter alphaBlendFilter = new GPUImageAlphaBlendFilter();
    public final GPUImageOverlayBlendFilter overlayBlendFilter = new GPUImageOverlayBlendFilter();
    public final GPUImageDarkenBlendFilter darkenBlendFilter = new GPUImageDarkenBlendFilter();
    public final GPUImageLightenBlendFilter lightenBlendFilter = new GPUImageLightenBlendFilter();
    public final GPUImageScreenBlendFilter screenBlendFilter = new GPUImageScreenBlendFilter();
    public final GPUImageHardLightBlendFilter hardLightBlendFilter = new GPUImageHardLightBlendFilter();
    public final GPUImageSoftLightBlendFilter softLightBlendFilter = new GPUImageSoftLightBlendFilter();

    public SeekBarView seekBar;

    /**
     * Overlay container built by initDoubleExposeView. It stays null until then, and captureBitmap
     * returns null while it is null.
     */
    public DoubleExposeContainer doubleExposeView;

    public RecyclerView categoryRecyclerView;
    public DoubleExposeCategoryAdapter categoryAdapter;
    public ObjectAnimator animator;
    public LoadingViewModel viewModel;
    public ImageView previewView;
    public GPUImageView filterView;
    /**
     * Layout frame that hosts the overlay. initDoubleExposeView derives the overlay's cover scale
     * from its width and height.
     */
    public FrameLayout doubleExposeContainer;
    public RecyclerView toolsRecyclerView;

    public LottieAnimationView progressBar;
    /**
     * Wait dialog shown from onViewCreated when no explore function is passed.
     * dismissProgressFragment hides it once a preview is ready.
     */
    public PermissionFragment progressFragment;
    public LinearLayout adjustContainer;
    public ConstraintLayout viewContainer;
    public RelativeLayout tipContainer;

    public DoubleExposeAdapter toolAdapter;
    /**
     * Receives apply and close results. It can be null, so every call site checks it first.
     */
    public DoubleExposeCallback callback;
    /**
     * The filter most recently returned by createFilter. Its default branch returns this
     * unchanged, and it starts as a plain pass-through GPUImageFilter.
     */
    public GPUImageFilter currentFilter = new GPUImageFilter();
    /**
     * onCreateView sets this to the first filter entry's mode, and selecting an image replaces it
     * with that image's own mode.
     */
    public DoubleExposeModelType currentModelType;
    public DoubleExposeImageInfo currentImageInfo;
    /**
     * Raw list of DoubleExposeFilterInfo, one per blend mode. The category adapter is given this
     * same list object as its items.
     */
    public ArrayList filterList = new ArrayList<>();
    /**
     * Overlay images shown in the tools list. Slot 0 is the one setCustomPhoto fills with a user
     * photo.
     */
    public List<DoubleExposeImageInfo> imageList = new ArrayList<>();
    /**
     * Saved and restored with the state, then passed to toolAdapter.selectItem after a restore. It
     * defaults to 1.
     */
    public int selectedItemIndex = 1;
    /**
     * Stored strength from 0 to 100, default 80. Opacity and alpha-blend mix both use progress *
     * 0.01, so 80 gives 0.8.
     */
    public int progress = 80;
    /**
     * scaleToPreview and captureBitmap take their target size from this bitmap, and the overlay
     * falls back to it when no second image decodes.
     */
    public volatile Bitmap firstBitmap;
    /**
     * Selection paths store the image here only after scaleToPreview. A restore decodes it
     * straight from its cache file at file size.
     */
    public volatile Bitmap secondBitmap;
    /**
     * Read from the "key_is_save" argument. When true, the save row replaces the next arrow, close
     * and back open a confirm dialog, and saveResult calls onApply directly.
     */
    public boolean showSaveButton = false;
    /**
     * Together with isLastExploreFunction, decides whether the selection callback waits 3 s before
     * the next explore step.
     */
    public boolean isFromExploreFunction = false;
    public boolean isLastExploreFunction = true;
    /**
     * Becomes true after the explore actions have run once. It is saved, so a recreated fragment
     * does not run them again.
     */
    public boolean autoExploreUpdateFilter = false;

    public FrameLayout adsBottomCardContainer;
    public View proBannerView;

    /**
     * Added to doubleExposeContainer's view tree observer in onCreateView, and again on restore
     * when a first bitmap exists.
     */
    @NonNull
    public final BitmapLayoutListener globalLayoutListener = new BitmapLayoutListener(DoubleExposeFragment.this);

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These key names must match the reads in onViewStateRestored exactly, including the
        // spelling "is_form_explore_function".
        outState.putBoolean("show_save_btn", showSaveButton);
        outState.putBoolean("is_form_explore_function", isFromExploreFunction);
        outState.putBoolean("is_last_explore_function", isLastExploreFunction);
        outState.putBoolean("auto_explore_update_filter", autoExploreUpdateFilter);
        outState.putInt("selected_item_index", selectedItemIndex);
        outState.putInt("progress", progress);
        // Only a cache file path goes into the bundle, which keeps the pixel data out of the saved
        // state. The restore side decodes the file again.
        if (firstBitmap != null) {
            outState.putString("first_bitmap_path", PathHelper.saveBitmapToCache(firstBitmap, "first_bitmap"));
        }
        if (secondBitmap != null) {
            outState.putString("second_bitmap_path", PathHelper.saveBitmapToCache(secondBitmap, "second_bitmap"));
        }
        // Copied into fresh ArrayLists because putParcelableArrayList takes an ArrayList. Each
        // element is written through its own writeToParcel.
        outState.putParcelableArrayList("double_expose_filter_list", new ArrayList<>(filterList));
        outState.putParcelableArrayList("double_expose_image_list", new ArrayList<>(imageList));
        // Null when no image has been chosen, and read back as null on restore.
        outState.putParcelable("current_item", currentImageInfo);
        // Saved by constant name, which onViewStateRestored turns back into the enum with valueOf.
        if (currentModelType != null) {
            outState.putString("current_filter", currentModelType.name());
        }
    }

    /**
     * Main selection path for overlay images. It records the choice, decodes the image off the
     * main thread, and on success installs it as the overlay, syncs the slider, applies pending
     * explore actions and moves the explore flow on.
     */
    public final DoubleExposeAdapter.Listener toolListener = new DoubleExposeAdapter.Listener() {
        @Override
        public final void onItemClick(DoubleExposeImageInfo doubleExposeImageInfo, int position) {
            // The spinner stays up until onSuccess hides it, and it is hidden only while the
            // fragment still has a context.
            progressBar.setVisibility(View.VISIBLE);
            EventTracker.getInstance().trackEvent("CLK_UseMelsaLio", null);
            // These fields are set before the task starts. doInBackground reads currentImageInfo,
            // not the argument, so a second click before it runs loads the newer image.
            currentImageInfo = doubleExposeImageInfo;
            currentModelType = doubleExposeImageInfo.modelType;
            toolsRecyclerView.scrollToPosition(position);
            // executeByIo runs doInBackground on an IO pool and delivers onSuccess on the main
            // thread, so all view work stays in onSuccess.
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Bitmap>() {
                @Override
                public final Bitmap doInBackground() throws Throwable {
                    Bitmap bitmap;
                    // Local images come from a Uri kept in resourceUrl, while downloaded ones come
                    // from imageFileName in the double-expose image directory.
                    if (currentImageInfo.isLocal) {
                        bitmap = BitmapUtils2.loadBitmapForScreen(context, Uri.parse(currentImageInfo.resourceUrl));
                    } else {
                        File file = new File(PathHelper.getDataDir(AssetsDirDataType.DOUBLE_EXPOSE_IMAGE), currentImageInfo.imageFileName);
                        // A missing or undecodable file gives null here, in which case the size
                        // log is skipped and null flows on.
                        bitmap = BitmapUtils2.loadBitmapFromPath(context, file.getPath());
                        if (bitmap != null) {
                            LOG.debug("==> parsed bitmap size," + "width:" + bitmap.getWidth() + ", height:" + bitmap.getHeight());
                        }
                    }
                    // Scaled to cover firstBitmap. The result is null when decoding failed or no
                    // base photo exists.
                    return scaleToPreview(bitmap);
                }

                @Override
                public final void onSuccess(Bitmap bitmap) {
                    // A failed decode falls back to the base photo so the blend still has two
                    // inputs.
                    if (bitmap == null || bitmap.isRecycled()) {
                        secondBitmap = firstBitmap;
                    } else {
                        secondBitmap = bitmap;
                    }
                    // View updates need a context. After detach they are skipped, but the explore
                    // handling below still runs.
                    if (getContext() != null) {
                        // The first selection builds the overlay and posts a follow-up task 300 ms
                        // later, while later selections only swap the overlay image and rebuild
                        // the filter.
                        if (doubleExposeView == null) {
                            initDoubleExposeView();
                            new Handler().postDelayed(new bx_2(DoubleExposeFragment.this, 20), 300);
                        } else {
                            refreshDoubleExposeView();
                        }
                        // The image's sortOrder becomes the stored strength. For example, 100
                        // gives a slider position of 50.
                        progress = currentImageInfo.sortOrder;
                        LOG.debug("mProgress = " + progress);
                        // The slider shows half the stored progress, so progress 80 appears as 40.
                        seekBar.setProgress(progress / 2);
                        progressBar.setVisibility(View.GONE);
                    }
                    // Turns the effect back on. saveResult reads this value for its is_original
                    // flag.
                    viewModel.setShowEffect(true);

                    ExploreFunctionInfo exploreFunctionInfo = null;
                    Bundle arguments = getArguments();
                    if (arguments != null) {
                        // Same key that onViewCreated checks to skip the wait dialog.
                        exploreFunctionInfo = arguments.getParcelable("doubleExploreFunction");
                        // Once an explore step has been applied, later selections just advance the
                        // flow and do not reapply the actions.
                        if (autoExploreUpdateFilter) {
                            finishExploreStep();
                        } else if (exploreFunctionInfo == null) {
                            finishExploreStep();
                        } else {
                            // Actions are sorted ascending by the int ExploreOrderExtractor
                            // yields, so the lowest order value is seen first.
                            Collection<ExploreActionInfo> bgActions = exploreFunctionInfo.actions;
                            if (bgActions != null) {
                                List<ExploreActionInfo> sortStickerActions;
                                // Stream.toList exists only from API 34 here; older devices
                                // collect with Collectors instead.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                    sortStickerActions = (List<ExploreActionInfo>) bgActions.stream()
                                            .sorted(Comparator.comparingInt(new ExploreOrderExtractor(0)))
                                            .toList();
                                } else {
                                    sortStickerActions = (List<ExploreActionInfo>) bgActions.stream()
                                            .sorted(Comparator.comparingInt(new ExploreOrderExtractor(0)))
                                            .collect(Collectors.toList());
                                }

                                // Only the first matching filter or size action in the sorted
                                // order is applied, then the loop stops.
                                for (ExploreActionInfo bgAction : sortStickerActions) {
                                    if (bgAction.actionType.equals("filter_type")) {
                                        // filter_id is matched against filterList entries with
                                        // StickerMatchPredicate. A found entry goes to
                                        // DoubleExposeFilterConsumer, and a miss just advances the
                                        // flow.
                                        String bgMediaId = (String) bgAction.actionContent.get("filter_id");
                                        LOG.debug("filter_id = " + bgMediaId);
                                        Optional optionalFilterInfo = filterList
                                                .stream()
                                                .filter(new StickerMatchPredicate(bgMediaId, 1))
                                                .findFirst();
                                        if (optionalFilterInfo.isPresent()) {
                                            optionalFilterInfo.ifPresent(new DoubleExposeFilterConsumer(DoubleExposeFragment.this));
                                        } else {
                                            finishExploreStep();
                                        }
                                        break;
                                    } else if (bgAction.actionType.equals("filter_size")) {
                                        // A missing filter_alpha becomes 0, and a present value is
                                        // converted through ValueMapper before unboxing.
                                        int progressAlpha = (Integer) Optional
                                                .ofNullable(bgAction.actionContent.get("filter_alpha"))
                                                .map(new ValueMapper(0))
                                                .orElse(0);
                                        LOG.debug("filter_alpha = " + progressAlpha);
                                        if (getContext() != null) {
                                            // The size action only acts once the overlay exists;
                                            // otherwise it still ends the loop without any effect.
                                            if (doubleExposeView != null) {
                                                progress = progressAlpha;
                                                seekBar.setProgress(progress / 2);
                                                // Opacity uses the full progress value (0 to 100
                                                // gives 0.0 to 1.0), while the slider shows half of
                                                // it.
                                                doubleExposeView.setFloatImageItemOpacity(progress * 0.01f);
                                                // The snapshot is taken after the new opacity is
                                                // set, so the rebuilt filter blends the updated
                                                // overlay.
                                                Bitmap finalBitmap = captureBitmap();
                                                if (finalBitmap != null) {
                                                    filterView.setFilter(createFilter(finalBitmap, currentModelType));
                                                }
                                            }
                                        }
                                        break;
                                    }
                                }
                                // Set even if no action matched, so the explore actions run once
                                // per fragment.
                                autoExploreUpdateFilter = true;
                            } else {
                                finishExploreStep();
                            }
                        }
                    } else {
                        finishExploreStep();
                    }

                    if (ExploreFunctionManager.getInstance().isRunning() && getActivity() != null) {
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        // The save-result host is looked up by its class's simple name, used as
                        // the fragment tag.
                        Fragment fragment = fragmentManager.findFragmentByTag(CallbackHost.class.getSimpleName());
                        if (fragment instanceof CallbackHost) {
                            ((CallbackHost) fragment).dismissAllowingStateLoss();
                            if (getDialog() != null) {
                                getDialog().show();
                            }
                        }
                    }

                    // In the middle of an explore sequence, the next step is delayed by 3 s;
                    // otherwise the flow proceeds at once.
                    if (isFromExploreFunction && !isLastExploreFunction) {
                        // Cleared before posting, so a later selection in this fragment takes the
                        // immediate branch.
                        isFromExploreFunction = false;
                        new Handler().postDelayed(new h1_2(DoubleExposeFragment.this, 25), 3000);
                    } else {
                        ExploreFunctionManager.getInstance().proceed();
                    }
                }
            });
        }
    };

    /** The image list's listener: a chosen (or just downloaded) image goes through toolListener. */
    public static final class ItemListener implements DoubleExposeAdapter.Listener {
        public final DoubleExposeFragment fragment;

        public ItemListener(DoubleExposeFragment fragment) {
            this.fragment = fragment;
        }

        public void onItemSelected(DoubleExposeImageInfo info, int position) {
            fragment.toolListener.onItemClick(info, position);
        }

        @Override
        public void onItemClick(DoubleExposeImageInfo info, int position) {
            onItemSelected(info, position);
        }
    }

    /**
     * Outlet for results. onApply receives the rendered bitmap and the unlock flag. onClose(false)
     * is used both for a plain close and when reading the result fails.
     */
    public interface DoubleExposeCallback {
        void onApply(Bitmap bitmap, boolean isUnlockFromVideo);

        void onDismiss();

        void onClose(boolean isClicked);
    }

    /**
     * Inflates the editor and wires the buttons, the slider and both lists. It fills the default
     * blend list, sets up the banner and starts the background image-list load. The preview shows
     * firstBitmap only if it is already set at this point.
     */
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LOG.debug("onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_edit_double_expose, container, false);

        Bundle args = getArguments();
        if (args != null) {
            // Defaults to false, which shows the next arrow instead of the save row.
            this.showSaveButton = args.getBoolean("key_is_save", false);
        }
        // Scoped to this fragment. showEffect is set to true here and again after each image
        // selection.
        this.viewModel = new ViewModelProvider(this).get(LoadingViewModel.class);

        ImageView closeImageView = rootView.findViewById(com.ironsource.sdk.mediation.R.id.iv_close);
        ImageView tutorialImageView = rootView.findViewById(R.id.iv_tutorial);
        ImageView nextImageView = rootView.findViewById(R.id.iv_next);
        LinearLayout saveLinearLayout = rootView.findViewById(R.id.ll_save_container);
        ImageView removeEraser = rootView.findViewById(R.id.iv_eraser);
        progressBar = rootView.findViewById(com.ironsource.sdk.mediation.R.id.progress_bar);

        removeEraser.setOnClickListener(new ClickDispatcher(this, 9));

        this.adjustContainer = rootView.findViewById(R.id.ll_adjust_container);
        this.adjustContainer.setVisibility(View.GONE);

        // The save row, close, tutorial and next clicks all go to onClick, which branches on the
        // view id.
        saveLinearLayout.setOnClickListener(this);

        if (showSaveButton) {
            nextImageView.setVisibility(View.GONE);
            saveLinearLayout.setVisibility(View.VISIBLE);
        } else {
            nextImageView.setVisibility(View.VISIBLE);
            saveLinearLayout.setVisibility(View.GONE);
        }

        seekBar = rootView.findViewById(R.id.seek_bar_progress);
        seekBar.setShowBubble(false);
        // The slider's own range is 0 to 100, while stored progress is twice the shown value, so a
        // stored 100 sits at the slider's middle.
        seekBar.setMaxProgress(100);
        seekBar.setMinProgress(0);
        doubleExposeContainer = (FrameLayout) rootView.findViewById(R.id.iv_double_expose_view);

        previewView = rootView.findViewById(R.id.iv_preview_view);
        // Shown before any blending. cutoutBackground and the download fallbacks hide it once the
        // GPU view has an image.
        if (firstBitmap != null) {
            previewView.setImageBitmap(firstBitmap);
        }
        previewView.setVisibility(View.VISIBLE);
        filterView = rootView.findViewById(R.id.giv_filter);
        viewContainer = rootView.findViewById(R.id.rl_view_container);
        tipContainer = rootView.findViewById(R.id.tip_container);

        closeImageView.setOnClickListener(this);
        tutorialImageView.setOnClickListener(this);
        nextImageView.setOnClickListener(this);

        seekBar.setOnSeekBarProgressListener(new DispatchCallback(this, 18));
        // Registered before any selection. initDoubleExposeView reads this container's width and
        // height, which are 0 until the first layout pass.
        doubleExposeContainer.getViewTreeObserver().addOnGlobalLayoutListener(this.globalLayoutListener);

        toolsRecyclerView = rootView.findViewById(R.id.rv_tools);
        toolsRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        toolAdapter = new DoubleExposeAdapter(context);
        // Clicks on image items go through ItemListener into toolListener.
        toolAdapter.listener = new ItemListener(this);
        toolsRecyclerView.setAdapter(toolAdapter);
        toolsRecyclerView.addOnScrollListener(new ScrollStateListener(this));

        categoryRecyclerView = rootView.findViewById(R.id.rv_double_expose_category);
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        categoryRecyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(8.0f)));
        categoryAdapter = new DoubleExposeCategoryAdapter(context);
        categoryAdapter.listener = new CallbackBridge(this, 18);
        // A restored or pre-set list is kept; the default seven blend modes are used only when the
        // list is empty.
        if (filterList.isEmpty()) {
            // The int slot of each entry holds the label's string resource id.
            ArrayList list = new ArrayList<DoubleExposeFilterInfo>();
            list.add(new DoubleExposeFilterInfo(DoubleExposeModelType.AlphaBlend, R.string.tv_double_expose_alpha_blend));
            list.add(new DoubleExposeFilterInfo(DoubleExposeModelType.ScreenBlend, R.string.tv_double_expose_screen_blend));
            list.add(new DoubleExposeFilterInfo(DoubleExposeModelType.OverlayBlend, R.string.tv_double_expose_overlay_blend));
            list.add(new DoubleExposeFilterInfo(DoubleExposeModelType.LightenBlend, R.string.tv_double_expose_brighten));
            list.add(new DoubleExposeFilterInfo(DoubleExposeModelType.DarkenBlend, R.string.tv_double_expose_darken_blend));
            list.add(new DoubleExposeFilterInfo(DoubleExposeModelType.HardLightBlend, R.string.tv_double_expose_hard_light_blend));
            list.add(new DoubleExposeFilterInfo(DoubleExposeModelType.SoftLightBlend, R.string.tv_double_expose_soft_light_blend));
            this.filterList = list;
        }
        // Binds the filter list to the adapter and sends a change for position 0 with a payload of
        // the last index.
        categoryAdapter.notifyItemChanged(0, Integer.valueOf((categoryAdapter.items = filterList).size() - 1));
        categoryRecyclerView.setAdapter(categoryAdapter);
        // The initial blend mode is whichever entry comes first, which is AlphaBlend for the
        // default list.
        currentModelType = ((DoubleExposeFilterInfo) filterList.get(0)).modelType;
        // Highlights that entry now that the list and the current mode agree.
        updateCategorySelection();
        viewModel.setShowEffect(true);

        adsBottomCardContainer = rootView.findViewById(R.id.ads_bottom_card_container);
        proBannerView = rootView.findViewById(R.id.bottom_banner_pro_place_view);
        proBannerView.setOnClickListener(new e_2(this, 17));
        if (adsBottomCardContainer != null) {
            // Pro users get no banner. Everyone else gets a bottom banner placed in this
            // container.
            if (ProStatusChecker.getInstance(AppContextHolder.context).isProActive()) {
                adsBottomCardContainer.setVisibility(View.GONE);
            } else {
                if (adsBottomCardContainer != null) {
                    com.velvotra.core.AdsManager.getInstance().createBannerAd(this.getActivity(), adsBottomCardContainer, "B_EditPageBottom"
                            , new BannerAdCallback(this)
                    );
                }
            }
        }

        // Starts the asynchronous load of the image list. Its result reaches this fragment through
        // FilterFragmentCallback.
        DoubleExposeLoadTask downloadAssetsHelper = new DoubleExposeLoadTask();
        downloadAssetsHelper.callback = new FilterFragmentCallback(this);
        AsyncTaskRunner.execute(downloadAssetsHelper, new Void[0]);
        // The exit type is recorded only when this page is opened without its own save button.
        if (!showSaveButton) {
            RecommendedExitEditStore exitEditStore = RecommendedExitEditStore.getInstance(getContext());
            Context applicationContext = getContext();
            RecommendFunctionExitEditType exitEditType = RecommendFunctionExitEditType.DOUBLE_EXPOSE;
            RecommendedExitEditStore.saveRecommendedExitEdit(applicationContext, exitEditType);
        }

        return rootView;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LOG.debug("onViewCreated");
        Bundle args = getArguments();
        // The wait dialog is shown unless an explore function drives this page.
        if (args == null || args.getParcelable("doubleExploreFunction") == null) {
            LOG.debug("showProgressFragment");
            // Lottie wait animation with a progress label. It stays up until a cutout result or
            // one of the plain-photo fallbacks calls dismissProgressFragment.
            progressFragment = PermissionFragment.newInstance(R.raw.lottie_cutout_wait, R.string.tv_effect_function_progressing);
            // Cancelling the processing leaves the double-expose editor.
            progressFragment.listener = () -> {
                dismissProgressFragment();
                dismissAllowingStateLoss();
            };
            progressFragment.showSafely(this.getActivity(), "RemoveProgressFragment");
        }
    }

    /**
     * Runs after onCreateView, so the views and adapters touched here already exist, and restored
     * fields overwrite the defaults onCreateView used, including filterList and currentModelType.
     */
    @Override
    public final void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // Each fallback value equals the field initializer, so a key missing from the bundle
            // leaves the fresh-fragment state.
            this.showSaveButton = savedInstanceState.getBoolean("show_save_btn", false);
            this.isFromExploreFunction = savedInstanceState.getBoolean("is_form_explore_function", false);
            this.isLastExploreFunction = savedInstanceState.getBoolean("is_last_explore_function", true);
            this.autoExploreUpdateFilter = savedInstanceState.getBoolean("auto_explore_update_filter", false);
            this.selectedItemIndex = savedInstanceState.getInt("selected_item_index", 1);
            this.progress = savedInstanceState.getInt("progress", 80);
            String firstBitmapPath = savedInstanceState.getString("first_bitmap_path");
            if (firstBitmapPath != null) {
                // Decoded at full size from the cache paths written by onSaveInstanceState,
                // without going through scaleToPreview.
                firstBitmap = BitmapFactory.decodeFile(firstBitmapPath);
            }
            String secondBitmapPath = savedInstanceState.getString("second_bitmap_path");
            if (secondBitmapPath != null) {
                secondBitmap = BitmapFactory.decodeFile(secondBitmapPath);
            }
            // These lists can be null if the keys were missing; imageList.isEmpty() below would
            // then throw.
            this.filterList = savedInstanceState.getParcelableArrayList("double_expose_filter_list");
            this.imageList = savedInstanceState.getParcelableArrayList("double_expose_image_list");
            this.currentImageInfo = savedInstanceState.getParcelable("current_item");
            String name = savedInstanceState.getString("current_filter");
            if (name != null) {
                // valueOf throws for a name that matches no constant.
                this.currentModelType = DoubleExposeModelType.valueOf(name);
            }
            if (firstBitmap != null) {
                previewView.setImageBitmap(firstBitmap);
                doubleExposeContainer.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

                File file = PathHelper.getModelFile(AssetsDirDataType.BLUR_BACKGROUND);
                // The cutout runs only when the background asset is present and the model is
                // usable; otherwise the asset is downloaded first.
                if ((file.exists()) && (AppUtils.verifyChecksum()) && (AppUtils.isBlurDataLarge())) {
                    cutoutBackground(firstBitmap);
                } else {
                    downloadBlurBackground();
                }
            }

            // Only a non-empty restored list replaces the adapter's items and reselects the saved
            // index.
            if (toolAdapter != null && !imageList.isEmpty()) {
                toolAdapter.items = imageList;
                toolAdapter.notifyDataSetChanged();
                toolAdapter.selectItem(selectedItemIndex);
            }
            LOG.debug("restore data == ");
        }
    }


    /**
     * Close asks for confirmation when the save button is shown and otherwise closes straight
     * away; the save row and next both call saveResult(false). Other ids fall through unhandled.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public final void onClick(View view) {
        int id = view.getId();
        if (id == com.ironsource.sdk.mediation.R.id.iv_close) {
            if (showSaveButton) {
                ExitConfirmDialogFragment.newInstance(MainItemType.AI_FILTERS).showSafely(getActivity(), "ExitConfirmDialogFragment");
            } else {
                closeEditPage();
            }
        } else if (id == R.id.ll_save_container
                || id == R.id.iv_next) {
            saveResult(false);
        }
    }

    /**
     * A null input shows the base photo without any cutout. Otherwise the cutout always runs on
     * firstBitmap, not on the argument, and only while attached.
     */
    public final void cutoutBackground(Bitmap bitmap) {
        if (bitmap == null) {
            previewView.setVisibility(View.GONE);
            // Scaling firstBitmap against itself gives factors of 1 and 1, so the GPU view gets a
            // copy at the same size.
            filterView.setImage(scaleToPreview(firstBitmap));
            dismissProgressFragment();
        } else {
            LOG.debug("==> start face detector");
            if (getContext() != null) {
                LOG.debug("==> cutoutBgAndFg");
                // The result arrives later through CutoutCallback, and this method returns without
                // waiting.
                ImageMasker.processCutout(this.firstBitmap, new CutoutCallback(this));
            }
        }
    }

    /**
     * Advances the explore flow. If the flow is still running, it closes the save-result host
     * dialog and re-shows this dialog.
     */
    public final void finishExploreStep() {
        ExploreFunctionManager.getInstance().proceed();
        if (ExploreFunctionManager.getInstance().isRunning() && getActivity() != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            Fragment fragment = fragmentManager.findFragmentByTag(CallbackHost.class.getSimpleName());
            if (fragment instanceof CallbackHost) {
                ((CallbackHost) fragment).dismissAllowingStateLoss();
                if (getDialog() != null) {
                    getDialog().show();
                }
            }
        }
    }

    /**
     * Downloads the background model with a progress dialog. On success it retries the cutout only
     * when cutout is supported and the model is ready. Otherwise, or on failure, it shows the
     * plain base photo and a toast. Each callback returns early once the fragment is detached.
     */
    public final void downloadBlurBackground() {
        AiModelDownloadingDialog loadingDialog = AiModelDownloadingDialog.newInstance();
        loadingDialog.showSafely(this.getActivity(), AiModelDownloadingDialog.class.getSimpleName());
        ApiClient.downloadBlurBackgroundModel(AssetsDirDataType.BLUR_BACKGROUND, new DownloadCallback() {
            @Override
            public final void onProgress(int progress) {
                if (getContext() == null) {
                    return;
                }
                // Progress is pushed only while the dialog is both added and visible, so updates
                // that arrive before it appears are dropped.
                if (loadingDialog.isVisible() && (loadingDialog.isAdded())) {
                    loadingDialog.setProgress(progress);
                }
            }

            @Override
            public final void onFailure(OkHttpException e) {
                if (getContext() == null) {
                    return;
                }
                // This fallback shows the plain photo, the same result as the null branch of
                // cutoutBackground.
                previewView.setVisibility(View.GONE);
                filterView.setImage(scaleToPreview(firstBitmap));
                if (loadingDialog.isVisible() && (loadingDialog.isAdded())) {
                    loadingDialog.dismissAllowingStateLoss();
                }
                dismissProgressFragment();
                UiUtils.showToast(context, getString(R.string.ai_model_error_tip));
            }

            @Override
            public final void onSuccess(Object obj) {
                if (getContext() == null) {
                    return;
                }
                if (loadingDialog.isVisible() && (loadingDialog.isAdded())) {
                    loadingDialog.dismissAllowingStateLoss();
                }
                // These are the same checksum and size checks the restore path uses to decide
                // whether the model can be used.
                if (AppUtils.verifyChecksum() && (AppUtils.isBlurDataLarge())) {
                    cutoutBackground(firstBitmap);
                } else {
                    previewView.setVisibility(View.GONE);
                    filterView.setImage(scaleToPreview(firstBitmap));
                    dismissProgressFragment();
                    UiUtils.showToast(context, getString(R.string.ai_model_error_tip));
                }
            }
        });
    }

    /**
     * Puts a user-picked photo into image slot 0 and selects it. An existing local slot is
     * overwritten in place; otherwise a new local entry is inserted at the front.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void setCustomPhoto(Photo value) {
        if (getContext() == null) {
            return;
        }
        // Decoded and scaled to cover the base photo. The result is null if the file can't be
        // decoded or no base photo exists; refreshDoubleExposeView then falls back to the first
        // bitmap.
        secondBitmap = scaleToPreview(BitmapFactory.decodeFile(value.path));
        toolAdapter.notifyItemChanged(0);
        DoubleExposeAdapter adapter = toolAdapter;
        adapter.previousPosition = adapter.selectedPosition;
        // Index 1 is selected in the adapter, which suggests adapter positions are offset by one
        // from imageList.
        adapter.selectedPosition = 1;
        adapter.notifyDataSetChanged();
        int index = 0;
        // Slot 0 is checked first: a local entry there is taken to be an earlier custom photo.
        DoubleExposeImageInfo info = imageList.get(index);
        if (info.isLocal) {
            info.key = value.path;
            info.resourceUrl = value.uri.toString();
        } else {
            // In parameter order, the name is empty, the key is the path and the cover URL is the
            // custom label. The Uri serves as both resource and zip URL, with ScreenBlend,
            // sortOrder 100, pro-only and hot. The constructor's disk check looks for path plus
            // ".png", hence the state override below.
            info = new DoubleExposeImageInfo(""
                    , value.path
                    , getString(com.elvalia.croppylib.R.string.custom)
                    , value.uri.toString()
                    , value.uri.toString()
                    , DoubleExposeModelType.ScreenBlend
                    , 100
                    , true
                    , false
                    , true
            );
            info.downloadState = DownloadState.DOWNLOADED;
            // isLocal makes toolListener decode resourceUrl as a Uri if this entry is picked
            // again.
            info.isLocal = true;
            imageList.add(index, info);
        }
        currentImageInfo = info;
        currentModelType = info.modelType;
        if (doubleExposeView == null) {
            initDoubleExposeView();
            new Handler().postDelayed(new h1_2(this, 24), 300);
        } else {
            refreshDoubleExposeView();
        }
        DoubleExposeAdapter adapter1 = toolAdapter;
        // The adapter gets the same list object as imageList, so later edits to imageList show
        // after a notify.
        adapter1.items = imageList;
        adapter1.notifyDataSetChanged();
        updateCategorySelection();
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Handles only a back key being released. Other keys pass through, and
        // the press itself is not consumed.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        // Makes the same choice as the close button in onClick.
        if (showSaveButton) {
            ExitConfirmDialogFragment.newInstance(MainItemType.AI_FILTERS).showSafely(getActivity(), "ExitConfirmDialogFragment");
        } else {
            closeEditPage();
        }
        return true;
    }

    @Override
    public final void onDestroyView() {
        // Logged on every view teardown, which includes apply, close and recreation of the
        // fragment.
        super.onDestroyView();
        EventTracker.getInstance().trackEvent("CLK_CloseMelsaLio", null);
    }

    /**
     * Reads the rendered filter output from the GPU view. Any failure there closes the page
     * through onClose(false) instead of applying.
     */
    public final void saveResult(boolean isUnLockFromAdvertisement) {
        try {
            GPUImageView filterView = this.filterView;
            // Renders the GPU view's current image through its current filter and returns the
            // result as a new bitmap.
            Bitmap bitmap = filterView.getGPUImage().getBitmapWithFilterApplied();
            // With the save button shown, the result goes straight to onApply, with no
            // interstitial and no dismiss in this method.
            if (showSaveButton){
                DoubleExposeCallback callback1 = callback;
                if (callback1 != null){
                    callback1.onApply(bitmap, isUnLockFromAdvertisement);
                }
            }else {
                applyEffect(bitmap, isUnLockFromAdvertisement);
            }
        } catch (Exception e) {
            DoubleExposeCallback callback = this.callback;
            if (callback != null) {
                callback.onClose(false);
            }
        }
        // Runs even when saving failed. currentModelType must be non-null here; onCreateView
        // always sets it from the first filter.
        EventTracker tracker = EventTracker.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        params.put("is_pro", currentModelType.isPro());
        params.put("double_expose_name", currentModelType.getModelName());
        // is_original is true only when the effect is explicitly switched off.
        params.put("is_original", Boolean.FALSE.equals(viewModel.showEffect.getValue()));
        tracker.trackEvent("CLK_ApplyMelsaLio",params);
    }

    /**
     * Pro users and users with no interstitial due get the result straight away. Otherwise
     * delivery is deferred to ApplyEffectAdCallback after the ad.
     */
    public final void applyEffect(Bitmap result, boolean isUnLockFromAdvertisement) {
        AdManager.showInterstitial("I_ApplyEffect");
        if (ProStatusChecker.getInstance(context).isProActive()) {
            if (callback != null) {
                callback.onApply(result, isUnLockFromAdvertisement);
            }
            // Dismisses right after delivering, so the callback gets the bitmap before the dialog
            // goes away.
            dismissAllowingStateLoss();
        } else if (AdManager.canShowInterstitial(context, "I_ApplyEffect")) {
            AdManager.showWithLoading(this.getActivity(), null
                    , new BitmapApplyListener(this, result, isUnLockFromAdvertisement)
                    , "I_ApplyEffect");
        } else {
            if (callback != null) {
                callback.onApply(result, isUnLockFromAdvertisement);
            }
            dismissAllowingStateLoss();
        }
    }

    /**
     * Pro users close at once. Others may see an interstitial first; in that case the callback is
     * reached through ActionCallback instead of here.
     */
    public final void closeEditPage() {
        AdManager.showInterstitial("I_CloseEditFunction");
        if (ProStatusChecker.getInstance(context).isProActive()) {
            if (callback != null) {
                callback.onClose(false);
            }
            dismissAllowingStateLoss();
        } else if (AdManager.canShowInterstitial(context, "I_CloseEditFunction")) {
            AdManager.showWithLoading(this.getActivity(), null, new ActionCallback(this, 22), "I_CloseEditFunction");
        } else {
            if (callback != null) {
                callback.onClose(false);
            }
            dismissAllowingStateLoss();
        }
    }

    /**
     * Dismisses only while the progress dialog is shown and the fragment is still attached.
     * allowingStateLoss lets this run after state has been saved.
     */
    public final void dismissProgressFragment() {
        if (this.progressFragment != null && getContext() != null) {
            boolean isVisible = this.progressFragment.isVisible();
            if (isVisible) {
                LOG.debug("dismissProgressFragment");
                this.progressFragment.dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Builds the draggable overlay once; later image changes go through refreshDoubleExposeView.
     * It needs laid-out container sizes, so it does nothing without a second bitmap.
     */
    public final void initDoubleExposeView() {
        if (secondBitmap == null) {
            return;
        }
        doubleExposeView = new DoubleExposeContainer(context, null, 0);
        // Opacity is taken from the current progress at build time. For example, 80 gives 0.8.
        doubleExposeView.setFloatImageItemOpacity(progress * 0.01f);
        doubleExposeView.setOnDoubleExposeListener(new CallbackWrapper(this, 14));
        // Cover scale: the larger of the container/bitmap ratios, so the overlay fills the
        // container in both axes. Example: container 1080x1440 and bitmap 1000x1000 give 1.08 and
        // 1.44, so the scale is 1.44.
        float scale = Math.max(
                doubleExposeContainer.getWidth() * 1.0f / (secondBitmap.getWidth() * 1.0f)
                , doubleExposeContainer.getHeight() * 1.0f / (secondBitmap.getHeight() * 1.0f)
        );
        DoubleExposeContainer container = this.doubleExposeView;
        int width = secondBitmap.getWidth();
        int height = secondBitmap.getHeight();
        Bitmap bitmap = this.secondBitmap;

        // Build the floating image item that the container shows over the photo
        container.widthHint = width;
        container.heightHint = height;
        // Clears any earlier content before the float-image layout is inflated into the container.
        container.removeAllViews();
        container.parentGroup = (ViewGroup) LayoutInflater.from(container.getContext())
                .inflate(R.layout.view_float_image_container, container, true)
                .findViewById(R.id.view_photo_container);
        // Layout transitions are turned off, so adding the float view does not animate.
        container.parentGroup.setLayoutTransition(null);
        int viewWidth = container.widthHint;
        int viewHeight = container.heightHint;
        Context containerContext = container.getContext();
        DoubleExposeView floatImageView = new DoubleExposeView(containerContext);
        floatImageView.angleSnap = DoubleExposeView.RotationAngle.ANGLE_NONE;
        floatImageView.viewWidth = viewWidth;
        floatImageView.viewHeight = viewHeight;
        floatImageView.originalScale = scale;
        DoubleExposeView.LOG.debug("mViewWidth =" + viewWidth + "; mViewHeight =" + floatImageView.viewHeight);
        floatImageView.bitmap = floatImageView.scaleBitmap(bitmap);
        floatImageView.paint = new Paint();
        floatImageView.paint.setStyle(Paint.Style.STROKE);
        floatImageView.paint.setStrokeJoin(Paint.Join.ROUND);
        floatImageView.paint.setStrokeCap(Paint.Cap.ROUND);
        floatImageView.paint.setStrokeWidth(SizeUtils.dp2px(10.0F));
        floatImageView.paint.setAntiAlias(true);
        floatImageView.paint.setDither(true);
        floatImageView.paint.setFilterBitmap(true);
        // Zero offsets make the postTranslate below a no-op when the overlay is first built.
        floatImageView.offsetX = 0;
        floatImageView.offsetY = 0;
        floatImageView.resetPoints();
        floatImageView.applyScale(scale);
        // Both point sets are mapped from the same matrix before it is copied, so the current and
        // saved states start out identical.
        floatImageView.baseMatrix.postTranslate(floatImageView.offsetX, floatImageView.offsetY);
        floatImageView.baseMatrix.mapPoints(floatImageView.matrixPoints, floatImageView.basePoints);
        floatImageView.baseMatrix.mapPoints(floatImageView.cornerPoints, floatImageView.basePoints);
        // matrix and cornerMatrix are separate copies of baseMatrix, so later changes to one leave
        // the other and baseMatrix untouched.
        floatImageView.matrix = new Matrix(floatImageView.baseMatrix);
        floatImageView.cornerMatrix = new Matrix(floatImageView.baseMatrix);
        floatImageView.clipPath = new Path();
        // The initial degree is the angle from the view center to its corner. Later rotations are
        // measured relative to this angle.
        floatImageView.angle = floatImageView.baseAngle = DoubleExposeView.angleBetween(
                new Point(viewWidth, floatImageView.viewHeight), new Point(viewWidth / 2, floatImageView.viewHeight / 2));
        floatImageView.lastTouchAngle = 1000.0F;
        // GestureListener is an inner class, so it is created through this view instance.
        floatImageView.gestureDetector = new GestureDetector(containerContext, floatImageView.new GestureListener());
        float[] currentPoints = floatImageView.matrixPoints;
        Matrix currentMatrix = floatImageView.matrix;
        float initDegree = floatImageView.baseAngle;
        // degree minus initDegree is zero, so both postRotate calls below leave the matrices
        // unrotated. Indices 8 and 9 of the point arrays are used as the rotation pivot.
        float degree = 0.0F + initDegree;
        currentMatrix.postRotate(degree - initDegree, currentPoints[8], currentPoints[9]);
        currentMatrix.mapPoints(currentPoints, floatImageView.basePoints);
        Matrix savedMatrix = floatImageView.cornerMatrix;
        float savedDegree = degree - floatImageView.baseAngle;
        float[] savedPoints = floatImageView.cornerPoints;
        savedMatrix.postRotate(savedDegree, savedPoints[8], savedPoints[9]);
        floatImageView.cornerMatrix.mapPoints(floatImageView.cornerPoints, floatImageView.basePoints);
        floatImageView.postInvalidate();
        // The container keeps the float view, which refreshDoubleExposeView later reaches as
        // doubleExposeView.doubleExposeView to swap its bitmap.
        container.doubleExposeView = floatImageView;
        floatImageView.setUsing(true);
        container.doubleExposeView.setOnDoubleExposeItemListener(new CallbackBridge(container, 17));
        container.parentGroup.addView(container.doubleExposeView);
        container.invalidate();

        // Raises the overlay slightly in z so it draws above the sibling preview views in the
        // container.
        doubleExposeView.setTranslationZ(DensityUtils.dpToPx(1.0F));
        // Transparent, so only the overlay, not the frame's own background, shows above the
        // preview.
        doubleExposeContainer.setBackgroundColor(Color.TRANSPARENT);
        // From here on captureBitmap draws this container, so filters can be rebuilt from
        // snapshots.
        doubleExposeContainer.addView(doubleExposeView);
    }

    /**
     * Finds the first entry whose mode equals currentModelType, then scrolls to it and marks it
     * selected. When nothing matches, for example while currentModelType is null, the selection is
     * left as it was.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void updateCategorySelection() {
        for (int i = 0; i < filterList.size(); i++) {
            DoubleExposeModelType modelType = ((DoubleExposeFilterInfo) filterList.get(i)).modelType;
            if (modelType == currentModelType) {
                categoryRecyclerView.scrollToPosition(i);
                categoryAdapter.selectedPosition = i;
                categoryAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * If no second image decoded, the base photo is reused as the overlay so the blend always has
     * two inputs. The overlay is updated before capturing, so the new filter is built from the
     * current image and opacity.
     */
    public final void refreshDoubleExposeView() {
        if (this.secondBitmap == null) {
            this.secondBitmap = this.firstBitmap;
        }

        if (this.doubleExposeView != null) {
            Bitmap bitmap = this.secondBitmap;
            DoubleExposeView floatImageView = this.doubleExposeView.doubleExposeView;
            if (floatImageView != null) {
                floatImageView.setBitmap(bitmap);
            }
            // Opacity follows the latest progress even when the image itself did not change.
            this.doubleExposeView.setFloatImageItemOpacity(this.progress * 0.01F);
        }

        Bitmap captured = this.captureBitmap();
        if (captured != null) {
            this.filterView.setFilter(this.createFilter(captured, this.currentModelType));
        }
        // Image choice can change the blend mode, so the category highlight is synced after every
        // refresh.
        this.updateCategorySelection();
    }

    /**
     * Every blend filter is a single shared field, so each call reconfigures and returns the same
     * instance for a given mode. Only alpha blend takes the slider value: mix = progress * 0.01,
     * so 80 gives 0.8. A null mode falls back to alpha blend.
     */
    public final GPUImageFilter createFilter(Bitmap bitmap, DoubleExposeModelType modelType) {
        GPUImageAlphaBlendFilter alphaFilter = this.alphaBlendFilter;
        if (modelType == null) {
            alphaFilter.setMix(this.progress * 0.01F);
            alphaFilter.setBitmap(bitmap);
            alphaFilter.setRotation(Rotation.NORMAL, false, false);
            this.currentFilter = alphaFilter;
            return alphaFilter;
        } else {
            switch (modelType) {
                case AlphaBlend:
                    alphaFilter.setMix(this.progress * 0.01F);
                    alphaFilter.setBitmap(bitmap);
                    alphaFilter.setRotation(Rotation.NORMAL, false, false);
                    this.currentFilter = alphaFilter;
                    return alphaFilter;
                case OverlayBlend:
                    // The non-alpha modes take no mix value from progress here.
                    GPUImageTwoInputFilter overlayFilter = this.overlayBlendFilter;
                    overlayFilter.setBitmap(bitmap);
                    overlayFilter.setRotation(Rotation.NORMAL, false, false);
                    this.currentFilter = overlayFilter;
                    return overlayFilter;
                case DarkenBlend:
                    Rotation rotation = Rotation.NORMAL;
                    GPUImageTwoInputFilter blendFilter = this.darkenBlendFilter;
                    blendFilter.setRotation(rotation, false, false);
                    blendFilter.setBitmap(bitmap);
                    this.currentFilter = blendFilter;
                    return blendFilter;
                case LightenBlend:
                    rotation = Rotation.NORMAL;
                    blendFilter = this.lightenBlendFilter;
                    blendFilter.setRotation(rotation, false, false);
                    blendFilter.setBitmap(bitmap);
                    this.currentFilter = blendFilter;
                    return blendFilter;
                case ScreenBlend:
                    rotation = Rotation.NORMAL;
                    blendFilter = this.screenBlendFilter;
                    blendFilter.setRotation(rotation, false, false);
                    blendFilter.setBitmap(bitmap);
                    this.currentFilter = blendFilter;
                    return blendFilter;
                case HardLightBlend:
                    rotation = Rotation.NORMAL;
                    blendFilter = this.hardLightBlendFilter;
                    blendFilter.setRotation(rotation, false, false);
                    blendFilter.setBitmap(bitmap);
                    this.currentFilter = blendFilter;
                    return blendFilter;
                case SoftLightBlend:
                    rotation = Rotation.NORMAL;
                    blendFilter = this.softLightBlendFilter;
                    blendFilter.setRotation(rotation, false, false);
                    blendFilter.setBitmap(bitmap);
                    this.currentFilter = blendFilter;
                    return blendFilter;
                // An unlisted mode keeps whatever filter was applied last.
                default:
                    return this.currentFilter;
            }
        }
    }

    @Nullable
    public final Bitmap captureBitmap() {
        // Returns null until initDoubleExposeView has run; callers skip setting a filter in that
        // case.
        if (this.doubleExposeView != null) {
            int width = this.doubleExposeView.getWidth();
            int height = this.doubleExposeView.getHeight();
            if (this.firstBitmap != null) {
                width = this.firstBitmap.getWidth();
                height = this.firstBitmap.getHeight();
            }
            // The snapshot uses the first bitmap's size when it exists, so the blend input matches
            // the base photo; otherwise it falls back to the container view's current size.
            // ARGB_4444 keeps alpha, which the blend filters read, at half the memory of
            // ARGB_8888.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(bitmap);
            // Draws the overlay container, with its child as currently placed, into the bitmap.
            // Anything beyond the bitmap's edges is clipped. For example, a 1000x800 base photo
            // gives a 1000x800 snapshot even if the container is larger.
            this.doubleExposeView.draw(canvas);
            return bitmap;
        } else {
            return null;
        }
    }

    public final Bitmap scaleToPreview(Bitmap bitmap) {
        // A null input yields null, so callers of scaleToPreview must handle a null result.
        if (bitmap != null) {
            // Returns null when there is no base photo, even for a valid input, because the target
            // size comes from firstBitmap.
            if (this.firstBitmap == null) {
                return null;
            } else {
                Matrix matrix = new Matrix();
                // Multiplying by 1.0F forces float division. Integer division would give 0
                // whenever the base is smaller, for example 800 / 1000.
                float widthScale = this.firstBitmap.getWidth() * 1.0F / bitmap.getWidth();
                float heightScale = this.firstBitmap.getHeight() * 1.0F / bitmap.getHeight();
                float scale = Math.max(widthScale, heightScale);
                matrix.setScale(scale, scale);
                // Scales so the result covers the first bitmap in both axes, never smaller in
                // either. Example: first 1000x800, input 500x500 gives scales 2.0 and 1.6, max
                // 2.0, so the result is 1000x1000. The matrix built above is not passed to
                // createScaledBitmap; only the computed width and height are used.
                return Bitmap.createScaledBitmap(bitmap, (int) ((float) bitmap.getWidth() * scale)
                        , (int) ((float) bitmap.getHeight() * scale), false);
            }
        } else {
            return null;
        }
    }
}
