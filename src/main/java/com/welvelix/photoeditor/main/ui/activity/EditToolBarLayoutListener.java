/*
 * Recomputes the content size after each global layout pass and pushes it to the frame view and,
 * in scrapbook mode, to the scrapbook layout. In EDIT mode on a MakerEditActivity the size is the
 * fitted photo's span; otherwise it is the root view's size. The frame view lays out its pictures
 * again only when that size differs from the one it holds. The scrapbook resizes only when the
 * size differs from the activity's last recorded one.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.view.ViewTreeObserver;

import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.ui.rootview.EditRootView;

import java.util.Iterator;

import app.editview.EditItemView;
import app.frame.view.FrameView;
import app.scrapbook.ScrapbookLayout;

public final class EditToolBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EditToolBarActivity activity;

    public EditToolBarLayoutListener(EditToolBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        EditToolBarActivity activity = this.activity;
        int width, height;
        // EDIT mode measures its photo as fitted on the canvas, and the frame lies over it; all
        // others measure the root view.
        EditItemView photo = activity instanceof MakerEditActivity ? ((MakerEditActivity) activity).editItemView : null;
        if (activity.getMainItemType() == MainItemType.EDIT && photo != null) {
            // Width is dstPoints[2] minus dstPoints[0] and height is dstPoints[7] minus
            // dstPoints[1], both rounded; for example, 1040 and 40 give a width of 1000.
            width = Math.round(photo.dstPoints[2] - photo.dstPoints[0]);
            height = Math.round(photo.dstPoints[7] - photo.dstPoints[1]);
            if (activity.frameView != null) {
                activity.frameView.setTranslationX(photo.dstPoints[0]);
                activity.frameView.setTranslationY(photo.dstPoints[1]);
            }
        } else {
            width = activity.editRootView.getWidth();
            height = activity.editRootView.getHeight();
        }
        EditRootView editRootView = activity.editRootView;
        // The root view's own size is recorded in every mode, even when the frame uses the photo's
        // size.
        editRootView.originalWidth = editRootView.getWidth();
        editRootView.originalHeight = editRootView.getHeight();
        FrameView frameView = activity.frameView;
        if (frameView != null && (frameView.viewWidth != width || frameView.viewHeight != height)) {
            // A zero size leaves that stored dimension unchanged, though the pictures are still
            // laid out again.
            if (width > 0) {
                frameView.viewWidth = width;
            }
            if (height > 0) {
                frameView.viewHeight = height;
            }
            Iterator<FrameView.PictureItem> it = frameView.pictures.iterator();
            while (it.hasNext()) {
                frameView.layoutPicture(it.next());
            }
            frameView.requestLayout();
        }
        if (activity.getMainItemType() == MainItemType.SCRAPBOOK) {
            ScrapbookLayout scrapbookLayout = activity.scrapbookLayout;
            if (scrapbookLayout != null) {
                // The last size is saved after this check, so the next pass compares against this
                // one, and resizeImmediately chooses between a direct resize and an animated one.
                if (!(activity.lastWidth == width && activity.lastHeight == height)) {
                    if (activity.resizeImmediately) {
                        scrapbookLayout.resize(activity.lastWidth, activity.lastHeight, width, height);
                    } else {
                        scrapbookLayout.resizeAnimated(activity.lastWidth, activity.lastHeight, width, height, true);
                    }
                }
                activity.lastWidth = width;
                activity.lastHeight = height;
            }
        }
    }
}
