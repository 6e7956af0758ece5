/*
 * Applies a GPUImage zoom blur to the fragment's source bitmap on a background thread. The
 * progress bar is shown before the work and hidden after it. A non-null result is stored as
 * blurBitmap and shown in srcShow, replacing the earlier preview.
 */
package app.blur;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageZoomBlurFilter;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public final class GpuFilterTask extends AsyncTask<Void, Void, Bitmap> {
    public final BlurEditFragment fragment;
    public final int blurSize;

    public GpuFilterTask(BlurEditFragment blurEditFragment, int i) {
        this.fragment = blurEditFragment;
        this.blurSize = i;
    }

    @Override // android.os.AsyncTask
    public final Bitmap doInBackground(Void[] voidArr) {
        if (this.fragment.srcBitmap == null) {
            return null;
        }
        // Level 0 returns the unfiltered source, so no GPU work runs for it.
        if (this.blurSize == 0) {
            return this.fragment.srcBitmap;
        }
        GPUImage gPUImage = new GPUImage(this.fragment.context);
        gPUImage.setImage(this.fragment.srcBitmap);
        // A zoom blur from the picture's centre, as strong as the bar's level.
        GPUImageZoomBlurFilter blurFilter = new GPUImageZoomBlurFilter();
        int i = this.blurSize;
        // The int level is widened to the filter's float size, so level 5 becomes 5.0f.
        blurFilter.setBlurSize(i);
        gPUImage.setFilter(blurFilter);
        return gPUImage.getBitmapWithFilterApplied();
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Bitmap bitmap) {
        Bitmap bitmap2 = bitmap;
        this.fragment.progressBar.setVisibility(View.GONE);
        // Null comes back only when srcBitmap was missing, and then the earlier preview is kept.
        if (bitmap2 != null) {
            this.fragment.blurBitmap = bitmap2;
            this.fragment.srcShow.setImageBitmap(bitmap2);
        }
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        this.fragment.progressBar.setVisibility(View.VISIBLE);
    }
}
