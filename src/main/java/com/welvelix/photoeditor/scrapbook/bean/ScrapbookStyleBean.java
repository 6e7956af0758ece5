/*
 * Holds the top-level list of scrapbook style items and adds no logic beyond getting and setting
 * that list.
 */
package com.welvelix.photoeditor.scrapbook.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ScrapbookStyleBean {
    private List<ScrapbookStyleItemBean> items;

    public List<ScrapbookStyleItemBean> getItems() {
        return items;
    }

    public void setItems(List<ScrapbookStyleItemBean> items) {
        this.items = items;
    }
}
