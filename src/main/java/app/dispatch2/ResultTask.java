/*
 * Runnable with two fixed kinds, each set by its own constructor. Kind 0 forwards a position and
 * an s1_2 to u_2.b. Kind 1 pushes a scrapbook toolbar's loaded styles into its adapter under a
 * category, refreshes the rows and applies the first style.
 */
package app.dispatch2;

import com.inmobi.media.s1_2;
import com.inmobi.media.u_2;
import com.welvelix.photoeditor.scrapbook.bean.ScrapbookStyleItemBean;

import java.util.List;

import app.scrapbook.style.ScrapbookStyleToolBar;

import app.scrapbook2.ScrapbookStyleAdapter;

public final class ResultTask implements Runnable {

    public final int kind;
    public final int position;
    public final Object data;

    public ResultTask(int position, s1_2 data) {
        this.kind = 0;
        this.position = position;
        this.data = data;
    }

    public ResultTask(ScrapbookStyleToolBar data, int position) {
        this.kind = 1;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int position = this.position;
        Object data = this.data;
        switch (kind) {
            case 0:
                u_2.b(position, (s1_2) data);
                return;
            default:
                ScrapbookStyleToolBar toolBar = (ScrapbookStyleToolBar) data;
                // The toolbar's current styles become the adapter's items and position becomes its
                // category before any refresh.
                toolBar.adapter.styleItems = toolBar.styles;
                ScrapbookStyleAdapter adapter = toolBar.adapter;
                adapter.styleCategory = position;
                List<ScrapbookStyleItemBean> list = adapter.styleItems;
                // A null list skips the refresh; with 5 styles, items 0 to 4 are rebound.
                // applyFirstStyle runs in both cases.
                if (list != null) {
                    toolBar.adapter.notifyItemRangeChanged(0, list.size());
                }
                toolBar.applyFirstStyle();
        }
    }

}
