/*
 * Runs the image-enhance tool: the incoming photo is shown in a before/after compare view, an
 * enhance request is started through ImageProcessCenter, and the returned bitmap becomes the after
 * side. Results reach processCallback, which caches them by model name and passes them to
 * showEnhancedResult on the UI thread. Failure and cancel fall back to restoreLayout so the start
 * button shows again. Face detection runs on the source and again on each result, filling a
 * horizontal list whose first entry is always the whole image. The showSaveButton argument picks
 * between two button sets and two exit paths, and applying or closing hands resultBitmap to
 * resultListener, with ad calls in between for users who are not pro.
 */
package app.imagetask;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.photoeditor.ai.ResultInfo;
import com.welvelix.photoeditor.ai.common.AIBaseTutorialFragment;
import com.welvelix.photoeditor.ai.enhance.data.EnhanceModelType;
import com.welvelix.photoeditor.ai.enhance.view.ImageComparedView;
import com.welvelix.photoeditor.ai.models.ImageEnhanceModel;
import com.welvelix.photoeditor.ai.presenter.EditImagePresenter;
import com.welvelix.photoeditor.main.model.MainItemType;

import com.welvelix.photoeditor.components.effects.fragments.BaseEditFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.assets.BitmapCompressor;

import app.purchase.ProStatusChecker;

import app.ads.admob.CallbackBridge;
import app.ads.admob.TaggedDispatcher;

import app.event.banner.SourceEvent;

import org.greenrobot.eventbus.ThreadMode;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import ads.max.CallbackDispatcher;

import app.global.FaceDetectorHelper;

import app.log2.Logger;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import ai.AiRequest;
import model.UserOperateInfo;
import tracking.EventTracker;
import ai.request.EnhanceRequest;
import ads.helper.AdManager;
import app.ai.callback.AiResultCallback;
import app.ai.polling.ImageProcessCenter;
import app.process.PresenterProcessCallback;
import app.editdialog.ExitConfirmDialogFragment;
import app.editdialog.PermissionFragment;
import app.ui.adapter.FaceAdapter;
import app.ui.adapter.TextItemAdapter;
import com.welvelix.photoeditor.ai.enhance.data.EnhanceModelItem;
import model.FaceEnhanceItem;
import app.listener2.ForwardingListener;

/**
 * 画质增强编辑界面
 */
public class EnhanceEditFragment extends BaseEditFragment implements View.OnClickListener {

    /**
     * Shared logger; only debug messages about the request start and face detection go through it.
     */
    public static final Logger logger = new Logger("EditEnhanceFragment");

    public ImageView leftBackButton;
    public ImageView confirmButton;
    public ImageView sourceImageView;
    public TextView bubbleText;

    public ImageComparedView comparedView;
    /**
     * Set from the last result's extraInfo; while non-empty, startEnhance sends it instead of
     * compressing originalBitmap, so a second run enhances the previous output.
     */
    public String resultUrl;
    /**
     * Copied from sourceBitmap in onCreateView; it stays the before side and the source of the
     * before resolution text, so showEnhancedResult needs it non-null.
     */
    public Bitmap originalBitmap;
    /** The bitmap the tool opened with, shown until a result replaces it. */
    public Bitmap previewBitmap;
    /**
     * Last accepted result; its resultUrl and taskId feed the file-name report in
     * sendEnhanceRequest and applyEnhance.
     */
    public ResultInfo resultInfo;

    /**
     * Checked by applyEnhance, which shows a wait toast and returns while it is true; every
     * callback in this class clears it.
     */
    public boolean processing;
    /**
     * 是否忽略结果回调
     */
    public boolean ignoreResult = false;

    /**
     * Shows faces from detectFaces; its layout manager is set only once a detection finds at least
     * one face.
     */
    public RecyclerView toolsRecyclerView;
    public FaceAdapter toolsAdapter;
    public FaceEnhanceItem selectedFace;

