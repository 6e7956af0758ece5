/*
 * Base row that looks up an optional icon, comment text and bottom line in the inflated layout and
 * forwards row clicks to an item listener with the row's position and id. update() makes the whole
 * row clickable with the tm pressed background, unless a subclass returns false from
 * shouldSetClickListener. onClick forwards only clicks on the row itself.
 */
package com.welvelix.common.ui.thinklist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * 代表列表一个条目的控件。子类可以通过实现 {@link #getLayout()} 方法设置布局 id 实现自定义布局。
 */
public abstract class ThinkListItemView extends ThinkListItem implements View.OnClickListener {

    public OnItemClickListener itemClickListener = null;
    public ImageView iconView;
    public TextView commentView;
    public View bottomLine;

    /**
     * The id given becomes the view id and is passed back to the listener as the third argument.
     * The lookups run after ThinkListItem has inflated getLayout(), so if a layout lacks one of
     * these ids that field is null and its setters throw NullPointerException.
     */
    public ThinkListItemView(Context context, int id) {
        super(context);

        setId(id);
        iconView = (ImageView) findViewById(R.id.oj);
        commentView = (TextView) findViewById(R.id.a54);
        bottomLine = findViewById(R.id.ab0);

        AppCompatTextView titleTextView = (AppCompatTextView) findViewById(R.id.a8z);
    }

    /**
     * 需要时为条目设置点击监听器和点击背景。
     */
    @Override
    public void update() {
        if (shouldSetClickListener()) {
            setOnClickListener(this);
            setBackgroundResource(R.drawable.tm);
        }
    }

    /**
     * Hook that defaults to true; a subclass returns false to keep the row from being clickable as
     * a whole.
     */
    public boolean shouldSetClickListener() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // The row itself is the listener here, so only a click on the row is forwarded; clicks on
        // other views that share this listener are ignored.
        if (v == this) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getPosition(), getId());
            }
        }
    }

    /**
     * 设置条目的备注信息。
     *
     * @param text 备注信息。
     */
    public void setComment(CharSequence text) {
        commentView.setText(text);
        // The comment, icon and value setters show their view, and no method here hides it again,
        // so setComment(null) still leaves an empty comment view visible.
        commentView.setVisibility(VISIBLE);
    }

    /**
     * 设置条目的图标图片。
     *
     * @param resId 图标资源的 id。
     */
    public void setIcon(int resId) {
        iconView.setImageResource(resId);
        iconView.setVisibility(VISIBLE);
    }

    /**
     * 设置 {@link ThinkListItem} 图标。
     *
     * @param drawable 图标的 {@link Drawable} 对象
     */
    public void setIcon(Drawable drawable) {
        iconView.setImageDrawable(drawable);
        iconView.setVisibility(VISIBLE);
    }

    /**
     * 设置条目的图标图片的颜色滤镜。
     *
     * @param color 过滤的颜色。
     */
    public void setIconColorFilter(int color) {
        // Only the tint changes; the icon's visibility is left as it is.
        iconView.setColorFilter(color);
    }

    /**
     * 设置条目的点击事件监听器。
     *
     * @param listener 用于监听条目点击事件的监听器。
     * @see OnItemClickListener
     */
    public void setThinkItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * 条目点击事件监听器接口。
     */
    public interface OnItemClickListener {

        /**
         * 条目点击事件的回调。
         *
         * @param view     被点击的 View。
         * @param position 被点击的条目位置。
         * @param id       被点击的条目 id。
         */
        void onItemClick(View view, int position, int id);
    }
}
