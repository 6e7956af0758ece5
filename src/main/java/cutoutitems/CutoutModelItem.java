/*
 * Immutable. isVip is worked out from modelType in the constructor rather than passed in, so the
 * two can never disagree.
 */
package cutoutitems;

import com.welvelix.photoeditor.components.cutout.data.CutoutModelType;

/**
 * One entry of the cut-out model list: the model, its label, and whether it needs pro (every
 * model but the quick one).
 */
public final class CutoutModelItem {

    public final CutoutModelType modelType;
    public final String name;
    public final boolean isVip;

    public CutoutModelItem(CutoutModelType modelType, String name) {
        this.modelType = modelType;
        this.name = name;
        this.isVip = modelType != CutoutModelType.QUICK;
    }
}