    /**
     * 是否检测到人脸
     */
    public boolean hasFaces = false;
    /** The compare view shows the original on both sides (openmeasurement.c_2 kind 11). */
    public boolean showingOriginal;
    /**
     * Rebuilt by each detectFaces call: index 0 covers the whole bitmap and detected faces follow.
     */
    public final ArrayList<FaceEnhanceItem> faceItems = new ArrayList<>();
    /**
     * Its visibility doubles as state: GONE means an enhance was started or a result is shown,
     * which onKey and onClick use to pick the exit path.
     */
    public View startEnhanceContainer;
    public View processTopContainer;
    public View topTitleContainer;
    public View faceListContainer;
    public View bottomFunContainer;

    public float centerX = 0;

    /**
     * 缓存已经处理的图像
     */
    public final ArrayMap<String, Bitmap> bitmapCache = new ArrayMap<>();
    public ImageView closeButton;
    public View saveContainer;
    public TextItemAdapter modelAdapter;
    /**
     * Filled with two model choices in onCreateView; the first becomes selectedModel.
     */
    public final ArrayList<EnhanceModelItem> modelItems = new ArrayList<>();
    /**
     * Its modelName is the request's model and the cache key; onSuccess drops a result while it is
     * null.
     */
    public EnhanceModelItem selectedModel;

    public FrameLayout recycleViewContainer;

    public interface EditResultListener {
        void onEditApplied(Bitmap bitmap);
        void onEditClosed(Bitmap bitmap);
    }
    /**
     * Receives resultBitmap on apply or close; calls here are skipped when it or the bitmap is
     * null, except in TutorialCallback.onClose, which passes the bitmap unchecked.
     */
    public EditResultListener resultListener;
    /** The photo as it came in. */
    public Bitmap sourceBitmap;
    /** The latest enhanced result, or the photo before any. */
    public Bitmap resultBitmap;
    /** Opened from the AI feature screen with a save button rather than over the editor. */
    public boolean showSaveButton;
    public MainItemType featureType = MainItemType.ENHANCE;
    /** A view the host may add over the screen; hidden until a result is shown. */
    public View extraView;
    /** Sent as the rating with the saved result. */
    public int requestTag;

    /**
     * Created and attached to processCallback in onCreateView and detached in onDestroyView;
     * startEnhance gives it each request's cancel holder.
     */
    public EditImagePresenter presenter;
    /**
     * Carries the adapter reset and delayed face detection after a result; onDestroyView removes
     * all its pending posts so they cannot reach views after destruction.
     */
    public final Handler handler = new Handler();
    /**
     * Progress dialog of the latest startEnhance; its cancel listener sets ignoreResult and
     * cancels the presenter.
     */
    public PermissionFragment progressFragment;

    /**
     * Receives the enhance request's events; view work is moved onto the UI thread with
     * ThreadUtils whatever thread calls these methods.
     */
    public final AiResultCallback processCallback = new AiResultCallback() {
        @Override
        public android.content.Context getContext() {
            return EnhanceEditFragment.this.getContext();
        }

        @Override
        public final void onStarted() {
            processing = false;
            ThreadUtils.runOnUiThread(() -> logger.debug("编辑任务请求开始画质增强"));
        }

        @Override
        public final void onProgress(int progress) {

        }

        // A result after cancel, a null result, or a missing model is dropped, and ignoreResult is
        // reset so only one late result is swallowed.
        @Override
        public final void onSuccess(ResultInfo result) {
            if (ignoreResult || result == null || selectedModel == null){
                ignoreResult = false;
                return;
            }
            processing = false;

            boolean showTip = false;
            // The enhance tip flag is written false on every accepted result.
            SharedPreferences preferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
            if (editor != null) {
                editor.putBoolean("enhance_show_tip", showTip);
                editor.apply();
            }

            resultInfo = result;
            // extraInfo, not resultUrl, becomes the input of a following run.
            resultUrl = result.extraInfo;

            String versionName = selectedModel.modelName;
            Bitmap enhancedBitmap = resultInfo.resultBitmap;
            // Without a bitmap or model name nothing is cached or shown, though resultInfo and
            // resultUrl were already replaced.
            if (enhancedBitmap == null || TextUtils.isEmpty(versionName)){
                return;
            }
            // Keyed by model name, so a later result from the same model replaces the earlier one.
            bitmapCache.put(versionName, enhancedBitmap);
            ThreadUtils.runOnUiThread(()-> showEnhancedResult(enhancedBitmap));
        }

        @Override
        public final void onFailed(int code, String errorMessage) {
            // Failure dismisses the progress dialog and brings back the buttons and start
            // container so the user can retry.
            processing = false;
            ThreadUtils.runOnUiThread(()-> restoreLayout());
        }
    };

