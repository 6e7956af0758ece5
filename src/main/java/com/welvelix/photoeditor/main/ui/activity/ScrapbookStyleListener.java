/*
 * Applies a chosen scrapbook style to MakerScrapbookActivity, then animates the scrapbook layout
 * from the stored base size to the container's current size.
 */
package com.welvelix.photoeditor.main.ui.activity;

import com.welvelix.photoeditor.scrapbook.bean.ScrapbookStyleItemBean;

import app.scrapbook.style.ScrapbookStyleToolBar;

public final class ScrapbookStyleListener implements ScrapbookStyleToolBar.OnApplyStyleModelItemListener {

    public final MakerScrapbookActivity activity;

    public ScrapbookStyleListener(MakerScrapbookActivity makerscrapbookactivity) {
        this.activity = makerscrapbookactivity;
    }

    public void onStyleSelected(ScrapbookStyleItemBean scrapbookstyleitembean) {
        MakerScrapbookActivity _this = this.activity;
        // Without a container there is no size to fit, so the choice is dropped; without
        // scrapbookLayout the style is not stored either.
        if (_this.containerView == null) {
            return;
        }
        if (_this.scrapbookLayout != null) {
            _this.styleApplied = false;
            _this.scrapbookStyleItem = scrapbookstyleitembean;
            _this.applyScrapbookStyle();
            int viewWidth = _this.containerView.getWidth();
            int viewHeight = _this.containerView.getHeight();
            int w = _this.baseWidth;
            // The first call with a zero base records the container's current size, so that resize
            // goes from that size to itself. Later calls keep the first size as the base.
            if (w == 0) {
                _this.baseWidth = viewWidth;
            }
            int h = _this.baseHeight;
            if (h == 0) {
                _this.baseHeight = viewHeight;
            }
            _this.scrapbookLayout.resizeAnimated(_this.baseWidth, _this.baseHeight, viewWidth, viewHeight, false);
        }
    }
}
