/*
 * Runs a full-screen bottom dialog that edits one photo's canvas: its aspect ratio, its border
 * padding and its background, which can be a blur, a solid color, a gradient or a resource group.
 * onCreateView wraps sourceBitmap in an EditView and copies initialState into editState. It then
 * builds the panel for the starting tab; panels are kept in viewCache by name and swapped into
 * fragmentContainer by showTab. A one-shot layout listener sizes the canvas through
 * applyCanvasSize and applies the saved padding and background. Work done off the main thread
 * reaches editState only through postBackgroundChange. Apply passes editState to ApplyListener;
 * close and apply may first show an interstitial to non-pro users.
 */
package app.background;

import android.animation.LayoutTransition;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotra.core.AdsManager;
import android.graphics.drawable.BitmapDrawable;
import com.welvelix.photoeditor.main.utils.EasyBlur;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.ui.activity.RatioPredicate;
import com.welvelix.photoeditor.main.ui.view.colorpicker.PickerView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SourceItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundSolidAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BlurryBackgroundAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.GradientBackgroundAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.fit.menu.BackgroundResourceType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.fit.view.VeldeTorRootView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.ratio.RatioType;
import com.warkiz.tickseekbar.TickSeekBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import ads.CallbackWrapper;
import tracking.EventTracker;
import app.ads.admob.CallbackAdapter;
import app.assets.DensityUtils;
import app.editview.EditItemView;
import app.editview.EditView;
import app.layout.task.BackgroundLoadTask;
import app.listener2.ForwardingListener;
import app.purchase.ProStatusChecker;
import app.purchase.SpacingItemDecoration;
import app.task2.AsyncTaskRunner;
import app.ui.adapter2.BackgroundResourceAdapter;
import app.ui.adapter2.BottomFeatureAdapter;
import app.ui.adapter2.FeatureAdapter;
import app.log2.AppContextHolder;
import app.log2.Logger;
import hooks.AdLoadedCallback;
import editstate.BackgroundDrawableState;
import editstate.BackgroundResourceItem;
import editstate.BackgroundSelection;
import toolbaritem.FeatureItem;
import app.click.DelayedClickListener;
import util.CollectionUtils2;
import app.image.BitmapUtils2;
import ads.helper.AdManager;
import permission.actions.PermissionActionRunnable;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import ratio.RatioAdapter;
import ratio.RatioInfo;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import explore.PriorityExtractor;

