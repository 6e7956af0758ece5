/*
 * Box-blurs the fragment's source bitmap with GPUImage on a background thread. The progress bar is
 * shown in onPreExecute and hidden in onPostExecute. A non-null result becomes blurBitmap and the
 * srcShow image.
 */
package app.blur;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBoxBlurFilter;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public final class GpuEffectTask extends AsyncTask<Void, Void, Bitmap> {
    public final BlurEditFragment fragment;
    public final int blurSize;

    public GpuEffectTask(BlurEditFragment blurEditFragment, int i) {
        this.fragment = blurEditFragment;
        this.blurSize = i;
    }

    @Override // android.os.AsyncTask
    public final Bitmap doInBackground(Void[] voidArr) {
        if (this.fragment.srcBitmap == null) {
            return null;
        }
        // Level 0 short-circuits to the source bitmap itself and skips building GPUImage.
        if (this.blurSize == 0) {
            return this.fragment.srcBitmap;
        }
        // GPUImage is built from the fragment's context field, not from getContext().
        GPUImage gPUImage = new GPUImage(this.fragment.context);
        gPUImage.setImage(this.fragment.srcBitmap);
        // The box blur takes the level as its blur size.
        GPUImageBoxBlurFilter effectFilter = new GPUImageBoxBlurFilter(this.blurSize);
        gPUImage.setFilter(effectFilter);
        return gPUImage.getBitmapWithFilterApplied();
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Bitmap bitmap) {
        Bitmap bitmap2 = bitmap;
        this.fragment.progressBar.setVisibility(View.GONE);
        // A null result occurs only when there was no source, and then the shown image stays as it
        // was.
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
