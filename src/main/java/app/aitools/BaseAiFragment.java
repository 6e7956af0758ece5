/*
 * Provides the shared base for the AI editing screens: a subclass supplies its styles and how to
 * build and send a request, and this class runs the rest. onCreate reads the embedded flag and
 * attaches an EditImagePresenter to resultListener. The subclass's onCreateView then calls
 * bindViews, which wires the buttons for the mode, then calls onViewReady and setupProViews.
 * processBitmap shows the loading dialog and submits a request, and ResultCallback brings success
 * and failure back to the UI thread. Saving checks the selected style's pro flag, then applyResult
 * reports the result file and hands resultBitmap to EditCallback.
 */
package app.aitools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ThreadUtils;
import com.minebex.editor.main.ui.ProLicenseUpgradeActivity;
import com.welvelix.photoeditor.ai.ResultInfo;
import com.welvelix.photoeditor.ai.presenter.EditImagePresenter;
import com.welvelix.photoeditor.application.ApplicationDelegateManager;
import com.welvelix.photoeditor.effect.model.AIBaseModel;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.ui.view.proLicenseBanner.ProLicenseBannerType;

import java.util.ArrayList;
import java.util.List;

import ads.helper.AdManager;
import app.ai.callback.AiResultCallback;
import ai.AiRequest;
import model.UserOperateInfo;
import app.assets.BitmapCompressor;
import app.log2.AppContextHolder;
import app.editdialog.ExitConfirmDialogFragment;
import app.editdialog.PermissionFragment;
import com.welvelix.photoeditor.components.effects.fragments.BaseEditFragment;
import app.event.ProEnhanceEvent;
import app.purchase.ProStatusChecker;
import app.event.banner.SourceEvent;
import app.tasks.ActionClickListener;
import app.reshape.TouchListener;
import util.CollectionUtils2;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import permission.actions.DispatchRunnable;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public abstract class BaseAiFragment extends BaseEditFragment implements View.OnClickListener {
    /**
     * Default for the index fields, and the first-element index in extractFileName.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Hidden until a result arrives. onResultReady shows it, and processBitmap hides it again for
     * a new request.
     */
    public ImageView comparedImage;
    /**
     * Created in onCreate and attached to resultListener; cancelled from the progress dialog and
     * detached in onDestroyView.
     */
    public EditImagePresenter presenter;
    /**
     * Read by applyResult and uploadResultFiles, which report its taskId and result file name;
     * nothing is reported while it is null.
     */
    public ResultInfo resultInfo;
    public ImageView closeButton;
    public ImageView nextButton;
    /**
     * Host that receives resultBitmap on apply and on close; each call site skips it when null.
     */
    public EditCallback callback;
    /** The photo the screen works on, as it came in. */
    public Bitmap currentBitmap;
    /** The latest result; before any, the photo itself. */
    public Bitmap resultBitmap;
    /** The photo's remote copy, when it was uploaded already. */
    public String sourceImageUrl;
    public String extraInfo;
    /** Opened with a save button inside the AI feature screen (back and save) rather than over the editor (close and next). */
    public boolean embeddedMode;
    /**
     * Passed through unchanged to EditCallback.onApply.
     */
    public boolean fromPreview;
    /** The feature the screen is for: the paywall it opens. */
    public MainItemType editType = MainItemType.AI_TOOLS;
    /** Sent as the rating with the saved result. */
    public int requestSource;
    /** Set when the screen runs in an explore flow. */
    public com.welvelix.photoeditor.explore.ExploreFunctionInfo exploreFunctionInfo;
    public boolean isFromExplore;
    public boolean isLastFunction = true;
    /** In an explore flow the result is applied without asking. */
    public boolean autoApply;
    /** The paywall was opened; the pending work goes on when the user comes back pro. */
    public boolean awaitingPurchase;
    /** The selection was asked for from outside (an explore flow), not tapped. */
    public boolean pendingSelection;
    public HostListener hostListener;
    /** Whether the photo on screen differs from the one that came in. */
    public final androidx.lifecycle.MutableLiveData<Boolean> hasChanges = new androidx.lifecycle.MutableLiveData<>(false);
    /**
     * Index into getModels of the style now chosen; onClick turns negative values into 0 before
     * reading it.
     */
    public int selectedIndex = DEFAULT_VALUE;
    /**
     * Index that AiSkyFragment.onResume restores its highlight to.
     */
    public int position = DEFAULT_VALUE;
    public int lastIndex = DEFAULT_VALUE;
    /**
     * Style whose result is on screen. It is copied from selectedIndex in onResultReady and copied
     * back by restoreSelection.
     */
    public int savedIndex = DEFAULT_VALUE;
    public ImageView proFlag;
    public View vipItem;
    public TextView titleView;
    public RecyclerView styleList;
    public ImageView resultImageView;
    public final SparseArray<Bitmap> bitmapCache = new SparseArray<>();
    /**
     * When set and the user has become pro, AiSkyFragment.onResume sends the photo again.
     */
    public boolean needsRefresh = false;
    /**
     * The loading dialog from showProgress. A result, a failure or a cancel each dismiss it, but
     * only while it is added.
     */
    public PermissionFragment progressFragment;
    /**
     * One instance per fragment, attached to the presenter in onCreate.
     */
    public final ResultCallback resultListener = new ResultCallback(this);

    /**
     * The presenter's callbacks for this screen; they may arrive off the main thread.
     */
    public static final class ResultCallback implements AiResultCallback {
        public final BaseAiFragment fragment;

        public ResultCallback(BaseAiFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public Context getContext() {
            // Fragment.getContext gives null once the fragment is detached from its activity.
            return fragment.getContext();
        }

        @Override
        public void onStarted() {
        }

        @Override
        public void onSuccess(ResultInfo resultInfo) {
            // The result is wrapped in a DispatchRunnable and run on the UI thread, because the
            // presenter may call from a worker thread.
            ThreadUtils.runOnUiThread(new DispatchRunnable(7, this, resultInfo));

        }

        @Override
        public void onProgress(int progress) {

        }

        @Override
        public void onFailed(int code, String message) {
            // Failures go through onRequestFailed on the UI thread, where the dialog and toast are
            // handled.
            ThreadUtils.runOnUiThread(() -> fragment.onRequestFailed(code, message));
        }
    }

    /**
     * A request failed or was refused: the progress goes away and the user is told.
     */
    public void onRequestFailed(int code, String message) {
        LOG.debug("request failed, code: " + code + ", message: " + message);
        // Dismissed only while added, so a failure arriving after the dialog is gone does not
        // touch it again.
        if (progressFragment != null && progressFragment.isAdded()) {
            progressFragment.dismissSafely(getActivity());
        }
        // The toast needs a context, so it is skipped once the fragment is detached.
        if (isAdded()) {
            Toast.makeText(getContext(), R.string.ai_request_failed, Toast.LENGTH_SHORT).show();
        }
    }

    // Returns the last path segment of a URL, ignoring any query string.
    public static String extractFileName(String url) {
        if (!TextUtils.isEmpty(url)) {
            // The query is dropped first, then the last path segment is taken: "a/b/c.jpg?t=1"
            // gives "c.jpg". String.split drops trailing empty parts, so "a/b/" gives "b".
            String[] parts = url.split("\\?")[DEFAULT_VALUE].split("/");
            // "/" splits into no parts at all, and that case falls through to the empty string.
            if (parts.length > 0) {
                return parts[parts.length - 1];
            }
        }
        return "";
    }

    public void onBackRequested() {
        showExitConfirmDialog();
    }

    /**
     * The close interstitial is requested first. The discard callback then runs only when a result
     * bitmap exists, and the screen is dismissed in every branch.
     */
    public void onCloseRequested() {
        AdManager.showInterstitial("I_CloseEditFunction");
        // Pro users close at once. Others close at once only when no interstitial can be shown;
        // otherwise they close after showWithLoading reports completion.
        if (ProStatusChecker.getInstance(context).isProActive()) {
            if (callback != null && resultBitmap != null) {
                callback.onDiscard(resultBitmap);
            }
            dismissSafely(getActivity());
        } else {
            if (AdManager.canShowInterstitial(context, "I_CloseEditFunction")) {
                AdManager.showWithLoading(getActivity(), null, completed -> {
                    if (callback != null && resultBitmap != null) {
                        callback.onDiscard(resultBitmap);
                    }
                    dismissSafely(getActivity());
                }, "I_CloseEditFunction");
            } else {
                if (callback != null && resultBitmap != null) {
                    callback.onDiscard(resultBitmap);
                }
                dismissSafely(getActivity());
            }

        }
    }

    public void showPreview(Bitmap bitmap) {
        // Ignored when there is no bitmap or the result view is not yet bound.
        if (bitmap != null && resultImageView != null) {
            resultImageView.setImageBitmap(bitmap);
        }
    }

    public void onEditStarted() {
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public final void onClick(View view) {
        int id = view.getId();
        if (id == com.ironsource.sdk.mediation.R.id.iv_close) {
            onCloseRequested();
        } else if (id == R.id.iv_left_back || id == R.id.iv_back) {
            onBackRequested();
        } else if (id == R.id.tv_right_save || id == R.id.view_save_container || id == R.id.iv_next) {
            // Any negative index is treated as the first entry.
            if (selectedIndex <= DEFAULT_VALUE) {
                selectedIndex = DEFAULT_VALUE;
            }
            List<AIBaseModel> list = getModels();
            // A pro style without an active pro status opens the paywall instead of saving. An
            // empty model list skips this check, and the save goes ahead.
            if (!CollectionUtils2.isEmpty(list) && list.get(selectedIndex).isPro() && !ProStatusChecker.getInstance(AppContextHolder.context).isProActive()) {
                ProLicenseBannerType type = ProLicenseBannerType.ENHANCE;
                showProLicense("ai_tools");
                return;
            }
            onSaveConfirmed();
        }
    }

    /**
     * Returns without action when the activity is gone. Each listed edit type opens the shared
     * paywall with the given source. Any other type opens the upgrade activity, and only when the
     * app config carries a license config.
     */
    public final void showProLicense(String aiTools) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        switch (editType) {
            case ENHANCE: {
                ProLicenseBannerType type = ProLicenseBannerType.ENHANCE;
                CollectionUtils2.showProPaywall(activity, aiTools);
                break;
            }
            case AI_FILTERS: {
                ProLicenseBannerType type = ProLicenseBannerType.ENHANCE;
                CollectionUtils2.showProPaywall(activity, aiTools);
                break;
            }
            case CUT_OUT: {
                ProLicenseBannerType type = ProLicenseBannerType.ENHANCE;
                CollectionUtils2.showProPaywall(activity, aiTools);
                break;
            }
            case EFFECT_DOUBLE_EXPOSE: {
                ProLicenseBannerType type = ProLicenseBannerType.ENHANCE;
                CollectionUtils2.showProPaywall(activity, aiTools);
                break;
            }
            case STICKER: {
                ProLicenseBannerType type = ProLicenseBannerType.ENHANCE;
                CollectionUtils2.showProPaywall(activity, aiTools);
                break;
            }
            case HAIR_COLOR:
            case HAIR_STYLE: {
                ProLicenseBannerType type = ProLicenseBannerType.ENHANCE;
                CollectionUtils2.showProPaywall(activity, aiTools);
                break;
            }
            case LIPSTICK: {
                ProLicenseBannerType type = ProLicenseBannerType.ENHANCE;
                CollectionUtils2.showProPaywall(activity, aiTools);
                break;
            }
            default:
                if (ApplicationDelegateManager.instance.appConfig.licenseConfig != null) {
                    ProLicenseUpgradeActivity.launch(activity, aiTools);
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This registration lasts until onDestroyView unregisters it.
        EventBus.getDefault().register(this);
        // Opened from the AI feature screen with a save button (see FeatureLauncher).
        Bundle args = getArguments();
        // Only a present key changes embeddedMode; without it the field keeps its prior value.
        if (args != null && args.containsKey("show_save_button")) {
            embeddedMode = args.getBoolean("show_save_button");
        }
        selectedIndex = DEFAULT_VALUE;
        presenter = new EditImagePresenter();
        // From here on the presenter reports to resultListener.
        presenter.attach(resultListener);
        AdManager.showInterstitial("I_AIFunctionFinish");
    }

    public void showTutorial() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showTutorialDialogEvent(ProEnhanceEvent event) {
        if (event != null) {
            showTutorial();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering and detaching here stop events and presenter callbacks reaching this
        // screen once its views are gone.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroyView();
    }

    public void onViewReady() {
    }

    public void onApplyClicked() {
        applyResult(false);
    }

    /**
     * Reports the result first, then hands resultBitmap over. With isPositiveButton (save on the
     * editor overlay), the screen also closes, after the apply interstitial for non-pro users when
     * one can show. Without it (embedded save), only onApply runs and the screen stays.
     */
    public void applyResult(boolean isPositiveButton) {
        if (resultInfo != null) {
            String url = resultInfo.resultUrl;
            List<String> picFileList = new ArrayList<>();
            String extractFileName = extractFileName(url);
            String taskId = resultInfo.taskId;
            // No report is sent when the URL yields no file name.
            if (!TextUtils.isEmpty(extractFileName)) {
                picFileList.add(extractFileName);
                presenter.onResult(new UserOperateInfo(taskId, String.valueOf(requestSource), picFileList));
            }
        }
        AdManager.showInterstitial("I_ApplyAIFunction");
        if (isPositiveButton) {
            if (ProStatusChecker.getInstance(context).isProActive()) {
                if (callback != null) {
                    callback.onApply(resultBitmap, fromPreview);
                }
                dismissSafely(getActivity());
            } else {
                if (AdManager.canShowInterstitial(context, "I_ApplyAIFunction")) {
                    AdManager.showWithLoading(getActivity(), null, completed -> {
                        if (callback != null) {
                            callback.onApply(resultBitmap, fromPreview);
                        }
                        dismissSafely(getActivity());
                    }, "I_ApplyAIFunction");
                } else {
                    if (callback != null) {
                        callback.onApply(resultBitmap, fromPreview);
                    }
                    dismissSafely(getActivity());
                }

            }
        } else {
            if (callback != null) {
                callback.onApply(resultBitmap, fromPreview);
            }
        }
    }

    /**
     * bindViews must have run first, because comparedImage is used straight away.
     */
    public final void processBitmap(Bitmap bitmap) {
        comparedImage.setVisibility(View.GONE);
        showLoadingAnimation();
        // An already uploaded photo is reused by URL with reuseResult set, and no compression
        // happens. Otherwise the bitmap is compressed and the request is built from the saved
        // file.
        if (!TextUtils.isEmpty(sourceImageUrl)) {
            AiRequest baseRequest = createTask(sourceImageUrl);
            if (baseRequest != null) {
                baseRequest.reuseResult = true;
                submitTask(baseRequest);
            }
        } else if (bitmap != null) {
            // The compressed copy is uploaded by the request built from its path.
            BitmapCompressor.compressAsync(bitmap, (compressed, path) -> {
                // A null path, or a subclass returning no request, ends as a failure with code -1.
                AiRequest request = path == null ? null : createTask(path);
                if (request != null) {
                    submitTask(request);
                } else {
                    onRequestFailed(-1, "compress failed");
                }
            });
        }

    }

    public final void setupProViews(View parent) {
        proFlag = parent.findViewById(R.id.iv_pro_flag);
        vipItem = parent.findViewById(R.id.i_mode_item_vip);
        vipItem.setOnClickListener(new ActionClickListener(this, 18));
        // The badge starts hidden until a selection decides it.
        updateProVisibility(false);
    }

    public void restoreSelection() {
        // A negative saved index falls back to the first entry before it becomes the selection.
        if (savedIndex < 0) {
            savedIndex = 0;
        }
        selectedIndex = savedIndex;
        updateProState();
    }

    public void onResultReady(ResultInfo resultInfo) {
        if (progressFragment != null && progressFragment.isAdded()) {
            progressFragment.dismissSafely(getActivity());
        }
        // Records which style produced the result now on screen, for restoreSelection and
        // refreshSelection.
        savedIndex = selectedIndex;
        comparedImage.setVisibility(View.VISIBLE);
        refreshResultView();
        onResultDisplayed();
    }

    public final void onSaveConfirmed() {
        // Embedded screens apply without closing through onApplyClicked; overlay screens apply and
        // close.
        if (embeddedMode) {
            onApplyClicked();
        } else {
            applyResult(true);
        }
    }

    /**
     * Sends the same report as the first step of applyResult, without applying or closing.
     */
    public final void uploadResultFiles() {
        if (resultInfo != null) {
            String url = resultInfo.resultUrl;
            List<String> picFileList = new ArrayList<>();
            String extractFileName = extractFileName(url);
            if (!TextUtils.isEmpty(extractFileName)) {
                picFileList.add(extractFileName);
                presenter.onResult(new UserOperateInfo(resultInfo.taskId, String.valueOf(requestSource), picFileList));
            }
        }
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the key release is handled, so one press acts once. Other keys, and the press
        // itself, return false to the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (embeddedMode) {
                showExitConfirmDialog();
            } else {
                onCloseRequested();
            }
            return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProStatusEvent(SourceEvent event) {
        // Only a change to pro matters here; updateProVisibility then hides the badge whatever its
        // argument.
        if (!ProStatusChecker.getInstance(AppContextHolder.context).isProActive()) {
            return;
        }
        updateProVisibility(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the screen redraws the latest result, or the photo when there is none.
        refreshResultView();
    }

    public final void updateProState() {
        List<AIBaseModel> list = getModels();
        // For example, a pro style at selectedIndex with a non-pro user and a live activity shows
        // the badge. Every other case hides it, including an empty list or a null entry.
        if (!CollectionUtils2.isEmpty(list) && selectedIndex >= 0) {
            AIBaseModel aiBaseModel = list.get(selectedIndex);
            if (aiBaseModel == null) {
                updateProVisibility(false);
            } else {
                boolean isPro = aiBaseModel.isPro();
                if (isPro) {
                    Activity activity = getActivity();
                    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                        updateProVisibility(false);
                    } else {
                        updateProVisibility(true);
                    }
                } else {
                    updateProVisibility(false);
                }
            }
        } else {
            updateProVisibility(false);
        }
    }

    public final void updateProVisibility(boolean show) {
        // Pro users never see the badge or the VIP item, whatever show says; each view is skipped
        // while unbound.
        if (ProStatusChecker.getInstance(AppContextHolder.context).isProActive()) {
            if (proFlag != null) proFlag.setVisibility(View.GONE);
            if (vipItem != null) vipItem.setVisibility(View.GONE);
        } else {
            if (show) {
                if (proFlag != null) proFlag.setVisibility(View.VISIBLE);
                if (vipItem != null) vipItem.setVisibility(View.VISIBLE);
            } else {
                if (proFlag != null) proFlag.setVisibility(View.GONE);
                if (vipItem != null) vipItem.setVisibility(View.GONE);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setupTouchListener() {
        comparedImage.setOnTouchListener(new TouchListener(this, 5));
    }

    public void refreshSelection() {
    }

    /**
     * The list that selectedIndex reads. The save check and the badge logic skip a subclass's
     * empty list.
     */
    public abstract List<AIBaseModel> getModels();

    /**
     * Gets an uploaded URL or a compressed file's path. A null result submits nothing, and in the
     * compress path it counts as a failure.
     */
    public abstract AiRequest createTask(String path);

    public abstract void submitTask(AiRequest request);

    /**
     * processBitmap shows this before the request is built.
     */
    public abstract void showLoadingAnimation();

    public final void showExitConfirmDialog() {
        // The dialog is always created for AI_TOOLS, not for editType.
        ExitConfirmDialogFragment.newInstance(MainItemType.AI_TOOLS).showSafely(getActivity(), "ExitConfirmDialogFragment");
    }

    public final void showProgress(int animRes, int textRes) {
        // Replaces any earlier reference, so later dismissals act on the newest dialog.
        progressFragment = PermissionFragment.newInstance(animRes, textRes);
        progressFragment.listener = () -> {
            // Cancelling stops the polling; the screen stays on the photo it had.
            if (presenter != null) {
                presenter.cancel();
            }
            progressFragment.dismissSafely(getActivity());
        };
        progressFragment.showSafely(getActivity(), "CommonProgressFragment");
    }

    public final void bindViews(View parent) {
        // The layout must contain every view bound here; a missing one fails at its first call.
        closeButton = parent.findViewById(com.ironsource.sdk.mediation.R.id.iv_close);
        closeButton.setOnClickListener(this);
        nextButton = parent.findViewById(R.id.iv_next);
        nextButton.setOnClickListener(this);
        parent.findViewById(R.id.iv_tutorial).setOnClickListener(this);
        styleList = parent.findViewById(R.id.rv_style);
        comparedImage = parent.findViewById(R.id.iv_compared);
        comparedImage.setVisibility(View.GONE);
        setupTouchListener();
        titleView = parent.findViewById(com.elvalia.croppylib.R.id.tv_title);
        ImageView backBtn = parent.findViewById(R.id.iv_left_back);
        backBtn.setOnClickListener(this);
        View saveBtn = parent.findViewById(R.id.view_save_container);
        saveBtn.setOnClickListener(this);
        // Embedded mode shows back and save; the overlay shows close and next.
        if (embeddedMode) {
            closeButton.setVisibility(View.GONE);
            backBtn.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.GONE);
            saveBtn.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.VISIBLE);
            backBtn.setVisibility(View.GONE);
            nextButton.setVisibility(View.VISIBLE);
            saveBtn.setVisibility(View.GONE);
        }
        // onViewReady runs after styleList is bound, so a subclass can set its adapter on it. The
        // pro views follow, and then the host is told loading is over.
        onViewReady();
        setupProViews(parent);
        if (hostListener != null) {
            hostListener.onLoadingChanged(false);
        }
    }

    /** Selects the first entry (the photo as it came in) and shows the photo. */
    public void selectDefault() {
        selectedIndex = DEFAULT_VALUE;
        savedIndex = DEFAULT_VALUE;
        showPreview(currentBitmap);
        updateProVisibility(false);
    }

    /** Shows the latest result, or the photo while there is none. */
    public void refreshResultView() {
        showPreview(resultBitmap != null ? resultBitmap : currentBitmap);
    }

    /** A result is on screen: its style's pro badge is brought up to date. */
    public void onResultDisplayed() {
        updateProState();
    }

    /** The screen that hosts this editor, told when it may hide its own loading view. */
    public interface HostListener {
        void onLoadingChanged(boolean loading);
    }

    // Receives the edited bitmap when the user discards or applies the AI result.
    public interface EditCallback {
        void onDiscard(Bitmap bitmap);

        void onApply(Bitmap bitmap, boolean isFromPreview);
    }
}
