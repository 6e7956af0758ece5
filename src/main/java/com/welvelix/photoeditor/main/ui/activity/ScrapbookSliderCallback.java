/*
 * Turns the scrapbook frame sliders into layout changes. Each new value is first stored as the
 * count on the border or shadow data, then converted into frame padding or per-item shadow
 * geometry on the holder owner's scrapbook layout.
 */
package com.welvelix.photoeditor.main.ui.activity;


import app.shadow.ShadowBorderToolBar;
import app.scrapbook.ScrapbookItemView;

public final class ScrapbookSliderCallback implements ShadowBorderToolBar.OnFrameItemListener {
    public final MakerScrapbookActivity activity;
    public final MakerScrapbookActivity.FrameCallback callbackHolder;

    public ScrapbookSliderCallback(MakerScrapbookActivity activity, MakerScrapbookActivity.FrameCallback callbackHolder) {
        this.activity = activity;
        this.callbackHolder = callbackHolder;
    }

    public final void onFramePaddingChanged(int padding) {
        this.activity.borderData.totalCount = padding;
        MakerScrapbookActivity.FrameCallback holder = this.callbackHolder;
        // Values up to 1 give a floor of 0.01 instead of value/5, so 0 and 1 both give 0.01 while
        // 10 gives 2.0.
        holder.owner.scrapbookLayout.setFramePadding(padding <= 1 ? 0.01F : padding / 5.0F);
    }

    public final void onFrameSpacingChanged(int spacing) {
        this.activity.shadowData.totalCount = spacing;
        MakerScrapbookActivity.FrameCallback holder = this.callbackHolder;
        float margin = spacing;
        // Spacing 25 gives a shadow offset of 1.0 on both axes and a radius of 5.0; the float
        // conversion keeps the fractions.
        float dxy = margin / 25.0F;
        float radius = margin / 5.0F;
        for (ScrapbookItemView itemView : holder.owner.scrapbookLayout.scrapbookItems) {
            itemView.shadowDx = dxy;
            itemView.shadowDy = dxy;
            itemView.shadowRadius = radius;
            // Each item rebuilds its shadow from the new values, and invalidate schedules its
            // redraw.
            itemView.updateShadow();
            itemView.invalidate();
        }
    }
}
