/*
 * Runs the lipstick AI screen: it shows a photo, a horizontal list of lipstick colours and an
 * intensity slider, and sends the image with the chosen colour and intensity for processing.
 * onCreateView rebuilds mList and makes the first selection. Later taps in the adapter change
 * selectedIndex and call processBitmap; createTask then reads mList at selectedIndex together with
 * mProgress, and submitTask hands the request to ImageProcessCenter. onResultReady shows the
 * returned bitmap and, inside an explore chain, may apply the result on its own after a delay.
 * mList, selectedIndex and mProgress are the state these paths share, so mList must be filled
 * before any of them runs.
 */
package app.aitools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.ai.ResultInfo;
import com.welvelix.photoeditor.ai.common.TutorialBaseDialog;
import com.welvelix.photoeditor.ai.presenter.EditImagePresenter;
import com.welvelix.photoeditor.effect.model.AIBaseModel;
import com.welvelix.photoeditor.explore.ExploreFunctionInfo;
import com.warkiz.tickseekbar.TickSeekBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

import aistyle.AiStyleAdapter;
import tracking.EventTracker;
import app.ai.polling.ImageProcessCenter;
import app.purchase.ProStatusChecker;
import app.reshape.TouchListener;
import app.process.PresenterProcessCallback;
import app.log2.AppContextHolder;
import app.log2.Logger;
import app.global.AppInfo;
import draft.storage.DraftFilePredicate;
import explore.ExploreFunctionManager;
import photo.saveresult.CallbackHost;
import ai.AiRequest;
import ai.request.TencentLipstickRequest;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;

/**
 * 美妆功能界面
 */
public class LipstickFragment extends BaseAiFragment {
    public static final Logger LOG = Logger.create(LipstickFragment.class);

    public TextView mSizeText;
    public ImageView mShowImg;
    public Bitmap mShowBitmap;
    public TickSeekBar mSeekProgress;
    public AiStyleAdapter mAdapter;
    public AIBaseModel mLastClickedModel;
    /**
     * When true, onCreateView takes the default selection and onResultReady auto-applies the next
     * result once (then resets it), unless this is the chain's last function.
     */
    public boolean pendingSelection;
    /**
     * Intensity from 0 to the slider maximum, starting at 50; it is appended to every request
     * parameter, so changing it only affects the next submitted task.
     */
    public int mProgress = 50;
    /**
     * Index 0 holds the empty "no style" model and the colours follow; the list is cleared and
     * refilled on every onCreateView.
     */
    public final ArrayList<AIBaseModel> mList = new ArrayList<>();

    /**
     * Only onSeeking does work: it stores the value and refreshes the label, but does not
     * reprocess the image.
     */
    public final OnSeekChangeListener mOnSeekChangeListener = new OnSeekChangeListener() {
        @Override
        public void onStartTrackingTouch(TickSeekBar seekBar) {
        }

        @Override
        public void onSeeking(SeekParams seekParams) {
            mProgress = seekParams.progress;
            mSizeText.setText(String.format(getString(photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.graffiti_brush_size), mProgress));
        }

        @Override
        public void onStopTrackingTouch(TickSeekBar seekBar) {
        }
    };

    /**
     * Returns the live list rather than a copy, so callers see the entries added in onCreateView.
     */
    @Override
    public final List<AIBaseModel> getModels() {
        return mList;
    }

    @Override
    public final void onCloseRequested() {
        super.onCloseRequested();
        EventTracker.getInstance().trackEvent("CLK_CloseMakeup", null);
    }

    /**
     * Back does not close directly; it asks for confirmation, but logs the same close event as the
     * close button.
     */
    @Override
    public final void onBackRequested() {
        showExitConfirmDialog();
        EventTracker.getInstance().trackEvent("CLK_CloseMakeup", null);
    }

    /**
     * selectedIndex must be a valid index into mList. is_original is true only when hasChanges
     * holds Boolean.FALSE; a null value gives false.
     */
    @Override
    public final void onApplyClicked() {
        applyResult(false);
        HashMap<String, Object> params = new HashMap<>();
        params.put("is_edit", !embeddedMode);
        params.put("used_lipstick", mList.get(selectedIndex).getName());
        params.put("is_original", Boolean.FALSE.equals(hasChanges.getValue()));
        EventTracker.getInstance().trackEvent("CLK_ApplyMakeup", params);
    }

