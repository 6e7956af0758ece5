/*
 * Gives several unrelated screens one OnClickListener shape: the constructor stores a type plus
 * two captured objects, and onClick casts them as that branch needs. Branches forward a click to
 * the image ad view, open a file in an external image viewer, start the upgrade screen from a
 * dialog, cancel a filter session, or restore the text editor's function panel. Nothing is read
 * from the clicked view except in type 0, which passes it on. All state changed here lives in the
 * captured objects, so one listener acts on the same instances each time it fires.
 */
package com.smaato.sdk.core.mvvm.model.imagead;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.dialog3.UnlockBackgroundVipDialog;
import app.event.banner.FilterGroupState;
import app.log2.Logger;
import app.util.AppUtils;

import com.welvelix.feedback.ui.activity.AdvancedFeedbackActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustFilterListener;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustToolBarView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextBgType;

import editor.text.panel.EditorPanel;

import java.io.File;

import com.minebex.editor.main.ui.ProLicenseUpgradeActivity;

import tracking.EventTracker;

import org.greenrobot.eventbus.EventBus;

/**
 * Click listener that runs one of several click actions, selected by {@code type}, with two captured values.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final Object argument;
    public final int type;

    public ClickDispatcher(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ImageAdContentView.b((ImageAdContentView) this.target, (View.OnClickListener) this.argument, view);
                return;
            case 1:
                AdvancedFeedbackActivity.FeedbackImageAdapter feedbackImageAdapter = (AdvancedFeedbackActivity.FeedbackImageAdapter) this.target;
                File file = (File) this.argument;
                Context activityContext = feedbackImageAdapter.activity;
                // getClass() throws NullPointerException here if the adapter's activity is null,
                // so no Intent is built for a missing context.
                activityContext.getClass();
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setDataAndType(AppUtils.getFileUri(activityContext, file), "image/*");
                // The read permission lets the receiving viewer
                // read the file URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activityContext.startActivity(intent);
                return;
            case 2:
                UnlockBackgroundVipDialog unlockBackgroundVipDialog = (UnlockBackgroundVipDialog) this.target;
                Context context = (Context) this.argument;
                int ignoredValue = UnlockBackgroundVipDialog.initialValue;
                // getClass() throws NullPointerException on a null dialog before the upgrade
                // screen starts.
                unlockBackgroundVipDialog.getClass();
                // The upgrade screen is started from the captured context, not the dialog, because
                // the dialog is dismissed right after.
                ProLicenseUpgradeActivity.start(context, "edit_bar");
                // dismissAllowingStateLoss lets the dismissal go through even after the host has
                // saved its state, where a plain dismiss would throw.
                unlockBackgroundVipDialog.dismissAllowingStateLoss();
                return;
            case 3:
                FilterModelItem filterModelItem = (FilterModelItem) this.target;
                com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterModelItem.FilterBitmapType filterBitmapType = (com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterModelItem.FilterBitmapType) this.argument;
                Logger logger = FilterModelItem.LOG;
                // The cancel event is tracked before any listener runs, so it is recorded even
                // when no listener is set.
                filterModelItem.trackAdjustEvent("cancel_use_filter");
                // A null filterBitmapType throws NullPointerException at this switch; SINGLE
                // notifies the host's adjust item listener and ALL asks the toolbar activity to
                // exit, skipping silently at any null link.
                switch (filterBitmapType) {
                    case SINGLE:
                        if (filterModelItem.singleItemListener != null) {
                            AdjustToolBarView.AdjustItemListener adjustItemListener = ((AdjustFilterListener) filterModelItem.singleItemListener).host.adjustItemListener;
                            if (adjustItemListener != null) {
                                adjustItemListener.onCancel();
                                break;
                            }
                        }
                        break;
                    case ALL:
                        if (filterModelItem.allItemListener != null) {
                            EditToolBarType toolBarType = filterModelItem.getToolBarType();
                            ((EditToolBarActivity.EditToolBarCallback) filterModelItem.allItemListener).exitToolBar(true, toolBarType);
                            break;
                        }
                        break;
                }
                // The result bitmap and curves are reset only after the listeners return, so they
                // still see the old state while handling the cancel.
                filterModelItem.resultBitmap = null;
                filterModelItem.resetCurves();
                // Only the first adapter item's info is posted, and only when the item list
                // exists.
                if (filterModelItem.filterAdapter.items != null) {
                    EventBus.getDefault().post(new FilterGroupState(filterModelItem.isPhoto, filterModelItem.filterAdapter.items.get(0).info));
                }
                // selectedIndex 0 is tracked as CLK_CloseFilter; any other index, for example 2,
                // as CLK_CloseAdjust.
                if (filterModelItem.selectedIndex == 0) {
                    EventTracker.getInstance().trackEvent("CLK_CloseFilter", null);
                    return;
                } else {
                    EventTracker.getInstance().trackEvent("CLK_CloseAdjust", null);
                    return;
                }
            default:
                EditorPanel editorPanel = (EditorPanel) this.target;
                View view2 = (View) this.argument;
                Logger logger2 = EditorPanel.LOG;
                editorPanel.getClass();
                // Hides the captured view, shows the function container in its place, then
                // reselects the colour saved in colorPosition.
                view2.setVisibility(View.GONE);
                editorPanel.funContainer.setVisibility(View.VISIBLE);
                editorPanel.textColorAdapter.setSelectedPosition(editorPanel.colorPosition);
                // The background callback fires only when both a listener and a background
                // drawable exist, always with the SOLID type and the stored reset flag, alpha and
                // colour index.
                if (!(editorPanel.itemListener == null || editorPanel.bgDrawable == null)) {
                    ((EditToolBarActivity.TextToolCallback) editorPanel.itemListener).onTextBackgroundChanged(editorPanel.bgDrawable, editorPanel.bgReset, editorPanel.bgAlpha, editorPanel.bgColorIndex, TextBgType.SOLID);
                    return;
                }
                return;
        }
    }
}
