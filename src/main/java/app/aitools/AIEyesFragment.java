/*
 * Runs the AI open-eyes tool. After the view is created, faces in currentBitmap are detected and
 * FaceDetectCallback reports back. Tapping a face in FaceDetectionView crops that face and submits
 * it as an OpenEyesRequest. The result goes to both the face view and outputBitmap, which starts
 * as currentBitmap. The apply methods compare the two to tell an untouched image from an edited
 * one, and only the edited case needs an active pro status. Two button bars swap through
 * setResultVisible, and TouchStatusListener toggles the face view's status while the compare image
 * is held.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.welvelix.photoeditor.ai.ResultInfo;
import com.welvelix.photoeditor.ai.common.AIBaseTutorialFragment;
import com.welvelix.photoeditor.ai.presenter.EditImagePresenter;
import com.welvelix.photoeditor.effect.model.AIBaseModel;
import com.welvelix.photoeditor.main.ui.view.FaceDetectionView;
import com.welvelix.photoeditor.main.ui.view.proLicenseBanner.ProLicenseBannerType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import tracking.EventTracker;
import app.ai.feature.OpenEyesRequest;
import app.ai.polling.ImageProcessCenter;
import app.billing.SwitchRunnable;
import app.purchase.ProStatusChecker;
import org.greenrobot.eventbus.Subscribe;
import app.log2.AppContextHolder;
import app.event.ProEnhanceEvent;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import app.process.PresenterProcessCallback;
import ai.AiRequest;
import app.global.AppInfo;
import app.global.FaceDetectorHelper;
import db.CodedClickListener;

import org.greenrobot.eventbus.ThreadMode;

public class AIEyesFragment extends BaseAiFragment {
    public static final int DEFAULT_INDEX = 0;
    public FaceDetectionView faceView;
    public LottieAnimationView scanAnimation;
    public FrameLayout coverLayout;
    public LinearLayout noFaceLayout;
    public RelativeLayout bottomButtons;
    public RelativeLayout restoreButtons;
    public Bitmap originalBitmap;
    public boolean resultShown = false;
    /**
     * Starts as currentBitmap in onCreateView and is replaced by each returned image in
     * onResultReady. The apply paths treat equality with currentBitmap as "nothing processed".
     */
    public Bitmap outputBitmap;
    /**
     * Receives true under selectedIndex each time a result arrives; nothing here clears it.
     */
    public final HashMap<Integer, Boolean> resultFlags = new HashMap<>();
    /** The face whose result is being made or shown. */
    public int currentFaceIndex = -1;

    @Override
    public final List<AIBaseModel> getModels() {
        // This tool has no preset list, so null is returned.
        return null;
    }

    @Override
    public final void onBackRequested() {
        showExitConfirmDialog();
        EventTracker.getInstance().trackEvent("CLK_ExitAIEyes", null);
    }

    @Override
    public final void onCloseRequested() {
        super.onCloseRequested();
        EventTracker.getInstance().trackEvent("CLK_ExitAIEyes", null);
    }

    @Override
    public final void onApplyClicked() {
        // Unchanged image: the callback gets outputBitmap as it is, with no pro check. Edited
        // image: pro users get the face view's result via applyEditedResult, while others see the
        // pro license screen with source ai_tools_eyes and nothing is applied.
        if (Objects.equals(currentBitmap, outputBitmap)) {
            if (callback != null) {
                callback.onApply(outputBitmap, autoApply);
            }
            Map<String, Object> params = new HashMap<>();
            params.put("is_edit", !isFromExplore);
            params.put("is_original", Boolean.FALSE.equals(hasChanges.getValue()));
            EventTracker.getInstance().trackEvent("CLK_ApplyAIEyes", params);
        } else if (ProStatusChecker.getInstance(AppContextHolder.appContext).isProActive()) {
            applyEditedResult();
        } else {
            ProLicenseBannerType proType = ProLicenseBannerType.ENHANCE;
            showProLicense("ai_tools_eyes");
        }
    }

    @Override
    public final void applyResult(boolean autoClose) {
        if (Objects.equals(currentBitmap, outputBitmap)) {
            // When autoClose is set, dismissal comes before the callback in both applying
            // branches; the pro-license branch never dismisses.
            if (autoClose) {
                dismissAllowingStateLoss();
            }
            if (callback != null) {
                callback.onApply(outputBitmap, autoApply);
            }
            Map<String, Object> params = new HashMap<>();
            params.put("is_edit", !isFromExplore);
            params.put("is_original", Boolean.FALSE.equals(hasChanges.getValue()));
            EventTracker.getInstance().trackEvent("CLK_ApplyAIEyes", params);
        } else if (ProStatusChecker.getInstance(AppContextHolder.appContext).isProActive()) {
            if (autoClose) {
                dismissAllowingStateLoss();
            }
            applyEditedResult();
        } else {
            ProLicenseBannerType proType = ProLicenseBannerType.ENHANCE;
            showProLicense("ai_tools_eyes");
        }
    }

    public final void applyEditedResult() {
        if (callback != null) {
            // The applied image comes from faceView.getResultBitmap rather than from outputBitmap.
            callback.onApply(faceView.getResultBitmap(), autoApply);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("is_edit", !isFromExplore);
        params.put("is_original", Boolean.FALSE.equals(hasChanges.getValue()));
        EventTracker.getInstance().trackEvent("CLK_ApplyAIEyes", params);
    }

    @Override
    public final void onResultReady(ResultInfo resultInfo) {
        super.onResultReady(resultInfo);
        // Switches to the restore bar, shows the pro marker and the compare control, and then
        // stores the result both here and in faceView. From then on, apply treats the image as
        // edited whenever the returned bitmap differs from currentBitmap.
        setResultVisible(false);
        updateProVisibility(true);
        comparedImage.setVisibility(View.VISIBLE);
        outputBitmap = resultInfo.resultBitmap;
        faceView.setResultBitmap(outputBitmap);
        resultFlags.put(selectedIndex, true);
    }

    @Override
    public final void showLoadingAnimation() {
        // Unlike aging, the progress animation shows regardless of any explore chain.
        showProgress(R.raw.lottie_eye, R.string.text_ai_eyes_progress_content);
    }

    @Override
    public final void showTutorial() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // A missing preferences object or key counts as first use. Closing the tutorial dismisses
        // this whole fragment through TutorialCloseListener.
        boolean isFirstUse = sharedPreferences == null || sharedPreferences.getBoolean("key_is_first_use_ai_eyes", true);
        if (isFirstUse) {
            AIBaseTutorialFragment tutorial = AIBaseTutorialFragment.newInstance(true);
            tutorial.closeListener = new TutorialCloseListener(this);
            tutorial.aiType = AIBaseTutorialFragment.AIType.AI_EYES;
            tutorial.showSafely(getActivity(), "EnhanceTutorialFragment");
        }
    }

    @Override
    public final void submitTask(AiRequest task) {
        // Only an OpenEyesRequest is submitted, and only when a presenter exists; a new
        // PresenterProcessCallback is stored in cancelHolder first.
        if (task instanceof OpenEyesRequest) {
            EditImagePresenter presenter = this.presenter;
            if (presenter != null) {
                OpenEyesRequest openEyesRequest = (OpenEyesRequest) task;
                presenter.cancelHolder = new PresenterProcessCallback(presenter);
                ImageProcessCenter.getInstance().submit(openEyesRequest, presenter.cancelHolder);
            }
        }
    }

    public final void setResultVisible(boolean isResult) {
        // The two bars are exclusive: true shows the bottom bar, false shows the restore bar.
        bottomButtons.setVisibility(isResult ? View.VISIBLE : View.GONE);
        restoreButtons.setVisibility(isResult ? View.GONE : View.VISIBLE);
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_ai_eyes, container, false);
        // The tutorial is requested before the views are bound, and only outside explore.
        if (!isFromExplore) {
            showTutorial();
        }
        bindViews(view);
        bottomButtons = view.findViewById(R.id.rl_bottom_btn);
        noFaceLayout = view.findViewById(R.id.ll_no_face);
        // The bottom bar takes its own taps so they do not reach the photo.
        bottomButtons.setClickable(true);
        restoreButtons = view.findViewById(R.id.rl_restore_btn);
        restoreButtons.setOnClickListener(new CodedClickListener(this, 28));
        // Starts on the bottom bar; onResultReady later switches to the restore bar.
        setResultVisible(true);
        faceView = view.findViewById(R.id.iv_image);
        // A tapped face is cut out and sent for processing; its result comes back in onResultReady.
        faceView.setListener((index, faceRect) -> {
            currentFaceIndex = index;
            processBitmap(faceView.cropFace(index));
        });
        faceView.setBitmap(currentBitmap);
        scanAnimation = view.findViewById(R.id.lottie_scanning);
        coverLayout = view.findViewById(R.id.fl_cover);
        // On Android, setting even a null listener makes the view clickable, so the cover swallows
        // taps to the views under it while it is visible.
        coverLayout.setOnClickListener(null);
        scanAnimation.playAnimation();
        titleView.setText(getString(R.string.text_ai_eyes));
        scanAnimation.setVisibility(View.VISIBLE);
        outputBitmap = currentBitmap;
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // After a purchase with pro now active, the flag is cleared and originalBitmap is
        // processed. Without pro under pay-before-use, the pro marker is shown.
        if (awaitingPurchase && ProStatusChecker.getInstance(AppContextHolder.appContext).isProActive()) {
            awaitingPurchase = false;
            processBitmap(originalBitmap);
        } else if (!ProStatusChecker.getInstance(AppContextHolder.appContext).isProActive() && AppInfo.isAiFunctionPaidBeforeUse()) {
            updateProVisibility(true);
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no bitmap, face detection never starts: the no-face message and cover are shown,
        // scanning is hidden, and a runnable is posted 5000 ms later.
        if (currentBitmap == null) {
            noFaceLayout.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new SwitchRunnable(this, 7), 5000L);
            scanAnimation.setVisibility(View.GONE);
            coverLayout.setVisibility(View.VISIBLE);
            return;
        }

        coverLayout.setVisibility(View.VISIBLE);
        noFaceLayout.setVisibility(View.GONE);
        // Old face boxes are dropped and the view redraws in detecting mode. FaceDetectCallback
        // resets detecting when no face is found.
        faceView.faceRects.clear();
        faceView.detecting = true;
        faceView.invalidate();
        EventTracker.getInstance().trackEvent("NET_StartDetectFace", null);
        // The start time is passed to FaceDetectCallback for its used_time figure. The detector
        // helper is bound to the view's lifecycle owner, not the fragment's.
        long start = System.currentTimeMillis();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        FaceDetectCallback detectCallback = new FaceDetectCallback(this, start);
        new FaceDetectorHelper(lifecycleOwner, detectCallback).detectFaces(currentBitmap);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showTutorialDialogEvent(final ProEnhanceEvent event) {
        // EventBus delivers this on the main thread. A null event is ignored, and an event acts
        // only while the no-face message is visible, posting a runnable 5000 ms later.
        if (event != null && noFaceLayout.getVisibility() == View.VISIBLE) {
            new Handler().postDelayed(new com.smaato.sdk.richmedia.widget.j_2(this, 11), 5000L);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void setupTouchListener() {
        // Holding the compare image toggles the face view status through TouchStatusListener.
        comparedImage.setOnTouchListener(new TouchStatusListener(this));
    }

    @Override
    public final AiRequest createTask(String imagePath) {
        // Only the image path is sent; this tool has no presets or extra parameters.
        return new OpenEyesRequest(imagePath);
    }
}
