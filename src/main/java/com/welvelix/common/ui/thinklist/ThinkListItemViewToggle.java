package com.welvelix.common.ui.thinklist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * 开关类型的列表条目。（左边一个图标和标签，右边有一个自定义的开关按钮）
 */
public class ThinkListItemViewToggle extends ThinkListItemView {
    /**
     * 开关按钮状态改变事件监听器
     */
    public OnToggleButtonListener toggleListener;
    /**
     * 备注文字点击事件的监听器
     */
    public OnCommentClickListener commentListener;
    /**
     * {@link #toggleButton} 状态改变的监听器。
     */
    public ThinkToggleButton.ThinkToggleButtonListener toggleButtonListener = new ThinkToggleButton.ThinkToggleButtonListener() {
        // Fires only while this listener is attached: onClick attaches it, and
        // setToggleButtonStatus removes it, so programmatic changes are not reported.
        @Override
        public void onToggleButtonChanged(ThinkToggleButton toggleButton, boolean status) {
            if (toggleListener != null) {
                toggleListener.onToggleChanged(toggleButton, getPosition(), getId(), status);
            }
        }
    };
    /**
     * 条目标题
     */
    public String title;
    /**
     * 标题控件，用于显示 {@link #title}
     */
    public TextView titleView;
    /**
     * 开关按钮
     */
    public ThinkToggleButton toggleButton;

    public ThinkListItemViewToggle(Context context, int id, String title, boolean status) {
        super(context, id);

        this.title = title;
        titleView = (TextView) findViewById(R.id.a56);
        toggleButton = (ThinkToggleButton) findViewById(R.id.a53);
        // Switch clicks come to this row's onClick; the row itself gets no listener because
        // shouldSetClickListener returns false.
        toggleButton.setOnClickListener(this);

        // The initial state is set before any state listener is attached, so it is not reported.
        if (status) {
            toggleButton.turnOn(false);
        } else {
            toggleButton.turnOff(false);
        }
    }

    @Override
    public void update() {
        super.update();

        titleView.setText(title);
    }

    @Override
    public boolean shouldSetClickListener() {
        // The row itself stays unclickable; only the switch and the optional comment react.
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.hn;
    }

    /**
     * 获取 {@link #toggleButton} 的状态。
     *
     * @return 开关按钮当前的状态。
     */
    public boolean getToggleButtonStatus() {
        return toggleButton.isOn;
    }

    /**
     * {@link #toggleButton} 点击的回调。这个回调的触发结果，将会使 {@link #toggleButton} 的状态反转。
     * 在触发 {@link #toggleListener} 之前保存监听状态，如果没有监听器，或则监听器返回值为 true 时，则反转 {@link #toggleButton} 的状态；
     * 如果监听器返回值为 false 时，不反转 {@link #toggleButton} 的状态。
     *
     * @param v 被点击的 {@link View} 对象
     */
    @Override
    public void onClick(View v) {
        //反转 toggleButton 状态
        toggleButton.setThinkToggleButtonListener(toggleButtonListener);
        // The listener is re-attached on every click because setToggleButtonStatus removes it;
        // this is what makes user clicks report onToggleChanged.
        if (toggleListener == null) {
            // 没有监听时直接执行操作
            if (toggleButton.isOn) {
                toggleButton.turnOff(true);
            } else {
                toggleButton.turnOn(true);
            }
        } else {
            // 有监听时，操作由监听器控制，监听器返回 false 时，不执行相关功能操作
            if (toggleListener.onToggleClick(v, getPosition(), getId(), toggleButton.isOn)) {
                // Only a true return flips the switch; false leaves it unchanged, and no change
                // event fires.
                if (toggleButton.isOn) {
                    toggleButton.turnOff(true);
                } else {
                    toggleButton.turnOn(true);
                }
            }
        }
    }

    /**
     * 添加备注文字点击事件的监听器，备注文字控件 {@link #commentView}。
     *
     * @param listener 备注文字点击事件的监听器
     * @see OnCommentClickListener
     */
    public void setCommentClickListener(OnCommentClickListener listener) {
        // Passing null also removes the click handler from the comment view.
        commentListener = listener;
        if (commentListener != null) {
            commentView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the row itself as the view, not commentView.
                    commentListener.onCommentClick(ThinkListItemViewToggle.this, getPosition(), getId());
                }
            });
        } else {
            commentView.setOnClickListener(null);
        }
    }

    /**
     * 设置列表条目的标题文字颜色。
     *
     * @param color 标题文字的颜色
     */
    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    /**
     * 添加开关按钮点击事件的监听器 {@link #toggleListener}。这个监听器的返回值影响本类 {@link #onClick(View)} 的执行结果。
     *
     * @param listener 开关按钮点击事件的监听器。
     * @see OnToggleButtonListener
     */
    public void setToggleButtonClickListener(OnToggleButtonListener listener) {
        toggleListener = listener;
    }

    /**
     * 设置 {@link #toggleButton} 的状态。
     *
     * @param status 开关按钮的状态。true 为开启状态，false 为关闭状态。
     */
    public void setToggleButtonStatus(boolean status) {
        // Detached before the early return as well, so even a call that changes nothing stops
        // change events until the next user click.
        toggleButton.setThinkToggleButtonListener(null);
        // Same state as now: the button is left untouched.
        if (status == toggleButton.isOn) {
            return;
        }

        if (status) {
            toggleButton.turnOn(false);
        } else {
            toggleButton.turnOff(false);
        }
    }

    /**
     * 监听器接口：用于监听备注文字的点击事件。
     */
    public interface OnCommentClickListener {

        /**
         * 备注文字点击事件的回调方法
         *
         * @param view     备注文字的 {@link View} 对象
         * @param position 所在条目的位置
         * @param id       所在条目的 id
         */
        void onCommentClick(View view, int position, int id);
    }

    /**
     * 监听器接口：{@link #toggleButton} 的点击和状态改变事件。
     */
    public interface OnToggleButtonListener {

        /**
         * {@link #toggleButton} 点击事件，在它的状态改变前触发。
         *
         * @param view     {@link #toggleButton} 的 {@link View} 对象
         * @param position {@link #toggleButton} 所在条目的位置
         * @param id       {@link #toggleButton} 所在条目的 id
         * @param status   {@link #toggleButton} 当前的状态
         * @return 返回 true 时，状态会跟随改变，返回 false 时状态不改变
         */
        boolean onToggleClick(View view, int position, int id, boolean status);

        /**
         * {@link #toggleButton} 的状态改变事件。
         *
         * @param view     {@link #toggleButton} 的 {@link View} 对象
         * @param position {@link #toggleButton} 所在条目的位置
         * @param id       {@link #toggleButton} 所在条目的 id
         * @param status   {@link #toggleButton} 改变后的状态
         */
        void onToggleChanged(View view, int position, int id, boolean status);
    }
}
