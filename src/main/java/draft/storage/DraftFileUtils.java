/*
 * Keeps drafts on disk under the draft data directory, one subfolder per draft, named by the draft
 * name. Loading finds that subfolder with a DraftFilePredicate in file-name mode, parses its json
 * files with Gson and orders the photos with a DraftOrderKeyExtractor in mode 0. Deleting empties
 * the subfolder before removing it. Bitmaps are written out as PNG files.
 */
package draft.storage;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.welvelix.photoeditor.draft.bean.draft.DraftItemBean;
import com.welvelix.photoeditor.draft.bean.draft.DraftPhoto;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import app.assets.PathHelper;

public final class DraftFileUtils {


    /**
     * Returns true if the entry already exists or mkdirs created it, and false only when creation
     * fails. An existing plain file with that name also counts as present.
     */
    public static boolean ensureDirectory(File parent, String name) {
        File directory = new File(parent, name);
        if (!directory.exists()) {
            return directory.mkdirs();
        } else {
            return true;
        }
    }

    /**
     * Returns false if the path is a plain file, or at the first entry that cannot be deleted,
     * leaving later entries in place. A missing folder falls through to delete(), which then
     * returns false.
     */
    public static boolean deleteDraft(String name){
        File folder = PathHelper.getDataDir(AssetsDirDataType.DRAFT);
        File targetFolder = new File(folder, name);
        if (targetFolder.exists()) {
            if (!targetFolder.isDirectory()) {
                return false;
            }
            File[] files = targetFolder.listFiles();
            if (files != null && files.length != 0) {
                for (File file : files) {
                    // subdirectories are removed recursively
                    if (file.isFile() ? !file.delete() : file.isDirectory() && !FileUtils.delete(file)) {
                        return false;
                    }
                }
            }
        }
        return targetFolder.delete();
    }

    /**
     * Never returns null. A missing directory, no matching folder or no usable json file each give
     * a new, empty DraftItemBean.
     */
    @NonNull
    public static DraftItemBean loadDraft(String name) {
        File dirFile = PathHelper.getDataDir(AssetsDirDataType.DRAFT);
        DraftItemBean projectInfo = null;
        if (dirFile.exists()) {
            // requireNonNull throws if listFiles returns null, as it does when the path exists but
            // is not a directory or cannot be read.
            projectInfo = (DraftItemBean) Arrays.stream(Objects.requireNonNull(dirFile.listFiles()))
                    .filter(new DraftFilePredicate(name, 0))
                    .findAny()
                    .map(target -> {
                        // The matched entry is listed as a folder. If it is a plain file,
                        // listFiles gives null and the draft stays null.
                        File[] jsonFiles = ((File) target).listFiles();
                        DraftItemBean draft = null;
                        if (jsonFiles != null) {
                            for (File file : jsonFiles) {
                                // A name that merely ends in json, with no dot, also qualifies,
                                // and listFiles gives the files in no guaranteed order.
                                if (!file.isDirectory() && file.getAbsolutePath().endsWith("json")) {
                                    // only the last json file decides the result
                                    draft = null;
                                    BufferedReader br = null;
                                    try {
                                        br = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                                        String line;
                                        StringBuilder builder = new StringBuilder();
                                        // Lines are joined without their line breaks, which JSON
                                        // tolerates, since breaks between tokens are only
                                        // whitespace.
                                        while ((line = br.readLine()) != null) {
                                            builder.append(line);
                                        }
                                        String jsonStr = builder.toString();
                                        Gson gson = new GsonBuilder().create();
                                        // Gson returns null for empty content; such a file, or one
                                        // without base info or photo list, yields no draft.
                                        draft = gson.fromJson(jsonStr, DraftItemBean.class);
                                        if (draft == null || draft.getBaseInfo() == null
                                                || draft.getBaseInfo().getPhotoList() == null) {
                                            draft = null;
                                        } else {
                                            List<DraftPhoto> tmpPhotos = draft.getBaseInfo().getPhotoList();
                                            if (tmpPhotos.size() > 0) {
                                                // The photo list is sorted in place by its order key,
                                                // lowest first, the order the photos were saved in.
                                                tmpPhotos.sort(Comparator.comparingInt(new DraftOrderKeyExtractor(0)));
                                            }
                                        }
                                    } catch (IOException e) {
                                        // unreadable file yields no draft
                                    } catch (JsonSyntaxException e) {
                                        // The stack trace is printed, and draft stays null because
                                        // the assignment from fromJson never completed.
                                        e.printStackTrace();
                                    } finally {
                                        // br is null only if opening the file threw, in which case
                                        // there is nothing to close.
                                        if (br != null) {
                                            try {
                                                br.close();
                                            } catch (IOException ignored) {
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // A null here makes orElse yield null, which the final return turns into
                        // an empty bean.
                        return draft;
                    }).orElse(null);
        }
        return projectInfo != null ? projectInfo : new DraftItemBean();
    }

    public static boolean saveBitmap(File file, Bitmap bitmap) {
        boolean result = true;
        if (bitmap != null && !bitmap.isRecycled()) {
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                // PNG is lossless, so the quality value 75 has no effect on the written data.
                bitmap.compress(Bitmap.CompressFormat.PNG, 75, fos);
                fos.flush();
            } catch (IOException e) {
                result = false;
            } finally {
                if (fos != null) {
                    try {
                        // A failure on close is only printed and leaves the result unchanged.
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            result = false;
        }
        return result;
    }
}
