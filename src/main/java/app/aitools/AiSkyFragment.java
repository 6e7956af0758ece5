/*
 * Runs the sky-replacement AI screen on top of BaseAiFragment. onCreateView inflates the layout
 * and calls bindViews, which builds the horizontal style adapter through onViewReady. It then
 * fills models with a None entry and twenty sky styles. When the base class processes the photo,
 * createTask builds a SkyRequest with the id of the style at selectedIndex, and submitTask starts
 * it through ImageProcessCenter with a callback held by the presenter. onResultReady shows
 * resultBitmap and marks that style selected. onResume resends the photo after a purchase, or
 * moves the highlight off a pro style the user cannot use.
 */
package app.aitools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvelix.photoeditor.ai.ResultInfo;
import com.welvelix.photoeditor.ai.common.TutorialBaseDialog;
import com.welvelix.photoeditor.ai.presenter.EditImagePresenter;
import com.welvelix.photoeditor.effect.model.AIBaseModel;
import com.welvelix.photoeditor.effect.model.AISkyModel;

import java.util.ArrayList;
import java.util.List;

import aistyle.SkyStyleAdapter;
import app.ads.admob.CloseActionListener;
import app.ai.feature.SkyRequest;
import app.process.PresenterProcessCallback;
import app.ai.polling.ImageProcessCenter;
import ai.AiRequest;
import app.global.AppInfo;
import app.log2.AppContextHolder;
import app.purchase.ProStatusChecker;
import util.CollectionUtils2;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class AiSkyFragment extends BaseAiFragment {
    public static final int DEFAULT_VALUE2 = 0;
    /**
     * Given this fragment's models list object in onViewReady; its selectedPosition is the
     * highlighted row.
     */
    public SkyStyleAdapter adapter;
    /**
     * Set on the first onEditStarted call and never cleared here.
     */
    public boolean editStarted = false;
    /**
     * Index 0 is AISkyModel.None and indices 1 to 20 are the sky styles, filled in onCreateView;
     * selectedIndex and position index into it.
     */
    public final ArrayList models = new ArrayList<>();
    /**
     * Read only by onResume. When it is a pro style and the user is not pro, the highlight is
     * moved back.
     */
    public AISkyModel selectedModel;

    @Override
    public final void onCloseRequested() {
        super.onCloseRequested();
    }

    @Override
    public final void onBackRequested() {
        showExitConfirmDialog();
    }

    @Override
    public final void onApplyClicked() {
        applyResult(false);
    }

    @Override
    public final void showTutorial() {
        // A null preferences object counts as first use. Otherwise the stored flag decides, and it
        // defaults to true, so the tutorial shows until false is stored under
        // key_is_first_use_sky.
        SharedPreferences prefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        boolean isFirstUse = prefs == null || prefs.getBoolean("key_is_first_use_sky", true);
        if (isFirstUse) {
            TutorialBaseDialog dialog = new TutorialBaseDialog();
            dialog.category = TutorialBaseDialog.AICategory.SKY;
            dialog.showSafely(getActivity(), "TutorialBaseDialog");
        }
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onResultReady(ResultInfo resultInfo) {
        // The base call dismisses the progress, records savedIndex and refreshes the image. The
        // preview is then redrawn from resultBitmap, and the style that produced it is marked
        // selected before every row repaints.
        super.onResultReady(resultInfo);
        showPreview(resultBitmap);
        ((AISkyModel) models.get(selectedIndex)).setSelected(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onEditStarted() {
        if (!editStarted) {
            editStarted = true;
        }

    }

    @Override
    public final void applyResult(boolean isPositiveButton) {
        super.applyResult(isPositiveButton);
    }

    @Override
    public final void refreshSelection() {
        // savedIndex is the style of the result last shown, so the highlight goes back to it.
        adapter.selectedPosition = savedIndex;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final List<AIBaseModel> getModels() {
        return null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first branch runs when a purchase flow left needsRefresh set and the user is now
        // pro: the current photo is sent again. The second runs when a pro style is still selected
        // without pro and the feature must be paid before use: the highlight returns to position.
        if (needsRefresh && ProStatusChecker.getInstance(AppContextHolder.context).isProActive()) {
            needsRefresh = false;
            processBitmap(currentBitmap);
        } else if (selectedModel != null && selectedModel.isPro()
                && !ProStatusChecker.getInstance(AppContextHolder.context).isProActive()
                && AppInfo.isAiFunctionPaidBeforeUse() && adapter != null) {
            // position must index the list; an empty list or a negative position leaves the
            // highlight alone.
            if (!CollectionUtils2.isEmpty(models) && position >= 0) {
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                updateProVisibility(((AISkyModel) models.get(position)).isPro());
            }
        }
    }

    @Override
    public final void onViewReady() {
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed.
        styleList.setLayoutManager(new LinearLayoutManager(getActivity(), 0, false));
        adapter = new SkyStyleAdapter(context);
        adapter.listener = new CloseActionListener(this, 24);
        // The adapter shares this list object, so it holds the entries onCreateView adds after
        // bindViews returns.
        adapter.items = models;
        adapter.notifyItemRangeChanged(0, models.size());
        styleList.setAdapter(adapter);
    }

    @Override
    public final AiRequest createTask(String imagePath) {
        // The request carries the id of the style at selectedIndex; at index 0 that is the None
        // entry's id.
        return new SkyRequest(imagePath, ((AISkyModel) models.get(selectedIndex)).getId());
    }

    @Override
    public final void submitTask(AiRequest task) {
        // Requests of another type, or a missing presenter, are dropped without starting anything.
        if (task instanceof SkyRequest) {
            EditImagePresenter editImagePresenter = presenter;
            if (editImagePresenter != null) {
                SkyRequest request = (SkyRequest) task;
                // A fresh callback is stored on the presenter's cancelHolder before the request
                // starts, so the presenter holds the one for the running request.
                editImagePresenter.cancelHolder = new PresenterProcessCallback(editImagePresenter);
                ImageProcessCenter.getInstance().startRequest(request, editImagePresenter.cancelHolder);
            }
        }
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_edit_ai_sky, container, false);
        // bindViews runs onViewReady, which builds the adapter before the models below are added.
        bindViews(root);
        resultImageView = root.findViewById(R.id.iv_image);
        titleView.setText(getString(R.string.text_ai_sky));
        showPreview(currentBitmap);
        // Clearing first keeps a recreated view from appending a second copy of the styles.
        models.clear();
        models.add(AISkyModel.None);
        models.add(AISkyModel.AI_SKY_1);
        models.add(AISkyModel.AI_SKY_2);
        models.add(AISkyModel.AI_SKY_3);
        models.add(AISkyModel.AI_SKY_4);
        models.add(AISkyModel.AI_SKY_5);
        models.add(AISkyModel.AI_SKY_6);
        models.add(AISkyModel.AI_SKY_7);
        models.add(AISkyModel.AI_SKY_8);
        models.add(AISkyModel.AI_SKY_9);
        models.add(AISkyModel.AI_SKY_10);
        models.add(AISkyModel.AI_SKY_11);
        models.add(AISkyModel.AI_SKY_12);
        models.add(AISkyModel.AI_SKY_13);
        models.add(AISkyModel.AI_SKY_14);
        models.add(AISkyModel.AI_SKY_15);
        models.add(AISkyModel.AI_SKY_16);
        models.add(AISkyModel.AI_SKY_17);
        models.add(AISkyModel.AI_SKY_18);
        models.add(AISkyModel.AI_SKY_19);
        models.add(AISkyModel.AI_SKY_20);
        return root;
    }

    @Override
    public final void showLoadingAnimation() {
        // processBitmap calls this before the request is built, so the progress dialog is up while
        // the request is prepared and runs.
        showProgress(R.raw.lottie_sky, R.string.text_ai_sky_progress_content);
    }
}