    /**
     * Read back in onCreateView; true selects the save-button layout and the finish-activity exit
     * path.
     */
    public static EnhanceEditFragment newInstance(boolean needSaveButton) {
        Bundle args = new Bundle();
        EnhanceEditFragment fragment = new EnhanceEditFragment();
        args.putBoolean("show_save_button", needSaveButton);
        fragment.setArguments(args);
        return fragment;
    }

    public final void selectDefaultModel(){
        // Leaves only selectedModel marked and redraws every model row; needs selectedModel and
        // modelAdapter, which are set in onCreateView.
        for (EnhanceModelItem model : modelItems) {
            model.isSelected = false;
        }
        selectedModel.isSelected = true;
        modelAdapter.notifyItemRangeChanged(0, modelItems.size());
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are wired, the save flag read, EventBus registered, both adapters and the
        // presenter built; the compare view stays invisible until a result is shown.
        View rootView = inflater.inflate(R.layout.fragment_edit_enhance, container, false);
        Bundle args = getArguments();
        if (args != null) {
            showSaveButton = args.getBoolean("show_save_button", showSaveButton);
        }
        // Paired with the unregister in onDestroyView; EventBus throws if the same instance
        // registers twice.
        EventBus.getDefault().register(this);
            comparedView = rootView.findViewById(R.id.iv_compared);
            comparedView.setIsNeedShowTip(false);
            sourceImageView = rootView.findViewById(R.id.iv_src_show);
            closeButton = rootView.findViewById(com.ironsource.sdk.mediation.R.id.iv_close);
            leftBackButton = rootView.findViewById(R.id.iv_left_back);
            confirmButton = rootView.findViewById(R.id.iv_confirm);
            ImageView tutorialButton = rootView.findViewById(R.id.iv_tutorial);
            saveContainer = rootView.findViewById(R.id.view_save_container);

            faceListContainer = rootView.findViewById(R.id.ll_bottom_face_list_container);
            faceListContainer.setVisibility(View.GONE);
            bottomFunContainer = rootView.findViewById(R.id.rl_bottom_fun_container);
            topTitleContainer = rootView.findViewById(R.id.top_title_container);
            processTopContainer = rootView.findViewById(R.id.rl_process_top_container);
            startEnhanceContainer = rootView.findViewById(R.id.rl_start_enhance_container);
            startEnhanceContainer.setVisibility(View.GONE);

            recycleViewContainer = rootView.findViewById(R.id.fl_recycle_view_container);
            recycleViewContainer.setVisibility(View.GONE);


            RelativeLayout startEnhanceButton = rootView.findViewById(R.id.rl_start_enhance_button);
            startEnhanceButton.setOnClickListener(this);

            rootView.findViewById(R.id.iv_cancel).setOnClickListener(this);

            bubbleText = rootView.findViewById(com.elvalia.croppylib.R.id.tv_bubble);
            bubbleText.setVisibility(View.GONE);

            //noinspection ConstantConditions
            if (showSaveButton) {
                // Save mode shows the back arrow and save area; editor mode shows close and
                // confirm.
                closeButton.setVisibility(View.GONE);
                leftBackButton.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.GONE);
                saveContainer.setVisibility(View.VISIBLE);
            } else {
                closeButton.setVisibility(View.VISIBLE);
                leftBackButton.setVisibility(View.GONE);
                confirmButton.setVisibility(View.VISIBLE);
                saveContainer.setVisibility(View.GONE);
            }

            closeButton.setOnClickListener(this);
            leftBackButton.setOnClickListener(this);
            confirmButton.setOnClickListener(this);
            tutorialButton.setOnClickListener(this);
            saveContainer.setOnClickListener(this);

