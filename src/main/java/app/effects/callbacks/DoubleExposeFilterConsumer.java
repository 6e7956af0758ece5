/*
 * Applies a picked double exposure filter to the fragment. The info's model type is stored and a
 * bitmap is captured. When the capture is not null, a filter made from that bitmap and type is set
 * on filterView, and then the type id is logged.
 */
package app.effects.callbacks;

import android.graphics.Bitmap;

import app.log2.Logger;

import com.welvelix.photoeditor.components.effects.doubleexpose.data.DoubleExposeFilterInfo;
import com.welvelix.photoeditor.components.effects.fragments.DoubleExposeFragment;

import java.util.function.Consumer;

public final class DoubleExposeFilterConsumer implements Consumer {

    public final DoubleExposeFragment fragment;

    public DoubleExposeFilterConsumer(DoubleExposeFragment host) {
        this.fragment = host;
    }

    @Override
    public void accept(Object x) {
        // Any argument that is not a DoubleExposeFilterInfo throws ClassCastException here, before
        // any fragment state changes.
        DoubleExposeFilterInfo info = (DoubleExposeFilterInfo) x;
        Logger logger = DoubleExposeFragment.LOG;
        DoubleExposeFragment frag = fragment;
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
