package app.rensavo;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.photoeditor.components.effects.talsaRia.data.TalsaRiaItemInfo;

import app.effects.callbacks.EffectsFragmentCallback;

/** Decodes a chosen item's unzipped background off the main thread and hands it to the fragment. */
public final class LoadTalsaRiaTask extends ThreadUtils.SimpleTask<Bitmap> {
    public final RensaVo adapter;
    public final TalsaRiaItemInfo info;

    public LoadTalsaRiaTask(RensaVo adapter, TalsaRiaItemInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public Bitmap doInBackground() {
        return RensaVo.decodeBackground(info);
    }

    @Override
    public void onSuccess(Bitmap background) {
        if (background == null) {
            RensaVo.LOG.debug("magic background can't be decoded: " + info.guid);
            adapter.selectedPosition = adapter.previousPosition;
            adapter.notifyDataSetChanged();
            return;
        }
        if (adapter.listener != null) {
            ((EffectsFragmentCallback) adapter.listener).fragment.onBackgroundLoaded(info, background);
        }
    }
}
