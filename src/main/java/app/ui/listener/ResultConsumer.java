/*
 * Consumer whose target is picked by discriminator, with the roles of stored instance and received
 * value changing per case: it fills the feedback contact field, publishes brush items to a
 * LiveData, appends fonts to a category, or marks a curves item as selected in the filter adapter.
 */
package app.ui.listener;

import com.welvelix.feedback.ui.activity.AdvancedFeedbackActivity;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import app.filter.listener.FilterAdjustFragment;
import app.photoeditor.sticker.BrushStickerView;
import editor.adapters.FilterAdapter;
import photo.saveresult.FontStoreFragment;

public final class ResultConsumer implements Consumer {
    public final Object instance;
    public final int discriminator;

    public ResultConsumer(Object instance, int discriminator) {
        this.discriminator = discriminator;
        this.instance = instance;
    }

    @Override
    public final void accept(Object value) {
        int discriminator = this.discriminator;
        Object instance = this.instance;
        switch (discriminator) {
            case 0:
                {
                    AdvancedFeedbackActivity activity = (AdvancedFeedbackActivity) instance;
                    activity.contactEditText.setText((String) value);
                    // Runs after setText so the check sees the new contact text.
                    activity.checkSubmitState();
                    return;
                }
            case 1:
                ((androidx.lifecycle.MutableLiveData) value).postValue(Collections.unmodifiableList(((BrushStickerView) instance).picBrushItems));
                return;
            case 2:
                ((FontStoreFragment.FontCategory) value).fonts.addAll((List) instance);
                return;
            default:
                {
                    FilterAdjustFragment fragment = (FilterAdjustFragment) instance;
                    FilterAdapter.CurvesResult item = (FilterAdapter.CurvesResult) value;
                    String message = "item = " + item.info.getGuid();
                    FilterAdjustFragment.logger.debug(message);
                    // indexOf is -1 when the item is absent from filterItems, and that -1 is
                    // still passed on.
                    FilterAdjustFragment.logger.debug("mFilterItemList.indexOf(item) = " + fragment.filterItems.indexOf(item));
                    fragment.filterAdapter.selectedPosition = fragment.filterItems.indexOf(item);
                    // A full refresh redraws both the previously and the newly selected rows.
                    fragment.filterAdapter.notifyDataSetChanged();
                    return;
                }
        }
    }
}
