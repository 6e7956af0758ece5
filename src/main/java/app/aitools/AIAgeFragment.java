/*
 * Runs the AI aging tool. It builds a list with a first entry from the no-argument AIBaseModel
 * constructor, followed by six gender-specific age presets. The chosen preset is sent as an
 * AgingRequest through ImageProcessCenter, and the returned image is shown. onCreateView fills the
 * list and picks the starting entry: either the default or the model matched by an explore
 * function's resourceId, chosen through SelectionConsumer, which sets pendingSelection. When a
 * result arrives, onResultReady reads that flag and isLastFunction to decide whether to post a
 * deferred runnable or clear ExploreFunctionManager. The inherited selectedIndex, savedIndex and
 * lastIndex fields tie purchase return, selection restore and request creation together.
 */
package app.aitools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.ai.ResultInfo;
import com.welvelix.photoeditor.ai.common.TutorialBaseDialog;
import com.welvelix.photoeditor.ai.presenter.EditImagePresenter;
import com.welvelix.photoeditor.effect.model.AIBaseModel;
import com.welvelix.photoeditor.explore.ExploreFunctionInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import aistyle.AiStyleAdapter;
import tracking.EventTracker;
import app.ads.admob.ActionDispatcher;
import app.ai.feature.AgingRequest;
import app.ai.polling.ImageProcessCenter;
import app.config2.RemoteConfigManager2;
import app.purchase.ProStatusChecker;
import app.log2.AppContextHolder;
import draft.storage.DraftFilePredicate;
import explore.ExploreFunctionManager;
import photo.saveresult.CallbackHost;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import app.process.PresenterProcessCallback;
import ai.AiRequest;
import app.global.AppInfo;

public class AIAgeFragment extends BaseAiFragment {
    public static final int DEFAULT_INDEX = 0;
    public AiStyleAdapter adapter;
    /**
     * Rebuilt in each onCreateView. Index 0 holds the no-argument model and six age presets
     * follow, so there are seven entries. selectedIndex indexes into this list when applying and
     * creating requests.
     */
    public final ArrayList<AIBaseModel> models = new ArrayList<>();
    /**
     * Only read in onResume, where a pro model without an active subscription under pay-before-use
     * puts the highlight back on position.
     */
    public AIBaseModel currentModel;

    @Override
    public final List<AIBaseModel> getModels() {
        return models;
    }

    @Override
    public final void onBackRequested() {
        showExitConfirmDialog();
        EventTracker.getInstance().trackEvent("CLK_ExitAIAging", null);
    }

    @Override
    public final void onCloseRequested() {
        super.onCloseRequested();
        EventTracker.getInstance().trackEvent("CLK_ExitAIAging", null);
    }

    @Override
    public final void onApplyClicked() {
        // Applies without auto-closing, then logs the selected preset's name and whether the tool
        // was opened for editing rather than from explore.
        applyResult(false);
        Map<String, Object> params = new HashMap<>();
        params.put("age", models.get(selectedIndex).getName());
        params.put("is_edit", !isFromExplore);
        // is_original is true only when hasChanges holds Boolean.FALSE; a null value counts as not
        // original.
        params.put("is_original", Boolean.FALSE.equals(hasChanges.getValue()));
        EventTracker.getInstance().trackEvent("CLK_ApplyAIAging", params);
    }

    @Override
    public final void applyResult(boolean autoClose) {
        super.applyResult(autoClose);
        Map<String, Object> params = new HashMap<>();
        params.put("age", models.get(selectedIndex).getName());
        params.put("is_edit", !isFromExplore);
        params.put("is_original", Boolean.FALSE.equals(hasChanges.getValue()));
        EventTracker.getInstance().trackEvent("CLK_ApplyAIAging", params);
    }

    @Override
    public final void refreshSelection() {
        // Moves the highlight back to savedIndex, the selection that onResume stores before
        // jumping to lastIndex after a purchase.
        adapter.updateSelection(savedIndex);
    }

