/*
 * A lazily created singleton that fills an ad container with a centred progress spinner.
 */
package placeholder;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Shows a loading placeholder in an ad container while its ad is requested; the ad replaces it
 * (the container's views are removed) once it is shown.
 */
public final class AdPlaceholderHelper {
    /**
     * volatile, so the double-checked locking in getInstance hands other threads a fully built
     * object.
     */
    private static volatile AdPlaceholderHelper instance;

    public static AdPlaceholderHelper getInstance() {
        // The unlocked check skips locking after creation. The second check, under the class lock,
        // stops two racing threads from each creating an instance.
        if (instance == null) {
            synchronized (AdPlaceholderHelper.class) {
                if (instance == null) {
                    instance = new AdPlaceholderHelper();
                }
            }
        }
        return instance;
    }

    public void showLoading(Activity activity, ViewGroup container) {
        // Clears whatever the container held, including an earlier placeholder, so repeated calls
        // never stack spinners.
        container.removeAllViews();
        ProgressBar progressBar = new ProgressBar(activity);
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Full width but content height, so the frame is only as tall as the spinner.
        container.addView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Made visible in case the container was hidden before.
        container.setVisibility(android.view.View.VISIBLE);
    }
}
