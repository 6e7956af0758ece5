package app.doubleexpose;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.photoeditor.components.effects.fragments.DoubleExposeFragment;

import app.cutout.CutoutListener;

/**
 * Receives the double-expose cutout: the cut-out photo goes to the filter view; a failed cutout
 * falls back to the base photo (cutoutBackground(null)).
 */
public final class CutoutCallback implements CutoutListener {
    public final DoubleExposeFragment fragment;

    public CutoutCallback(DoubleExposeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(@NonNull Bitmap bitmap) {
        ThreadUtils.runOnUiThread(() -> {
            if (fragment.getContext() == null) {
                return;
            }
            fragment.previewView.setVisibility(View.GONE);
            fragment.filterView.setImage(fragment.scaleToPreview(bitmap));
            fragment.dismissProgressFragment();
        });
    }

    @Override
    public void onFailed() {
        ThreadUtils.runOnUiThread(() -> fragment.cutoutBackground(null));
    }
}
