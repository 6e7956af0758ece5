/*
 * Performs one of three side-effecting actions on its input, picked by kind, using a target and
 * payload fixed at construction. Kind 0 moves a magic background fragment's content and category
 * lists to an item and its category. Kind 1 switches a brush sticker view into or out of eraser
 * mode, and on leaving it bakes the erased paths into a new bitmap. Any other kind adds a font to
 * each tag group named in a list of keys.
 */
package app.effects.callbacks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Pair;

import androidx.recyclerview.widget.RecyclerView;

import app.label.StickerViewModel;
import app.photoeditor.sticker.BackgroundItemConsumer;
import app.photoeditor.sticker.BrushStickerView;
import app.magicbg.CategoryAdapter;
import app.magicbg.MagicBgAdapter;
import com.welvelix.photoeditor.components.effects.fragments.EditMagicBgFragment;
import com.welvelix.photoeditor.components.effects.magicbg.data.MagicBgCategoryInfo;
import com.welvelix.photoeditor.components.effects.magicbg.data.MagicBgItemInfo;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.FontDataItem;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.stream.Stream;

public final class MultiActionConsumer implements Consumer {
    public final int kind;
    public final Object target;
    public final Object payload;

    public MultiActionConsumer(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0: {
                EditMagicBgFragment editMagicBgFragment = (EditMagicBgFragment) target;
                MagicBgItemInfo itemInfo = (MagicBgItemInfo) payload;
                MagicBgCategoryInfo categoryInfo = (MagicBgCategoryInfo) o;
                editMagicBgFragment.isFormExploreFunction = true;
                RecyclerView.Adapter contentAdapter = editMagicBgFragment.binding.rvContentView.getAdapter();
                if (contentAdapter instanceof MagicBgAdapter) {
                    ((MagicBgAdapter) contentAdapter)
                            .selectItem(editMagicBgFragment.itemList.indexOf(itemInfo) + 1);
                }
                RecyclerView.Adapter adapter = editMagicBgFragment.binding.rvCategoryView.getAdapter();
                if (adapter instanceof CategoryAdapter) {
                    CategoryAdapter categoryAdapter = (CategoryAdapter) adapter;
                    int indexOf = editMagicBgFragment.categoryList.indexOf(categoryInfo);
                    // Skips only when the category is missing and position 0 is already selected.
                    // A missing category with another position selected still sets
                    // selectedPosition to -1.
                    if (-1 != indexOf || categoryAdapter.selectedPosition != 0) {
                        if (indexOf != categoryAdapter.selectedPosition) {
                            // Example: with selection 1 and the category at index 3, previous
                            // becomes 1 and selected becomes 3. isForward is then true, so
                            // scrollToCategory gets false, and rows 3 and 1 are redrawn.
                            categoryAdapter.previousPosition = categoryAdapter.selectedPosition;
                            categoryAdapter.selectedPosition = indexOf;
                            CategoryAdapter.CategoryListener categoryListener = categoryAdapter.listener;
                            if (categoryListener != null) {
                                // When a listener is present, a negative index returns before
                                // either notifyItemChanged call.
                                if (indexOf < 0) {
                                    return;
                                }
                                MagicBgCategoryInfo itemInfoList = categoryAdapter.categories.get(indexOf);
                                boolean isForward = categoryAdapter.selectedPosition > categoryAdapter.previousPosition;
                                categoryListener.scrollToCategory(itemInfoList, !isForward);
                            }
                            categoryAdapter.notifyItemChanged(categoryAdapter.selectedPosition);
                            categoryAdapter.notifyItemChanged(categoryAdapter.previousPosition);
                        }
                    }
                }
                return;
            }
            case 1: {
                EditToolBarActivity.StateObserver stateObserver = (EditToolBarActivity.StateObserver) target;
                StickerViewModel.PanelState panelState = (StickerViewModel.PanelState) payload;
                BrushStickerView brushStickerView = (BrushStickerView) o;
                // Entering eraser mode shares the view model's paths live data with the view and
                // schedules a redraw. Nothing is baked into the bitmap yet.
                if (panelState.enabled) {
                    androidx.lifecycle.MutableLiveData<List<Pair<Path, Integer>>> eraserModeLiveData = stateObserver.outer.stickerViewModel.paths;
                    brushStickerView.eraserMode = true;
                    brushStickerView.pathsLiveData = eraserModeLiveData;
                    brushStickerView.postInvalidate();
                } else if (brushStickerView.eraserMode) {
                    brushStickerView.eraserMode = false;
                    Bitmap newBitmap = Bitmap.createBitmap(brushStickerView.currentBitmap.getWidth(), brushStickerView.currentBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(newBitmap);
                    // The copy is drawn before CLEAR is set on this paint below, so the new bitmap
                    // keeps its pixels.
                    canvas.drawBitmap(brushStickerView.currentBitmap, 0, 0, brushStickerView.eraserPaint);
                    Matrix inverse = new Matrix();
                    // The canvas uses the inverse of the view's transform, so path coordinates are
                    // mapped back onto bitmap pixels. If the transform cannot be inverted, the
                    // inverse stays the identity.
                    brushStickerView.transform.invert(inverse);
                    canvas.setMatrix(inverse);
                    brushStickerView.eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    LinkedList<Pair<Path, Integer>> pathsList = brushStickerView.erasedPaths;
                    // Each pair holds a path and a stroke size. For example, size 40 at fitScale 2
                    // clears a stroke 20 pixels wide.
                    Consumer<Pair<Path, Integer>> erasePathConsumer = (pathSize) -> {
                        brushStickerView.eraserPaint.setStrokeWidth((float) pathSize.second / brushStickerView.fitScale);// 根据当前矩阵缩放计算合适的画笔尺寸
                        canvas.drawPath(pathSize.first, brushStickerView.eraserPaint);
                    };
                    pathsList.forEach(erasePathConsumer);
                    // Resetting the xfermode and the stroke width returns the shared paint to
                    // normal drawing for later use.
                    brushStickerView.eraserPaint.setXfermode(null);
                    brushStickerView.eraserPaint.setStrokeWidth(brushStickerView.mode / brushStickerView.fitScale);
                    brushStickerView.currentBitmap = newBitmap;
                    // Both bitmap fields now point at the one new bitmap. The erased paths are
                    // cleared because they are now part of its pixels.
                    brushStickerView.unmirroredBitmap = newBitmap;
                    pathsList.clear();

                    Optional.ofNullable(brushStickerView.pathsLiveData)
                            .ifPresent(new BackgroundItemConsumer(brushStickerView, 0));
                    brushStickerView.postInvalidate();
                }
                return;
            }
            default: {
                Stream stream = ((List) o).stream();
                HashMap groups = (HashMap) target;
                FontDataItem font = (FontDataItem) payload;
                // Each key is looked up in the groups map. Keys with no group are dropped, and a
                // key listed twice adds the font to its group twice.
                stream.map(groups::get).filter(java.util.Objects::nonNull).forEach(group -> ((editor.text.panel.FontTagItem) group).fonts.add(font));
                return;
            }
        }
    }
}
