/*
 * Serves as one listener for many unrelated screens. The constructor stores a single target, and
 * each callback casts that target to the one screen type it belongs to. A hub must therefore be
 * built for the screen whose callbacks it will receive, or the cast throws ClassCastException. The
 * callbacks cover list selection, confirm-dialog cancel, share results, curve channel picking,
 * result-page recommendations, vote images, online image search, scrapbook backgrounds, poster
 * ratio filters and text panel tabs. Each method reads and writes its target's fields directly and
 * keeps no state of its own.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.welvelix.photoeditor.main.model.ResultRecommendFeatureTypes;
import com.welvelix.photoeditor.main.model.SaveResultMoreFunType;
import com.welvelix.photoeditor.main.ui.dialog.AppRateDialogFragment;
import com.welvelix.photoeditor.main.ui.dialog.ShareResultDialogFragment;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.CurvesColorType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.view.CurvesAdjustView;
import com.welvelix.photoeditor.more.vote.ui.activity.VoteActivity;
import com.welvelix.photoeditor.poster.model.PosterFilterConditionsItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import app.ads.admob.ActionDispatcher;
import editor.adapters.ColorAdapter;
import tracking.EventTracker;
import app.background.BackgroundPickerCallback;
import app.ui.dialog.ConfirmDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.adapter.FilterAdapter;
import app.dialog3.PosterFilterDialogFragment;
import app.main.util.AppRateHelper;
import stylebar.StyleAdapter;
import editor.text.panel.TextTypeAdapter;
import app.vote.VoteImageAdapter;
import app.vote.VoteShowImageDialogFragment;
import photo.saveresult.PhotoSaveResultFragment;

public final class ActivityCallbackHub implements BackgroundModelItem.OnBackgroundItemListener,
        ActivityResultCallback,
        ColorAdapter.ColorSelectListener,
        FilterAdapter.FilterListener, VoteImageAdapter.ItemListener,
        StyleAdapter.StyleListener, TextTypeAdapter.TextTypeListener,
        app.adapter.RecommendFunctionAdapter.FunctionClickListener,
        adapterbase.SelectableAdapter.SelectModifiedListener {
    public final Object target;

    public ActivityCallbackHub(Object target) {
        this.target = target;
    }

    /** The big files list's selection changed: the delete button follows it. */
    @Override
    public final void onSelectModified() {
        ((com.welvelix.photoeditor.tools.elvifen.ui.activity.ScanElviFenActivity) target).updateDeleteButton();
    }

    /**
     * The action listener, if one is set, hears the cancel before the dialog goes away.
     * dismissAllowingStateLoss lets this run even after the host has saved its state, where a
     * plain dismiss would throw.
     */
    public final void dismissDialog() {
        ConfirmDialog fragment = (ConfirmDialog) target;
        ConfirmDialog.ActionListener listener = fragment.actionListener;
        if (listener != null) {
            listener.onCancel();
        }
        fragment.dismissAllowingStateLoss();
    }

    @Override
    public final void onActivityResult(Object o) {
        ShareResultDialogFragment fragment = (ShareResultDialogFragment) target;
        ActivityResult result = (ActivityResult) o;
        ShareResultDialogFragment.LOG.debug("shareActivityResultLauncher isOnStop = " + fragment.stopped + " isUesShare = " + fragment.shareHandled);
        // Result code -1 is Activity.RESULT_OK, so a completed share asks for a rating straight
        // away. For any other result, the rate dialog appears only when both the stopped and
        // shareHandled flags are set, and both flags are then cleared so the same pair cannot show
        // it again.
        if (result.getResultCode() == -1) {
            AppRateHelper.showAppRateDialog(fragment.getActivity(), AppRateDialogFragment.SourceType.SetRate);
        } else if (fragment.stopped && fragment.shareHandled) {
            AppRateHelper.showAppRateDialog(fragment.getActivity(), AppRateDialogFragment.SourceType.SetRate);
            fragment.stopped = false;
            fragment.shareHandled = false;
        }
    }

    @Override
    public final void onColorSelected(int colorIndex) {
        FilterModelItem item = (FilterModelItem) target;
        // The adapter highlight moves first, so it tracks the chosen index even when no curves
        // view is attached.
        item.curvesColorAdapter.selectColor(colorIndex);
        // Index 1 maps to RED, 2 to GREEN and 3 to BLUE; every other index, including 0, maps to
        // RGB. For example, index 2 passes the first test, fails the second and picks GREEN.
        if (colorIndex != 1) {
            if (colorIndex != 2) {
                if (colorIndex != 3) {
                    item.curvesColorType = CurvesColorType.RGB;
                } else {
                    item.curvesColorType = CurvesColorType.BLUE;
                }
            } else {
                item.curvesColorType = CurvesColorType.GREEN;
            }
        } else {
            item.curvesColorType = CurvesColorType.RED;
        }
        CurvesAdjustView view = item.curvesAdjustView;
        // When the view is null, only the stored type changes.
        if (view != null) {
            view.setCurvesColorType(item.curvesColorType);
        }
    }

    /**
     * A recommended row of the result page opens its tool: the web version its promotion page, the
     * others as the page's more-function rows open theirs.
     */
    public final void onRecommendFunctionClick(ResultRecommendFeatureTypes type) {
        PhotoSaveResultFragment fragment = (PhotoSaveResultFragment) target;
        SaveResultMoreFunType funType;
        // ONLINE_EDITOR opens its page and returns without reaching the result listener. ENHANCER
        // and COLLAGE are mapped by hand because their names differ. Every other constant relies
        // on valueOf(type.name()), so it needs a SaveResultMoreFunType constant of the same name,
        // or IllegalArgumentException is thrown.
        switch (type) {
            case ONLINE_EDITOR:
                fragment.startActivity(new Intent(fragment.getActivity(), WebPromotionActivity.class));
                return;
            case ENHANCER:
                funType = SaveResultMoreFunType.ENHANCE;
                break;
            case COLLAGE:
                funType = SaveResultMoreFunType.LAYOUT;
                break;
            default:
                funType = SaveResultMoreFunType.valueOf(type.name());
                break;
        }
        // Without a result listener, the click has no effect.
        if (fragment.resultListener != null) {
            fragment.resultListener.onMoreFunSelected(funType);
        }
    }

    public final void onOnlineImageClick() {
        // The search opens from the background picker fragment's activity, with "background"
        // passed as the source.
        ResourceSearchActivity.startOnlineImageSearch(((BackgroundPickerCallback) target).fragment.getActivity(), "background", false);
    }

    public final void onVoteImageClick(int position, int action) {
        VoteActivity activity = (VoteActivity) target;
        String imageId = activity.items.get(position).id;
        // An item with an empty id is ignored entirely: nothing is tracked, no dialog opens and
        // the selection does not change.
        if (!imageId.equalsIgnoreCase("")) {
            if (action == 0) {
                EventTracker.getInstance().trackEvent("click_larger_vote", EventTracker.ParamsBuilder.of(imageId));
                // The last two items are left out of the list passed to the viewer. For example,
                // with 7 items the viewer gets indices 0 to 4. With fewer than 2 items the
                // capacity is negative, and ArrayList throws IllegalArgumentException.
                int challengeImagesCount = activity.items.size() - 2;
                ArrayList challengeImages = new ArrayList(challengeImagesCount);
                for (int i = 0; i < challengeImagesCount; i++) {
                    challengeImages.add(activity.items.get(i));
                }
                int selIndex = activity.selectedPosition;
                // A finishing or destroyed activity gets no dialog.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("voteImageList", challengeImages);
                    bundle.putInt("selIndex", selIndex);
                    bundle.putInt("showIndex", position);
                    VoteShowImageDialogFragment dialog = new VoteShowImageDialogFragment();
                    dialog.setArguments(bundle);
                    if (!dialog.isAdded()) {
                        dialog.showSafely(activity, "VoteShowImageDialogFragment");
                    }
                }
            } else {
                EventTracker.getInstance().trackEvent("click_choosetheme_vote", EventTracker.ParamsBuilder.of(imageId));
                activity.toggleSelection(position);
            }
        }
    }

    public final void startImageSearch(RefreshLayout loading) {
        ResourceSearchActivity activity = (ResourceSearchActivity) target;
        String keyword = String.valueOf(activity.binding.etSearchInput.getText());
        // A new search asks for the first page of results.
        String apiMode = "0";

        // A null loading layout means a direct search, so the keyword list and the loading overlay
        // are shown here. Otherwise the given RefreshLayout is passed on to the result observer.
        if (loading == null) {
            activity.binding.rvImageKeyWord.setVisibility(View.VISIBLE);
            activity.binding.flLoading.setVisibility(View.VISIBLE);
        }
        activity.searchStartTime = System.currentTimeMillis();

        EventTracker.getInstance().trackEvent("ACT_StartSearchOnlineIMG", Collections.singletonMap("key_word", keyword));
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity);
        activity.binding.etSearchInput.clearFocus();
        // Results are observed with the activity as owner and are delivered to
        // SearchResultObserver3 together with the same loading layout.
        activity.viewModel.searchImages(keyword, apiMode, false).observe(activity, new SearchResultObserver3(activity, loading));
    }

    public final void onBackgroundChanged(BackgroundType type, Drawable drawable) {
        MakerScrapbookActivity activity = (MakerScrapbookActivity) target;
        int defaultIndex = MakerScrapbookActivity.DEFAULT_INDEX;
        activity.editContainerView.setCustomBackgroundDrawable(drawable);
    }

    @Override
    public final void onFilterChanged(ArrayList items) {
        PosterFilterDialogFragment fragment = (PosterFilterDialogFragment) target;
        fragment.ratioFilterItems = items;
        // pendingGroups is cleared before the set is built from it, so the set starts empty and
        // ends up holding only the current items' ratios. The HashSet drops duplicates, so 1:1 and
        // 2:2 both give 1.0 and appear once.
        fragment.pendingGroups.clear();
        HashSet set = new HashSet(fragment.pendingGroups);
        for (PosterFilterConditionsItem item : (ArrayList<PosterFilterConditionsItem>) items) {
            if (item.posterFilterType == PosterFilterConditionsItem.PosterFilterType.RATIO) {
                // The cast to float keeps the fraction: 16 and 9 give about 1.78, where integer
                // division would give 1. A zero ratioHeight gives Infinity or NaN instead of an
                // exception.
                set.add((float) item.ratioWidth / item.ratioHeight);
            }
        }
        // A new list replaces the old one, so its order follows HashSet iteration, not the order
        // of the items.
        fragment.pendingGroups = new ArrayList(set);
        Log.d("PosterFilterDialogFragment", "ratioList = " + fragment.pendingGroups);
    }

    /**
     * A text tool tab was chosen on the text panel this hub was made for.
     */
    @Override
    public void onTypeSelected(com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextType type) {
        editor.text.panel.EditorPanel.onTypeSelected((editor.text.panel.EditorPanel) target, type);
    }
}