public class EditCanvasFragment extends ThinkDialogFragment
    implements View.OnClickListener, DialogInterface.OnKeyListener {

    /**
     * Used only for the debug size message that applyCanvasSize logs.
     */
    public static final Logger LOG = new Logger("VeldeTorFragment");

    /**
     * Keys used are "Ratio", "Border", "Background" and "Expand_Resource". showTab reuses a cached
     * panel instead of inflating a new one, and each create method puts its fresh view under its
     * key, replacing any earlier entry.
     */
    public final ArrayMap<String, View> viewCache = new ArrayMap<>();

    public FrameLayout adsContainer;
    public ViewGroup titleContainer;
    public ViewGroup fragmentContainer;
    public ViewGroup expandContainer;
    public ViewGroup expandRootContainer;
    public PickerView colorPickerView;
    /**
     * Built in code rather than from the layout, then added as a child of canvasRoot in
     * onCreateView.
     */
    public EditView editCanvasView;
    public VeldeTorRootView canvasRoot;
    public View showContainer;
    public FeatureAdapter tabAdapter;
    /**
     * Filled in onCreateView with STORE, BLUR, COLOR and GRADIENT, in that order.
     */
    public final ArrayList<BackgroundResourceItem> tabItems = new ArrayList<>();
    public BottomFeatureAdapter backgroundAdapter;
    public BlurryBackgroundAdapter imageAdapter;
    public BackgroundSolidAdapter colorAdapter;
    public BackgroundResourceAdapter expandAdapter;
    public GradientBackgroundAdapter gradientAdapter;
    public Context context;
    public AdsManager.BannerAdPresenter bannerAd;
    public TextView titleView;
    /**
     * Must be set before onCreateView runs, because the EditView is only loaded when it is
     * present. applyCanvasSize also reads its width and height for the original ratio.
     */
    public Bitmap sourceBitmap;
    public Drawable backgroundDrawable;
    /**
     * Read only for emptiness, when onCreateView restores tab 2.
     */
    public String pendingPath;
    public View extraView;

    public View bannerProView;
    /**
     * Once true, scaleDownBackground skips its 0.9 shrink. onCreateView also sets it when it
     * restores the background tab with a pending path.
     */
    public boolean scaled = false;
    /**
     * Index into the bottom feature row: 0 ratio, 1 border, 2 background, matching the cases in
     * showTab.
     */
    public int selectedTab = 0;

    /**
     * Captured from the EditView's bitmap size. applyCanvasSize checks for this exact object by
     * identity to choose its bitmap-aspect branch.
     */
    public RatioInfo originalRatio;
    /**
     * Holds the last RatioInfo passed to applyCanvasSize.
     */
    public RatioInfo currentRatio;

    /**
     * Gates the expand panel: showExpandView and onResourceSelected act only from CLOSED, and
     * collapseExpandView acts only when it is not CLOSED.
     */
    public ExpandState expandState = ExpandState.CLOSED;
    /**
     * Starts as COLOR in onCreateView. collapseExpandViewHelper and hideExpandView use it to
     * decide between palette stacking and which adapter highlight to clear.
     */
    public BackgroundResourceType resourceType;
    public TickSeekBar seekBar;
    /**
     * Source photo for the blur background. loadBackgroundBitmap falls back to the first bitmap of
     * imageAdapter when this is unset.
     */
    public Bitmap cachedBitmap;

    /**
     * Working copy of the edit. It is created in onCreateView and handed as the same object to
     * ApplyListener.onApply.
     */
    public BackgroundDrawableState editState;
    public ApplyListener listener;

    /**
     * Supplied by the caller before the view is created. It seeds editState and the resource
     * panel's starting highlight.
     */
    public BackgroundDrawableState initialState;
    /**
     * Tracks the background choice being edited. applyEdits copies it into editState.selection
     * only when it is non-null.
     */
    public BackgroundSelection selectedResource;

    public int buttonSizePx;

    /**
     * Bundle key for the tab to open. It is read only when arguments are present.
     */
    private static final String KEY_CURRENT_TAB = "select_tab_index";

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window == null) {
                return;
            }
            dialog.setOnKeyListener(this);
            // Clearing translucent status and asking the window to draw its own system bar
            // backgrounds lets the light status bar flag below give dark status icons on this
            // window.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // With the window filling the screen, a dim of zero keeps the activity behind from
            // being shaded.
            window.setDimAmount(0f);
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Reacting only on ACTION_UP keeps a single back press from triggering the close flow
        // twice, once for down and once for up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            confirmClose();
            return true;
        }
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The stored context is used by every panel builder, so those builders need the fragment
        // to be attached first.
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // Builds the whole editor once per view creation; the fields assigned here are used by
        // every later callback.
        View view = inflater.inflate(R.layout.fragment_edit_canvas, container, false);
        titleContainer = view.findViewById(R.id.top_title_container);
        fragmentContainer = view.findViewById(R.id.fl_container);
        expandContainer = view.findViewById(R.id.fl_expand_container);
        expandRootContainer = view.findViewById(R.id.rl_expand_root_container);
        colorPickerView = view.findViewById(R.id.pv_pick_view);
        extraView = view.findViewById(R.id.view_extra);
        extraView.setOnClickListener(new CanvasActionClickListener(this, 0));
        canvasRoot = view.findViewById(R.id.root_view);
        editCanvasView = new EditView(getContext());
        editCanvasView.setBorderWrapPhoto(false);
        canvasRoot.addView(editCanvasView);
        // Without a source bitmap the EditView keeps no item view, which is why the item is
        // null-checked before the touch callback is set.
        if (sourceBitmap != null) {
            List<Bitmap> bitmaps = Collections.singletonList(sourceBitmap);
            editCanvasView.bitmaps.clear();
            editCanvasView.bitmaps.addAll(bitmaps);
            editCanvasView.initEditView();
        }
        EditItemView editItemVIew = editCanvasView.getCurrentEditItemView();
        if (editItemVIew != null) {
            // Touches on the photo item are reported through EditItemCallback.
            editItemVIew.setOnEditItemTouchListener(new EditItemCallback(this));
        }
        buttonSizePx = androidx.browser.customtabs.b_2.o(60.0f, context);
        showContainer = view.findViewById(R.id.rl_show_container);
        // Clicks on the show area pass through DelayedClickListener before they reach
        // EditStateListener.
        showContainer.setOnClickListener(
            new DelayedClickListener(new EditStateListener(this)));
        resourceType = BackgroundResourceType.COLOR;
        editState = new BackgroundDrawableState();
        // Fields are copied one by one so that edits to editState do not replace the fields of
        // initialState, which are only read back later as the starting selection.
        if (initialState != null) {
            editState.ratioType = initialState.ratioType;
            editState.framePadding = initialState.framePadding;
            editState.previewDrawable = initialState.previewDrawable;
            editState.drawable = initialState.drawable;
            editState.matrix = initialState.matrix;
            editState.selection = initialState.selection;
            editState.backgroundType = initialState.backgroundType;
            editState.matrixScaled = initialState.matrixScaled;
        }
        tabItems.add(new BackgroundResourceItem(BackgroundResourceType.STORE, null,
            R.string.Store));
        tabItems.add(new BackgroundResourceItem(BackgroundResourceType.BLUR, null,
            R.string.text_blur));
        tabItems.add(new BackgroundResourceItem(BackgroundResourceType.COLOR, null,
            R.string.text_color));
        tabItems.add(new BackgroundResourceItem(BackgroundResourceType.GRADIENT, null,
            R.string.gradient));
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.iv_apply).setOnClickListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.rv_bottom_feature);
        // The three features appear in this order, so their positions match the indices that
        // showTab and selectedTab use.
        ArrayList<FeatureItem> featureItems = new ArrayList<>(4);
        featureItems.add(
            new FeatureItem(R.drawable.ic_vector_ratio_disable,
                R.drawable.ic_vector_ratio_enable,
                R.string.ratio));
        featureItems.add(
            new FeatureItem(R.drawable.ic_vector_border_disable,
                R.drawable.ic_vector_border_enable,
                R.string.border));
        featureItems.add(
            new FeatureItem(R.drawable.ic_vector_background_disable,
                R.drawable.ic_vector_background_enable,
                R.string.background));
        tabAdapter = new FeatureAdapter(featureItems);
        tabAdapter.listener = new AdLoadedCallback(this, 24);
        // A grid with one span per feature, three here, lays the items out side by side in a
        // single row.
        LinearLayoutManager layoutManager = new GridLayoutManager(context, featureItems.size());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(tabAdapter);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Taken from the bitmap the EditView just loaded, so RATIO_ORIGINAL fits this photo
            // and not a fixed shape.
            originalRatio = new RatioInfo(
                editCanvasView.getBitmapWidth(), editCanvasView.getBitmapHeight());
            // The saved tab index and the layout listener are only set up when arguments exist;
            // without them the canvas is never sized by the global layout listener.
            selectedTab = bundle.getInt(KEY_CURRENT_TAB, 0);
            canvasRoot.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }
        // Tab 2 opens the background view only when a pending path is set; otherwise nothing is
        // built here and showTab creates it below.
        if (selectedTab == 2) {
            if (!TextUtils.isEmpty(pendingPath)) {
                createBackgroundView();
                fragmentContainer.removeAllViews();
                fragmentContainer.addView(viewCache.get("Background"));
                selectedTab = 2;
                scaled = true;
                if (tabAdapter != null) {
                    tabAdapter.setSelectedIndex(2);
                }
            }
        } else if (selectedTab == 1) {
            createBorderView();
        } else {
            // Any index other than 1 or 2 is normalised to the ratio tab.
            selectedTab = 0;
            createRatioView();
            fragmentContainer.removeAllViews();
            fragmentContainer.addView(viewCache.get("Ratio"));
            if (tabAdapter != null) {
                tabAdapter.setSelectedIndex(0);
            }
        }
        // The branches above always leave selectedTab at 0, 1 or 2, so showTab always runs and
        // attaches the panel, reusing any view cached above.
        if (selectedTab >= 0) {
            showTab(selectedTab);
        }
        adsContainer = view.findViewById(R.id.ads_bottom_card_container);
        bannerProView = view.findViewById(  R.id.bottom_banner_pro_place_view);
        // Taps on the pro placeholder go to BannerClickListener.
        bannerProView.setOnClickListener(new BannerClickListener(this, 0));
        // Pro users get no banner and the container is hidden. Other users get a banner for
        // placement "B_EditPageBottom", which AdShowedListener is told about.
        if (adsContainer != null) {
            if (ProStatusChecker.getInstance(AppContextHolder.appContext)
                .isProActive()) {
                adsContainer.setVisibility(View.GONE);
            } else {
                if (adsContainer != null) {
                    bannerAd = AdsManager.getInstance()
                        .createBannerAd(getActivity(), adsContainer, "B_EditPageBottom",
                            new AdShowedListener(this));
                }
            }
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // The banner is released before the fragment's own teardown, since it is created in
        // onCreateView and lives as long as the fragment.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Paired with resume in onResume so the banner only runs while the fragment is visible.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    public static void loadRecentItems(EditCanvasFragment fragment) {
        // Parses the JSON text returned by l_2.Y into a list using the type token. The list is
        // sorted on the calling thread, and only the final handoff runs on the UI thread.
        String recentItemInfoText = androidx.appcompat.widget.l_2.Y();
        Gson gson = new Gson();
        List recentBackgroundItemUsageInfos =
            gson.fromJson(recentItemInfoText, new GradientBackgroundTypeToken().getType());
        // The empty check runs before the sort, so a null result from Gson returns early.
        if (CollectionUtils2.isEmpty(recentBackgroundItemUsageInfos)) {
            return;
        }
        // Sorts in place, ascending by the int key that PriorityExtractor(1) returns for each
        // entry.
        recentBackgroundItemUsageInfos.sort(Comparator.comparingInt(
            new PriorityExtractor(1)));
        // UiTaskRunnable receives the fragment and the sorted list and runs on the UI thread
        // through ThreadUtils.
        com.blankj.utilcode.util.ThreadUtils.runOnUiThread(
            new app.ui.base.UiTaskRunnable(10, fragment,
                recentBackgroundItemUsageInfos));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pro status is checked again on every resume, so a user who became pro while away loses
        // the ad area and extraView without the view being rebuilt.
        if (ProStatusChecker.getInstance(AppContextHolder.appContext).isProActive()) {
            adsContainer.setVisibility(View.GONE);
            extraView.setVisibility(View.GONE);
        } else if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // Routes the top bar taps: close goes through confirmClose, apply goes through the
        // interstitial check.
        int id = v.getId();
        if (id == R.id.iv_close) {
            confirmClose();
        } else if (id == R.id.iv_apply) {
            EventTracker.getInstance().trackEvent("CLK_ApplyFit", null);
            AdManager.showInterstitial("I_ApplyAIFunction");
            // The interstitial is only shown to non-pro users when one is loaded, otherwise edits
            // are applied directly.
            if (ProStatusChecker.getInstance(context).isProActive()) {
                applyEdits();
            } else {
                boolean hasAd = AdManager.canShowInterstitial(context, "I_ApplyAIFunction");
                if (hasAd) {
                    // When an ad is shown, applyEdits is not called here; what follows the ad is
                    // left to ForwardingListener.
                    AdManager.showWithLoading(getActivity(), null, new ForwardingListener(this, 28),
                        "I_ApplyAIFunction");
                } else {
                    applyEdits();
                }
            }
        }
    }

    /**
     * In palette mode a back or cancel removes only the topmost stacked child; the panel collapses
     * once a single child remains.
     */
    public void collapseExpandViewHelper() {
        if (resourceType == BackgroundResourceType.PALETTE_COLOR) {
            // For example, with three stacked palette children a cancel removes the third and the
            // panel stays open; with one child the root is hidden and the title animates back.
            int childCount = expandContainer.getChildCount();
            if (childCount > 1) {
                View lastView = expandContainer.getChildAt(childCount - 1);
                if (lastView != null) {
                    expandContainer.removeView(lastView);
                }
            } else {
                expandRootContainer.setVisibility(View.GONE);
                collapseExpandView();
            }
        } else {
            expandRootContainer.setVisibility(View.GONE);
            collapseExpandView();
        }
    }

    /**
     * Pro users, or users with no interstitial ready, close at once; otherwise the ad is shown and
     * its listener handles the close.
     */
    public void confirmClose() {
        EventTracker.getInstance().trackEvent("CLK_ExitFit", null);
        AdManager.showInterstitial("I_CloseEditFunction");
        if (ProStatusChecker.getInstance(context).isProActive()) {
            dismissAllowingStateLoss();
        } else {
            boolean hasAd = AdManager.canShowInterstitial(context, "I_CloseEditFunction");
            if (hasAd) {
                // On this path the dialog is not dismissed here; the close is left to
                // BackgroundSelectionListener once the ad finishes.
                AdManager.showWithLoading(getActivity(), null, new BackgroundSelectionListener(this),
                    "I_CloseEditFunction");
            } else {
                dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Apply writes the current item matrix and selection into editState before handing it on; the
     * dialog is dismissed whether or not a listener is set.
     */
    public void applyEdits() {
        if (listener != null) {
            EditItemView editItemView = editCanvasView.getCurrentEditItemView();
            if (editItemView != null) {
                // The live item matrix is read at apply time, so any pan, zoom or shrink made
                // during the session ends up in editState.
                Matrix matrix = editItemView.getSrcMatrix();
                editState.matrix = matrix;
            }
            if (selectedResource != null) {
                editState.selection = selectedResource;
            }
            // The listener receives the fragment's own editState object, not a copy made here.
            listener.onApply(editState);
        }
        dismissAllowingStateLoss();
    }

    public void showExpandView(View view) {
        // Repeated requests while opening or open are ignored, so the expand container is never
        // replaced mid-animation.
        if (expandState == ExpandState.EXPANDING || expandState == ExpandState.EXPANDED) {
            return;
        }
        expandState = ExpandState.EXPANDING;
        // A fresh LayoutTransition animates the view swap that follows inside expandContainer.
        expandContainer.setLayoutTransition(new LayoutTransition());
        expandContainer.removeAllViews();
        expandContainer.addView(view);
        expandRootContainer.setVisibility(View.VISIBLE);
        if (titleContainer != null) {
            RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) titleContainer.getLayoutParams();
            // The animator runs over 1 to 100 as a progress value over 300 ms; the update listener
            // turns it into the title layout change.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
            valueAnimator.setDuration(300);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            // The title slides up by its own height as the panel expands.
            int titleHeight = titleContainer.getHeight();
            valueAnimator.addUpdateListener(animation -> {
                int percent = (int) animation.getAnimatedValue();
                layoutParams.topMargin = -titleHeight * percent / 100;
                titleContainer.setLayoutParams(layoutParams);
            });
            valueAnimator.start();
        }
    }

    public void collapseExpandView() {
        // Collapsing when already CLOSED does nothing, which avoids running the animation twice.
        if (titleContainer != null && expandState != ExpandState.CLOSED) {
            RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) titleContainer.getLayoutParams();
            ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
            valueAnimator.setDuration(300);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            // The per-frame margin change is done by HeightAnimatorUpdateListener, which shares
            // this same layout params object with the title.
            valueAnimator.addUpdateListener(new HeightAnimatorUpdateListener(this, layoutParams));
            valueAnimator.start();
        }
    }

    public void scaleDownBackground() {
        // Only the original ratio gets the shrink, and only once. For example, a point 100 px
        // right of the pivot ends 90 px right of it.
        if (!scaled && editState.ratioType == RatioType.RATIO_ORIGINAL) {
            scaled = true;
            EditItemView itemView = editCanvasView.currentEditItemView;
            if (itemView != null) {
                EditItemView.LOG.debug("==> scale:");
                // Shrink both matrices to 90% around the pivot stored at indices 8 and 9
                Matrix contentMatrix = itemView.srcMatrix;
                float[] contentPoints = itemView.srcPoints;
                // Shrinking by 0.9 happens only once per fragment: scaled is set first so later
                // calls with RATIO_ORIGINAL skip the block, and matrixScaled tells the receiver of
                // the state that the shrink was already applied.
                contentMatrix.postScale(0.9f, 0.9f, contentPoints[8], contentPoints[9]);
                // The content points are re-derived from the untouched originals so the stored
                // pivot at indices 8 and 9 reflects the new scale before the outline matrix uses
                // it.
                itemView.srcMatrix.mapPoints(itemView.srcPoints, itemView.basePoints);
                Matrix outlineMatrix = itemView.dstMatrix;
                // The outline is scaled around the content pivot just recomputed, not its own
                // points, so both matrices stay concentric.
                float[] pivotPoints = itemView.srcPoints;
                outlineMatrix.postScale(0.9f, 0.9f, pivotPoints[8], pivotPoints[9]);
                itemView.dstMatrix.mapPoints(itemView.dstPoints, itemView.basePoints);
                // postInvalidate schedules a redraw and may be called from any thread.
                itemView.postInvalidate();
            }
            // The flag is set even when there is no item view, so the receiver of the state sees
            // the shrink as done in either case.
            editState.matrixScaled = true;
        }
    }

    public View createBackgroundView() {
        // Inflated with no parent; showTab attaches it to fragmentContainer later.
        View view = LayoutInflater.from(context)
            .inflate(R.layout.view_canvas_background, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview_background);
        recyclerView.setLayoutManager(
            new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        backgroundAdapter = new BottomFeatureAdapter();
        // Taps in the horizontal list of background kinds go to CallbackAdapter.
        backgroundAdapter.listener = new CallbackAdapter(this, 28);
        recyclerView.setAdapter(backgroundAdapter);
        // A new load task runs every time this view is built. Its results are handed to a
        // BackgroundSelectionListener made for this call, and the empty onStart does nothing.
        BackgroundLoadTask backgroundLoadTask =
            new BackgroundLoadTask(true);
        BackgroundSelectionListener selectionListener = new BackgroundSelectionListener(this);
        backgroundLoadTask.listener = new BackgroundLoadTask.BackgroundCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoaded(List<BackgroundItemGroup> items) {
                selectionListener.onBackgroundsLoaded(items);
            }
        };
        // Runs with no parameters through AsyncTaskRunner, so the load callback arrives after this
        // method has returned.
        AsyncTaskRunner.execute(backgroundLoadTask, new Void[0]);
        // The view is cached right away, before the load task reports back.
        viewCache.put("Background", view);
        return view;
    }

    public View createBorderView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_canvas_border, null);
        // Sets the icon through BitmapUtils2 rather than directly on the ImageView.
        BitmapUtils2.setImageResourceSafe((ImageView) view.findViewById(R.id.iv_border),
            R.drawable.ic_vector_canvas_border_adjust);
        TextView textView = view.findViewById(R.id.tv_border_value);
        TickSeekBar seekBar = view.findViewById(R.id.seek_bar_frame);
        seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(TickSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(TickSeekBar seekBar) {
            }

            @Override public void onSeeking(SeekParams seekParams) {
                // Only user drags are applied; the setProgress call below, used to restore state,
                // must not write back into editState.
                if (!seekParams.fromUser) {
                    return;
                }
                // The raw progress is kept in editState, and only the EditView receives the
                // divided value.
                int framePadding = seekParams.progress;
                final EditView editView = editCanvasView;
                if (editView != null) {
                    // The seek bar progress is divided by 3 before it reaches the view; for
                    // example progress 30 gives a padding of 10. The raw progress is what
                    // editState keeps.
                    editView.setFramePadding(framePadding / 3.0f);
                }
                if (textView != null) {
                    textView.setText(String.valueOf(seekParams.progress));
                }
                editState.framePadding = seekParams.progress;
            }
        });
        // The bar and its label start from the saved padding, so reopening the tab shows the last
        // value.
        int framePadding = editState.framePadding;
        // The label is set by hand because onSeeking ignores changes that are not from the user,
        // so the setProgress call below would not update it.
        textView.setText(String.valueOf(framePadding));
        seekBar.setProgress(framePadding);
        viewCache.put("Border", view);
        return view;
    }

    public View createRatioView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_canvas_ratio, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview_ratio);
        recyclerView.setLayoutManager(
            new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Puts 12 dp of spacing between ratio items.
        recyclerView.addItemDecoration(
            new SpacingItemDecoration(DensityUtils.dpToPx(12.0f)));
        RatioAdapter adapter = new RatioAdapter();
        adapter.setHasStableIds(true);
        // Taps on a ratio are handled by GradientRatioCallback.
        adapter.listener = new GradientRatioCallback(this);
        recyclerView.setAdapter(adapter);
        // Every RatioType appears, in enum declaration order; the adapter positions follow that
        // order.
        List<RatioType> ratioTypes = Arrays.asList(RatioType.values());
        // Picks whichever type RatioPredicate(1) matches, if any.
        RatioType wallpaperType = (RatioType)
            ratioTypes.stream()
                .filter(new RatioPredicate(1))
                .findAny()
                .orElse(null);
        if (wallpaperType != null) {
            RatioInfo ratioInfo = wallpaperType.getRatioInfo();
            // The wallpaper entry's RatioInfo is overwritten in place with the values from k_2, so
            // every later read of that enum value sees them.
            ratioInfo.ratioWidth = ScreenUtils.getScreenWidth();
            ratioInfo.ratioHeight = ScreenUtils.getScreenHeight();
        }
        adapter.context = AppContextHolder.application;
        adapter.ratioTypes = ratioTypes;
        viewCache.put("Ratio", view);
        // editState.ratioType is read without a null check, so it must be set before this view is
        // built.
        RatioType currentRatioType = editState.ratioType;
        RatioInfo ratioInfo = currentRatioType.getRatioInfo();
        int index = -1;
        // Matching is by width and height, not by enum identity, so the first type with the same
        // numbers gets selected; an index of -1 leaves the adapter unselected.
        for (int i = 0; i < ratioTypes.size(); i++) {
                RatioInfo templateRatio = ratioTypes.get(i).getRatioInfo();
                if (templateRatio.ratioWidth == ratioInfo.ratioWidth &&
                    templateRatio.ratioHeight == ratioInfo.ratioHeight) {
                    index = i;
                    break;
                }
        }
        if (index >= 0) {
            adapter.selectedIndex = index;
            adapter.notifyDataSetChanged();
            // Scrolls the list so the highlighted ratio is brought into view.
            recyclerView.smoothScrollToPosition(index);
        }
        return view;
    }

    public void showTab(int position) {
        View targetView;
        // Position 0 is the ratio panel and 1 the border panel; every other value falls through to
        // the background panel. Events are tracked for border and background but not for ratio.
        switch (position) {
            case 0:
                targetView = viewCache.get("Ratio");
                if (targetView == null) {
                    targetView = createRatioView();
                }
                break;
            case 1:
                EventTracker.getInstance().trackEvent("CLK_Border", null);
                targetView = viewCache.get("Border");
                if (targetView == null) {
                    targetView = createBorderView();
                }
                break;
            default:
                EventTracker.getInstance().trackEvent("CLK_Background", null);
                targetView = viewCache.get("Background");
                if (targetView == null) {
                    targetView = createBackgroundView();
                }
                break;
        }
        // Clearing first detaches the current panel, including this same cached view, so adding it
        // back does not fail on a view that already has a parent.
        fragmentContainer.removeAllViews();
        fragmentContainer.addView(targetView);
        // Keeps the bottom row highlight in step with the panel shown, including when the call
        // comes from onCreateView.
        tabAdapter.setSelectedIndex(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
        @Nullable Intent data) {
        // Request code 1 returns a cutout photo; a missing intent or extra is ignored.
        if (requestCode == 1) {
            if (data == null) {
                return;
            }
            // The photo comes back as a Photo parcelable under the "customerStickerCutout" extra.
            Photo cutoutPhoto = data.getParcelableExtra("customerStickerCutout");
            if (cutoutPhoto == null) {
                return;
            }
            // Handling of the photo runs on the shared executor through PermissionActionRunnable.
            AsyncTaskRunner.EXECUTOR.execute(
                new PermissionActionRunnable(11, this, cutoutPhoto));
        }
    }

    public void loadBackgroundBitmap(int paddingDp) {
        // When no blur bitmap is cached, the first adapter bitmap is taken as the source and
        // adapter position 2 is marked selected.
        if (cachedBitmap == null && CollectionUtils2.isNotEmpty(imageAdapter.bitmaps)) {
            cachedBitmap = imageAdapter.bitmaps.get(0);
            imageAdapter.setSelectedIndex(2);
        }
        if (cachedBitmap != null) {
            // The cached photo is blurred off the main thread with the bar's strength; the result
            // becomes the blur background.
            Bitmap source = cachedBitmap;
            AsyncTaskRunner.EXECUTOR.execute(() -> {
                EasyBlur blur = EasyBlur.with(context);
                blur.bitmap = source;
                blur.radius = paddingDp;
                blur.prepare();
                blur.policy = EasyBlur.BlurPolicy.RS_BLUR;
                Bitmap blurred = blur.blur();
                // A null blur result leaves the current background unchanged.
                if (blurred != null) {
                    postBackgroundChange(new BitmapDrawable(context.getResources(), blurred), BackgroundResourceType.BLUR);
                }
            });
        }
    }

    public void postBackgroundChange(Drawable drawable, BackgroundResourceType type) {
        // On the main thread: the drawable becomes the canvas background of that type.
        new Handler(android.os.Looper.getMainLooper()).post(() -> {
            editState.backgroundType = type;
            editState.drawable = drawable;
            if (canvasRoot != null) {
                canvasRoot.setCustomBackgroundDrawable(drawable);
            }
            // An existing selection only has its type updated; no selection is created here.
            if (selectedResource != null) {
                selectedResource.resourceType = type;
            }
        });
    }

    /**
     * Registered on canvasRoot in onCreateView only when arguments exist. It waits for the first
     * layout so that showContainer has real dimensions for applyCanvasSize.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener =
        new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (editState == null) {
                return;
            }
            editCanvasView.setNeedDraw(false);
            RatioType ratioType = editState.ratioType;
            RatioInfo ratioInfo;
            switch (ratioType) {
                case RATIO_ORIGINAL:
                    // RATIO_ORIGINAL uses the bitmap size captured in onCreateView, and
                    // RATIO_WALLPAPER is read fresh from k_2 instead of its fixed enum value.
                    ratioInfo = originalRatio;
                    break;
                case RATIO_WALLPAPER:
                    ratioInfo = new RatioInfo(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
                    break;
                default:
                    ratioInfo = ratioType.getRatioInfo();
                    break;
            }
            // Must run after the views are measured, because it reads showContainer's width and
            // height.
            applyCanvasSize(ratioInfo);
            float framePadding = editState.framePadding;
            EditView editView = editCanvasView;
            if (editView != null) {
                // Uses the same divide-by-3 mapping as the border seek bar, so a restored padding
                // of 30 becomes 10.
                editView.setFramePadding(framePadding / 3.0f);
            }
            Drawable drawable = editState.drawable;
            if (drawable != null) {
                canvasRoot.setCustomBackgroundDrawable(drawable);
            } else {
                // With no saved background the canvas falls back to white, and that drawable is
                // stored so later apply or cancel sees the same value.
                ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
                editState.drawable = colorDrawable;
                canvasRoot.setCustomBackgroundDrawable(colorDrawable);
            }
            // The c_2 runnable runs on a later turn of the main looper, after this layout callback
            // returns.
            new Handler().post(
                new com.smaato.sdk.core.openmeasurement.c_2(this, 27));
            // The listener removes itself so later layouts do not reset the canvas size and
            // background again.
            editCanvasView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    };

    public void applyCanvasSize(RatioInfo ratioInfo) {
        this.currentRatio = ratioInfo;
        int finalWidth, finalHeight;
        // These are the measured sizes at call time; before layout they are zero, which would give
        // a zero-sized box.
        int availableWidth = showContainer.getWidth();
        int availableHeight = showContainer.getHeight();
        float ratioWidth = (float) ratioInfo.ratioWidth;
        float ratioHeight = (float) ratioInfo.ratioHeight;
        // Fit the ratio box inside the show container without distortion; for example a 1:1 ratio
        // in a 1080x1500 container gives scale 1080, so the box is 1080x1080.
        float scale = Math.min(availableWidth / ratioWidth, availableHeight / ratioHeight);
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating.
        int scaledWidth = (int) (ratioWidth * 1.0f * scale + 0.5f);
        int scaledHeight = (int) (ratioHeight * 1.0f * scale + 0.5f);
        String sizeMessage = String.format(Locale.getDefault(),
            "==> targetWidth:%d,targetHeight:%d",
            scaledWidth, scaledHeight);
        LOG.debug(sizeMessage);
        // The original ratio follows the source bitmap's aspect instead of the fitted box
        if (ratioInfo == originalRatio) {
            int bitmapWidth = sourceBitmap.getWidth();
            int bitmapHeight = sourceBitmap.getHeight();
            float bitmapAspect = (float) bitmapWidth / bitmapHeight;
            // For a portrait bitmap the width is kept and the height derived; for example width
            // 900 and aspect 0.75 gives height 1200. Otherwise the height is kept and the width
            // derived, since finalHeight / (1 / aspect) equals finalHeight * aspect.
            if (bitmapHeight > bitmapWidth) {
                finalWidth = scaledWidth;
                finalHeight = (int) ((finalWidth) / (bitmapAspect) + 0.5f);
            } else {
                finalHeight = scaledHeight;
                finalWidth = (int) (finalHeight / (1.0f / bitmapAspect) + 0.5f);
            }
        } else {
            finalWidth = scaledWidth;
            finalHeight = scaledHeight;
        }
        // canvasRoot is resized to the final box, and applyMatrixValues then receives the same
        // width and height.
        ViewGroup.LayoutParams layoutParams = canvasRoot.getLayoutParams();
        layoutParams.width = finalWidth;
        layoutParams.height = finalHeight;
        canvasRoot.setLayoutParams(layoutParams);
        int[] targetDimensions = new int[]{finalWidth, finalHeight};
        EditItemView editItemView = editCanvasView.currentEditItemView;
        if (editItemView != null) {
            // The item matrices are restored before the new canvas size is applied so the new size
            // is not stacked on a previous fit.
            editItemView.restoreMatrices();
        }
        editCanvasView.applyMatrixValues(targetDimensions);
        // editState may still be null when this runs, so the size is recorded only when it exists.
        if (editState != null) {
            // The recorded size is read back from the array after applyMatrixValues, rather than
            // from the local variables.
            editState.width = targetDimensions[0];
            editState.height = targetDimensions[1];
        }
    }

    public void hideExpandView() {
        if (canvasRoot != null) {
            // Puts the canvas back on editState.drawable, the background stored in the state.
            canvasRoot.setCustomBackgroundDrawable(editState.drawable);
        }
        if (colorPickerView != null) {
            // INVISIBLE hides the picker but keeps its layout space.
            colorPickerView.setVisibility(View.INVISIBLE);
        }
        // Collapse happens before the palette check, so palette mode still pops a child or closes
        // the panel.
        collapseExpandViewHelper();
        // Palette mode returns before the selection reset, keeping its stacked picker state.
        if (resourceType == BackgroundResourceType.PALETTE_COLOR) {
            return;
        }
        // When the background differs from the one the screen opened with, the highlight in the
        // active adapter is cleared with -1.
        if (!Objects.equals(editState.drawable, editState.previewDrawable)) {
            // PALETTE_COLOR has already returned above, so STORE, RESOURCE and any other type
            // reach the default branch and clear expandAdapter.
            switch (resourceType) {
                case GRADIENT:
                    if (gradientAdapter != null) {
                        gradientAdapter.setSelectedIndex(-1);
                    }
                    break;
                case COLOR:
                    if (colorAdapter != null) {
                        colorAdapter.setSelectedPosition(-1);
                    }
                    break;
                case BLUR:
                    if (imageAdapter != null) {
                        imageAdapter.setSelectedIndex(-1);
                    }
                    break;
                default:
                    if (expandAdapter != null) {
                        expandAdapter.setSelectedIndex(-1);
                    }
                    break;
            }
        }
    }

    public void bindResourceGroup(BackgroundItemGroup itemGroup) {
        // Nothing is rebound unless both the adapter and the group exist.
        if (expandAdapter != null && itemGroup != null) {
            expandAdapter.itemGroup = itemGroup;
            // The group is swapped and the whole list is refreshed, because every item may differ.
            expandAdapter.notifyDataSetChanged();
            // The highlight is cleared first and restored only when the saved selection belongs to
            // this same group, matched by GUID.
            expandAdapter.setSelectedIndex(-1);
            if (selectedResource != null) {
                SourceItem sourceItem = selectedResource.itemGroup;
                if (sourceItem != null && sourceItem.getGuid().equals(itemGroup.getGuid())) {
                    int selectedIndex = selectedResource.index;
                    if (selectedIndex >= 0) {
                        expandAdapter.setSelectedIndex(selectedIndex);
                    }
                    // extraView is shown for a locked group only to non-pro users.
                    if (!ProStatusChecker.getInstance(context).isProActive() &&
                        sourceItem.isLocked()) {
                        extraView.setVisibility(View.VISIBLE);
                    } else {
                        extraView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    public void onResourceSelected(BackgroundResourceItem resourceItem,
        BackgroundItemGroup itemGroup, View expandView) {
        // A new resource panel is ignored while another is open or opening.
        if (expandState != ExpandState.CLOSED) {
            return;
        }
        bindResourceGroup(itemGroup);
        if (resourceItem != null) {
            // The title is "BG" followed by the item index; index 3 gives "BG3".
            String title = String.format(Locale.getDefault(), "BG%d", resourceItem.index);
            if (titleView != null) {
                titleView.setText(title);
            }
        }
        // The group is bound before the panel opens, so it shows with its items and highlight
        // already set.
        showExpandView(expandView);
    }

    public View createResourceView(BackgroundItemGroup itemGroup) {
        View view = LayoutInflater.from(context)
            .inflate(R.layout.view_canvas_expand_resource, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(
            new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // A new adapter replaces expandAdapter every time this view is built.
        expandAdapter = new BackgroundResourceAdapter();
        recyclerView.addItemDecoration(
            new SpacingItemDecoration(DensityUtils.dpToPx(10.0f)));
        recyclerView.setAdapter(expandAdapter);
        // Binding runs before the listener and the title view are set. The title is set later by
        // onResourceSelected.
        bindResourceGroup(itemGroup);
        expandAdapter.listener = new AdLoadedCallback(this, 7);
        view.findViewById(R.id.iv_bottom_cancel)
            .setOnClickListener(new CanvasActionClickListener(this, 1));
        titleView = view.findViewById(R.id.tv_bottom_title);
        view.findViewById(R.id.iv_bottom_apply)
            .setOnClickListener(new ToggleClickListener(this, 0));
        if (initialState != null) {
            BackgroundSelection s = initialState.selection;
            // selectedResource is reset to the caller's starting selection on every call,
            // replacing any choice made earlier in the session.
            selectedResource = s;
            // The highlight is restored only for a RESOURCE selection in the same group, compared
            // by GUID.
            if (selectedResource != null &&
                selectedResource.resourceType == BackgroundResourceType.RESOURCE) {
                SourceItem sourceItem = selectedResource.itemGroup;
                if (sourceItem != null && sourceItem.getGuid().equals(itemGroup.getGuid())) {
                    int selectedIndex = selectedResource.index;
                    if (selectedIndex >= 0) {
                        expandAdapter.setSelectedIndex(selectedIndex);
                    }
                }
            }
        }
        // Cached so the expand panel can be reused by key.
        viewCache.put("Expand_Resource", view);
        return view;
    }

    /**
     * Cancel path: the initial background is restored, then every adapter except the one matching
     * editState.backgroundType is cleared, and the kept selection index is recorded, -1 when none.
     */
    public void syncBackgroundState() {
        if (canvasRoot != null) {
            Drawable initialDrawable = editState.previewDrawable;
            // When there is no preview drawable, the current background stays as it is.
            if (initialDrawable != null) {
                editState.drawable = initialDrawable;
                canvasRoot.setCustomBackgroundDrawable(initialDrawable);
            }
        }
        collapseExpandViewHelper();
        if (selectedResource == null) {
            // Creating an empty selection guarantees that the writes below always have a target.
            selectedResource = new BackgroundSelection();
        }
        int selectedIndex = -1;
        switch (editState.backgroundType) {
            case BLUR:
                if (colorAdapter != null) {
                    colorAdapter.setSelectedPosition(-1);
                }
                if (gradientAdapter != null) {
                    gradientAdapter.setSelectedIndex(-1);
                }
                if (expandAdapter != null) {
                    expandAdapter.setSelectedIndex(-1);
                }
                // In the BLUR case imageAdapter keeps its highlight and no index is read back.
                selectedResource.resourceType = BackgroundResourceType.BLUR;
                break;
            case COLOR:
                if (imageAdapter != null) {
                    imageAdapter.setSelectedIndex(-1);
                }
                if (gradientAdapter != null) {
                    gradientAdapter.setSelectedIndex(-1);
                }
                if (expandAdapter != null) {
                    expandAdapter.setSelectedIndex(-1);
                }
                selectedResource.resourceType = BackgroundResourceType.COLOR;
                if (colorAdapter != null) {
                    selectedIndex = colorAdapter.selectedPosition;
                }
                break;
            case GRADIENT:
                if (imageAdapter != null) {
                    imageAdapter.setSelectedIndex(-1);
                }
                if (colorAdapter != null) {
                    colorAdapter.setSelectedPosition(-1);
                }
                if (expandAdapter != null) {
                    expandAdapter.setSelectedIndex(-1);
                }
                selectedResource.resourceType = BackgroundResourceType.GRADIENT;
                if (gradientAdapter != null) {
                    selectedIndex = gradientAdapter.selectedIndex;
                }
                break;
            case RESOURCE:
                if (imageAdapter != null) {
                    imageAdapter.setSelectedIndex(-1);
                }
                if (colorAdapter != null) {
                    colorAdapter.setSelectedPosition(-1);
                }
                if (gradientAdapter != null) {
                    gradientAdapter.setSelectedIndex(-1);
                }
                if (expandAdapter != null) {
                    // When expandAdapter is null the RESOURCE type is not recorded, and the index
                    // stays -1.
                    selectedResource.resourceType = BackgroundResourceType.RESOURCE;
                    BackgroundItemGroup group = expandAdapter.itemGroup;
                    // A null group keeps whatever group the selection already held.
                    if (group != null) {
                        selectedResource.itemGroup = group;
                    }
                    selectedIndex = expandAdapter.selectedIndex;
                }
                break;
            default:
                break;
        }
        // For BLUR and unmatched types the index stays -1.
        selectedResource.index = selectedIndex;
    }

    /**
     * Called only from applyEdits, once per apply, before the dialog is dismissed.
     */
    public interface ApplyListener {
        void onApply(BackgroundDrawableState state);
    }

    /**
     * showExpandView moves the state from CLOSED to EXPANDING. The checks in showExpandView,
     * collapseExpandView and onResourceSelected depend on these three values.
     */
    public enum ExpandState {
        CLOSED, EXPANDING, EXPANDED
    }
}