    @Override
    public final void restoreSelection() {
        super.restoreSelection();
        adapter.updateSelection(selectedIndex);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onResultReady(ResultInfo resultInfo) {
        super.onResultReady(resultInfo);
        Log.d("EditMivoRaFragment", "resultImageSuccess: " + resultInfo);
        showPreview(resultBitmap);
        // The chosen preset is flagged, and the whole list is rebound so its item redraws as
        // selected.
        models.get(selectedIndex).setSelected(true);
        adapter.notifyDataSetChanged();

        // While an explore chain is busy, the CallbackHost dialog (looked up by its simple class
        // name as tag) is dismissed and this fragment's own dialog is shown again.
        // dismissAllowingStateLoss avoids the exception that would occur if state was already
        // saved.
        if (ExploreFunctionManager.getInstance().isBusy() && getActivity() != null) {
            DialogFragment callbackHost = (CallbackHost) getActivity().getSupportFragmentManager().findFragmentByTag(CallbackHost.class.getSimpleName());
            if (callbackHost != null) {
                callbackHost.dismissAllowingStateLoss();
            }
            if (getDialog() != null) {
                getDialog().show();
            }
        }

        // pendingSelection is set by SelectionConsumer when an explore function chose the preset.
        // Unless this is the chain's last function, the flag is consumed and a runnable is posted
        // 3000 ms later on this thread's looper; otherwise the ExploreFunctionManager state is
        // cleared.
        if (pendingSelection && !isLastFunction) {
            pendingSelection = false;
            new Handler().postDelayed(new com.smaato.sdk.core.openmeasurement.c_2(this, 18), 3000);
        } else {
            ExploreFunctionManager.getInstance().clear();
        }
    }

    @Override
    public final void onViewReady() {
        // Presets scroll horizontally. The adapter created here is used by onCreateView's
        // setItems, so it must exist before that call.
        styleList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        adapter = new AiStyleAdapter(context);
        adapter.listener = new ActionDispatcher(this, 25);
        styleList.setAdapter(adapter);
    }

    @Override
    public final void showTutorial() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // A missing preferences object or an absent key counts as first use; nothing here writes
        // the flag back. The tutorial is also skipped while an explore chain is queued.
        boolean isFirstUse = sharedPreferences == null || sharedPreferences.getBoolean("key_is_first_use_ai_age", true);
        if (isFirstUse && ExploreFunctionManager.getInstance().isEmpty()) {
            TutorialBaseDialog dialog = new TutorialBaseDialog();
            dialog.category = TutorialBaseDialog.AICategory.AI_AGE;
            dialog.showSafely(getActivity(), "TutorialBaseDialog");
        }
    }

    @Override
    public final void showLoadingAnimation() {
        // No progress animation is shown while an explore chain is active.
        if (ExploreFunctionManager.getInstance().isEmpty()) {
            showProgress(R.raw.lottie_aging, R.string.text_ai_aging_progress_content);
        }
    }

