/*
 * Static helpers that unpack a zip archive into a directory, add a dialog fragment to an activity
 * only while a transaction can still be committed, and test the blur-background model file against
 * a fixed value and a minimum size. unzip checks every entry with isInsideDir before it creates
 * anything on disk. The two model checks read the same file from PathHelper.
 */
package app.assets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class AppUtils {




    /**
     * Entries are handled in archive order, and existing files are overwritten. The first entry
     * that resolves outside outputDirectory ends the loop with an IOException, and any entries
     * written before it stay on disk.
     */
    public static void unzip(String inputZipFileName, String outputDirectory) throws Exception {
        ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(inputZipFileName));
        // baseDir is the root that each entry's destination is checked against.
        File baseDir = new File(outputDirectory + File.separator);

        ZipEntry zipEntry;
        while((zipEntry = zipInputStream.getNextEntry()) != null) {
            // Backslashes become forward slashes, so names written with either separator map to
            // nested folders.
            String unzipFilePath = zipEntry.getName().replaceAll("\\\\", "/");
            if (zipEntry.isDirectory()) {
                String dirPath = android.support.v4.media.a_2.h(unzipFilePath, 1, 0);
                File unzipDir = new File(android.support.v4.media.a_2.k(android.support.v4.media.session.StringConcatHelper.g(outputDirectory),
                        File.separator, dirPath));
                // Example: with outputDirectory /data/out, an entry named ../x.txt canonicalizes
                // to /data/x.txt, which does not start with /data/out/, so it is rejected.
                if (!isInsideDir(baseDir, unzipDir)) {
                    zipInputStream.close();
                    throw new IOException("Zip entry is outside of the target dir: " + zipEntry.getName());
                }
                unzipDir.mkdirs();
            } else {
                File unzipFile = new File(android.support.v4.media.a_2.k(
                        android.support.v4.media.session.StringConcatHelper.g(outputDirectory), File.separator, unzipFilePath));
                if (!isInsideDir(baseDir, unzipFile)) {
                    zipInputStream.close();
                    throw new IOException("Zip entry is outside of the target dir: " + zipEntry.getName());
                }
                // Parent folders are made here because a file entry may arrive without a directory
                // entry before it.
                if (!unzipFile.exists()) {
                    unzipFile.getParentFile().mkdirs();
                    unzipFile.createNewFile();
                }

                FileOutputStream outputStream = new FileOutputStream(unzipFile);
                byte[] buffer = new byte[1024];

                int length;
                // read returns -1 at the end of the current entry, not at the end of the archive;
                // the outer getNextEntry then moves on.
                while((length = zipInputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, length);
                    outputStream.flush();
                }

                outputStream.close();
            }
        }

        zipInputStream.close();
    }

    /**
     * Both paths get a trailing separator, so a sibling that shares a prefix is refused. For
     * example, /data/out/ is not a prefix of /data/output/a/, while the base directory itself
     * passes.
     */
    private static boolean isInsideDir(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return (target.getCanonicalPath() + File.separator).startsWith(basePath);
    }

    /**
     * Does nothing, and raises no error, when the activity is null, finishing or destroyed, or
     * when its manager is destroyed or has saved its state. Committing after state is saved would
     * throw IllegalStateException.
     */
    public static void showDialogFragment(@Nullable FragmentActivity baseFragment, int containId, @NonNull ThinkDialogFragment.HostDialogFragment fragment, @NonNull String tag) {
        if (baseFragment != null && !baseFragment.isFinishing() && !baseFragment.isDestroyed()) {
            FragmentManager supportFragmentManager = baseFragment.getSupportFragmentManager();
            if (!supportFragmentManager.isDestroyed() && !supportFragmentManager.isStateSaved()) {
                FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
                backStackRecord.add(containId, fragment, tag);
                backStackRecord.commit();
            }
        }
    }

    /**
     * Returns true only when the value b_2.t computes from the model file equals the fixed string.
     */
    public static boolean verifyChecksum() {
        File modelFile = PathHelper.getModelFile(AssetsDirDataType.BLUR_BACKGROUND);
        String expectedChecksum = "6ca6a40d84bcb910420a1a43a295100a";
        return expectedChecksum.equals(androidx.browser.customtabs.b_2.t(modelFile));
    }

    /**
     * File.length gives 0 for a missing file, so an absent model returns false.
     */
    public static boolean isBlurDataLarge() {
        File modelFile = PathHelper.getModelFile(AssetsDirDataType.BLUR_BACKGROUND);
        long minLength = 16371837L;
        return modelFile.length() >= minLength;
    }

}
