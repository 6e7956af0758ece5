/*
 * Click handler built for each bound gradient row: it moves the adapter's single selection to the
 * clicked row, redraws the old and new rows, and passes the row's drawable, gradient and position
 * to the adapter's listener.
 */
package app.background.ui;

import android.view.View;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.AngleGradientDrawable;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.GradientBackground;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.GradientBackgroundAdapter;

// Selects the clicked gradient and notifies the adapter's listener.
public final class BackgroundItemClickListener implements View.OnClickListener {
    public final GradientBackgroundAdapter adapter;
    /**
     * Captured at bind time, so a row bound as selected ignores its clicks until it is rebound.
     */
    public final boolean isSelected;
    public final GradientBackgroundAdapter.GradientViewHolder holder;
    public final AngleGradientDrawable angleDrawable;
    public final GradientBackground gradientBackground;

    public BackgroundItemClickListener(GradientBackgroundAdapter adapter, boolean isSelected, GradientBackgroundAdapter.GradientViewHolder holder, AngleGradientDrawable angleDrawable, GradientBackground gradientBackground) {
        this.adapter = adapter;
        this.isSelected = isSelected;
        this.holder = holder;
        this.angleDrawable = angleDrawable;
        this.gradientBackground = gradientBackground;
    }

    @Override
    public void onClick(View view) {
        GradientBackgroundAdapter a = this.adapter;
        if (a.listener == null || this.isSelected) {
            return;
        }
        // Redraws the previous row before selectedIndex is overwritten, so that row loses its
        // highlight.
        a.notifyItemChanged(a.selectedIndex);
        a.selectedIndex = this.holder.getBindingAdapterPosition();
        // A holder no longer bound to the adapter reports -1, which leaves nothing selected and
        // the listener uncalled.
        if (a.selectedIndex >= 0) {
            a.notifyItemChanged(a.selectedIndex);
            a.listener.onGradientClick(this.angleDrawable, this.gradientBackground, a.selectedIndex);
        }
    }
}
