/*
 * Applies an accepted value to a target cast from Object, so a mode paired with the wrong target
 * type fails with ClassCastException. Modes 0 and 1 select a model in a fragment's list. Any other
 * mode treats the value as an explore action for CutoutActivity.
 */
package app.aitools;

import com.welvelix.photoeditor.effect.model.AIBaseModel;
import com.welvelix.photoeditor.explore.ExploreActionInfo;
import com.welvelix.photoeditor.main.ui.activity.CutoutActivity;

import java.util.Optional;
import java.util.function.Consumer;

import app.callbacks.IntentExtractFunction;
import app.log2.Logger;

// One consumer shared by several callers; mode picks the variant.
public final class SelectionConsumer implements Consumer {
    public final int mode;
    public final Object target;

    public SelectionConsumer(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (mode) {
            case 0:
                AIAgeFragment aIAgeFragment = (AIAgeFragment) target;
                AIBaseModel aIBaseModel = (AIBaseModel) value;
                int defaultIndex = AIAgeFragment.DEFAULT_INDEX;
                // pendingSelection is set before selectPosition so that
                // AIAgeFragment.onResultReady sees it. indexOf matches by equals, and the value
                // comes from models itself.
                aIAgeFragment.pendingSelection = true;
                int indexOf2 = aIAgeFragment.models.indexOf(aIBaseModel);
                aIAgeFragment.adapter.selectPosition(indexOf2);
                return;
            case 1:
                LipstickFragment f = (LipstickFragment) target;
                AIBaseModel aiBaseModel = (AIBaseModel) value;
                Logger lipstickLog = LipstickFragment.LOG;
                // Same steps as mode 0 on the lipstick list, with the found index logged.
                f.pendingSelection = true;
                int indexOf = f.mList.indexOf(aiBaseModel);
                lipstickLog.debug("indexOf: " + indexOf);
                f.mAdapter.selectPosition(indexOf);
                return;
            default:
                CutoutActivity activity = (CutoutActivity) target;
                ExploreActionInfo exploreActionInfo = (ExploreActionInfo) value;
                Logger cutoutLog = CutoutActivity.LOG;
                // actionContent must be non-null because Optional.of rejects null. An absent or
                // null extract gives false, which leads to onNextClick instead of saving as a
                // sticker.
                boolean isSaveSticker = (Boolean) Optional.of(exploreActionInfo.actionContent).map(new IntentExtractFunction(2)).orElse(Boolean.FALSE);
                CutoutActivity.LOG.debug("isSaveSticker = " + isSaveSticker);
                if (isSaveSticker) {
                    activity.addToSticker(true);
                    return;
                } else {
                    activity.onNextClick();
                    return;
                }
        }
    }
}
