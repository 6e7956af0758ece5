/*
 * View click listener where kind picks the action and extra carries what that action needs. Kind 0
 * clears the title bar's search text. Kind 1 handles a tap on a frame category: it logs and tracks
 * the tap, tells the frame panel to show that category and marks it selected. Kind 2 opens the pro
 * page from the unlock-frame dialog and dismisses the dialog. Any other kind hides a view and
 * resets the text alpha, background transparency and background view on an editor panel.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.common.ui.view.TitleBar;
import com.welvelix.photoeditor.components.frame.FrameModelItem;

import ads.max.DispatchCallback;

import tracking.EventTracker;

import editor.text.panel.EditorPanel;

import app.dialog3.UnlockFrameVipDialog;

import app.log2.Logger;

import util.CollectionUtils2;

import java.util.List;

public final class SwitchableViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public SwitchableViewClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    TitleBar bar = (TitleBar) target;
                    TitleBar.SearchViews editHolder = (TitleBar.SearchViews) extra;
                    int unusedIndex = TitleBar.DEFAULT_VALUE;
                    bar.getClass();
                    // Passing null leaves the field empty.
                    editHolder.searchEditText.setText(null);
                    return;
                }
            case 1:
                {
                    com.welvelix.photoeditor.components.frame.FrameCategoryAdapter adapter = (com.welvelix.photoeditor.components.frame.FrameCategoryAdapter) target;
                    RecyclerView.ViewHolder holder = (com.welvelix.photoeditor.components.frame.FrameCategoryAdapter.FrameCategoryViewHolder) extra;
                    adapter.getClass();
                    // Read at click time because the holder may have moved since binding. It is -1
                    // (NO_POSITION) while the holder is not bound, and the bounds checks below
                    // skip such clicks.
                    int bindingAdapterPosition = holder.getBindingAdapterPosition();
                    if (bindingAdapterPosition >= 0) {
                        List<com.welvelix.photoeditor.components.frame.FrameCategoryAdapter.FrameCategoryItem> items = adapter.items;
                        if (bindingAdapterPosition < items.size()) {
                            com.welvelix.photoeditor.components.frame.FrameCategoryAdapter.FrameCategoryItem item = items.get(bindingAdapterPosition);
                            // A null entry at that position is ignored.
                            if (item != null) {
                                // The frame panel's listener (FrameModelItem) shows the category's
                                // page; the pager page and the category share the same index.
                                com.welvelix.photoeditor.components.frame.FrameCategoryAdapter.ItemSelectListener frameModel = adapter.selectListener;
                                Logger logger = FrameModelItem.LOGGER;
                                frameModel.getClass();
                                logger.debug("FrameCategoryAdapter onClickItem");
                                // The tracked event carries the group's name as its parameter.
                                EventTracker.getInstance().trackEvent("frame_select_category", EventTracker.ParamsBuilder.of(item.groupInfo.name));
                                // The panel switches first, then the adapter highlights the tapped
                                // category.
                                frameModel.onCategorySelected(bindingAdapterPosition);
                                adapter.selectItem(bindingAdapterPosition);
                            }
                        }
                    }
                    return;
                }
            case 2:
                {
                    DialogFragment dialog = (UnlockFrameVipDialog) target;
                    Context context = (Context) extra;
                    int requestCode = UnlockFrameVipDialog.initialValue;
                    dialog.getClass();
                    CollectionUtils2.openProPage(context, "edit_bar");
                    // dismissAllowingStateLoss does not throw if the host's state has already been
                    // saved.
                    dialog.dismissAllowingStateLoss();
                    return;
                }
            default:
                {
                    EditorPanel textTool = (EditorPanel) target;
                    View targetView = (View) extra;
                    Logger logger = EditorPanel.LOG;
                    textTool.getClass();
                    // Hides the view passed as extra, which need not be the clicked view.
                    targetView.setVisibility(View.GONE);
                    // 255 is full opacity on the 0 to 255 alpha scale; the transparency seek bar
                    // is set to 100 to match.
                    textTool.textAlpha = 255;
                    textTool.bgTransparencySeekBar.setProgress(100.0F);
                    textTool.bgView.setVisibility(View.VISIBLE);
                    return;
                }
        }
    }
}
