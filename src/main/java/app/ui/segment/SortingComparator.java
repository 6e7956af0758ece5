/*
 * Combines several unrelated orderings in one Comparator, chosen by mode. Each case casts both
 * arguments to its own type, so passing objects of another type throws ClassCastException.
 */
package app.ui.segment;

import android.util.Pair;

import app.imagesave.EditAiFilterFragment;
import app.sorting.ItemRegistry;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.f_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.n_2;
import com.welvelix.photoeditor.explore.ExploreItemInfo;

import explore.ExploreJsonParser;

import java.util.Comparator;

import app.log2.Logger;
import ranking.RankedItems;

public final class SortingComparator implements Comparator {
    public final int mode;

    public SortingComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.mode) {
            case 0: {
                Segment a = (Segment) o1;
                Segment b = (Segment) o2;
                // Mode 0 sorts segments by descending ecpmThreshold, the same order the loader
                // applies.
                return Double.compare(b.ecpmThreshold, a.ecpmThreshold);
            }

            case 1: {
                RankedItems.Item a = (RankedItems.Item) o1;
                RankedItems.Item b = (RankedItems.Item) o2;
                // Descending score, so items scoring 3 and 7 put the 7 first.
                return Integer.compare(b.score, a.score);
            }

            case 2: {
                ItemRegistry.ItemEntry a = (ItemRegistry.ItemEntry) o1;
                ItemRegistry.ItemEntry b = (ItemRegistry.ItemEntry) o2;
                return ItemRegistry.ItemEntry.compareEntries(a, b);
            }

            case 3: {
                n_2 a = (n_2) o1;
                n_2 b = (n_2) o2;
                return f_2.a.compare(a.h, b.h);
            }

            case 4: {
                Pair p1 = (Pair) o1;
                Pair p2 = (Pair) o2;
                Logger logger = EditAiFilterFragment.LOG;
                Integer id1 = (Integer) p1.first;
                Integer id2 = (Integer) p2.first;
                // Descending by the Integer in first; a null first fails when it is unboxed.
                return Integer.compare(id2, id1);
            }

            // Every mode other than 0 to 4 lands here and orders by descending id.
            default: {
                ExploreItemInfo a = (ExploreItemInfo)o1;
                ExploreItemInfo b = (ExploreItemInfo)o2;
                Logger logger = ExploreJsonParser.LOG;
                return Integer.compare(b.id, a.id);
            }
        }
    }
}
