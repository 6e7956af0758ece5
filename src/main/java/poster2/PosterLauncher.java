/*
 * Starts MakerPosterActivity in three ways: with a chosen poster template, with freshly picked
 * photos, or with photos from the save screen. Each entry point first installs the given
 * GlideImageLoader as the static PhotoSelection.listener. Each then sends key_from_banner by
 * intent extra. The photo entry points also put their photo list in the intent, while launchPoster
 * leaves the poster in SelectedPosterHolder instead.
 */
package poster2;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.photo.GlideImageLoader;
import app.photo.PhotoSelection;
import app.log2.Logger;

import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerPosterActivity;
import com.welvelix.photoeditor.poster.model.PosterItem;

import java.util.ArrayList;

public final class PosterLauncher {

    /**
     * 启动海报
     *
     * @param fragment     当前页面
     * @param posterItem   需要进入的海报项
     * @param isFromBanner 是否从 Banner 点击进入
     */
    public static void launchPoster(FragmentActivity fragment, PosterItem posterItem, boolean isFromBanner, @NonNull GlideImageLoader glideImageLoader) {
        // Set before the null check, so the held poster changes even when no activity is started.
        SelectedPosterHolder.getInstance().poster = posterItem;
        Logger log = MakerPosterActivity.LOG;
        if (fragment != null) {
            // Assigns the shared static only when it differs; it stays set after this call, so
            // every later reader of PhotoSelection.listener sees this loader.
            if (PhotoSelection.listener != glideImageLoader) {
                PhotoSelection.listener = glideImageLoader;
            }
            Intent intent = new Intent(fragment, MakerPosterActivity.class);
            intent.putExtra("key_from_banner", isFromBanner);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.startActivity(intent);
        }
    }

    public static void launchPosterWithPhotos(FragmentActivity fragment, ArrayList chosenPhotos, boolean isFromBanner, @NonNull GlideImageLoader glideImageLoader) {
        // fragment is used without a null check and must be non-null; RESULT_OK is set on it
        // before the maker screen starts.
        fragment.setResult(Activity.RESULT_OK);
        Logger log = MakerPosterActivity.LOG;
        if (PhotoSelection.listener != glideImageLoader) {
            PhotoSelection.listener = glideImageLoader;
        }
        Intent intent = new Intent(fragment, MakerPosterActivity.class);
        intent.putExtra("key_from_banner", isFromBanner);
        // chosenPhotos must hold Parcelable elements for putParcelableArrayListExtra; the raw list
        // is passed as it is.
        intent.putParcelableArrayListExtra("keyOfPhotoFiles", chosenPhotos);
        // The maker that opened the picker takes the photos (onNewIntent).
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        fragment.startActivity(intent);
    }

    public static void launchPosterFromSaveFragment(MainActivity activity, ArrayList photoFiles, @NonNull GlideImageLoader glideImageLoader) {
        Logger log = MakerPosterActivity.LOG;
        if (PhotoSelection.listener != glideImageLoader) {
            PhotoSelection.listener = glideImageLoader;
        }
        Intent intent = new Intent(activity, MakerPosterActivity.class);
        intent.putExtra("key_from_banner", false);
        // Only this entry point sets key_from_save_fragment, and key_from_banner is always false
        // here.
        intent.putExtra("key_from_save_fragment", true);
        intent.putParcelableArrayListExtra("keyOfPhotoFiles", photoFiles);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
