package app.photo;

import com.welvelix.photoeditor.main.config.Photo;

import java.util.ArrayList;

/**
 * Process-wide picker state kept in static fields, shared by every screen that reads it.
 */
public final class PhotoSelection {


    public static int maxSelectCount = 1;
    public static int minSelectCount = 1;
    public static long lastModifiedTime = 1;

    public static int pageIndex = 1;
    public static int pageSize = 1;

    /**
     * -1 means no photo is selected; previewIndex uses the same convention.
     */
    public static int selectedIndex = -1;

    public static int previewIndex = -1;

    public static final ArrayList<Photo> selectedPhotos = new ArrayList<>();

    public static boolean isSelectionMode = false;

    public static String currentPath = null;

    public static boolean hasChanged = false;
    public static boolean isLoading = false;
    public static ArrayList selectedTypes = new ArrayList();

    public static boolean isVideoOnly() {
        // Only a single selected type equal to "video" counts; an empty list returns false.
        return selectedTypes.size() == 1 && ((String) selectedTypes.get(0)).equals("video");
    }


    public static boolean isSinglePick = false;

    public static boolean isEnabled = false;

    /**
     * Whether the picker also lists videos; the all-photos album is named after it.
     */
    public static boolean enabled = false;

    /**
     * Limits of photos and videos held by PhotoSelector; -1 means no limit.
     */
    public static int maxPhotoCount = -1;
    public static int maxVideoCount = -1;

    public static ImageLoader listener = null;


    public static String tag = "";

    public static boolean flagged = false;

    /** The picker's hint (e.g. how many photos to choose), when the caller gives one. */
    public static String selectTip = null;
    /** The caller hands photos in (a share to the app): the picker opens with them chosen. */
    public static boolean directLaunch = false;
    /** The path of the first photo handed in. */
    public static String selectedPath = null;
}
