/*
 * Implements MyScrollView.OnScrollListener and keeps the SplicingLayout it was created for in a
 * final field.
 */
package scroll;

import com.welvelix.photoeditor.tools.splicing.MyScrollView;
import com.welvelix.photoeditor.tools.splicing.SplicingLayout;

/**
 * Set on the splicing strip's scroll view: it knows the splicing layout it scrolls, so a scroll
 * reaches that layout's item listener.
 */
public final class LayoutScrollListener implements MyScrollView.OnScrollListener {
    public final SplicingLayout layout;

    public LayoutScrollListener(SplicingLayout layout) {
        this.layout = layout;
    }
}
