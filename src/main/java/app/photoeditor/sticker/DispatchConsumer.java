/*
 * Routes Consumer values to one of six handlers chosen by id; each handler casts the captured
 * object and the value to its own types. Id 0 publishes a BrushStickerView's erasedPaths into a
 * MutableLiveData, and 1 hands a CustomStickerData to an activity on the UI thread. Id 2 logs a
 * search-finished event, 3 places a click overlay in a dialog over a Rect, 4 binds a gradient view
 * model to a background item, and any other id adds a font to a tag's font list.
 */
package app.photoeditor.sticker;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.welvelix.photoeditor.main.model.data.CustomStickerData;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.ResourceSearchActivity;
import com.welvelix.photoeditor.main.ui.activity.ViewClickHandler;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.FontDataItem;

import app.dialog3.ConfirmDialogFragment;
import app.label.GradientViewModel;

import tracking.EventTracker;

import editor.text.panel.EditorPanel;
import editor.text.panel.FontTagItem;

import java.util.Collections;
import java.util.HashMap;
import java.util.function.Consumer;

import app.log2.Logger;

import app.global.TimeFormatHelper;

public final class DispatchConsumer implements Consumer {
    public final int id;
    public final Object it;

    public DispatchConsumer(Object target, int id) {
        this.id = id;
        this.it = target;
    }

    // id selects which captured callback body handles the accepted value.
    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        String eventName;
        switch (this.id) {
            case 0:
                BrushStickerView brushStickerView = (BrushStickerView) this.it;
                MutableLiveData liveData = (MutableLiveData) obj;
                // The unmodifiable wrapper is a view, not a copy: later strokes show through it,
                // but receivers cannot change the list.
                liveData.setValue(Collections.unmodifiableList(brushStickerView.erasedPaths));
                return;
            case 1:
                EditToolBarActivity adHostActivity = (EditToolBarActivity) this.it;
                CustomStickerData customStickerData = (CustomStickerData) obj;
                Logger logger = EditToolBarActivity.LOG;
                adHostActivity.getClass();
                // runOnUiThread lets the value arrive from any thread.
                adHostActivity.runOnUiThread(() -> adHostActivity.onStickerAdded(customStickerData));
                return;
            case 2:
                ResourceSearchActivity resourceSearchActivity = (ResourceSearchActivity) this.it;
                String searchResult = (String) obj;
                int searchType = resourceSearchActivity.viewModel.type;
                // Search types 0 to 2 send a named event with the search text. Type 3 sends
                // elapsed time instead, and any other type sends nothing.
                if (searchType == 0) {
                    eventName = "ACT_FinishSearchBG";
                } else if (searchType == 1) {
                    eventName = "ACT_SearchFinishStkr";
                } else if (searchType == 2) {
                    eventName = "ACT_FinishSearchPoster";
                } else {
                    if (searchType != 3) {
                        return;
                    }
                    EventTracker eventTracker = EventTracker.getInstance();
                    HashMap<String, Object> hashMap = new HashMap<>();
                    // Milliseconds divided by 1000 truncate to whole seconds; e.g. 65400 ms gives
                    // 65 before formatting.
                    hashMap.put("used_time", TimeFormatHelper.formatDuration((System.currentTimeMillis() - resourceSearchActivity.searchStartTime) / 1000));
                    eventTracker.trackEvent("ACT_FinishSearchOnlineIMG", hashMap);
                    return;
                }
                EventTracker.getInstance().trackEvent(eventName, Collections.singletonMap("search_result", searchResult));
                return;
            case 3:
                ConfirmDialogFragment confirmDialogFragment = (ConfirmDialogFragment) this.it;
                Rect rect = (Rect) obj;
                confirmDialogFragment.binding.clickView.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = confirmDialogFragment.binding.clickView.getLayoutParams();
                // The overlay takes the rect's size; e.g. rect (10,200,110,260) gives width 100
                // and height 60.
                layoutParams.height = rect.bottom - rect.top;
                layoutParams.width = rect.right - rect.left;
                confirmDialogFragment.binding.clickView.setLayoutParams(layoutParams);
                confirmDialogFragment.binding.clickView.setTranslationX(rect.left);
                // The status bar height is subtracted from the top; e.g. top 200 with a 60 px bar
                // gives 140.
                confirmDialogFragment.binding.clickView.setTranslationY(rect.top - com.blankj.utilcode.util.BarUtils.getStatusBarHeight());
                // ViewClickHandler id 7 handles taps on the overlay.
                confirmDialogFragment.binding.clickView.setOnClickListener(new ViewClickHandler(confirmDialogFragment, 7));
                return;
            case 4:
                BackgroundModelItem.bindLiveData((BackgroundModelItem) this.it, (GradientViewModel) obj);
                return;
            default:
                FontDataItem fontDataItem = (FontDataItem) this.it;
                FontTagItem fontDataList = (FontTagItem) obj;
                Logger panelLogger = EditorPanel.LOG;
                // The font data item captured as it is added to the tag passed in.
                fontDataList.fonts.add(fontDataItem);
                return;
        }
    }
}
