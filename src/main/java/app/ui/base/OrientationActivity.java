/*
 * Base activity that drops the title bar, then chooses a requested screen orientation from the
 * device type and OS level. Each theme resource passed to setTheme is also recorded in its
 * delegate.
 */
package app.ui.base;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

import ui.base.ThinkActivity;

import net.pubnative.lite.sdk.R;

public abstract class OrientationActivity extends ThinkActivity {
    public final ActivityDelegate delegate = new ActivityDelegate();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requested ahead of super.onCreate, because window features have to be requested before
        // any content view is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Tablets and Android 8.0 keep the system orientation; other devices are locked to portrait.
        if (getResources().getBoolean(R.bool.is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            // Every other device is held in portrait whatever its rotation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public final void setTheme(int resId) {
        // Stored first so delegate.themeResId always matches the last id passed in.
        delegate.themeResId = resId;
        super.setTheme(resId);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
