/*
 * Describes one scrapbook style: its element layout as a list of data beans, plus name, thumb,
 * guid, photo count and a lock flag. All fields are plain values with matching accessors and no
 * checks between them.
 */
package com.welvelix.photoeditor.scrapbook.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ScrapbookStyleItemBean {
    /**
     * Null until setItems runs; getItems returns the stored reference and creates no list of its
     * own.
     */
    private List<ScrapbookStyleDataBean> items;
    private String name;
    private String thumb;
    private String guid;
    /**
     * Nothing ties this count to the size of items; each is set on its own.
     */
    private int photo_count;
    /**
     * Read through isLock and written through setLock; false by default.
     */
    private boolean is_lock;

    public List<ScrapbookStyleDataBean> getItems() {
        return items;
    }

    public void setItems(List<ScrapbookStyleDataBean> items) {
        this.items = items;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public int getPhotoCount() {
        return photo_count;
    }

    public void setPhotoCount(int photo_count) {
        this.photo_count = photo_count;
    }

    public boolean isLock() {
        return is_lock;
    }

    public void setLock(boolean is_lock) {
        this.is_lock = is_lock;
    }
}
