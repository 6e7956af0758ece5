/*
 * Runs decodeBackground on an IO thread, then handles the result back on the main thread. If
 * nothing could be decoded, it restores the adapter's previous selection. Otherwise it passes the
 * item and bitmap to the fragment behind the adapter's listener.
 */
package app.magicbg;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.photoeditor.components.effects.magicbg.data.MagicBgItemInfo;

import app.effects.callbacks.EffectsFragmentCallback;

/** Decodes a chosen item's unzipped background off the main thread and hands it to the fragment. */
public final class LoadMagicBgTask extends ThreadUtils.SimpleTask<Bitmap> {
    public final MagicBgAdapter adapter;
    public final MagicBgItemInfo info;

    public LoadMagicBgTask(MagicBgAdapter adapter, MagicBgItemInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public Bitmap doInBackground() {
        return MagicBgAdapter.decodeBackground(info);
    }

    @Override
    public void onSuccess(Bitmap background) {
        if (background == null) {
            MagicBgAdapter.LOG.debug("magic background can't be decoded: " + info.guid);
            // Rolls the highlight back so the failed row does not stay selected, then refreshes
            // every row.
            adapter.selectedPosition = adapter.previousPosition;
            adapter.notifyDataSetChanged();
            return;
        }
        // The listener must be an EffectsFragmentCallback, or the cast on the next line throws.
        if (adapter.listener != null) {
            ((EffectsFragmentCallback) adapter.listener).fragment.onBackgroundLoaded(info, background);
        }
    }
}
