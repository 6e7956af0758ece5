/*
 * A single Consumer whose behaviour is picked by the integer kind given at construction. Each kind
 * casts the stored target and the accepted value to fixed types and performs one action. Kind 0
 * answers a pending web permission request, 1 jumps the AI filter screen to a style, 2 forwards a
 * custom sticker to the activity, 3 stores a ratio's info on the edit activity, and 4 adds a font
 * item to a category. Every other kind adds a label to a list. A target or value of the wrong type
 * fails with ClassCastException at the cast.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.imagesave.EditAiFilterFragment;

import com.welvelix.common.ui.view.ThWebView.WebPermissionHolder;
import com.welvelix.photoeditor.ai.aifilter.models.AiFilterStyleModel;
import com.welvelix.photoeditor.main.model.data.CustomStickerData;
import com.welvelix.photoeditor.main.model.data.LabelData;
import com.welvelix.photoeditor.main.ui.activity.MakerEditActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarStickerListener;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.ratio.RatioType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.FontDataItem;

import java.util.List;
import java.util.function.Consumer;

import app.log2.Logger;

import photo.saveresult.FontStoreFragment;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class CallbackConsumer implements Consumer {
    /**
     * Selects the branch in accept; any value other than 0 to 4 falls to the default list-append
     * branch.
     */
    public final int kind;
    /**
     * Its type depends on kind. It receives the action, except in kind 4, where it is the item
     * being added.
     */
    public final Object target;

    public CallbackConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    WebPermissionHolder holder = (WebPermissionHolder) target;
                    Boolean granted = (Boolean) value;
                    // The request is answered at most once: after grant or deny the field is
                    // cleared, so a later result with nothing pending does nothing.
                    if (holder.pendingPermissionRequest != null) {
                        if (granted) {
                            // Only video capture is granted, whatever resources the page asked
                            // for.
                            holder.pendingPermissionRequest.grant(new String[]{"android.webkit.resource.VIDEO_CAPTURE"});
                        } else {
                            holder.pendingPermissionRequest.deny();
                        }
                        holder.pendingPermissionRequest = null;
                    }
                    return;
                }
            case 1:
                {
                    EditAiFilterFragment fragment = (EditAiFilterFragment) target;
                    AiFilterStyleModel model = (AiFilterStyleModel) value;
                    Logger logger = EditAiFilterFragment.LOG;
                    // Set before the lookup, so the flag is true even when the category is not
                    // found.
                    fragment.jumpedToTarget = true;
                    int categoryIndex = fragment.categoryAdapter.indexOfCategory(model.getCategoryId());
                    // -1 means the model's category id is not in the category adapter, and then
                    // nothing scrolls or gets selected.
                    if (categoryIndex != -1) {
                        logger.debug("JumpToTargetResource find specified category");
                        // Without a view, scrolling and selection are skipped, but the jump flag
                        // stays set.
                        if (fragment.getView() != null) {
                            ((RecyclerView) fragment.getView().findViewById(R.id.rv_category)).scrollToPosition(categoryIndex);
                            fragment.categoryAdapter.setSelectedIndex(categoryIndex);
                            int indexOf = fragment.styleList.indexOf(model);
                            fragment.styleRecyclerView.scrollToPosition(indexOf);
                            fragment.styleAdapter.setSelectedIndex(indexOf);
                        }
                    }
                    return;
                }
            case 2:
                {
                    EditToolBarStickerListener controller = (EditToolBarStickerListener) target;
                    CustomStickerData data = (CustomStickerData) value;
                    controller.activity.onStickerAdded(data);
                    return;
                }
            case 3:
                {
                    MakerEditActivity activity = (MakerEditActivity) target;
                    RatioType type = (RatioType) value;
                    Logger logger = MakerEditActivity.LOG;
                    activity.getClass();
                    // Overwrites any earlier ratio info; only the info derived from this type is
                    // kept.
                    activity.ratioInfo = type.getRatioInfo();
                    return;
                }
            case 4:
                {
                    FontDataItem item = (FontDataItem) target;
                    ((FontStoreFragment.FontCategory) value).fonts.add(item);
                    return;
                }
            default:
                {
                    ((List) target).add((LabelData) value);
                    return;
                }
        }
    }
}
