/*
 * Immutable event pairing a sticker item group with its download state and an int position, each
 * set once by the constructor.
 */
package app.event.banner;

import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemGroup;

public final class DownloadProgressEvent {
    public final StickerItemGroup group;
    public final DownloadState state;
    public final int position;

    public DownloadProgressEvent(StickerItemGroup group, DownloadState state, int position) {
        this.group = group;
        this.state = state;
        this.position = position;
    }
}
