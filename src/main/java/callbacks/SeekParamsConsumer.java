package callbacks;

import com.warkiz.tickseekbar.SeekParams;

import java.util.function.Consumer;

import app.photoeditor.sticker.StickerView;

/**
 * Applies a seek bar change to the target it is given; action picks what changes. Action 3 sets
 * the opacity of the current sticker from the 0..100 progress, for example 40 becomes 0.4f.
 */
public final class SeekParamsConsumer implements Consumer<Object> {
    public final SeekParams seekParams;
    public final int action;

    public SeekParamsConsumer(SeekParams seekParams, int action) {
        this.seekParams = seekParams;
        this.action = action;
    }

    @Override
    public final void accept(Object target) {
        switch (action) {
            case 3:
                ((StickerView) target).setStickerOpacity((float) seekParams.progress / 100f);
                break;
            default:
                throw new IllegalArgumentException("unknown action " + action);
        }
    }
}
