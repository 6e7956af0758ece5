package scroll;

import android.view.ViewGroup;

import com.welvelix.photoeditor.tools.splicing.MyScrollView;

/** Set on a splicing screen's scroll view: it tells the layout that holds the view of the scroll. */
public final class LayoutScrollListener implements MyScrollView.OnScrollListener {
    public final ViewGroup layout;

    public LayoutScrollListener(ViewGroup layout) {
        this.layout = layout;
    }
}
