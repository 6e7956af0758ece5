/*
 * Routes sticker gestures from EditRootView to EditToolBarActivity: single and double taps,
 * deletion, taps outside, edit and duplication. Each handler branches on the sticker mode and on
 * editToolBarStack, whose top item tells which tool bar is open. When an unrelated bar is open, a
 * handler closes it with closeTopToolBar and posts the remaining work to mainHandler, so that work
 * runs after the close. The state these handlers share lives on the activity: textSticker,
 * selectedText, the stickerViewModel's selection and sticker id list, and the editTextTriggered
 * flag.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.os.Handler;
import android.util.Log;

import com.welvelix.photoeditor.components.sticker.StickerMode;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.model.data.CustomStickerData;
import com.welvelix.photoeditor.main.ui.rootview.EditRootView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditMode;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import com.welvelix.photoeditor.poster.model.TextArrangeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import tracking.EventTracker;
import util.CollectionUtils2;
import app.photoeditor.sticker.BrushStickerView;
import app.photoeditor.sticker.StickerView;
import app.photoeditor.sticker.TextSticker;

public final class EditToolBarStickerListener implements EditRootView.RootViewCallback {

    public final EditToolBarActivity activity;

    public EditToolBarStickerListener(EditToolBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStickerSingleTap(StickerView sticker, StickerMode stickerMode) {
        EditToolBarActivity.LOG.debug("===> onStickerSingleTap");
        switch (stickerMode) {
            case TEXT:
                // With no bar open, a single tap selects the text sticker and switches to text
                // editing. It clears editTextTriggered, whereas the double-tap and edit handlers
                // set it to true.
                if (activity.editToolBarStack.empty()) {
                    activity.editTextTriggered = false;
                    activity.textSticker = (TextSticker) sticker;
                    sticker.setUsing(true);
                    activity.switchEditMode(EditMode.EDIT_TEXT);
                } else {
                    EditToolBarItem item = (EditToolBarItem) activity.editToolBarStack.peek();
                    if (item == null) {
                        return;
                    }
                    final EditToolBarType toolType = item.toolBarType;
                    EditToolBarActivity.LOG.debug("==> toolbar type:" + toolType);
                    // A non-text bar is open, so the sticker is released, that bar is closed, and
                    // this method runs again through mainHandler. On that second pass the stack no
                    // longer holds the closed bar, so an empty stack takes the branch above.
                    if (toolType != EditToolBarType.TEXT) {
                        sticker.setUsing(false);
                        activity.closeTopToolBar();
                        activity.mainHandler.post(() -> onStickerSingleTap(
                                sticker, StickerMode.TEXT));
                        return;
                    }

                    // Tapping the text sticker that is already selected opens its editor only when
                    // the top item has an extra layout view. A different sticker is only bound to
                    // selectedText.
                    if (Objects.equals(activity.textSticker, sticker)) {
                        if (item.view.getExtraLayoutView() != null) {
                            activity.selectedText.bindSticker((TextSticker) sticker);
                            activity.editTextSticker(sticker);
                        }
                    } else {
                        activity.selectedText.bindSticker((TextSticker) sticker);
                    }
                    // textSticker is updated in both cases, so the next tap is compared against
                    // this sticker.
                    activity.textSticker = (TextSticker) sticker;
                }

                // Copies the direction, alignment and scale into the text panel so it matches the
                // tapped sticker. This step is skipped while selectedText is null.
                if (activity.textSticker != null && activity.selectedText != null) {
                    activity.selectedText.setTextDirectionType(activity.textSticker.getTextArrangeType());
                    activity.selectedText.setTextAlignType(activity.textSticker.getTextAlign());
                    activity.selectedText.setTextStickerScale(activity.textSticker.getTextScaleValue());
                }
                break;
            case BITMAP:
                // A locked sticker clears the selection instead of becoming selected.
                activity.stickerViewModel.selection.setValue(!sticker.isLocked() ? sticker : null);
                if (activity.editToolBarStack.empty()) {
                    activity.switchEditMode(EditMode.EDIT_STICKER);
                    boolean isCustomSticker = false;
                    // Every BITMAP sticker that reaches this point must be a BrushStickerView, or
                    // the cast throws.
                    String stickerId = ((BrushStickerView) sticker).getStickerId();
                    if (stickerId != null && stickerId.startsWith("CUSTOM_")) {
                        isCustomSticker = true;
                    }
                    // For example, the id CUSTOM_abc sends select_costum_stkr=true, while a null
                    // id or any other prefix sends false.
                    EventTracker.getInstance().trackEvent("ACT_ClickSeleStkr",
                            Collections.singletonMap("select_costum_stkr", isCustomSticker));
                } else {
                    EditToolBarItem item = (EditToolBarItem) activity.editToolBarStack.peek();
                    if (item == null) {
                        return;
                    }

                    // An open sticker adjust bar stays open and nothing else happens. Any other
                    // bar is closed, and a j_2 task of kind 15 holding this listener is posted.
                    if (item.toolBarType == EditToolBarType.ADJUST_STICKER) {
                        return;
                    }
                    activity.closeTopToolBar();

                    activity.mainHandler.post(new com.smaato.sdk.richmedia.widget.j_2(this, 15));
                }
                break;
        }
    }

    @Override
    public void onStickerDoubleTap(StickerView sticker, StickerMode stickerMode) {
        EditToolBarActivity.LOG.debug("===> onStickerDoubleTap");

        switch (stickerMode) {
            case BITMAP:
                // Selects the sticker, or clears the selection if it is locked, and enters sticker
                // mode only when no bar is open. An open bar is left as it is.
                activity.stickerViewModel.selection.setValue(!sticker.isLocked() ? sticker : null);
                if (activity.editToolBarStack.empty()) {
                    activity.switchEditMode(EditMode.EDIT_STICKER);
                }

                break;
            case TEXT:
                activity.editTextTriggered = true;
                if (activity.editToolBarStack.empty()) {
                    activity.textSticker = (TextSticker) sticker;
                    // With no bar open, the sticker is only recorded and textSelected is cleared.
                    // switchEditMode below runs in both branches.
                    activity.textSelected = false;
                } else {
                    EditToolBarItem item = (EditToolBarItem) activity.editToolBarStack.peek();
                    // The sticker is marked as editing and redrawn before editTextSticker, but
                    // only when the open item has an extra layout view.
                    if (item.view.getExtraLayoutView() != null) {
                        sticker.editing = true;
                        sticker.postInvalidate();
                        activity.editTextSticker(sticker);
                    }
                }

                activity.switchEditMode(EditMode.EDIT_TEXT);
                if (activity.selectedText != null) {
                    // A new Handler with zero delay queues the j_2 task on the current thread's
                    // looper, so it runs after this callback returns.
                    new Handler().postDelayed(new com.smaato.sdk.richmedia.widget.j_2(activity.selectedText, 24), 0);
                }

                break;
        }
    }

    @Override
    public void onStickerDelete(StickerView sticker, StickerMode stickerMode) {
        EditToolBarActivity.LOG.debug("===> onStickerDelete");
        switch (stickerMode) {
            case BITMAP:
                EventTracker.getInstance().trackEvent("CLK_DeleteSticker", null);
                // Only a BrushStickerView deletion updates the used-id list, closes an adjust bar
                // and refreshes the sticker item. Any other bitmap sticker only sends the tracking
                // event.
                if (sticker instanceof BrushStickerView) {
                    if (((BrushStickerView) sticker).getStickerId() != null) {
                        String stickerId = ((BrushStickerView) sticker).getStickerId();
                        androidx.lifecycle.MutableLiveData<List<String>> usedStickerIds = activity.stickerViewModel.stickerIds;
                        // List.remove drops one occurrence of the id. A missing list becomes a new
                        // empty list, so the remove finds nothing and only a warning is logged.
                        List<String> list = Optional.ofNullable(usedStickerIds.getValue())
                                .orElseGet(ArrayList::new);
                        if (list.remove(stickerId)) {
                            // setValue republishes the changed list so its observers see the
                            // removal.
                            usedStickerIds.setValue(list);
                        } else {
                            Log.w("c0", "remove not used sticker:" + stickerId);
                        }
                    }
                    // An adjust bar on top of the stack is closed along with its sticker, and any
                    // other bar stays open.
                    if (!activity.editToolBarStack.empty()) {
                        final EditToolBarItem topItem = (EditToolBarItem) activity.editToolBarStack.peek();
                        if (topItem.toolBarType == EditToolBarType.ADJUST_STICKER) {
                            activity.closeTopToolBar();
                        }
                    }

                    // Once no bitmap sticker remains, the STICKER item type is updated with false.
                    if (activity.editRootView.bitmapStickers.isEmpty()) {
                        activity.addOrUpdateItemType(MainItemType.STICKER, false);
                    }
                }
                break;
            case TEXT:
                // Clears the text state: selectedText finishes editing, responds to clicks again
                // and resets to type 0. The top bar is then closed, whichever bar it is.
                activity.textSticker = null;
                if (activity.selectedText != null) {
                    activity.selectedText.finishEditing();
                    activity.selectedText.setIsNeedRespondClicks(true);
                    activity.selectedText.textTypeAdapter.selectType(0);
                }
                activity.closeTopToolBar();
                if (activity.editRootView.textStickers.isEmpty()) {
                    activity.addOrUpdateItemType(MainItemType.TEXT, false);
                }
                EventTracker.getInstance().trackEvent("CLK_DeleteText", null);
                break;
        }
    }

    @Override
    public void onStickerOut(StickerMode stickerMode) {
        EditToolBarActivity.LOG.debug("===> onStickerOut");
        if (CollectionUtils2.isEmpty(activity.editToolBarStack)) {
            return;
        }

        if (stickerMode == StickerMode.BITMAP) {
            // A bitmap sticker closes the top bar whenever stickerToolBarItem is anywhere in the
            // stack.
            if (activity.editToolBarStack.contains(activity.stickerToolBarItem)) {
                activity.closeTopToolBar();
            }
        } else {
            EditToolBarItem item = (EditToolBarItem) activity.editToolBarStack.peek();
            if (item == null) {
                return;
            }

            // For text, only a TEXT bar on top of the stack is closed.
            if (item.toolBarType == EditToolBarType.TEXT) {
                activity.closeTopToolBar();
            }
        }
    }

    @Override
    public void onStickerEdit(StickerView sticker, StickerMode stickerMode) {
        EditToolBarActivity.LOG.debug("===> onStickerEdit");
        switch (stickerMode) {
            case TEXT:
                activity.editTextTriggered = true;
                activity.switchEditMode(EditMode.EDIT_TEXT);
                // The TaskRunnable2 of kind 5 holding the sticker is posted, so it runs after this
                // handler and the mode switch above have returned.
                activity.mainHandler.post(new app.billing.TaskRunnable2(
                        5, this, sticker
                ));
                EventTracker.getInstance().trackEvent("CLK_EditText", null);
                break;
            case BITMAP:
                break;
        }
    }

    @Override
    public void onPlusOneSticker(StickerView sticker) {
        EventTracker.getInstance().trackEvent("CLK_PlusOneSticker", null);
        if (sticker instanceof BrushStickerView) {
            {
                final BrushStickerView copySticker = new BrushStickerView((BrushStickerView) sticker);
                // The copy becomes the selection. Then each CustomStickerData whose guid equals
                // the source sticker's id is added again through addStickerId, so the copy is
                // counted the same way as the original.
                activity.stickerViewModel.selection.setValue(copySticker);
                ((List) Optional.ofNullable(activity.stickerViewModel.stickers.getValue())
                        .orElseGet(ArrayList::new))
                        .stream()
                        .filter(data -> ((CustomStickerData) data).getGuid().equals(((BrushStickerView) sticker).getStickerId()))
                        .forEach(data -> activity.stickerViewModel.addStickerId((CustomStickerData) data));
                EditRootView rootView = activity.editRootView;
                rootView.addBitmapSticker(copySticker, rootView);
            }
        } else if (sticker instanceof TextSticker) {
            {
                // The text sticker is cloned, and the clone becomes the activity's textSticker
                // before it is attached.
                final TextSticker copySticker = ((TextSticker) sticker).clone();
                activity.textSticker = copySticker;
                // Both branches write back the arrangement the clone already reports and call
                // updateAll to recompute its layout. Any type that is not HORIZONTAL is stored as
                // VERTICAL.
                if (copySticker.getTextArrangeType() == TextArrangeType.HORIZONTAL) {
                    activity.textSticker.textArrangeType = TextArrangeType.HORIZONTAL;
                    activity.textSticker.updateAll();
                } else {
                    activity.textSticker.textArrangeType = TextArrangeType.VERTICAL;
                    activity.textSticker.updateAll();
                }
                EditRootView rootView = activity.editRootView;
                rootView.attachTextSticker(copySticker, rootView);
            }
        }
    }
}
