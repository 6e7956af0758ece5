/*
 * Implements GraffitiDrawView.OnPaintNullListener and keeps the host GraffitiEditFragment it was
 * built with; it declares nothing else.
 */
package app.graffiti;

import com.welvelix.photoeditor.components.graffiti.view.GraffitiDrawView;

public final class GraffitiListenerAdapter implements GraffitiDrawView.OnPaintNullListener {

    public final GraffitiEditFragment host;

    public GraffitiListenerAdapter(GraffitiEditFragment host) {
        this.host = host;
    }
}