    @Override
    public final void submitTask(AiRequest task) {
        // Other request types are ignored, as is a request arriving when there is no presenter. A
        // new PresenterProcessCallback is stored in cancelHolder before submitting, so the
        // presenter keeps the callback of the latest request.
        if (task instanceof AgingRequest) {
            EditImagePresenter presenter = this.presenter;
            if (presenter != null) {
                AgingRequest agingRequest = (AgingRequest) task;
                presenter.cancelHolder = new PresenterProcessCallback(presenter);
                ImageProcessCenter.getInstance().submit(agingRequest, presenter.cancelHolder);
            }
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_ai_age, container, false);
        view.setElevation(1.0f);
        bindViews(view);
        titleView.setText(getString(R.string.text_ai_age));
        resultImageView = (ImageView) view.findViewById(R.id.iv_image);
        showPreview(currentBitmap);

        // The tutorial is offered only when the tool is opened outside explore.
        if (!isFromExplore) {
            showTutorial();
        }
        models.clear();
        models.add(new AIBaseModel());

        SharedPreferences sharedPreferences = AppContextHolder.appContext.getSharedPreferences("main", Context.MODE_PRIVATE);
        // A null preferences object or a missing key gives Woman. Any other stored value selects
        // the male images.
        String gender = sharedPreferences == null ? "Woman" : sharedPreferences.getString("analyze_user_gender", "Woman");
        if (gender.equals("Woman")) {
            // Both branches use ids ai_age_1 to ai_age_6 with the same labels and numeric
            // arguments; only the drawables differ.
            models.add(new AIBaseModel("ai_age_1", getString(R.string.text_age_child), R.drawable.img_age_child_female, 10, true));
            models.add(new AIBaseModel("ai_age_2", getString(R.string.text_age_teen), R.drawable.img_age_teen_female, 20, false));
            models.add(new AIBaseModel("ai_age_3", getString(R.string.text_age_young_1), R.drawable.img_age_young_1_female, 30, true));
            models.add(new AIBaseModel("ai_age_4", getString(R.string.text_age_young_2), R.drawable.img_age_young_2_female, 40, true));
            models.add(new AIBaseModel("ai_age_5", getString(R.string.text_age_midlife), R.drawable.img_age_midlife_female, 50, false));
            models.add(new AIBaseModel("ai_age_6", getString(R.string.text_age_old), R.drawable.img_age_old_female, 60, true));
        } else {
            models.add(new AIBaseModel("ai_age_1", getString(R.string.text_age_child), R.drawable.img_age_child_male, 10, true));
            models.add(new AIBaseModel("ai_age_2", getString(R.string.text_age_teen), R.drawable.img_age_teen_male, 20, false));
            models.add(new AIBaseModel("ai_age_3", getString(R.string.text_age_young_1), R.drawable.img_age_young_1_male, 30, true));
            models.add(new AIBaseModel("ai_age_4", getString(R.string.text_age_young_2), R.drawable.img_age_young_2_male, 40, true));
            models.add(new AIBaseModel("ai_age_5", getString(R.string.text_age_midlife), R.drawable.img_age_midlife_male, 50, false));
            models.add(new AIBaseModel("ai_age_6", getString(R.string.text_age_old), R.drawable.img_age_old_male, 60, true));
        }
        // adapter must already be set by onViewReady here.
        adapter.setItems(models);

        // No arguments, or a pendingSelection already set, selects the default. An explore
        // function with a non-empty resourceId selects the first model accepted by
        // DraftFilePredicate, falling back to the default when nothing matches or the id is null
        // or empty.
        Bundle args = getArguments();
        if (args == null) {
            selectDefault();
            return view;
        }

        exploreFunctionInfo = (ExploreFunctionInfo) args.getParcelable("keyExploreFunction");
        if (pendingSelection) {
            selectDefault();
        } else if (exploreFunctionInfo != null) {
            // isLastFunction is taken only on this path; onResultReady reads it to choose between
            // posting its runnable and clearing the manager.
            isLastFunction = exploreFunctionInfo.isLastFunction;
            String resourceId = exploreFunctionInfo.resourceId;
            if (resourceId != null && !resourceId.isEmpty()) {
                Optional<AIBaseModel> first = models.stream().filter(new DraftFilePredicate(resourceId, 1)).findFirst();
                if (first.isPresent()) {
                    // SelectionConsumer mode 0 sets pendingSelection and moves the adapter to the
                    // matched model's index in models.
                    first.ifPresent(new SelectionConsumer(this, 0));
                } else {
                    selectDefault();
                }
            } else {
                selectDefault();
            }
        } else {
            selectDefault();
        }
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On return from a purchase with pro now active, lastIndex is applied only when it lies in
        // 1..itemCount-1, so the index-0 entry is never reprocessed. Example: lastIndex 3 with 7
        // items means savedIndex takes the old selectedIndex, selection moves to 3, and
        // currentBitmap is processed again.
        if (awaitingPurchase && ProStatusChecker.getInstance(AppContextHolder.appContext).isProActive()) {
            awaitingPurchase = false;
            if (lastIndex > 0 && lastIndex < adapter.getItemCount()) {
                savedIndex = selectedIndex;
                selectedIndex = lastIndex;
                adapter.updateSelection(selectedIndex);
                processBitmap(currentBitmap);
            }
        } else if (currentModel != null && currentModel.isPro()
                && !ProStatusChecker.getInstance(AppContextHolder.appContext).isProActive()
                && AppInfo.isAiFunctionPaidBeforeUse()) {
            // Otherwise, a pro preset that is current without an active subscription under
            // pay-before-use sends the highlight back to position, and the pro marker follows that
            // model.
            if (adapter != null) {
                if (models.isEmpty()) {
                    return;
                }
                // A negative position leaves the highlight as it is.
                if (position >= 0) {
                    adapter.updateSelection(position);
                    updateProVisibility(models.get(position).isPro());
                }
            }
        }
    }

    @Override
    public final AiRequest createTask(String imagePath) {
        // The selected model's request parameter is sent as its decimal string, for example 40
        // becomes "40".
        int requestParameter = models.get(selectedIndex).getRequestParameter();
        // The model name is read from remote config key app_ControlAIAgeModel. An empty remote
        // value is replaced by the same default used as the fallback, so an empty name is not
        // sent.
        String modelName = !RemoteConfigManager2.getInstance().getString("app_ControlAIAgeModel", "tencent").isEmpty()
                ? RemoteConfigManager2.getInstance().getString("app_ControlAIAgeModel", "tencent") : "tencent";
        return new AgingRequest(modelName, imagePath, String.valueOf(requestParameter));
    }
}
