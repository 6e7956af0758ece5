/*
 * Its static block creates a logger and the external files content URI, then discards both.
 */
package app.global;

import android.provider.MediaStore;

import app.log2.Logger;

public final class MediaStoreConstants {
    static {
        Logger.forClass(MediaStoreConstants.class);
        MediaStore.Files.getContentUri("external");
    }
}
