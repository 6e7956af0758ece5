package app.blur;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import filter.RadiusBlurFilter;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * Blurs on the GPU with a radius filter; size 0 returns the source unchanged and null source gives
 * no result.
 */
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
        if (this.blurSize == 0) {
            return this.fragment.srcBitmap;
        }
        GPUImage gPUImage = new GPUImage(this.fragment.context);
        gPUImage.e(this.fragment.srcBitmap);
        RadiusBlurFilter blurFilter = new RadiusBlurFilter();
        int i = this.blurSize;
        blurFilter.radius = i;
        // The radius is pushed with the filter's current ratio so both take effect together.
        blurFilter.updateParams(i, blurFilter.ratio);
        gPUImage.d(blurFilter);
        return gPUImage.b();
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Bitmap bitmap) {
        Bitmap bitmap2 = bitmap;
        this.fragment.progressBar.setVisibility(8);
        // A null result only hides the progress bar.
        if (bitmap2 != null) {
            this.fragment.blurBitmap = bitmap2;
            this.fragment.srcShow.setImageBitmap(bitmap2);
        }
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        this.fragment.progressBar.setVisibility(0);
    }
}
