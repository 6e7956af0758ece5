/*
 * Collects the outcome of a batch of image downloads and reports it once. Callers fill "all" with
 * the expected items. Each ResourceDownloadCallback then puts its item into "ready" or "failed"
 * and calls notifyIfComplete. When those two counts together reach the size of "all", the ready
 * items are turned into Photo objects and passed to the listener a single time. The instance is a
 * lazily created singleton shared by every callback.
 */
package app.assets;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.data.model.ImageSearchItemData;
import com.welvelix.photoeditor.main.config.Photo;

import java.util.ArrayList;
import java.util.List;

public final class ResourceCache {
    public interface ResultListener {
        void onResult(ArrayList<Photo> items, ArrayList<ImageSearchItemData> failed, boolean allSucceeded);
    }


    public final ArrayList<ImageSearchItemData> all = new ArrayList<>();
    public final ArrayList<ImageSearchItemData> ready = new ArrayList<>();
    public final ArrayList<ImageSearchItemData> failed = new ArrayList<>();

    public ResultListener listener;
    public boolean stopped = false;


    public final BitmapFactory.Options options;

    public ResourceCache(){
        options = new BitmapFactory.Options();
    }

    public static volatile ResourceCache instance;

    public static ResourceCache getInstance(){
        if(instance == null){
            synchronized (ResourceCache.class){
                if(instance == null){
                    instance = new ResourceCache();
                }
            }
        }
        return  instance;
    }

    /**
     * Synchronized on the instance, which is the same lock ResourceDownloadCallback takes before
     * adding to "ready".
     */
    public synchronized void addFailed(ImageSearchItemData item) {
        failed.add(item);
    }

    // Reports the results once every item has either succeeded or failed
    public synchronized void notifyIfComplete(Context context) {
        // Once a report has been sent, stopped stays true. This class never resets it, so later
        // calls return immediately.
        if (stopped) return;
        int completeCount = ready.size() + failed.size();
        // For example, with 3 items in "all", 2 ready and 1 failed, 3 is not less than 3, so the
        // report is sent with allSucceeded set to false. An empty "all" reports on the first call.
        if (completeCount < all.size()) {
            return;
        }
        ArrayList<Photo> result = new ArrayList<>();
        for (ImageSearchItemData e : ready) {
            Photo f = DensityUtils.getPhotoInfo(context, Uri.fromFile(PathHelper.getOnlineImageFile(e.imageId)));
            result.add(f);
        }
        stopped = true;
        // The listener must be set before completion, because it is called without a null check.
        listener.onResult(result, failed, failed.isEmpty());
    }

}
