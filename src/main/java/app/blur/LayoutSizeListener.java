/*
 * Sizes the preview once the layout is known. After a layout pass it gives srcShow and maskShow
 * the same size, taken from the source bitmap, so the mask lines up with the image. It then
 * schedules a follow-up 20 ms later and unregisters the fragment's layoutListener.
 */
package app.blur;

import android.os.Handler;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

public final class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BlurEditFragment fragment;

    public LayoutSizeListener(BlurEditFragment blurEditFragment) {
        this.fragment = blurEditFragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        BlurEditFragment owner = this.fragment;
        // With no bitmap, or a recycled one, nothing is removed, so the listener runs again on the
        // next layout pass.
        if (owner.srcBitmap != null && !owner.srcBitmap.isRecycled()) {
            int width = owner.srcBitmap.getWidth();
            int height = owner.srcBitmap.getHeight();
            // Small bitmaps are fitted to the gesture view along their longer side
            if (owner.srcBitmap.getHeight() < 1024 && owner.srcBitmap.getWidth() < 1024) {
                if (owner.srcBitmap.getHeight() > owner.srcBitmap.getWidth()) {
                    height = owner.gestureView.getHeight();
                    width = (owner.gestureView.getHeight() * owner.srcBitmap.getWidth()) / owner.srcBitmap.getHeight();
                } else {
                    width = owner.gestureView.getWidth();
                    height = (owner.gestureView.getWidth() * owner.srcBitmap.getHeight()) / owner.srcBitmap.getWidth();
                }
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) owner.srcShow.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
            owner.srcShow.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) owner.maskShow.getLayoutParams();
            layoutParams2.height = height;
            layoutParams2.width = width;
            owner.maskShow.setLayoutParams(layoutParams2);
            // new Handler() binds to the current thread's looper, which here is the UI thread
            // running the layout callback.
            new Handler().postDelayed(new com.smaato.sdk.core.openmeasurement.b_2(owner, 17), 20L);
            owner.srcShow.getViewTreeObserver().removeOnGlobalLayoutListener(owner.layoutListener);
        }
    }
}
