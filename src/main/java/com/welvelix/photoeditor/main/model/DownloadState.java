/*
 * Three download states; @Keep stops code shrinking from removing or renaming them.
 */
package com.welvelix.photoeditor.main.model;

import androidx.annotation.Keep;

@Keep
public enum DownloadState {
    UN_DOWNLOAD,
    DOWNLOADING,
    DOWNLOADED
}
