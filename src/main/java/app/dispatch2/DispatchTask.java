/*
 * Runnable that applies one int value to a target chosen by kind, meant to be posted and run
 * later. Kinds 0 and 1 forward to D1.y and w5_2.a, and kind 2 resizes a color picker palette. Kind
 * 3 loads scrapbook styles for a photo count and hands them on through the toolbar's main handler.
 * The default kind nudges a permission fragment's progress.
 */
package app.dispatch2;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.impl.ky_2;
import com.inmobi.media.D1;
import com.inmobi.media.w5_2;
import com.welvelix.photoeditor.main.ui.view.colorpicker.ColorPickerView;

import app.editdialog.PermissionFragment;

import app.scrapbook.style.ScrapbookStyleToolBar;

import app.scrapbook3.ScrapbookUtils;

import util.CollectionUtils2;

public final class DispatchTask implements Runnable {

    public final Object target;
    public final int kind;
    public final int value;

    /**
     * Argument order is target, value, kind; for kind 2, kind 3 and the default, value is a total
     * height, a photo count and a level compared with fragment.limit.
     */
    public DispatchTask(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int value = this.value;
        Object target = this.target;
        switch (kind) {
            case 0:
                D1.y((D1) target, value);
                return;
            case 1:
                w5_2.a((w5_2) target, value);
                return;
            case 2: {
                ColorPickerView view = (ColorPickerView) target;
                View paletteView = view.paletteCard;
                ViewGroup.LayoutParams layoutParams = paletteView.getLayoutParams();
                // The palette gets the height the progress row leaves: value 900 with a 200 px
                // progress layout gives 700. Assigning the params again makes the view lay out
                // anew.
                layoutParams.height = value - view.progressLayout.getHeight();
                paletteView.setLayoutParams(layoutParams);
                return;
            }
            case 3:
                int defaultIndex = ScrapbookStyleToolBar.defaultIndex;
                ScrapbookStyleToolBar toolBar = (ScrapbookStyleToolBar) target;
                toolBar.styles = ScrapbookUtils.getStylesByPhotoCount(value);
                // An empty style list posts nothing; otherwise a ky_2 built from the toolbar and
                // count is delivered through mainHandler and runs on that handler's thread.
                if (!CollectionUtils2.isEmpty(toolBar.styles)) {
                    toolBar.mainHandler.sendMessage(Message.obtain(toolBar.mainHandler, new ky_2(toolBar, value, 3)));
                }
                return;
            default:
                PermissionFragment fragment = (PermissionFragment) target;
                // Only a value strictly above limit sets progress to 50; equal or lower values
                // leave it unchanged.
                if (value > fragment.limit) {
                    fragment.setProgress(50);
                }
        }
    }

}
