/*
 * Row with a title on the left, an optional big icon, a right-hand value text and a remark image.
 * The title is kept in a field and written to its view on each update(), after the base class has
 * set up click handling. The other setters write straight to their views and make them visible.
 */
package com.welvelix.common.ui.thinklist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class ThinkListItemViewOperation extends ThinkListItemView {

    public String title;
    public TextView titleView;
    public TextView valueView;
    /**
     * Field initializers run after the superclass constructor has inflated the layout, so oi can
     * already be found here, before the constructor body's own lookups.
     */
    public ImageView bigIconView = (ImageView) findViewById(R.id.oi);
    public ImageView remarkImageView;

    public ThinkListItemViewOperation(Context context, int id, String title) {
        super(context, id);

        // Only stored here; the title appears in its view at the first update().
        this.title = title;
        titleView = (TextView) findViewById(R.id.a56);
        valueView = (TextView) findViewById(R.id.a59);
        remarkImageView = (ImageView) findViewById(R.id.pv);
    }

    @Override
    public void update() {
        // The base class first sets the click listener and background, then the title text is
        // applied.
        super.update();
        titleView.setText(title);
    }

    @Override
    public int getLayout() {
        return R.layout.hl;
    }

    /**
     * 设置左边大图标显示的图片。
     *
     * @param res 图片的 资源 id。
     */
    public void setBigIcon(int res) {
        bigIconView.setImageResource(res);
        bigIconView.setVisibility(VISIBLE);
    }

    /**
     * 设置左边大图标显示的图片
     *
     * @param drawable 图片的 Drawable 对象
     */
    public void setBigIcon(Drawable drawable) {
        bigIconView.setImageDrawable(drawable);
        bigIconView.setVisibility(VISIBLE);
    }

    /**
     * 设置左边大图标显示图片的颜色过滤器。
     *
     * @param color 过滤的颜色。
     */
    public void setBigIconFilter(int color) {
        bigIconView.setColorFilter(color);
    }

    /**
     * 设置备注图片显示的图片。
     *
     * @param res 图片的 资源 id。
     */
    public void setRemarkImageView(int res) {
        remarkImageView.setImageResource(res);
        remarkImageView.setVisibility(VISIBLE);
    }

    /**
     * 设置条目的标题文字。
     *
     * @param title 标题文字。
     */
    public void setTitleText(String title) {
        // Updating both the field and the view keeps a later update() from putting back the
        // constructor's title.
        this.title = title;
        titleView.setText(title);
    }

    /**
     * 设置条目右边展示文字的文字内容。
     *
     * @param text 要显示的文字内容。
     */
    public void setValue(CharSequence text) {
        valueView.setText(text);
        valueView.setVisibility(VISIBLE);
    }

    /**
     * 设置右边展示文字的颜色。
     *
     * @param color 文字的颜色。
     */
    public void setValueTextColor(int color) {
        // Only the color changes; unlike setValue, visibility is left as it is.
        valueView.setTextColor(color);
    }
}
