/*
 * Drives the rounded-corner size from a LayerPanelController's round slider. A drag start turns
 * off the host layout view's selected-area and border outlines, and each seek stores the value in
 * borderInfo.roundCornerSize, redraws and reports it. Events are dropped while the panel has no
 * listener.
 */
package ui.border;

import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.warkiz.tickseekbar.TickSeekBar;

import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;

/**
 * 边框圆角进度监听器
 */
public final class RoundBorderSeekListener implements OnSeekChangeListener {
    public final LayerPanelController owner;

    public RoundBorderSeekListener(LayerPanelController owner) {
        this.owner = owner;
    }

    @Override
    public final void onStartTrackingTouch(TickSeekBar seekBar) {
        if (owner.listener != null) {
            EditToolBarActivity host = ((EditToolBarActivity.BorderItemListenerImpl) owner.listener).activity;
            if (host.layoutView != null) {
                host.layoutView.setIsNeedDrawAllSelectedAreaBorder(false);
                host.layoutView.setIsNeedDrawBorder(false);
            }
        }
    }

    @Override
    public final void onSeeking(SeekParams seekParams) {
        if (owner.listener != null) {
            int progress = seekParams.progress;
            boolean fromUser = seekParams.fromUser;
            // The cast throws ClassCastException if the panel's listener is any other
            // BorderItemListener.
            EditToolBarActivity.BorderItemListenerImpl listener = (EditToolBarActivity.BorderItemListenerImpl) owner.listener;
            EditToolBarActivity.LOG.debug("onRoundProgressChanged ===> ");
            EditToolBarActivity activity = listener.activity;
            // Set before refreshBorder so the redraw uses the new corner size.
            activity.borderInfo.roundCornerSize = progress;
            EditToolBarActivity.refreshBorder(activity, fromUser);
            listener.progressCallback.onRoundProgressChanged(progress);
        }
    }

    @Override
    public final void onStopTrackingTouch(TickSeekBar seekBar) {
        // 松开拖动时无需处理
    }
}
