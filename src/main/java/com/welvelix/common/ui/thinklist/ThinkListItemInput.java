package com.welvelix.common.ui.thinklist;

import android.view.View;

/**
 * Base for rows with a text box and a remove button; subclasses supply both view ids.
 */
public abstract class ThinkListItemInput extends ThinkListItem implements View.OnClickListener {

    /**
     * When null, remove clicks are ignored; otherwise it receives the row position stored by
     * setPosition.
     */
    public OnRemoveButtonClickListener removeButtonClickListener;

    protected ThinkListItemInput() {
        super(null);
    }

    /**
     * 在创建子类的时候，子类必须通过实现这个方法返回编辑框 id。
     *
     * @return 编辑框 id。
     */
    public abstract int getEditTextId();

    /**
     * 在创建子类的时候，子类必须通过实现这个方法返回删除按钮 id。
     *
     * @return 删除按钮 id。
     */
    public abstract int getRemoveButtonId();

    /**
     * 获取输入框里的内容
     *
     * @return 输入框里的文字
     */
    public String getText() {
        throw null;
    }

    /**
     * 设置输入框里的内容
     *
     * @param text 要设置的内容
     */
    public void setText(String text) {
        throw null;
    }

    @Override
    public void update() {
        throw null;
    }

    /**
     * 设置输入框的 {@link android.text.InputType}
     *
     * @param inputType 输入框的 {@link android.text.InputType}
     */
    public void setInputType(int inputType) {
        throw null;
    }

    /**
     * 设置删除按钮是否可见。
     *
     * @param visibility 可见状态
     */
    public void setRemoveButtonVisibility(int visibility) {
        throw null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == getRemoveButtonId()) {
            if (removeButtonClickListener != null) {
                removeButtonClickListener.onRemoveButtonClick(v, getPosition());
            }
        }
    }

    /**
     * 添加删除按钮的点击监听器。
     *
     * @param listener 删除按钮的点击监听器。
     * @see OnRemoveButtonClickListener
     */
    public void setRemoveButtonClickListener(OnRemoveButtonClickListener listener) {
        // Passing null clears the listener.
        removeButtonClickListener = listener;
    }

    /**
     * 删除按钮点击事件的监听器接口。
     */
    public interface OnRemoveButtonClickListener {

        /**
         * 删除按钮点击事件的回调。
         *
         * @param v        代表删除按钮的 View。
         * @param position 列表条目的位置。
         */
        void onRemoveButtonClick(View v, int position);
    }
}
