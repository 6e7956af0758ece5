/*
 * Shows a source photo with a picker of twelve mirror layouts rendered by a MirrorView. On apply
 * it hands a result bitmap to an OnMirrorEditListener, and on close it reports cancel. srcBitmap
 * is expected before onCreateView, which shows it, preselects the first layout, starts face
 * detection and loads a bottom banner for non-pro users. The public fields mirrorType, numModel
 * and useBitmapType hold the current choice that applyMirror and getResultBitmap read. Close and
 * apply share an interstitial gate: pro users, or cases where no ad can show, finish at once;
 * otherwise finishing waits for the ad callback.
 */
package com.welvelix.photoeditor.components.effects.fragments;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotra.core.AdsManager;
import com.welvelix.photoeditor.components.effects.mirror.bean.MirrorType;
import com.welvelix.photoeditor.components.effects.mirror.models.MirrorNumModel;
import com.welvelix.photoeditor.components.effects.mirror.models.ShowImageScaleModel;
import com.welvelix.photoeditor.components.effects.mirror.view.MirrorView;
import com.welvelix.photoeditor.explore.ExploreFunctionInfo;
import com.welvelix.photoeditor.main.model.MainItemType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import ads.max.CallbackDispatcher;
import ads.helper.AdManager;
import app.assets.PathHelper;
import photobitmap.BitmapCapture;
import app.effects.callbacks.MirrorAdListener;
import app.effects.callbacks.MirrorDismissListener;
import app.effects.callbacks.MirrorFilterPredicate;
import app.effects.callbacks.MirrorRectCallback;
import app.effects.callbacks.PhotoSaveConsumer;
import app.log2.AppContextHolder;
import app.log2.Logger;
import app.editdialog.ExitConfirmDialogFragment;
import explore.ExploreFunctionManager;
import app.global.FaceDetectorHelper;
import app.label.LoadingViewModel;
import app.mirror.MirrorAdapter;
import app.purchase.ProStatusChecker;
import photo.saveresult.CallbackHost;
import tracking.EventTracker;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

@SuppressLint({"NonConstantResourceId"})
public class EditMirrorFragment extends BaseEditFragment {

    public static final Logger LOG = Logger.create(EditMirrorFragment.class);
    public RecyclerView toolsRecyclerView;
    public MirrorAdapter toolsAdapter;
    public MirrorView mirrorView;
    public ImageView srcImageView;//显示原始图片
    // SRC makes getResultBitmap return srcBitmap unchanged; ORIGINAL and RESULT capture mirrorView
    // instead.
    public USE_BITMAP_TYPE useBitmapType;
    // Stays null unless assigned from outside this class or restored from state; while null,
    // applyMirror sends no CLK_ApplyMirror event.
    public MirrorType mirrorType;
    // May be null; every call site checks it, so with no listener, close and apply only dismiss.
    public OnMirrorEditListener listener;
    // Taken from the key_is_save argument. True shows the save container instead of the next icon
    // and makes close and back ask for confirmation. It also makes apply skip the interstitial and
    // leave the dialog open.
    public boolean showSaveBtn = false;
    //当前显示的镜像布局
    public MirrorNumModel numModel;
    // Scoped to this fragment; its loading value feeds the is_original parameter of the apply
    // event.
    public LoadingViewModel viewModel;


    //原始图片
    public Bitmap srcBitmap;

    public View bottomBannerProPlaceView;
    //广告容器
    public FrameLayout adsBottomCardContainer;

    //是否来源于探索功能
    public boolean isFormExploreFunction = false;
    //是否是探索功能的最后一个
    public boolean isLastExploreFunction = true;

    // Which bitmap getResultBitmap returns; the name is saved and restored as a string.
    public enum USE_BITMAP_TYPE {
        ORIGINAL, SRC, RESULT
    }


    // onApply receives either srcBitmap itself or a fresh capture of mirrorView, plus whether the
    // apply came from the explore flow.
    public interface OnMirrorEditListener {
        void onCancel();

        void onApply(Bitmap bitmap, boolean fromExploreFunction);
    }

