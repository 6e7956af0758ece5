package ui.keyboard;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 键盘高度改变弹窗
 */
public final class KeyboardPopup extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * 测量的目标视图(弹窗的根视图)
     */
    public final View rootView;

    /**
     * 窗口大小
     */
    public final Point screenSize = new Point();

    /**
     * 弹窗的可见框架
     */
    public final Rect visibleFrame = new Rect();

    /**
     * 上下文
     */
    public Activity activity;

    /**
     * 传递变化侦听接口
     */
    public KeyboardHeightListener listener;

    /**
     * 父窗口的内容视图
     */
    public View parentView;

    /**
     * 构造器
     *
     * @param activity 执行上下文
     * @param listener 接收状态变化的回调函数
     */
    public KeyboardPopup(Activity activity, KeyboardHeightListener listener) {
        // set content, width and height
        super(activity);
        // Zero width with full height keeps the popup out of sight, while its window still spans
        // the screen height for measuring.
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // ADJUST_RESIZE lets the popup window shrink when the keyboard opens. That shrinking is
        // what onGlobalLayout measures.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(INPUT_METHOD_NEEDED);

        // These fields are not final because WindowCallbackWrapper nulls them when the window
        // detaches.
        this.activity = activity;
        this.listener = listener;

        // to measure the target view
        rootView = new View(activity);
        // onGlobalLayout measures this view's visible display frame, so it must be the popup's
        // content.
        setContentView(rootView);

        // to parent view
        parentView = activity.findViewById(android.R.id.content);
        Log.v("Logger", "init completed");
    }

    /**
     * Runs on every layout pass of rootView, so the listener can receive the same height many
     * times. No change detection is done here.
     */
    @Override public final void onGlobalLayout() {
        if (this.rootView != null) {
            // to measure the screen height
            Display display = this.activity.getWindowManager().getDefaultDisplay();
            display.getSize(this.screenSize);

            // to measure the height of visible frame so far
            this.rootView.getWindowVisibleDisplayFrame(this.visibleFrame);

            // to monitor the height change
            int currentHeight = this.screenSize.y - this.visibleFrame.bottom;

            // to check the orientation information
            int orientation = this.activity.getResources().getConfiguration().orientation;

            // deliver the change
            if (this.listener != null) {
                // Height is screen height minus visible frame bottom. For example, 2000 - 1200 =
                // 800 with the keyboard open.
                this.listener.onKeyboardHeightChanged(currentHeight);
            }
        }
    }
}
