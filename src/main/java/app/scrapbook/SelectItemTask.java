/*
 * Applies a selection state to one scrapbook item as a posted task. When selecting an item that
 * has a click listener, it clears the layout's pending handler work, makes the item current and
 * deselects every other item.
 */
package app.scrapbook;

import java.util.Iterator;

public final class SelectItemTask implements Runnable {
    public final ScrapbookItemView item;
    public final boolean using;

    public SelectItemTask(ScrapbookItemView itemView, boolean using) {
        item = itemView;
        this.using = using;
    }

    @Override
    public void run() {
        item.setUsing(using);
        if (using && item.clickListener != null) {
            ScrapbookLayout.AnonymousItemClickListener listener = item.clickListener;
            // Needs the layout's handler to be set; a null token removes all its pending callbacks
            // and messages.
            listener.scrapbookLayout.handler.removeCallbacksAndMessages(null);
            listener.scrapbookLayout.currentItem = listener.newItem;
            for (Iterator itemIterator = listener.scrapbookLayout.scrapbookItems.iterator(); itemIterator.hasNext();) {
                ScrapbookItemView otherItem = (ScrapbookItemView) itemIterator.next();
                if (otherItem != listener.scrapbookLayout.currentItem) {
                    otherItem.setUsing(false);
                }
            }
        }
    }
}