    /**
     * The base apply runs first, and the event is logged afterwards with the same fields as in
     * onApplyClicked.
     */
    @Override
    public final void applyResult(boolean isFromLocalPath) {
        super.applyResult(isFromLocalPath);
        HashMap<String, Object> params = new HashMap<>();
        params.put("is_edit", !embeddedMode);
        params.put("used_lipstick", mList.get(selectedIndex).getName());
        params.put("is_original", Boolean.FALSE.equals(hasChanges.getValue()));
        EventTracker.getInstance().trackEvent("CLK_ApplyMakeup", params);
    }

    @Override
    public final void restoreSelection() {
        mAdapter.updateSelection(position);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onResultReady(ResultInfo info) {
        super.onResultReady(info);
        showPreview(resultBitmap);
        mList.get(selectedIndex).setSelected(true);
        mAdapter.notifyDataSetChanged();
        // In a busy explore chain, the CallbackHost dialog (found by its class simple name) is
        // dismissed and this fragment's own dialog is shown again.
        if (ExploreFunctionManager.getInstance().isBusy() && getActivity() != null) {
            CallbackHost callbackHost = (CallbackHost) getActivity().getSupportFragmentManager().findFragmentByTag(CallbackHost.class.getSimpleName());
            if (callbackHost != null) {
                callbackHost.dismissAllowingStateLoss();
            }
            if (getDialog() != null) {
                getDialog().show();
            }
        }
        // Clearing the flag before posting keeps the auto-apply to a single run. The no-argument
        // Handler posts to the calling thread's looper, and applyResult runs 3000 ms later. In
        // every other case the explore state is cleared.
        if (pendingSelection && !isLastFunction) {
            pendingSelection = false;
            new Handler().postDelayed(() -> applyResult(false), 3000L);
        } else {
            ExploreFunctionManager.getInstance().clear();
        }
        mAdapter.updateSelection(selectedIndex);
    }

    @Override
    public final void showPreview(Bitmap bitmap) {
        // A null bitmap is ignored, so the previous preview stays visible.
        if (bitmap == null) {
            return;
        }
        mShowBitmap = bitmap;
        mShowImg.setImageBitmap(mShowBitmap);
    }

    @Override
    public final void showLoadingAnimation() {
        // While an explore chain is running, no lottie progress is shown.
        if (!ExploreFunctionManager.getInstance().isBusy()) {
            showProgress(photoeditor.photocut.background.eraser.collagemaker.cutout.R.raw.lottie_lipstick, photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.text_make_up_progress_content);
        }
    }

    @Override
    public final void showTutorial() {
        // A missing preference file counts as a first open. This method only reads the flag and
        // never writes it.
        SharedPreferences pref = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        boolean isFirstOpen = pref == null || pref.getBoolean("key_is_first_use_makeup", true);
        if (isFirstOpen && !ExploreFunctionManager.getInstance().isBusy()) {
            TutorialBaseDialog dialog = new TutorialBaseDialog();
            dialog.category = TutorialBaseDialog.AICategory.LIPSTICK;
            dialog.showSafely(getActivity(), "TutorialBaseDialog");
        }
    }

    @Override
    public final void submitTask(AiRequest request) {
        // Only TencentLipstickRequest is submitted. Other request types, or a missing presenter, are dropped
        // silently.
        if (request instanceof TencentLipstickRequest) {
            EditImagePresenter presenter = this.presenter;
            if (presenter != null) {
                TencentLipstickRequest styleRequest = (TencentLipstickRequest) request;
                // A new callback is created for each submission and replaces the presenter's
                // cancelHolder, so it always refers to the latest task.
                presenter.cancelHolder = new PresenterProcessCallback(presenter);
                ImageProcessCenter.getInstance().submit(styleRequest, presenter.cancelHolder);
            }
        }
    }

    /**
     * The parameter is the model's colour string followed by the intensity; for example, colour
     * R01 at 50 gives "202,74,75,50".
     */
    @Override
    public final AiRequest createTask(String path) {
        return new TencentLipstickRequest(path, mList.get(selectedIndex).getParameter() + "," + mProgress);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.fragment_edit_lipstick, container, false);
        rootView.setElevation(1);
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments, or without the key, embeddedMode stays at its current value; a
            // key that is present but absent-valued gives false.
            embeddedMode = args.getBoolean("show_save_button", false);
        }
        bindViews(rootView);
        RelativeLayout rlBottomContainer = rootView.findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.rl_bottom_container);
        RelativeLayout rlMainTop = rootView.findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.rl_main_top);
        ImageView ivBack = rootView.findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_back);
        View viewSaveContainer = rootView.findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.view_save_container);
        ivBack.setOnClickListener(this);
        viewSaveContainer.setOnClickListener(this);
        closeButton = rootView.findViewById(com.ironsource.sdk.mediation.R.id.iv_close);
        closeButton.setOnClickListener(this);
        comparedImage = rootView.findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_compared);
        mSeekProgress = rootView.findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.seek_progress);
        mSeekProgress.setProgress(mProgress);
        mSizeText = rootView.findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_number);
        mShowImg = rootView.findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_show);
        // The incoming bitmap becomes the preview; with no bitmap, a preview kept from an earlier
        // view is shown again.
        if (currentBitmap != null) {
            mShowBitmap = currentBitmap;
            mShowImg.setImageBitmap(currentBitmap);
        }
        if (mShowBitmap != null) {
            showPreview(mShowBitmap);
        }
        mSeekProgress.setOnSeekChangeListener(mOnSeekChangeListener);

        // Sets the label once here because onSeeking only fires after the user moves the slider.
        mSizeText.setText(String.format(getString(photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.graffiti_brush_size), mProgress));
        RecyclerView rvStyleList = rootView.findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.rv_style_list);
        rvStyleList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        mAdapter = new AiStyleAdapter(context);
        // A Pro colour without an active Pro status opens the license screen and leaves the
        // selection unchanged. Index 0 resets to the original through selectDefault instead of
        // calling processBitmap.
        mAdapter.listener = (position, oldPosition, isNoStyle) -> {
            boolean locked = mList.get(position).isPro();
            if (locked && !ProStatusChecker.getInstance(context).isProActive()) {
                showProLicense("ai_makeup");
            } else {
                mAdapter.updateSelection(position);
                selectedIndex = position;
                if (selectedIndex == 0) {
                    selectDefault();
                } else {
                    processBitmap(currentBitmap);
                }
            }
        };
        rvStyleList.setAdapter(mAdapter);
        comparedImage.setOnTouchListener(new TouchListener(this, 1));
        // Embedded mode shows the top bar with its save view, while standalone mode shows the
        // bottom container instead.
        if (embeddedMode) {
            rlBottomContainer.setVisibility(View.GONE);
            rlMainTop.setVisibility(View.VISIBLE);
        } else {
            rlBottomContainer.setVisibility(View.VISIBLE);
            rlMainTop.setVisibility(View.GONE);
        }
        setupProViews(rootView);
        ExploreFunctionManager.getInstance();
        showTutorial();
        // Clearing first keeps a recreated view from duplicating entries. The list must be
        // complete before setItems and the selection code below, which index into it.
        mList.clear();
        mList.add(new AIBaseModel());
        mList.add(new AIBaseModel("lipstick_color_1", "R01", photoeditor.photocut.background.eraser.collagemaker.cutout.R.drawable.img_lipstick_0, "202,74,75", false));
        mList.add(new AIBaseModel("lipstick_color_2", "R02", photoeditor.photocut.background.eraser.collagemaker.cutout.R.drawable.img_lipstick_1, "152,59,52", true));
        mList.add(new AIBaseModel("lipstick_color_3", "R03", photoeditor.photocut.background.eraser.collagemaker.cutout.R.drawable.img_lipstick_2, "125,33,47", false));
        mList.add(new AIBaseModel("lipstick_color_4", "R04", photoeditor.photocut.background.eraser.collagemaker.cutout.R.drawable.img_lipstick_3, "170,50,47", true));
        mList.add(new AIBaseModel("lipstick_color_5", "R05", photoeditor.photocut.background.eraser.collagemaker.cutout.R.drawable.img_lipstick_4, "117,28,34", true));
        mList.add(new AIBaseModel("lipstick_color_6", "R06", photoeditor.photocut.background.eraser.collagemaker.cutout.R.drawable.img_lipstick_5, "228,33,38", true));
        mList.add(new AIBaseModel("lipstick_color_7", "R07", photoeditor.photocut.background.eraser.collagemaker.cutout.R.drawable.img_lipstick_6, "130,20,86", false));
        mList.add(new AIBaseModel("lipstick_color_8", "R08", photoeditor.photocut.background.eraser.collagemaker.cutout.R.drawable.img_lipstick_7, "183,93,55", true));
        mList.add(new AIBaseModel("lipstick_color_9", "R09", photoeditor.photocut.background.eraser.collagemaker.cutout.R.drawable.img_lipstick_8, "254,104,19", true));
        mList.add(new AIBaseModel("lipstick_color_10", "R010", photoeditor.photocut.background.eraser.collagemaker.cutout.R.drawable.img_lipstick_9, "243,79,115", false));
        mList.add(new AIBaseModel("lipstick_color_11", "R011", photoeditor.photocut.background.eraser.collagemaker.cutout.R.drawable.img_lipstick_10, "240,43,173", false));

        mAdapter.setItems(mList);
        // Decides the first selection. It takes the default when there are no arguments, when
        // pendingSelection is set, when there is no explore info, or when its resource id is empty
        // or null. Otherwise the first model that matches the resource id is passed to
        // SelectionConsumer, and the default is used if none matches.
        if (args == null) {
            selectDefault();
        } else {
            exploreFunctionInfo = args.getParcelable("keyExploreFunction");
            if (pendingSelection) {
                selectDefault();
            } else if (exploreFunctionInfo == null) {
                selectDefault();
            } else {
                isLastFunction = exploreFunctionInfo.isLastFunction;
                String resId = exploreFunctionInfo.resourceId;
                if (resId == null || resId.isEmpty()) {
                    selectDefault();
                } else {
                    Optional<AIBaseModel> optional = mList.stream()
                            .filter(new DraftFilePredicate(resId, 2)).findFirst();
                    if (optional.isPresent()) {
                        optional.ifPresent(new SelectionConsumer(this, 1));
                    } else {
                        selectDefault();
                    }
                }
            }
        }
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // After a purchase that activated Pro, the colour that was tapped (lastIndex) is applied.
        // Index 0 and out-of-range indexes are skipped, and the previous selection is kept in
        // savedIndex.
        if (awaitingPurchase && ProStatusChecker.getInstance(AppContextHolder.context).isProActive()) {
            awaitingPurchase = false;
            if (lastIndex > 0 && lastIndex < mAdapter.getItemCount()) {
                savedIndex = selectedIndex;
                selectedIndex = lastIndex;
                mAdapter.updateSelection(selectedIndex);
                processBitmap(currentBitmap);
            }
        } else if (mLastClickedModel != null && mLastClickedModel.isPro() && !ProStatusChecker.getInstance(AppContextHolder.context).isProActive() && AppInfo.isAiFunctionPaidBeforeUse()) {
            if (pendingSelection) {
                if (mAdapter != null && !mList.isEmpty() && selectedIndex >= 0) {
                    mAdapter.updateSelection(selectedIndex);
                    updateProVisibility(mList.get(selectedIndex).isPro());
                }
            } else if (mAdapter != null && !mList.isEmpty() && position >= 0) {
                mAdapter.updateSelection(position);
                updateProVisibility(mList.get(position).isPro());
            }
        }
    }

    @Override
    public final void refreshSelection() {
        // Moves the highlight to position and then resets the preview through selectDefault.
        mAdapter.updateSelection(position);
        selectDefault();
    }
}
