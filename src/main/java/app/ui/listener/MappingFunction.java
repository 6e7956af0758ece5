/*
 * Single Function whose mapping is picked by the discriminator fixed at construction: most cases
 * read one field or wrap a model in an adapter item, case 1 deduplicates a resource list through a
 * stream reduction, and any value outside 0 to 8 decodes bytes to a String.
 */
package app.ui.listener;

import androidx.viewpager.widget.ViewPager;

import com.welvelix.feedback.ui.activity.AdvancedFeedbackActivity;
import com.welvelix.photoeditor.components.effects.neon.data.NeonCategoryInfo;
import com.welvelix.photoeditor.main.model.data.CustomStickerData;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;
import com.welvelix.photoeditor.poster.model.PosterItem;

import app.adapter.PosterCenterAdapter;
import app.adapter.StoreBackgroundAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.function.Function;

import pathmotion.AdjustItemHolder;

public final class MappingFunction implements Function {
    public final int discriminator;

    public MappingFunction(int discriminator) {
        this.discriminator = discriminator;
    }

    @Override
    public final Object apply(Object value) {
        int discriminator = this.discriminator;
        switch (discriminator) {
            case 0:
                return !((AdvancedFeedbackActivity.FeedbackTypeAdapter) value).selectedItems.isEmpty();
            case 1:
                {
                    // merge resources into a map keyed by url or guid, then keep the values
                    Collection collection = (ArrayList) value;
                    // MergeAccumulator(1) keys each ResourceInfo by url for stickers and by guid
                    // otherwise, so a later duplicate replaces an earlier one; the resulting list
                    // follows HashMap iteration order, not input order.
                    return new ArrayList<>(((HashMap) collection.stream().reduce(new HashMap(), new MergeAccumulator(1), new MergeCombiner(1)))
                            .values());
                }
            case 2:
                return ((Integer) value).intValue();
            case 3:
                return ((NeonCategoryInfo) value).guid;
            case 4:
                return ((CustomStickerData) value).getPath();
            case 5:
                return new PosterCenterAdapter.PosterItemData((PosterItem) value);
            case 6:
                return new StoreBackgroundAdapter.BackgroundGroupItem((BackgroundItemGroup) value);
            case 7:
                // getAdapter returns null when the pager has no adapter set.
                return ((ViewPager) value).getAdapter();
            case 8:
                return ((AdjustItemHolder) value).adjustType;
            default:
                // Decodes with the platform default charset.
                return new String((byte[]) value);
        }
    }
}
