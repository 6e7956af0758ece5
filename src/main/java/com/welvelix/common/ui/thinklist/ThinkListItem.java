/*
 * Base LinearLayout for list rows. The constructor makes the row vertical and inflates the
 * subclass's getLayout() into it. The owner stores a plain position index, and setDividerVisible
 * lazily adds a single divider view below the inflated content.
 */
package com.welvelix.common.ui.thinklist;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * 所有 {@link ThinkListItem} 的基类。
 */
public abstract class ThinkListItem extends LinearLayout {

    /**
     * Null until the first setDividerVisible(true); after that the same view is shown or hidden.
     */
    public View divider;
    public int position;

    public ThinkListItem(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // getLayout() runs here, inside the superclass constructor, before any subclass field
        // initializer, so it must not depend on subclass fields.
        LayoutInflater.from(context).inflate(getLayout(), this);
    }

    public abstract int getLayout();

    /**
     * 子组件在这里开始做初始化。
     */
    public abstract void update();

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 控制分割线的显示和隐藏
     *
     * @param visible 分割线的显示状态，为 true 时即是显示
     */
    public void setDividerVisible(boolean visible) {
        if (visible) {
            // Built once, with full width, height from dimen pn and left and right margins from
            // dimen po, then added last so it sits below the inflated content.
            if (divider == null) {
                divider = new View(getContext());
                Resources res = getResources();
                divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.kw));
                LayoutParams dividerLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, res.getDimensionPixelSize(R.dimen.pn));
                dividerLayoutParams.setMargins(res.getDimensionPixelSize(R.dimen.po), 0, res.getDimensionPixelSize(R.dimen.po), 0);
                divider.setLayoutParams(dividerLayoutParams);
                addView(divider);
            }
            divider.setVisibility(VISIBLE);
        } else {
            // Hiding before any divider exists creates nothing.
            if (divider != null) {
                divider.setVisibility(GONE);
            }
        }
        // A relayout is requested because switching between VISIBLE and GONE changes the row's
        // height.
        requestLayout();
        invalidate();
    }
}
