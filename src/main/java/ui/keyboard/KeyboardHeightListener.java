package ui.keyboard;

/**
 * 键盘高度改变监听器
 */
public interface KeyboardHeightListener {

    /**
     * 键盘更改高度
     *
     * @param newHeight 新的键盘高度
     */
    void onKeyboardHeightChanged(int newHeight);
}
