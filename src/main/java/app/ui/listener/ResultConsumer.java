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
                    // Rechecked after setting the text so the submit state matches the new
                    // content.
                    activity.checkSubmitState();
                    return;
                }
            case 1:
                ((androidx.lifecycle.MutableLiveData) value).k(Collections.unmodifiableList(((BrushStickerView) instance).stickerItems));
                return;
            case 2:
                ((FontStoreFragment.FontCategory) value).fonts.addAll((List) instance);
                return;
            default:
                {
                    FilterAdjustFragment fragment = (FilterAdjustFragment) instance;
                    FilterAdapter.FilterItem item = (FilterAdapter.FilterItem) value;
                    String message = "item = " + item.filter.getGuid();
                    FilterAdjustFragment.LOGGER.debug(message);
                    // indexOf is -1 when the item is absent from filterItemList, and that -1 is
                    // still passed on.
                    FilterAdjustFragment.LOGGER.debug("mFilterItemList.indexOf(item) = " + fragment.filterItemList.indexOf(item));
                    fragment.filterAdapter.setSelectedIndex(fragment.filterItemList.indexOf(item));
                    return;
                }
        }
    }
}
