package editor.text.panel;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.WatermarkType;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextWatermarkData;

import java.util.List;
import java.util.Map;

/**
 * Receives the loaded watermark lists for the text panel and shows the list of its type.
 */
public final class WatermarkListener implements WatermarkLoadTask.WatermarkLoadListener {
    public final EditorPanel owner;
    public final WatermarkType type;

    public WatermarkListener(EditorPanel owner, WatermarkType type) {
        super();
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onWatermarkLoadDone(Map<WatermarkType, List<TextWatermarkData>> map) {
        owner.watermarkMap = map;
        owner.watermarkContentAdapter.items = map.get(type);
        owner.watermarkContentAdapter.notifyDataSetChanged();
        if (owner.watermarkSelection != null && owner.watermarkSelection.watermark == type) {
            owner.refreshWatermarkSelection();
        }
    }

    @Override
    public void onPreWatermarkLoad() {
        // The list keeps what it shows until the new lists arrive.
    }
}
