/*
 * Prepares the process-wide static picker state in PhotoSelection and PhotoSelector and opens
 * PhotosSelectorActivity. resetSelectionState puts the selection fields back to defaults, and
 * applyTypeRules derives flags from the pick source and the selected type strings. launchPicker
 * runs applyTypeRules and then starts the activity with four extras. Because the state is static,
 * every dispatcher and the picker share the same values, so calling reset before configuring keeps
 * one launch's flags out of the next.
 */
package app.photopicker.launch;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.log2.Logger;
import app.photo.PhotoSelection;
import photo.select.PhotoSelector;

import com.welvelix.photoeditor.main.model.PhotoSelectStartSource;
import com.welvelix.photoeditor.main.model.StartupSelectMode;
import com.welvelix.photoeditor.photopicker.StartType;
import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

// Configures the global photo selection state for a pick source and opens
// PhotosSelectorActivity from the held activity.
public final class PhotoSelectDispatcher {

    /**
     * Held weakly so a dispatcher does not keep the activity alive; once the activity is
     * collected, launchPicker starts nothing.
     */
    public final WeakReference<Activity> activityRef;
    public final PickSource listener;

    /**
     * Pick request started from an activity.
     */
    public PhotoSelectDispatcher(Activity activity, PickSource source) {
        activityRef = new WeakReference<>(activity);
        listener = source;
    }

    /**
     * Pick request started from a FragmentActivity.
     */
    public PhotoSelectDispatcher(FragmentActivity activity, PickSource source) {
        activityRef = new WeakReference<>(activity);
        listener = source;
    }

    /**
     * Clears all process-global photo selection state
     */
    public static void resetSelectionState() {
        PhotoSelector.selectedPhotos.clear();
        PhotoSelection.maxSelectCount = 1;
        PhotoSelection.minSelectCount = 1;
        PhotoSelection.lastModifiedTime = 1L;
        PhotoSelection.pageIndex = 1;
        PhotoSelection.pageSize = 1;
        PhotoSelection.selectedIndex = -1;
        PhotoSelection.previewIndex = -1;
        PhotoSelection.selectedPhotos.clear();
        PhotoSelection.isSelectionMode = false;
        PhotoSelection.hasChanged = false;
        PhotoSelection.isLoading = false;
        // A new list replaces the old one instead of clearing it, so code still holding the old
        // list keeps its contents.
        PhotoSelection.selectedTypes = new ArrayList<>();
        PhotoSelection.isSinglePick = false;
        PhotoSelection.isEnabled = false;
        PhotoSelection.tag = "";
        PhotoSelection.flagged = false;
    }

    /**
     * PickSource-specific PhotoSelection config + source-independent type/index
     * normalization.
     */
    public final void applyTypeRules() {
        PickSource source = listener;
        // ALBUM_CAMERA_ONLINE_IMAGE has no case and leaves isLoading and hasChanged as they were;
        // a null source throws NullPointerException on the switch.
        switch (source) {
            case CAMERA:
                PhotoSelection.isLoading = true;
                PhotoSelection.hasChanged = true;
                break;
            case ALBUM:
                PhotoSelection.hasChanged = false;
                break;
            case ALBUM_CAMERA:
                PhotoSelection.hasChanged = true;
                break;
        }

        ArrayList<String> types = PhotoSelection.selectedTypes;
        if (!types.isEmpty()) {
            // isSinglePick: GIF types argue for a single pick
            String gif = "gif".toLowerCase();
            for (String type : types) {
                if (type.toLowerCase().contains(gif)) {
                    PhotoSelection.isSinglePick = true;
                    break;
                }
            }
            // isEnabled: VIDEO types argue for video selection enabled
            String video = "video".toLowerCase();
            for (String type : types) {
                if (type.toLowerCase().contains(video)) {
                    PhotoSelection.isEnabled = true;
                    break;
                }
            }
        }

        // Runs after the type loops, so when isVideoOnly() holds it overrides them whatever the
        // source: single pick off, video enabled, hasChanged false.
        if (PhotoSelection.isVideoOnly()) {
            PhotoSelection.hasChanged = false;
            PhotoSelection.isSinglePick = false;
            PhotoSelection.isEnabled = true;
        }

        if (PhotoSelection.selectedIndex != -1 || PhotoSelection.previewIndex != -1) {
            PhotoSelection.pageIndex = PhotoSelection.selectedIndex + PhotoSelection.previewIndex;
            // With one index set, pageIndex equals it: selectedIndex 4 and previewIndex -1 give 3,
            // plus 1 is 4. With both set, say 2 and 5, pageIndex is their sum 7; with neither set
            // it stays unchanged.
            if (PhotoSelection.selectedIndex == -1 || PhotoSelection.previewIndex == -1) {
                PhotoSelection.pageIndex += 1;
            }
        }
    }

    /**
     * Applies the type rules, then launches PhotosSelectorActivity; sticker cuts
     * are started for a result.
     */
    public final void launchPicker(PhotoSelectStartSource startSource, StartupSelectMode selectMode, StartType startupType, boolean supportAnyNumber) {
        applyTypeRules();
        // applyTypeRules has already changed the global state even when the activity is gone and
        // nothing launches.
        if (activityRef != null && activityRef.get() != null) {
            Activity activity = activityRef.get();
            Logger logger = PhotosSelectorActivity.LOG;
            Intent intent = new Intent(activity, PhotosSelectorActivity.class);
            intent.putExtra("select_start_source", startSource);
            intent.putExtra("startup_mode", selectMode);
            intent.putExtra("startup_type", startupType);
            intent.putExtra("support_any_number", supportAnyNumber);
            // Objects.equals treats a null startupType as a plain start; STICKER_CUT returns its
            // result to the activity's onActivityResult with request code 261.
            if (Objects.equals(startupType, StartType.STICKER_CUT)) {
                activity.startActivityForResult(intent, 261);
            } else {
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Which sources the picker offers.
     */
    public enum PickSource {
        CAMERA,
        ALBUM,
        ALBUM_CAMERA,
        ALBUM_CAMERA_ONLINE_IMAGE,
    }
}
