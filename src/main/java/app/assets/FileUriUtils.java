/*
 * Builds a content Uri for a file through FileProvider, taking the authority from
 * PhotoSelection.currentPath and filling that with a default config value the first time it is
 * null.
 */
package app.assets;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import app.photo.PhotoSelection;
import app.global.DefaultThemeConfig;

/**
 * desc 构建可访问的文件路径工具
 */
public final class FileUriUtils {
    public static Uri getFileUri(Context context, File file) {
        // The default is written back into the shared static, so later calls reuse it without
        // checking again.
        if (PhotoSelection.currentPath == null) {
            PhotoSelection.currentPath = DefaultThemeConfig.appConfigValue;
        }
        return FileProvider.getUriForFile(context, PhotoSelection.currentPath, file);
    }
}