            toolsRecyclerView = rootView.findViewById(R.id.rv_tools);
            toolsAdapter = new FaceAdapter();
            toolsRecyclerView.setAdapter(toolsAdapter);
            // 添加点击监听
            final CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, 11);
            toolsAdapter.listener = callbackDispatcher;

            // The local shadows the field: it holds sourceBitmap, and the field is overwritten
            // only when that is non-null.
            Bitmap originalBitmap = sourceBitmap;
            if (originalBitmap != null) {
                this.originalBitmap = originalBitmap;
            }
        // Until a result arrives both sides show the original, so the two resolution texts match,
        // e.g. 1200 x 800 on each side; these calls run 100 ms later.
        if (this.originalBitmap != null && originalBitmap != null) {
            sourceImageView.setImageBitmap(originalBitmap);
            comparedView.setVisibility(View.INVISIBLE);
            new Handler().postDelayed(()-> {
                    comparedView.setBeforeBitmap(originalBitmap);
                    comparedView.setAfterBitmap(originalBitmap);
                    comparedView.setIsNeedShowTip(true);
                    comparedView.setIsDrawResolution(true);
                    comparedView.setBeforeResolutionText(String.format(getString(R.string.text_enhance_resolution), this.originalBitmap.getWidth(), this.originalBitmap.getHeight()));
                    comparedView.setAfterResolutionText(String.format(getString(R.string.text_enhance_resolution), this.originalBitmap.getWidth(), this.originalBitmap.getHeight()));
            },100);
        }

            centerX = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() / 2f;

            RecyclerView modelRecyclerView = rootView.findViewById(R.id.rv_models_text);
            modelRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            // V1 maps to the Default model and V2 to Advanced_v2; index 0 is selected by default.
            modelItems.add(new EnhanceModelItem(getResources().getString(R.string.btn_advanced_v1),
            ImageEnhanceModel.Default.getName(), EnhanceModelType.Default));
            modelItems.add(new EnhanceModelItem(getResources().getString(R.string.btn_advanced_v2),
            ImageEnhanceModel.Advanced_v2.getName(), EnhanceModelType.Advanced_V2));

            modelAdapter = new TextItemAdapter(modelItems);
            modelAdapter.listener = new CallbackBridge(this, 11);
            modelRecyclerView.setAdapter(modelAdapter);
            selectedModel = modelItems.get(0);

            // processCallback receives this presenter's results; startEnhance starts no request
            // while presenter is null.
            presenter = new EditImagePresenter();
            presenter.attach(processCallback);

            // 中心线的中心点位置发生了变化回调
            comparedView.setOnOuterLayerViewCenterChangeListener(new TaggedDispatcher(this, 12));


        return rootView;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showTutorialIfNeeded();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // While the start container shows, the host's extraView is hidden again on every resume.
        if (startEnhanceContainer.getVisibility() == View.VISIBLE) {
            View extraView = this.extraView;
            if (extraView != null) {
                extraView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onDestroyView() {
        // Detaches the presenter, drops pending handler posts, and unregisters from EventBus
        // before the view goes away.
        if (null != presenter) {
            presenter.detach();
        }
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back is handled on key-up only and then always consumed; in save mode a started or
        // finished enhance asks for confirmation, otherwise the activity finishes, while editor
        // mode goes through exitEdit.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            boolean isStartEnhance = startEnhanceContainer.getVisibility() == View.GONE;
            //noinspection ConstantConditions
            if (showSaveButton) {
                if (isStartEnhance) {
                    ExitConfirmDialogFragment dialog2 = ExitConfirmDialogFragment.newInstance(MainItemType.ENHANCE);
                    dialog2.showSafely(getActivity(), "ExitConfirmDialogFragment");
                } else {
                    Activity activity = getActivity();
                    if (null != activity) {
                        activity.finish();
                    }
                }
            } else {
                exitEdit();
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public final void onClick(View v) {
        int id = v.getId();
        // The three exit buttons share one path: save mode confirms only after an enhance was
        // started and otherwise finishes the activity; editor mode shows the close interstitial,
        // then exitEdit. The exit event is tracked either way.
        if (id == R.id.iv_cancel || id == com.ironsource.sdk.mediation.R.id.iv_close || id == R.id.iv_left_back) {
            if (showSaveButton) {
                boolean isStartEnhance = startEnhanceContainer.getVisibility() == View.GONE;
                if (isStartEnhance) {
                    ExitConfirmDialogFragment dialog = ExitConfirmDialogFragment.newInstance(MainItemType.ENHANCE);
                    dialog.showSafely(getActivity(), "ExitConfirmDialogFragment");
                } else {
                    Activity activity = getActivity();
                    if (null != activity) {
                        activity.finish();
                    }
                }
            } else {
                AdManager.showInterstitial("I_CloseEditFunction");
                exitEdit();
            }
            EventTracker.getInstance().trackEvent("CLK_ExitEnhance", null);

        } else if (id == R.id.iv_tutorial) {
            showTutorialIfNeeded();
        } else if (id == R.id.rl_start_enhance_button) {
            startEnhanceContainer.setVisibility(View.GONE);
            // Falls back to the Default enum name when no model is selected.
            String versionCode = ImageEnhanceModel.Default.name();
            if (selectedModel != null) {
                versionCode = selectedModel.modelName;
            }
            // Enhancement and face detection on the source start together; hasFaces set by this
            // detection is read when the result is shown.
            startEnhance(versionCode);
            detectFaces(sourceBitmap);
        } else if (id == R.id.view_save_container || id == R.id.iv_confirm) {
            applyEnhance();
        }
    }

    /**
     * 提交结果文件名
     */
    public final void sendEnhanceRequest() {
        // Reports the result file name with the task id and requestTag; nothing is sent without a
        // result or when the URL yields an empty name.
        if (null != resultInfo) {
            String url = resultInfo.resultUrl;
            final List<String> strings = new ArrayList<>();
            final String fileName = getFileName(url);
            if (!TextUtils.isEmpty(fileName)) {
                strings.add(fileName);
                presenter.onResult(new UserOperateInfo(resultInfo.taskId, String.valueOf(requestTag), strings));
            }
        }
    }

    /**
     * 应用画质增强功能
     */
    public final void applyEnhance() {
        // The apply interstitial call and the file-name report run before any check, so they
        // happen even when applying is then blocked.
        AdManager.showInterstitial("I_ApplyAIFunction");
        if (resultInfo != null) {
            String url = resultInfo.resultUrl;
            final List<String> strings = new ArrayList<>();
            final String fileName = getFileName(url);
            if (!TextUtils.isEmpty(fileName)) {
                strings.add(fileName);
                presenter.onResult(new UserOperateInfo(resultInfo.taskId, String.valueOf(requestTag), strings));
            }
        }

        //noinspection ConstantConditions
        if (showSaveButton) {
            // Save mode hands the result over without dismissing this fragment.
            if (processing) {
                Toast.makeText(context, R.string.tv_wait_processing, Toast.LENGTH_SHORT).show();
                return;
            }
            if (resultListener != null && resultBitmap != null) {
                resultListener.onEditApplied(resultBitmap);
            }
        } else {
            // A cancelled run clears processing so it cannot block applying.
            if (ignoreResult) {
                processing = false;
            }
            if (processing) {
                Toast.makeText(context, R.string.tv_wait_processing, Toast.LENGTH_SHORT).show();
                return;
            }
            // Pro users apply at once; others go through the loading ad when one can be shown, and
            // the result is applied and the fragment dismissed in its completion callback.
            if (ProStatusChecker.getInstance(context).isProActive()) {
                if (resultListener != null && resultBitmap != null) {
                    resultListener.onEditApplied(resultBitmap);
                }
                // Dismisses even without a result; the listener then just gets no call.
                dismissAllowingStateLoss();
            } else {
                final boolean loadVideoAd = AdManager.canShowInterstitial(context, "I_ApplyAIFunction");
                if (loadVideoAd) {
                    AdManager.showWithLoading(getActivity(), null, completed -> {
                        if (resultListener != null && resultBitmap != null) {
                            resultListener.onEditApplied(resultBitmap);
                        }
                        dismissAllowingStateLoss();
                    }, "I_ApplyAIFunction");
                } else {
                    if (resultListener != null && resultBitmap != null) {
                        resultListener.onEditApplied(resultBitmap);
                    }
                    dismissAllowingStateLoss();
                }
            }
        }

        // Reached only when no wait toast returned early; is_edit is always false here.
        final HashMap<String, Object> map = new HashMap<>();
        map.put("is_edit", false);
        EventTracker.getInstance().trackEvent("CLK_ApplyEnhance", map);
    }

    /**
     * Drops the query, then keeps the last path segment: "a/b/out.jpg?sig=1" becomes
     * "a/b/out.jpg", then "out.jpg". Null or empty input gives "". Since split drops trailing
     * empty strings, "a/b/" gives "b", and a path of only slashes splits to an empty array, so the
     * length check returns "".
     */
    public static String getFileName(String url) {
        if (!TextUtils.isEmpty(url)) {
            url = url.split("\\?")[0];
            String[] split = url.split("/");
            if (split.length > 0){
                return split[split.length - 1];
            }
        }
        return "";
    }

    /**
     * 显示画质增强结果界面
     */
    public final void showEnhancedResult(Bitmap bitmap){

        // restoreLayout dismisses the progress dialog and brings the buttons back; the visibility
        // calls below then override its process-top and start containers, so this order matters.
        restoreLayout();

        resultBitmap = bitmap;
        // Only the after side changes; the before side keeps originalBitmap, e.g. 1200 x 800
        // before and 2400 x 1600 after for a doubled result.
        comparedView.setAfterBitmap(resultBitmap);
        comparedView.setIsDrawResolution(true);
        comparedView.setBeforeResolutionText(String.format(getString(R.string.text_enhance_resolution), originalBitmap.getWidth(), originalBitmap.getHeight()));
        comparedView.setAfterResolutionText(String.format(getString(R.string.text_enhance_resolution), resultBitmap.getWidth(), resultBitmap.getHeight()));

        // hasFaces comes from the last finished detection, which may still be the source photo's.
        if (hasFaces) {
            faceListContainer.setVisibility(View.VISIBLE);
            bottomFunContainer.setVisibility(View.VISIBLE);
        } else {
            faceListContainer.setVisibility(View.GONE);
            bottomFunContainer.setVisibility(View.GONE);
        }
        topTitleContainer.setVisibility(View.VISIBLE);
        processTopContainer.setVisibility(View.GONE);
        startEnhanceContainer.setVisibility(View.GONE);

        // Second dismissal of the progress dialog, run only if it is still added after
        // restoreLayout.
        if (progressFragment != null && progressFragment.isAdded()) {
            progressFragment.dismissSafely(getActivity());
        }

        // 如果是第一次滑动,则添加滑动显示效果
        boolean isFirstShowEnhanceSlide = true;
        // The slide hint repeats until SlideAnimatorListener stores false at the end of the first
        // animation.
        SharedPreferences preferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        if (preferences != null) {
            isFirstShowEnhanceSlide = preferences.getBoolean("key_is_first_show_enhance_slide", true);
        }

        if (isFirstShowEnhanceSlide) {
            // 中心线从中间向左滑动, 再向右滑动恢复原来的位置
            float startX = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() / 2f;
            // On a 1080-pixel-wide screen the centre line goes 540 to 0 and back to 540 over 2000
            // ms.
            ValueAnimator moveAnimator = ValueAnimator.ofFloat(startX, 0, startX);
            moveAnimator.addUpdateListener(animation -> comparedView.setCenterLinePosition((float) animation.getAnimatedValue()));
            moveAnimator.addListener(new SlideAnimatorListener(this));
            moveAnimator.setDuration(2000);
            moveAnimator.start();
        }

        comparedView.setVisibility(View.VISIBLE);

        recycleViewContainer.setVisibility(View.VISIBLE);

        // Setting the same adapter again makes the face rows rebind now that their container is
        // visible.
        handler.post(() -> {
            toolsRecyclerView.setAdapter(toolsAdapter);
        });
        // After 200 ms faces are detected on the result, which rebuilds faceItems from the
        // enhanced bitmap.
        handler.postDelayed(()-> detectFaces(resultBitmap), 200);

    }

    public final void restoreLayout(){
        //隐藏进度动画页面
        if (null != progressFragment) {
            // Undoes startEnhance's hiding and shows the start container for another run; used on
            // failure, on cancel, and before a result is shown.
            progressFragment.dismissAllowingStateLoss();
        }

        //noinspection ConstantConditions
        if (showSaveButton) {
            saveContainer.setVisibility(View.VISIBLE);
            leftBackButton.setVisibility(View.VISIBLE);
        } else {
            confirmButton.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
        }
        processTopContainer.setVisibility(View.VISIBLE);
        startEnhanceContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 升级为PRO成功之后刷新状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProStatus(SourceEvent event) {
        // Any SourceEvent retries applyEnhance after 200 ms; the event's content is not read.
        new Handler().postDelayed(this::applyEnhance, 200);
    }

    /**
     * 退出编辑界面
     */
    public final void exitEdit() {
        // Same gating as applying, but the result goes to onEditClosed; with an ad available,
        // completion is left to ForwardingListener(this, 14).
        if (ProStatusChecker.getInstance(context).isProActive()) {
            if (resultListener != null && resultBitmap != null) {
                resultListener.onEditClosed(resultBitmap);
            }
            dismissAllowingStateLoss();
        } else {
            final boolean has = AdManager.canShowInterstitial(context, "I_CloseEditFunction");
            if (has) {
                AdManager.showWithLoading(getActivity(), null, new ForwardingListener(this, 14), "I_CloseEditFunction");
            } else {
                if (resultListener != null && resultBitmap != null) {
                    resultListener.onEditClosed(resultBitmap);
                }
                dismissAllowingStateLoss();
            }
        }
    }

    /**
     * 显示人脸列表
     */
    public final void detectFaces(Bitmap bitmap) {
        // Without a bitmap both face containers are hidden and no detector runs.
        if (bitmap == null){
            bottomFunContainer.setVisibility(View.GONE);
            faceListContainer.setVisibility(View.GONE);
            return;
        }

        // The whole-image entry goes first, with the full bitmap as rect and a scale of 1.
        faceItems.clear();
        FaceEnhanceItem allFaceItem = new FaceEnhanceItem(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), bitmap, 1f, true);
        faceItems.add(allFaceItem);
        // The detector is tied to the view lifecycle owner, which throws if the fragment has no
        // view.
        new FaceDetectorHelper(getViewLifecycleOwner(), new FaceDetectorHelper.FaceDetectorCallback() {
            @Override
            public void onError(String msg) {
                logger.debug("==> face detector failed,errorMsg:" + msg);
                faceListContainer.setVisibility(View.GONE);
                // On error the face list is hidden and the start container shown again.
                startEnhanceContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFacesDetected(List<RectF> list) {
                logger.debug("==> face detector successful");
                hasFaces = !list.isEmpty();
                // No faces: the list is hidden and the adapter keeps its old items, since
                // updateAdapterItems is skipped.
                if (!hasFaces) {
                    faceListContainer.setVisibility(View.GONE);
                    return;
                } else {
                    // One-row horizontal grid, set only when faces exist.
                    toolsRecyclerView.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false));
                }
                FaceEnhanceItem item;
                for (RectF rectF : list) {
                    // Image coordinates map into the compare view by its zoom scale plus offsets:
                    // with scale 0.5 and horizontal offset 20, a face left edge at 100 lands at
                    // 70.
                    float scale = comparedView.getZoomScale();
                    // 人脸区域换算到对比视图中的位置
                    RectF displayRect = new RectF(
                            rectF.left * scale + comparedView.getLeftAndRight(),
                            rectF.top * scale + comparedView.getTopAndBottom(),
                            rectF.right * scale + comparedView.getLeftAndRight(),
                            rectF.bottom * scale + comparedView.getTopAndBottom());
                    int left = (int) rectF.left;
                    int top = (int) rectF.top;
                    int width = (int) rectF.width();
                    int height = (int) rectF.height();
                    // Displayed face width over bitmap width: a 200-pixel face shown at 0.5 is 100
                    // wide, over a 1000-pixel bitmap that gives 0.1.
                    float faceBitmapScale = displayRect.width() / bitmap.getWidth();
                    Bitmap faceBitmap = bitmap;
                    // createBitmap throws when the rect leaves the bitmap or has zero width or
                    // height; the item then keeps the whole bitmap.
                    try {
                        faceBitmap = Bitmap.createBitmap(bitmap, left, top, width, height, null, false);
                    } catch (Exception ignore) {
                    }
                    item = new FaceEnhanceItem(displayRect,
                    faceBitmap, faceBitmapScale, false);
                    faceItems.add(item);
                }
                updateAdapterItems(faceItems);
            }
        }).detectFaces(bitmap);
    }

    private void updateAdapterItems(ArrayList<FaceEnhanceItem> faceItems) {
        // Replaces the adapter's own list in place and redraws all rows; a null list leaves the
        // adapter unchanged.
        if (faceItems != null) {
            FaceAdapter adapter = this.toolsAdapter;
            final ArrayList<FaceEnhanceItem> arrayList = adapter.faces;
            arrayList.clear();
            arrayList.addAll(faceItems);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示画质增强使用教程
     */
    public final void showTutorialIfNeeded(){
        // The tutorial opens while the first-use flag is true; TutorialCallback then detects faces
        // on confirm or closes the editor on close. The layout is reset to the start state either
        // way.
        boolean isFirstUse = true;
        SharedPreferences preferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        if (preferences != null) {
            isFirstUse = preferences.getBoolean("key_is_first_use_enhance", true);
        }
        if (isFirstUse) {
            AIBaseTutorialFragment tutorialFragment = AIBaseTutorialFragment.newInstance(true);
            tutorialFragment.closeListener = new TutorialCallback(this);
            tutorialFragment.aiType = AIBaseTutorialFragment.AIType.ENHANCE;
            tutorialFragment.showSafely(getActivity(), "EnhanceTutorialFragment");
        }
        topTitleContainer.setVisibility(View.GONE);
        processTopContainer.setVisibility(View.VISIBLE);
        startEnhanceContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 开始执行画质增强功能
     */
    public final void startEnhance(String modelName){
        //noinspection ConstantConditions
        if (showSaveButton) {
            // Exit and apply buttons stay hidden while the request runs, until restoreLayout
            // brings them back.
            saveContainer.setVisibility(View.GONE);
            leftBackButton.setVisibility(View.GONE);
        } else {
            confirmButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
        }
        // Each run gets a new progress dialog; its cancel listener stops the request and restores
        // the layout.
        progressFragment = PermissionFragment.newInstance(R.raw.lottie_enhance, R.string.text_enhance_progress_content);
        progressFragment.listener = () -> {
            // Cancelling stops the polling and ignores a result that still comes.
            ignoreResult = true;
            if (presenter != null) {
                presenter.cancel();
            }
            restoreLayout();
        };
        progressFragment.showSafely(getActivity(), "RemoveProgressFragment");

        //如果已经增强过,则使用上一结果进行增强
        if (!TextUtils.isEmpty(resultUrl)) {
            // A previous result's URL is enhanced again with reuseResult set, skipping
            // compression.
            final AiRequest request = new EnhanceRequest(modelName, resultUrl);
            request.reuseResult = true;
            if (presenter != null) {
                // The cancel holder replaces the previous run's on the presenter before the
                // request starts.
                presenter.cancelHolder = new PresenterProcessCallback(presenter);
                ImageProcessCenter.getInstance().startRequest(request, presenter.cancelHolder);
            }
        } else {
            // First run: originalBitmap is compressed asynchronously and the request starts with
            // the returned path; a null path starts no request.
            BitmapCompressor.compressAsync(originalBitmap, (compressed, path) -> {
                if (presenter != null && path != null) {
                    presenter.cancelHolder = new PresenterProcessCallback(presenter);
                    ImageProcessCenter.getInstance().startRequest(new EnhanceRequest(modelName, path), presenter.cancelHolder);
                }
            });
        }
    }
}
