package editor.text.panel;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.WatermarkType;

/**
 * Keeps the owning view and a watermark type together for a FrameManager request.
 */
public final class WatermarkListener implements FrameManager.RequestCallback {
    public final EditorPanel owner;
    public final WatermarkType type;

    public WatermarkListener(EditorPanel owner, WatermarkType type) {
        super();
        this.owner = owner;
        this.type = type;
    }
}
