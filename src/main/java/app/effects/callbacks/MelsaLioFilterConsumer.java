package app.effects.callbacks;

import android.graphics.Bitmap;

import app.log2.Logger;

import com.welvelix.photoeditor.components.effects.melsalio.data.MelsaLioFilterInfo;
import com.welvelix.photoeditor.components.effects.fragments.MelsaLioFragment;

import java.util.function.Consumer;

public final class MelsaLioFilterConsumer implements Consumer {

    public final MelsaLioFragment fragment;

    public MelsaLioFilterConsumer(MelsaLioFragment host) {
        this.fragment = host;
    }

    @Override
    public void accept(Object x) {
        MelsaLioFilterInfo info = (MelsaLioFilterInfo) x;
        Logger logger = MelsaLioFragment.LOG;
        MelsaLioFragment frag = fragment;
        // The model type is stored even when no bitmap is captured, so the log line and later
        // filters use it.
        frag.currentModelType = info.modelType;
        Bitmap bmp = frag.captureBitmap();
        // With a null capture no filter is set, and the view keeps its previous filter.
        if (bmp != null) {
            frag.filterView.setFilter(frag.createFilter(bmp, frag.currentModelType));
        }
        String typeId = "mCurrentFilter = " + frag.currentModelType.typeId();
        logger.debug(typeId);
    }
}
