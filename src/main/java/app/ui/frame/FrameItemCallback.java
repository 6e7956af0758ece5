/*
 * Only stores kind, the grid fragment and baseUrl; all three are final and set once in the
 * constructor.
 */
package app.ui.frame;

/**
 * The frame grid's item callback: the fragment that shows the grid and the base URL its frames
 * are downloaded from.
 */
public final class FrameItemCallback implements FrameContentAdapter.ItemCallback {

    public final int kind;
    public final FrameContentFragment fragment;
    public final String baseUrl;

    public FrameItemCallback(int kind, FrameContentFragment fragment, String baseUrl) {
        this.kind = kind;
        this.fragment = fragment;
        this.baseUrl = baseUrl;
    }
}
