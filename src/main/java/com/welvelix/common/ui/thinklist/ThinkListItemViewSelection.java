/*
 * Title row with a check icon that setChecked shows or hides. The icon is tinted at construction,
 * the title is applied in update(), and setTitleText writes both the field and the view.
 */
package com.welvelix.common.ui.thinklist;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * 代表列表一个条目的控件。
 * <p/>
 * {@link ThinkListItemViewSelection} 的条目可以被勾选，勾选时显示勾选图标。
 */
public class ThinkListItemViewSelection extends ThinkListItemView {

    public String title;
    public TextView titleView;
    public ImageView checkedIconView;

    public ThinkListItemViewSelection(Context context, int id, String title) {
        super(context, id);

        this.title = title;
        titleView = (TextView) findViewById(R.id.a56);
        checkedIconView = (ImageView) findViewById(R.id.a4o);
        // Opaque ARGB tint, applied once; setChecked changes only visibility, not this color.
        checkedIconView.setColorFilter(0xFF9E9C99);
    }

    @Override
    public void update() {
        super.update();

        titleView.setText(title);
        // Set here regardless of shouldSetClickListener(), so the row gets the tm background even
        // if a subclass turns off click handling.
        setBackgroundResource(R.drawable.tm);
    }

    @Override
    public int getLayout() {
        return R.layout.hm;
    }

    /**
     * 设置条目的勾选状态。
     *
     * @param checked 勾选状态。true 代表勾选状态，否则不是这个状态。
     */
    public void setChecked(boolean checked) {
        // INVISIBLE rather than GONE keeps the icon's space, so the title does not shift when the
        // check state changes.
        int visibility = checked ? VISIBLE : INVISIBLE;
        checkedIconView.setVisibility(visibility);
    }

    /**
     * 设置条目的标题文字。
     *
     * @param title 标题文字。
     */
    public void setTitleText(String title) {
        this.title = title;
        titleView.setText(title);
    }
}
