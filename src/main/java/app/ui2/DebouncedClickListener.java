package app.ui2;

import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Forwards a click only if more than one second has passed since the last forwarded click.
 */
public final class DebouncedClickListener implements View.OnClickListener {
    @NonNull
    public final View.OnClickListener clickListener;
    public long lastClickTime = 0L;

    public DebouncedClickListener(@NonNull View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onClick(View view) {
        long currentTime = SystemClock.elapsedRealtime();
        // Uses elapsedRealtime, which ignores wall-clock changes. Clicks exactly 1000 ms apart are
        // dropped, and only a forwarded click restarts the window.
        if (currentTime - this.lastClickTime > 1000L) {
            this.lastClickTime = currentTime;
            this.clickListener.onClick(view);
        }
    }
}
