/*
 * A container for the Item type; each Item holds one immutable int score.
 */
package ranking;

/**
 * Items ranked by score; SortingComparator mode 1 orders them from the highest score down.
 */
public final class RankedItems {

    public static final class Item {
        public final int score;

        public Item(int score) {
            this.score = score;
        }
    }
}
