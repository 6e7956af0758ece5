/*
 * Immutable event carrying a background item group, its download state and an int position, all
 * fixed at construction as public final fields.
 */
package app.event.banner;

import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;

public final class BackgroundStateEvent {
    public final BackgroundItemGroup group;
    public final DownloadState state;
    public final int position;

    public BackgroundStateEvent(BackgroundItemGroup group, DownloadState state, int position) {
        this.group = group;
        this.state = state;
        this.position = position;
    }
}
