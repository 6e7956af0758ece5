// Stand-in for ExoPlayer DefaultTrackSelector's track-info types (the served ExoPlayer keeps them private), under the
// name that the program's merged dispatcher uses: one entry per track of a group, with the selector's parameters.
package app.sorting;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import rowdata.RowSource;

public final class ItemRegistry {
    /** Track indexes that the selector prefers. */
    public static final ImmutableSet<Integer> indexSet = ImmutableSet.of();

    /** The selector's parameters. */
    public static final class PlayerOptions {
    }

    public static final class ItemEntry {
        public final int rendererIndex;
        public final RowSource group;
        public final int trackIndex;
        public final PlayerOptions options;
        public final int support;
        public final String language;

        public ItemEntry(int rendererIndex, RowSource group, int trackIndex, PlayerOptions options, int support, String language) {
            this.rendererIndex = rendererIndex;
            this.group = group;
            this.trackIndex = trackIndex;
            this.options = options;
            this.support = support;
            this.language = language;
        }

        /** Orders two tracks: the better supported one is greater; on a tie the one of lower index. */
        public static int compareEntries(ItemEntry a, ItemEntry b) {
            int bySupport = Integer.compare(a.support, b.support);
            return bySupport != 0 ? bySupport : Integer.compare(b.trackIndex, a.trackIndex);
        }
    }

    public static final class ItemInfo {
        public interface ItemFactory {
            ImmutableList createItems(int rendererIndex, RowSource group, int[] support);
        }
    }
}
