/*
 * Stores the scrapbook style index a draft picked, starting at -1 until a style is set.
 */
package com.welvelix.photoeditor.draft.bean.draft;

import androidx.annotation.Keep;

/**
 * Scrapbook style chosen in a draft; -1 means a free-style layout with no preset style.
 */
@Keep
public class DraftScrapbookLayoutInfo {
    private int selectedIndex = -1;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
