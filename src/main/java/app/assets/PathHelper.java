/*
 * Builds the fixed on-disk locations of asset files under the app's internal files directory, in a
 * "data" folder. Most of them go in a subfolder chosen by an AssetsDirDataType, and some go in a
 * shared "temp" folder. Each getter that goes through getDataDir creates that subfolder as a side
 * effect. The temp and online-image folders are only named here and are not created. All paths
 * depend on AppContextHolder.appContext, so it must be set before any method runs.
 */
package app.assets;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.NonNull;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.log2.AppContextHolder;

public final class PathHelper {
    @NonNull
    public static File getFilterInfoFile() {
        return new File(getDataDir(AssetsDirDataType.FILTER), "filter_info.json");
    }

    @NonNull
    public static File getFilterImageFile(@NonNull String filecode) {
        return new File(PathHelper.getDataDir(AssetsDirDataType.FILTER), filecode + ".png");
    }

    @NonNull
    public static File getFrameInfoFile() {
        return  new File(PathHelper.getDataDir(AssetsDirDataType.FRAME), "frame_info.json");
    }

    @NonNull
    public static File getFrameFile(@NonNull String filecode) {
        return new File(PathHelper.getDataDir(AssetsDirDataType.FRAME), filecode);
    }

    @NonNull
    public static File getZipFile(@NonNull String filecode) {
        return new File(PathHelper.getTempDir(), filecode + ".zip");
    }

    @NonNull
    public static File getLightFxFile(@NonNull String filecode) {
        return new File(PathHelper.getDataDir(AssetsDirDataType.LIGHT_FX), filecode);
    }

    @NonNull
    public static File getBackdropImageFile(String filecode) {
        return new File(PathHelper.getDataDir(AssetsDirDataType.BACKDROP_CATEGORIES), filecode + ".png");
    }

    /**
     * Resolves to files/data/<type name>. If the folder is missing it tries to create it, parents
     * included. A failed mkdirs is only logged, and the same File is still returned, so callers
     * can get a path whose directory does not exist.
     */
    public static File getDataDir(AssetsDirDataType dirType) {
        File dataDir = new File(new File(AppContextHolder.appContext.getFilesDir(), "data"),
                dirType.getName());

        if (!dataDir.exists() && !dataDir.mkdirs()) {
            Log.e("PathHelper", "getSourceDir: make dir " + dirType.getName() + "failed!");
        }

        return dataDir;
    }

    public static File getModelFile(AssetsDirDataType objectDataDir) {
        return new File(getDataDir(objectDataDir), "model.tflite");
    }

    public static File getLocalTreeFile(AssetsDirDataType objectDataDir) {
        return new File(getDataDir(objectDataDir), "local_tree.json");
    }

    /**
     * Unlike the data-type getters, this does not go through getDataDir, so the "online_image"
     * folder is not created here. An id "abc" maps to files/data/online_image/abc.jpg.
     */
    public static File getOnlineImageFile(String objectId) {
        File onlineImageDir = new File(new File(AppContextHolder.appContext.getFilesDir(), "data"), "online_image");
        return new File(onlineImageDir, objectId + ".jpg");
    }

    public static File getTreeFile(AssetsDirDataType dirType) {
        return new File(getDataDir(dirType), "tree.json");
    }

    public static File getNamedTreeFile(AssetsDirDataType dir, String name) {
        return new File(getDataDir(dir), name + "_tree.json");
    }

    /**
     * Only builds the path to files/data/temp. Nothing here creates the folder, so writers such as
     * the zip target from getZipFile need it to exist first.
     */
    public static File getTempDir() {
        return new File(new File(AppContextHolder.appContext.getFilesDir(), "data"),
                "temp");
    }

    public static File getTempTreeFile(AssetsDirDataType dir) {
        return new File(getTempDir(), dir.getName() + "_tree.json");
    }

    /**
     * Joins the type name and the given name with an underscore. A type named "X" with the name
     * "Y" gives temp/X_Y_tree.json.
     */
    public static File getTempNamedTreeFile(AssetsDirDataType dir, String name) {
        return new File(getTempDir(), dir.getName() + "_" + name + "_tree.json");
    }


    /**
     * Writes the bitmap as a PNG into the cache directory as <fileCode>.png, replacing any
     * existing file of that name. PNG is lossless, so the quality value of 100 has no effect. The
     * method returns the absolute path, or null when opening or closing the stream throws an
     * IOException.
     */
    public static String saveBitmapToCache(@NonNull Bitmap b, String fileCode) {
        File file = new File(AppContextHolder.appContext.getCacheDir(), fileCode + ".png");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, fos);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
