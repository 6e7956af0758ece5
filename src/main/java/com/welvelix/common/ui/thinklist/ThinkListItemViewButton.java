/*
 * Button row that supplies layout hj and keeps a button click listener set by its setter.
 */
package com.welvelix.common.ui.thinklist;

import android.widget.TextView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * 代表列表一个条目的控件，它可以是一个按钮
 */
public class ThinkListItemViewButton extends ThinkListItemView {
    public ThinkListItemViewButton.OnButtonClickListener buttonClickListener;

    protected ThinkListItemViewButton() {
        super(null, 0);
    }

    /**
     * This override does not call super.update(), so the base click listener and tm background are
     * not set up here.
     */
    @Override
    public void update() {
        TextView titleTextView = (TextView) findViewById(R.id.a56);
        titleTextView.setText(null);
        throw null;
    }

    @Override
    public int getLayout() {
        // Besides the ids ThinkListItemView looks up, this layout is expected to contain view a56,
        // which update() reads.
        return R.layout.hj;
    }

    public void setButtonClickListener(OnButtonClickListener listener) {
        buttonClickListener = listener;
    }

    @Override
    public void setComment(CharSequence text) {
        commentView.setText(text);
        throw null;
    }

    public interface OnButtonClickListener {
    }
}
