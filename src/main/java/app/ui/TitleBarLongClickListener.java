/*
 * Long-click listener for a title bar button. It shows the button's label as a short toast just
 * below the pressed view, gives a brief vibration and consumes the event.
 */
package app.ui;

import android.content.Context;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;

import com.elvalia.croppylib.R;
import com.welvelix.common.ui.view.TitleBar;

import app.log2.Logger;

public final class TitleBarLongClickListener implements View.OnLongClickListener {
    public final TitleBar titleBar;
    public final CharSequence text;

    public TitleBarLongClickListener(TitleBar titleBar, String text) {
        this.titleBar = titleBar;
        this.text = text;
    }

    @Override
    public final boolean onLongClick(View view) {
        int unusedIndex = TitleBar.DEFAULT_VALUE;
        TitleBar titleBar = this.titleBar;
        titleBar.getClass();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // Example: a view at x 40 with a 60 px offset gives -20, which is clamped to 0 so the
        // toast stays on screen.
        int xOffset = x - titleBar.getResources().getDimensionPixelOffset(R.dimen.th_menu_toast_offset_x);
        int toastX = xOffset < 0 ? 0 : xOffset;
        int height = view.getHeight();
        // The toast goes below the view's bottom edge, pushed down further by the y offset dimen.
        int toastY = titleBar.getResources().getDimensionPixelOffset(R.dimen.th_menu_toast_offset_y) + height + y;
        Toast toast = Toast.makeText(titleBar.getContext(), this.text, Toast.LENGTH_SHORT);
        // The offsets are absolute screen coordinates.
        toast.setGravity(Gravity.TOP | Gravity.LEFT, toastX, toastY);
        toast.show();
        Context context = titleBar.getContext();
        Logger logger = AppUtils.LOG;
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // 50 ms.
            vibrator.vibrate(50);
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
