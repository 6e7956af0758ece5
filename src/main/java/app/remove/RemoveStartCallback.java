/*
 * Finishes one removal step once the processed bitmap has been saved to a file; onStart does
 * nothing. onSaved points the fragment at the new path and resets the remove controls. It marks
 * the selected detection results as used, records them as one undo entry, rebuilds the overlay's
 * rectangles, and pushes the new bitmap state onto the mask stack while clearing its redo entries.
 * It then redraws the object list, dismisses the progress dialog, loads the new bitmap and updates
 * the counters and buttons.
 */
package app.remove;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.RectF;
import android.view.View;

import app.remove.RemoveStackUtil;
import app.aidialog.BaseDialogFragment;
import app.layout.task.CacheBitmapTask;
import app.remove.mask.MaskRegion;
import com.welvelix.photoeditor.ai.ResultDetectInfo;
import com.welvelix.photoeditor.ai.remove.data.RemoveDataType;
import com.welvelix.photoeditor.ai.remove.data.RemoveFunctionType;
import com.welvelix.photoeditor.ai.remove.view.RemoveOverlayView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class RemoveStartCallback implements CacheBitmapTask.SaveCallback {
    public final RemoveFragment fragment;

    public RemoveStartCallback(RemoveFragment fragment) {
        this.fragment = fragment;
    }

    // 保存成功回调（SaveCallback）
    @Override
    public final void onSaved(String path) {
        RemoveFragment fragment = this.fragment;
        fragment.bitmapPath = path;
        fragment.hideMaskPreview();

        // Enable undo
        fragment.undoView.setEnabled(true);

        // Disable redo
        fragment.redoView.setEnabled(false);

        fragment.removeModeSwitchView.setVisibility(View.VISIBLE);

        // Reset function type
        fragment.pendingType = RemoveFunctionType.NONE;

        fragment.littleFlag = true;

        // Mark selected detections as used and push them onto the history stack
        if (fragment.detectResultCache.detectResults.size() > 0) {
            List<ResultDetectInfo> selectedList = new ArrayList<>();
            for (int i = 0; i < fragment.detectResultCache.detectResults.size(); i++) {
                ResultDetectInfo info = fragment.detectResultCache.getResult(i);
                if (info.isSelected) {
                    fragment.detectResultCache.detectResults.get(i).isUsed = true;
                    selectedList.add(fragment.detectResultCache.getResult(i));
                }
            }
            fragment.detectResultCache.undoStack.push(selectedList);
        }

        RemoveOverlayView ov = fragment.overlayView;
        // The rectangles and regions are cleared before initRectList rebuilds them, so the region
        // pushed below is built from the rebuilt list.
        ov.rectFList.clear();
        ov.regionMap.clear();
        fragment.overlayView.initRectList();

        // Record the new bitmap state on the mask stack and drop the redo entries
        RemoveStackUtil stackUtil = fragment.maskStack;
        String currentBitmapPath = fragment.bitmapPath;
        List<RectF> rectList = fragment.overlayView.getRectFList();

        // Each region gets a random UUID as its id and holds only the bitmap path and the
        // rectangles; the two other fields are null.
        String rectId = UUID.randomUUID().toString();
        RemoveDataType dataType = RemoveDataType.REMOVE_BITMAP;
        MaskRegion region = new MaskRegion(rectId, dataType, currentBitmapPath, null, null, rectList);
        stackUtil.push(region);
        // A new step makes earlier undone entries unreachable, so the redo stack is emptied after
        // the push, in line with the redo button being disabled above.
        stackUtil.redoStack.clear();

        // isSelect decides which list view is refreshed from the same detection results.
        if (fragment.isSelect) {
            fragment.showPeopleObjects(fragment.detectResultCache.detectResults);
        } else {
            fragment.showOtherObjects(fragment.detectResultCache.detectResults);
        }

        // Set here and read again at the end: unless one of the calls in between clears it, the
        // free-use count in the "main" preferences is reset to 0.
        fragment.isShowTitleTip = true;
        fragment.refreshUndoRedoState();
        BaseDialogFragment progressDialog = fragment.progressFragment;
        // The progress dialog may be absent; when present, it is dismissed through the host
        // activity.
        if (progressDialog != null) {
            progressDialog.dismissSafely(fragment.getActivity());
        }
        fragment.refreshBitmap(path);
        fragment.onRemoveFinished();

        if (fragment.isShowTitleTip) {
            SharedPreferences prefs = fragment.hostContext.getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
            if (editor != null) {
                editor.putInt("remove_free_use_count", 0);
                editor.apply();
            }
        }

        // Stacks, button style and object count are refreshed last, once the bitmap and both
        // stacks reflect the new step.
        fragment.overlayView.refreshStacks();
        fragment.updateRemoveButtonStyle();
        fragment.updateObjectCount();
    }

    @Override
    public final void onStart() {
    }
}
