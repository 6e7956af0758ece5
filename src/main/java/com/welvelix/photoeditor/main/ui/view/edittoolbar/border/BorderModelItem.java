/*
 * A border editing panel with three seek-bar rows, for outer, inner and round values. Each row
 * sits in a container that callers show or hide so that only the rows that apply appear. The
 * inflated layout is attached to this item, and every seek bar and the cancel button gets a
 * listener built with this item, so those listeners can use its fields. The item reports the
 * BORDER type and never allows entering edit mode.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.border;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.ToolBarType;
import com.warkiz.tickseekbar.TickSeekBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class BorderModelItem extends EditToolBarItem {

    public View contentView;
    public View extraLayoutView;
    public View outerContainer;
    public TickSeekBar outerSeekBar;

    public View innerContainer;
    public TickSeekBar innerSeekBar;

    public View roundContainer;
    public TickSeekBar roundSeekBar;
    public OnBorderItemListener borderItemListener;

    public BorderModelItem(Context context) {
        super(context, null, 0);
        // Attached to this item, so the views found below are its children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ki, this, true);
        contentView = view.findViewById(R.id.a02);
        extraLayoutView = view.findViewById(R.id.ac4);

        ImageView ivReset = view.findViewById(R.id.my);
        TextView tvApply = view.findViewById(R.id.a94);
        ImageView ivCancel = view.findViewById(R.id.mz);


        // The cancel listener receives this item, so it can reach the containers and
        // borderItemListener.
        ivCancel.setOnClickListener(new BorderCancelClickListener(this));


        outerContainer = view.findViewById(R.id.abv);
        outerSeekBar = view.findViewById(R.id.a1_);

        // Each seek bar has its own listener class, so outer, inner and round changes are handled
        // separately.
        outerSeekBar.setOnSeekChangeListener(new OuterBorderSeekChangeListener(this));

        innerContainer = view.findViewById(R.id.abu);
        innerSeekBar = view.findViewById(R.id.a19);
        innerSeekBar.setOnSeekChangeListener(new InnerBorderSeekChangeListener(this));

        roundContainer = view.findViewById(R.id.abw);
        roundSeekBar = view.findViewById(R.id.a1a);
        roundSeekBar.setOnSeekChangeListener(new RoundBorderSeekChangeListener(this));
    }

    @Override
    public View getExtraLayoutView() {
        return extraLayoutView;
    }


    public void setOnBorderItemListener(OnBorderItemListener listener) {
        this.borderItemListener = listener;
    }

    /**
     * GONE rather than INVISIBLE takes the row out of the layout, so the other rows close the gap.
     */
    public void setInnerContainerVisible(boolean isVisible) {
        if (isVisible) {
            innerContainer.setVisibility(View.VISIBLE);
        } else {
            innerContainer.setVisibility(View.GONE);
        }
    }


    public void setOuterContainerVisible(boolean isVisible) {

        if (isVisible) {
            outerContainer.setVisibility(View.VISIBLE);
        } else {
            outerContainer.setVisibility(View.GONE);
        }
    }

    public void setRoundContainerVisible(boolean isVisible) {
        if (isVisible) {
            roundContainer.setVisibility(View.VISIBLE);
        } else {
            roundContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Sets all three rows in one call; (true, false, true) shows the outer and round rows and
     * removes the inner one from the layout.
     */
    public void setContainersVisible(boolean outerVisible, boolean innerVisible, boolean roundVisible) {
        outerContainer.setVisibility(outerVisible ? VISIBLE : GONE);
        innerContainer.setVisibility(innerVisible ? VISIBLE : GONE);
        roundContainer.setVisibility(roundVisible ? VISIBLE : GONE);
    }


    @Override
    public ToolBarType getToolBarType() {
        return ToolBarType.BORDER;
    }

    /**
     * An empty interface, used here only as the type of the stored listener.
     */
    public interface OnBorderItemListener {

    }

    @Override
    public boolean getIfCanEnterEdit() {
        return false;
    }
}
