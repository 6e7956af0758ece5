/*
 * Handles the network result for one image download and feeds it into the shared ResourceCache.
 * Both a failure and a success end in notifyIfComplete. As a result the cache is checked for
 * completion after every item, and the last item to finish triggers the report.
 */
package app.assets;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.main.model.DownloadState;

import app.net.DownloadCallback;
import app.data.model.ImageSearchItemData;
import com.welvelix.photoeditor.main.config.Photo;

public final class ResourceDownloadCallback implements DownloadCallback {
    public final ResourceCache cache;
    public final ImageSearchItemData item;
    public final Context context;

    public ResourceDownloadCallback(Context context,ImageSearchItemData item, ResourceCache cache){
        this.cache = cache;
        this.item = item;
        this.context=context;
    }
    @Override
    public void onProgress(int progress) {
        Log.d("ResourceSearchActivity", "onProgress = " + progress);
    }

    @Override
    public void onFailure(OkHttpException ex) {
        Log.d("ResourceSearchActivity", "onFailure");
        cache.addFailed(item);
        cache.notifyIfComplete(context);
    }

    @Override
    public void onSuccess(Object o) {
        Log.d("ResourceSearchActivity", "onSuccess" + " id = " + item.imageId);
        // A success callback alone does not count. The downloaded file is decoded with the cache's
        // shared options, and a file that cannot be decoded into a bitmap is recorded as failed.
        Photo fileInfo = DensityUtils.getPhotoInfo(context, Uri.fromFile(PathHelper.getOnlineImageFile(item.imageId)));
        if (BitmapFactory.decodeFile(fileInfo.path, cache.options) != null) {
            DownloadState state = DownloadState.UN_DOWNLOAD;
            // Locks the cache object itself, so this add cannot interleave with the synchronized
            // addFailed and notifyIfComplete.
            synchronized (cache) {
                cache.ready.add(item);
            }
        } else {
            cache.addFailed(item);
        }
        cache.notifyIfComplete(context);
    }
}