    // 按参数中的探索功能信息自动选中对应的镜像类型
    public static void applyAutoMirror(EditMirrorFragment fragment) {
        // Missing arguments, missing info or an empty resource id all fall back to
        // restoreParentDialog instead of choosing a layout.
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            fragment.restoreParentDialog();
        } else {
            ExploreFunctionInfo functionInfo = (ExploreFunctionInfo) arguments.getParcelable("keyAutoMirrorResourceId");
            if (functionInfo == null) {
                fragment.restoreParentDialog();
            } else {
                // Copied before the resource id is checked, so even a blank id updates the flag.
                fragment.isLastExploreFunction = functionInfo.isLastFunction;
                String resourceId = functionInfo.resourceId;
                if (resourceId != null && !resourceId.isEmpty()) {
                    // The consumer gets the fragment and the same list that was searched. If no
                    // type matches the id, nothing happens at all, not even restoreParentDialog.
                    Collection<MirrorType> mirrorTypes = createMirrorTypes();
                    mirrorTypes.stream().filter(new MirrorFilterPredicate(resourceId, 0)).findFirst().ifPresent(new PhotoSaveConsumer(0, fragment, mirrorTypes));
                } else {
                    fragment.restoreParentDialog();
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_mirror, container, false);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key defaults to false, which gives the next-icon mode.
            showSaveBtn = arguments.getBoolean("key_is_save", false);
        }

        viewModel = new ViewModelProvider(this).get(LoadingViewModel.class);

        ImageView ivCancel = rootView.findViewById(R.id.iv_close);
        ImageView ivTutorial = rootView.findViewById(R.id.iv_tutorial);

        ImageView ivNext = rootView.findViewById(R.id.iv_next);
        srcImageView = rootView.findViewById(R.id.iv_src_show);
        LinearLayout viewSaveContainer = rootView.findViewById(R.id.view_save_container);
        // The save container and the three icons all go to onClick, which tells them apart by view
        // id.
        viewSaveContainer.setOnClickListener(this);

        //初始化展示
        srcImageView.setImageBitmap(srcBitmap);
        // Starts in SRC, so an apply before any layout change returns the unchanged source.
        useBitmapType = USE_BITMAP_TYPE.SRC;

        mirrorView = rootView.findViewById(R.id.mirror_view);
        mirrorView.setBitmap(srcBitmap);

        ArrayList<MirrorType> allMirrorTypes = createMirrorTypes();
        MirrorType firstItem = allMirrorTypes.get(0);
        // The first layout is loaded into mirrorView but kept hidden, so only the plain source
        // image is visible at first.
        mirrorView.setVisibility(View.GONE);
        mirrorView.showMirror(firstItem.numModel, firstItem.scaleModel);

        toolsAdapter = new MirrorAdapter();
        toolsRecyclerView = rootView.findViewById(R.id.rv_tools);
        toolsRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        toolsRecyclerView.setAdapter(toolsAdapter);

        // The adapter gets its own list instance, separate from allMirrorTypes.
        toolsAdapter.items = createMirrorTypes();
        toolsAdapter.notifyDataSetChanged();
        // 默认选中第一项
        toolsAdapter.lastSelectedPosition = toolsAdapter.selectedPosition;
        toolsAdapter.selectedPosition = 0;
        toolsAdapter.notifyItemChanged(0);
        toolsAdapter.notifyItemChanged(toolsAdapter.lastSelectedPosition);
        toolsAdapter.notifyDataSetChanged();
        toolsAdapter.listener = new MirrorFragmentListener(this);

        ivCancel.setOnClickListener(this);
        ivTutorial.setOnClickListener(this);
        ivNext.setOnClickListener(this);

        // Built from another fresh list whose first entry is HorizontalNum_2, matching the layout
        // loaded into mirrorView above.
        numModel = createMirrorTypes().get(0).numModel;

        if (showSaveBtn) {
            ivNext.setVisibility(View.GONE);
            viewSaveContainer.setVisibility(View.VISIBLE);
        } else {
            ivNext.setVisibility(View.VISIBLE);
            viewSaveContainer.setVisibility(View.GONE);
        }

        //人脸检测
        if (srcBitmap != null) {
            // Runs only when a source bitmap exists; the result goes to a callback object holding
            // this fragment.
            FaceDetectorHelper faceDetectorHelper = new FaceDetectorHelper(getViewLifecycleOwner(), new MirrorRectCallback(this));
            faceDetectorHelper.detectFaces(srcBitmap);
        }

        adsBottomCardContainer = rootView.findViewById(R.id.ads_bottom_card_container);
        bottomBannerProPlaceView = rootView.findViewById(R.id.bottom_banner_pro_place_view);
        bottomBannerProPlaceView.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 13));
        if (adsBottomCardContainer != null) {
            // Pro users get the container hidden and no banner request. Everyone else requests a
            // banner under the placement name B_EditPageBottom, with a listener bound to this
            // fragment.
            if (ProStatusChecker.getInstance(AppContextHolder.appContext).isProActive()) {
                adsBottomCardContainer.setVisibility(View.GONE);
            } else if (adsBottomCardContainer != null) {
                AdsManager.getInstance().createBannerAd(getActivity(), adsBottomCardContainer, "B_EditPageBottom", new MirrorAdListener(this));
            }
        }

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            isFormExploreFunction = savedInstanceState.getBoolean("is_form_explore_function", false);
            isLastExploreFunction = savedInstanceState.getBoolean("is_last_explore_function", true);
            showSaveBtn = savedInstanceState.getBoolean("show_save_btn", false);
            mirrorType = savedInstanceState.getParcelable("current_mirror_type");
            String useBitmapTypeName = savedInstanceState.getString("use_bitmap_type");
            if (useBitmapTypeName != null) {
                // valueOf throws IllegalArgumentException on an unknown name. The names are
                // written with name() in onSaveInstanceState, so they round-trip.
                useBitmapType = USE_BITMAP_TYPE.valueOf(useBitmapTypeName);
            }
            String numModelName = savedInstanceState.getString("current_mirror_num_model");
            if (numModelName != null) {
                numModel = MirrorNumModel.valueOf(numModelName);
            }


            // The source is reloaded from the cache file written on save and pushed into both
            // views. If decodeFile cannot read the file it returns null, and srcBitmap becomes
            // null.
            String srcBitmapPath = savedInstanceState.getString("src_bitmap_path");
            if (srcBitmapPath != null) {
                srcBitmap = BitmapFactory.decodeFile(srcBitmapPath);
                srcImageView.setImageBitmap(srcBitmap);
                mirrorView.setBitmap(srcBitmap);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("is_form_explore_function", isFormExploreFunction);
        outState.putBoolean("is_last_explore_function", isLastExploreFunction);
        outState.putBoolean("show_save_btn", showSaveBtn);
        if (mirrorType != null) {
            outState.putParcelable("current_mirror_type", mirrorType);
        }
        if (useBitmapType != null) {
            outState.putString("use_bitmap_type", useBitmapType.name());
        }
        // Saved unconditionally, unlike mirrorType and useBitmapType, which are skipped when null.
        outState.putString("current_mirror_num_model", numModel.name());

        if (srcBitmap != null) {
            // Only the cache path goes into the Bundle, so the pixel data stays out of the saved
            // state.
            String srcBitmapPath = PathHelper.saveBitmapToCache(srcBitmap, "src_bitmap");
            outState.putString("src_bitmap_path", srcBitmapPath);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_close) {
            EventTracker.getInstance().trackEvent("CLK_CloseMirror", null);
            if (showSaveBtn) {
                // In save mode, closing opens a separate confirmation dialog instead of finishing
                // here.
                ExitConfirmDialogFragment.newInstance(MainItemType.AI_FILTERS).showSafely(getActivity(), "ExitConfirmDialogFragment");
            } else {
                closeFragment();
            }
        } else if (viewId == R.id.iv_next || viewId == R.id.view_save_container) {
            applyMirror(false);
        }
    }

    // Always requests the I_CloseEditFunction interstitial first, then decides how to finish. Pro
    // users, and cases where no interstitial can be shown, get onCancel and an immediate dismiss.
    // Otherwise a loading interstitial is shown, and finishing is left to the callback object
    // passed with it.
    public final void closeFragment() {
        AdManager.showInterstitial("I_CloseEditFunction");
        ProStatusChecker proChecker = ProStatusChecker.getInstance(context);
        if (proChecker.isProActive()) {
            if (listener != null) {
                listener.onCancel();
            }
            // Allowing state loss lets the dismiss go through even after the instance state has
            // been saved.
            dismissAllowingStateLoss();
        } else if (AdManager.canShowInterstitial(context, "I_CloseEditFunction")) {
            AdManager.showWithLoading(getActivity(), null, new CallbackDispatcher(this, 15), "I_CloseEditFunction");
        } else {
            if (listener != null) {
                listener.onCancel();
            }
            dismissAllowingStateLoss();
        }
    }

    // Clears the explore queue. If the manager then reports empty, it dismisses the CallbackHost
    // fragment found by its class-name tag and shows this fragment's dialog again. Nothing happens
    // without an activity, or when the tagged fragment is absent or of another type.
    public final void restoreParentDialog() {
        ExploreFunctionManager.getInstance().clear();
        if (ExploreFunctionManager.getInstance().isEmpty()) {
            if (getActivity() != null) {
                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(CallbackHost.class.getSimpleName());
                if (fragment instanceof CallbackHost) {
                    ((CallbackHost) fragment).dismissAllowingStateLoss();
                    if (getDialog() != null) {
                        getDialog().show();
                    }
                }
            }
        }
    }

    public final Bitmap getResultBitmap() {

        // SRC returns the same bitmap instance, not a copy, so the receiver shares it with this
        // fragment.
        if (useBitmapType == USE_BITMAP_TYPE.SRC) {
            return srcBitmap;
        }
        int width = srcBitmap.getWidth();
        int height = srcBitmap.getHeight();
        // ORIGINAL and RESULT capture mirrorView, passing the source bitmap's width and height
        // rather than the view's on-screen size.
        return BitmapCapture.captureViewBitmap(mirrorView, width, height);
    }

    //点击next
    public final void applyMirror(boolean fromExploreFunction) {
        // is_original is true only when the loading value is exactly Boolean.FALSE; a null or true
        // value gives false.
        if (mirrorType != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("pro", mirrorType.selected);
            params.put("name", mirrorType.iconName);
            params.put("is_original", Boolean.FALSE.equals(viewModel.loading.getValue()));
            EventTracker.getInstance().trackEvent("CLK_ApplyMirror", params);
        }
        // Save mode gives the result straight to the listener with no ad and does not dismiss.
        if (showSaveBtn) {
            if (listener != null) {
                listener.onApply(getResultBitmap(), fromExploreFunction);
            }
        } else {
            // The same gate as closeFragment, under the I_ApplyEffect name. Only the ad path
            // defers the listener call, which goes to a dismiss listener carrying
            // fromExploreFunction.
            AdManager.showInterstitial("I_ApplyEffect");
            if (ProStatusChecker.getInstance(context).isProActive()) {
                if (listener != null) {
                    listener.onApply(getResultBitmap(), fromExploreFunction);
                }
                dismissAllowingStateLoss();
            } else if (AdManager.canShowInterstitial(context, "I_ApplyEffect")) {
                AdManager.showWithLoading(getActivity(), null, new MirrorDismissListener(this, fromExploreFunction), "I_ApplyEffect");
            } else {
                if (listener != null) {
                    listener.onApply(getResultBitmap(), fromExploreFunction);
                }
                dismissAllowingStateLoss();
            }
        }
    }

    // Fit-inside scale of the source into mirrorView: the smaller of the width ratio and the
    // height ratio. For example, a 1080x1920 view and a 2160x2160 bitmap give 0.5 and about 0.889,
    // so 0.5. Before layout the view sizes are 0, and the result is 0.
    public final float getScaleRatio() {
        int displayWidth = mirrorView.getWidth();
        int displayHeight = mirrorView.getHeight();

        int orgWidth = srcBitmap.getWidth();
        int orgHeight = srcBitmap.getHeight();

        float difRatio = displayWidth * 1.0f / (orgWidth * 1.0f);
        float widthRatio = displayHeight * 1.0f / (orgHeight * 1.0f);

        return Math.min(difRatio, widthRatio);

    }

    // Builds a new list of twelve layouts on every call, so each caller gets independent
    // instances. List order is the picker order, and index 0 is the default. The copy counts run:
    // four horizontal two-copy, two vertical two-copy, two vertical three-copy, two horizontal
    // three-copy, then two four-copy layouts.
    public static ArrayList<MirrorType> createMirrorTypes() {
        ArrayList<MirrorType> items = new ArrayList<>();
        items.add(new MirrorType("Horizontal_Num_2_Model_1", 0, ShowImageScaleModel.Horizontal_Num_2_Model_1, MirrorNumModel.HorizontalNum_2, "2D-1", R.drawable.img_mirror_2d_1));
        items.add(new MirrorType("Horizontal_Num_2_Model_2", 1, ShowImageScaleModel.Horizontal_Num_2_Model_2, MirrorNumModel.HorizontalNum_2, "2D-2", R.drawable.img_mirror_2d_4));
        items.add(new MirrorType("Horizontal_Num_2_Model_3", 2, ShowImageScaleModel.Horizontal_Num_2_Model_3, MirrorNumModel.HorizontalNum_2, "2D-3", R.drawable.img_mirror_2d_3));
        items.add(new MirrorType("Horizontal_Num_2_Model_4", 4, ShowImageScaleModel.Horizontal_Num_2_Model_4, MirrorNumModel.HorizontalNum_2, "2D-4", R.drawable.img_mirror_2d_2));
        items.add(new MirrorType("Vertical_Num_2_Model_1", 5, ShowImageScaleModel.Vertical_Num_2_Model_1, MirrorNumModel.VerticalNum_2, "2D-5", R.drawable.img_mirror_2d_5));
        items.add(new MirrorType("Vertical_Num_2_Model_2", 6, ShowImageScaleModel.Vertical_Num_2_Model_2, MirrorNumModel.VerticalNum_2, "2D-6", R.drawable.img_mirror_2d_6));
        items.add(new MirrorType("Vertical_Num_3_Model_1", 7, ShowImageScaleModel.Vertical_Num_3_Model_1, MirrorNumModel.VerticalNum_3, "2D-7", R.drawable.img_mirror_2d_7));
        items.add(new MirrorType("Vertical_Num_3_Model_2", 8, ShowImageScaleModel.Vertical_Num_3_Model_2, MirrorNumModel.VerticalNum_3, "2D-8", R.drawable.img_mirror_2d_8));
        items.add(new MirrorType("Horizontal_Num_3_Model_1", 9, ShowImageScaleModel.Horizontal_Num_3_Model_1, MirrorNumModel.HorizontalNum_3, "2D-9", R.drawable.img_mirror_2d_10));
        items.add(new MirrorType("Horizontal_Num_3_Model_2", 10, ShowImageScaleModel.Horizontal_Num_3_Model_2, MirrorNumModel.HorizontalNum_3, "2D-10", R.drawable.img_mirror_2d_9));
        items.add(new MirrorType("Num_4_Model_1", 11, ShowImageScaleModel.Num_4_Model_1, MirrorNumModel.ShowNum_4, "2D-11", R.drawable.img_mirror_2d_11));
        items.add(new MirrorType("Num_4_Model_2", 12, ShowImageScaleModel.Num_4_Model_2, MirrorNumModel.ShowNum_4, "2D-12", R.drawable.img_mirror_2d_12));
        return items;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the back key's up event is handled. Returning true consumes it so the dialog's
        // default back handling does not also run. Down events and other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (showSaveBtn) {
                ExitConfirmDialogFragment.newInstance(MainItemType.AI_FILTERS).showSafely(getActivity(), "ExitConfirmDialogFragment");
            } else {
                closeFragment();
            }
            return true;
        }
        return false;
    }
}
