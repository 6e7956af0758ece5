/*
 * Dispatches one Consumer callback to one of several actions, chosen by the type given at
 * construction. The target holds the object the action works on, and the accepted value supplies
 * the item. Type 0 appends a TagData to a list, type 1 tracks a search-finish event with the time
 * used, and types 2 and 3 together fill a font adapter from a category map. Any other type opens a
 * sticker preview from the store center. Type 2 builds a type 3 instance itself, so the two form
 * one two-step lookup.
 */
package explore;

import com.welvelix.photoeditor.main.model.tag.TagData;
import com.welvelix.photoeditor.main.ui.activity.ResourceSearchActivity;
import com.welvelix.photoeditor.main.ui.activity.StoreCenterActivity;
import com.welvelix.photoeditor.main.ui.activity.StoreCenterPreviewActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import app.log2.Logger;

import app.adapter.FontCardAdapter;

import photo.saveresult.FontStoreFragment;
import photo.saveresult.StickerStoreFragment;

import app.global.TimeFormatHelper;

import tracking.EventTracker;


public final class ActionConsumer implements Consumer {
    /**
     * Selects the branch of accept and fixes how target and every accepted value are cast, so a
     * mismatched pair fails with ClassCastException.
     */
    public final int type;

    public final Object target;

    public ActionConsumer(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void accept(final Object value) {
        switch (type) {
            case 0:
                final List<TagData> exploreTagDataList = (List<TagData>) target;
                final TagData tagData = (TagData) value;
                String info = "display value " + tagData.getTagDisplayValue();
                ExploreJsonParser.LOG.log(info);
                exploreTagDataList.add(tagData);
                break;

            case 1:
                final ResourceSearchActivity activity = (ResourceSearchActivity) target;
                String title = (String) value;
                final int type = ResourceSearchActivity.DEFAULT_SEARCH_TYPE;
                EventTracker tracker = EventTracker.getInstance();
                HashMap<String, Object> params = new HashMap<>();
                // Elapsed time is whole seconds since the activity's searchStartTime, and the
                // division truncates: 4500 ms gives 4 before formatting.
                params.put("used_time",
                    TimeFormatHelper.formatDuration((System.currentTimeMillis() - activity.searchStartTime) / 1000L));
                tracker.trackEvent("ACT_FinishSearchOnlineIMG", params);
                break;

            case 2:
                final HashMap<String, FontStoreFragment.FontCategory> categoryMap =
                    (HashMap<String, FontStoreFragment.FontCategory>) target;
                final Map.Entry<String, FontCardAdapter> adapterEntry = (Map.Entry<String, FontCardAdapter>) value;

                // Categories absent from the map are skipped. For a present one, a type 3 consumer
                // receives it with this adapter entry as its target.
                Optional.ofNullable(categoryMap.get(adapterEntry.getKey()))
                    .ifPresent(new ActionConsumer(adapterEntry, 3));
                break;

            case 3:
                final Map.Entry<String, FontCardAdapter> fontCardAdapterEntry =
                    (Map.Entry<String, FontCardAdapter>) target;
                final FontStoreFragment.FontCategory category = (FontStoreFragment.FontCategory) value;

                // The category's fonts are wrapped as FontCardAdapter.FontEntry items in a new list, which is
                // handed to the entry's adapter.
                fontCardAdapterEntry.getValue()
                    .setAllData(true, 2,
                        8, (List) category.fonts.stream().map(FontCardAdapter.FontEntry::new).collect(Collectors.toList()));
                break;

            default:
                final StoreCenterActivity storeCenterActivity = (StoreCenterActivity) target;
                final StickerItemGroup itemGroup = (StickerItemGroup) value;

                Logger logger = StickerStoreFragment.LOG;

                // Opens the preview for the chosen sticker group with the activity's currently
                // selected type.
                StoreCenterPreviewActivity.startPushForSticker(storeCenterActivity, storeCenterActivity.selectType,
                    itemGroup);
        }
    }
}
