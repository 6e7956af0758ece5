/*
 * Serializable pairing of a custom sticker's id with a file path, plus a generator for fresh ids.
 */
package com.welvelix.photoeditor.main.model.data;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.UUID;

@Keep
public class CustomStickerData  implements Serializable {

    public static final String ID_PREFIX = "CUSTOM_";
    private String guid;
    private String path;

    public String getGuid() {
        return guid;
    }

    public String getPath() {
        return path;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Strips the four dashes from a random UUID and upper-cases it, so each id is "CUSTOM_"
     * followed by 32 hex characters, 39 characters in all.
     */
    public static String createID() {
        return ID_PREFIX + UUID.randomUUID().toString().replaceAll("-", "").toUpperCase();
    }
}
