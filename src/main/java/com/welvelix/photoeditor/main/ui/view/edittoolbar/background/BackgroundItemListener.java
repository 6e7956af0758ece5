/*
 * Keeps the shared background model item for the title list callbacks and adds no methods.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.background;

public final class BackgroundItemListener implements TitleBackgroundAdapter.TitleListener {
    public final BackgroundModelItem item;

    public BackgroundItemListener(BackgroundModelItem item) {
        this.item = item;
    }
}
