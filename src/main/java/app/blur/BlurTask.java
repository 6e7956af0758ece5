/*
 * Blurs the fragment's source bitmap off the main thread with EasyBlur's RenderScript policy.
 * onPreExecute shows the progress bar, doInBackground builds the bitmap, and onPostExecute hides
 * the bar and, for a non-null result, stores it as blurBitmap and shows it in srcShow.
 */
package app.blur;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.welvelix.photoeditor.main.utils.EasyBlur;

public final class BlurTask extends AsyncTask<Void, Void, Bitmap> {
    public final BlurEditFragment fragment;
    public final int blurSize;

    public BlurTask(BlurEditFragment blurEditFragment, int i) {
        this.fragment = blurEditFragment;
        this.blurSize = i;
    }

    @Override // android.os.AsyncTask
    public final Bitmap doInBackground(Void[] voidArr) {
        if (this.fragment.srcBitmap == null) {
            return null;
        }
        // Level 0 returns the source object itself, so blurBitmap and srcBitmap then refer to the
        // same bitmap.
        if (this.blurSize == 0) {
            return this.fragment.srcBitmap;
        }
        EasyBlur easyBlur = EasyBlur.with(this.fragment.getContext());
        Bitmap bitmap = this.fragment.srcBitmap;
        easyBlur.bitmap = bitmap;
        easyBlur.radius = this.blurSize;
        easyBlur.prepare();
        easyBlur.policy = EasyBlur.BlurPolicy.RS_BLUR;
        return easyBlur.blur();
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Bitmap bitmap) {
        Bitmap bitmap2 = bitmap;
        this.fragment.progressBar.setVisibility(View.GONE);
        // The result is null only when there was no source, and then the previous preview stays
        // while the bar is still hidden.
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
