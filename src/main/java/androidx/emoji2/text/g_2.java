/*
 * A Runnable that does one of two background steps, chosen by kind, with a, b and c cast per kind.
 * Kind 11 builds acknowledge parameters from the token and calls the billing client, which answers
 * through the listener. Kind 12 does its bitmap work on the calling thread. It then passes only
 * the field and view updates to the UI thread through ThreadUtils.
 */
package androidx.emoji2.text;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.Pair;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.license.business.IabController;
import com.welvelix.photoeditor.components.effects.fragments.FragmentProcessResultCallback;
import com.welvelix.photoeditor.components.effects.fragments.NeonEditFragment;

import app.bitmap.BitmapAnalyzer;
import app.cutout.ImageMasker;

/**
 * The program's own background steps that the shrinker merged into one Runnable (it is not part
 * of emoji2); kind tells which caller made it.
 * Kind 11: acknowledges a tracked purchase's token with Play, off the main thread, and hands the
 * result to the listener (a the controller, b the token, c the listener).
 * Kind 12: the neon editor's cutout result (a the callback, b the cutout, c the source photo)
 * becomes the subject layer that the neon outlines: the subject is cut from the photo, trimmed
 * to its opaque box, and placed over the photo at that box.
 */
public final class g_2 implements Runnable {
    public final Object a;
    /**
     * Only 11 and 12 are handled; any other value throws IllegalStateException from run.
     */
    public final int kind;
    public final Object b;
    public final Object c;

    public g_2(Object a, int kind, Object b, Object c) {
        this.a = a;
        this.kind = kind;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11: {
                IabController controller = (IabController) a;
                AcknowledgePurchaseResponseListener listener = (AcknowledgePurchaseResponseListener) c;
                BillingClient client = controller.billingClient;
                // Without a connected client there is nothing to acknowledge with.
                if (client == null) {
                    // Returning here means the listener is never called.
                    return;
                }
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken((String) b).build();
                client.acknowledgePurchase(params, listener);
                return;
            }
            case 12: {
                NeonEditFragment fragment = ((FragmentProcessResultCallback) a).fragment;
                Bitmap cutout = (Bitmap) b;
                Bitmap source = (Bitmap) c;
                // A missing or recycled photo, or no cutout, ends the step early, before any UI
                // work is queued.
                if (source == null || source.isRecycled() || cutout == null) {
                    return;
                }
                // The mask must match the photo pixel for pixel. A cutout of another size is
                // scaled, with filtering, to the photo's size; a same-size cutout is used as it
                // is.
                Bitmap mask = cutout.getWidth() == source.getWidth() && cutout.getHeight() == source.getHeight()
                        ? cutout : Bitmap.createScaledBitmap(cutout, source.getWidth(), source.getHeight(), true);
                Bitmap subject = ImageMasker.maskBitmap(source, mask);
                Pair<int[], Bitmap> trimmed = BitmapAnalyzer.trimTransparent(subject);
                int[] box = trimmed.first;
                // The box holds left, right, top and bottom with inclusive ends, so one is added
                // to right and bottom. For example, box {10, 49, 5, 24} gives RectF(10, 5, 50,
                // 25), a 40 by 20 area.
                RectF rect = new RectF(box[0], box[2], box[1] + 1, box[3] + 1);
                ThreadUtils.runOnUiThread(() -> {
                    NeonEditFragment.dismissProgressFragment(fragment);
                    // The dialog is dismissed before the binding check, so a fragment whose view
                    // is gone still loses its progress dialog. Results are stored only while the
                    // binding exists.
                    if (fragment.binding == null) {
                        return;
                    }
                    fragment.finishResultBitmap = trimmed.second;
                    fragment.finishResultRect = rect;
                    fragment.binding.neonView.setRealBitmapRectF(rect);
                    fragment.binding.neonView.setForegroundOriginalBitmap(trimmed.second);
                });
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind: " + kind);
        }
    }
}
