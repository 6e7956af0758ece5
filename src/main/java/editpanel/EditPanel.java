/*
 * A FrameLayout that holds a tool's controls. Closing it only changes its visibility, so the view
 * and its children stay in the hierarchy and can be shown again.
 */
package editpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The panel that an effect tool of the single-photo editor opens over the photo; close() takes it
 * away again.
 */
public class EditPanel extends FrameLayout {

    public EditPanel(Context context) {
        super(context);
    }

    public EditPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * GONE rather than INVISIBLE, so the panel also gives up its layout space.
     */
    public void close() {
        setVisibility(View.GONE);
    }

    /** Told about the panel's open and close. */
    public interface Listener {
    }

    /** Told when the panel's result is applied. */
    public interface ApplyListener {
    }
}
