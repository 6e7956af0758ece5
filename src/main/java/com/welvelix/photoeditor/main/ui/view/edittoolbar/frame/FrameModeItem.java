/*
 * Builds the toolbar item for the frame tool. The constructor inflates the item's layout into this
 * view and attaches a cancel click handler and a tick seek bar change handler, and the seek
 * handler also receives the label view. The overrides give the base class the FRAME type and the
 * extra view, and they report that edit mode cannot be entered.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.frame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.warkiz.tickseekbar.TickSeekBar;

import app.core.editor.main.ui.view.toolbar.ToolBarType;
import app.core.editor.main.ui.view.toolbar.frame.FrameCancelClickListener;
import app.core.editor.main.ui.view.toolbar.frame.FrameSeekChangeListener;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class FrameModeItem extends EditToolBarItem {
    public View extraView;
    public TickSeekBar seekBar;
    public OnFrameItemListener listener;

    public FrameModeItem(Context context) {
        super(context, null, 0);
        // Because attachToRoot is true, the inflated children are added to this item, so the
        // lookups below search this item's own subtree.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.kl, this, true);
        extraView = root.findViewById(R.id.ac4);
        ImageView ivFrame = root.findViewById(R.id.nt);
        TextView tvFrame = root.findViewById(R.id.a96);
        ImageView ivCancel = root.findViewById(R.id.nu);
        // The cancel handler gets this item so it can reach the item's public fields and listener.
        ivCancel.setOnClickListener(new FrameCancelClickListener(this));

        seekBar = root.findViewById(R.id.a1d);
        // The seek listener is given the label view next to the seek bar, so changes can be shown
        // in that text.
        seekBar.setOnSeekChangeListener(new FrameSeekChangeListener(this, tvFrame));
    }

    public interface OnFrameItemListener {

    }

    public void setOnFrameItemListener(OnFrameItemListener listener) {
        this.listener = listener;
    }

    @Override
    public ToolBarType getToolBarType() {
        return ToolBarType.FRAME;
    }

    @Override
    public View getExtraLayoutView() {
        return extraView;
    }

    /**
     * Fixed at false for the frame tool and independent of any state.
     */
    @Override
    public boolean getIfCanEnterEdit() {
        return false;
    }
}
