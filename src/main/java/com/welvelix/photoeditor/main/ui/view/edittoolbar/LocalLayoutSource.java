/*
 * Holds a list of LocalLayoutSourceItem entries in local_items, and @Keep stops code shrinking
 * from removing it.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class LocalLayoutSource {

    List<LocalLayoutSourceItem> local_items;

    public void setLocal_items(List<LocalLayoutSourceItem> local_items) {
        this.local_items = local_items;
    }
}
