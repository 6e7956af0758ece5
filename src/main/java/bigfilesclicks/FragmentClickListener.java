/*
 * Opens a filter dialog of the big files screen when its view is tapped.
 */
package bigfilesclicks;

import android.view.View;

import com.welvelix.photoeditor.tools.elvifen.ui.activity.ScanElviFenActivity;

/**
 * Kind 0: the size filter of the big files screen opens the size filter dialog (the type filter
 * is app.dialog3.ClickAction kind 17, the age filter ActionClickListener kind 29).
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FragmentClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // target must be a ScanElviFenActivity, or the cast throws; kind is not read here.
        ScanElviFenActivity activity = (ScanElviFenActivity) target;
        ScanElviFenActivity.FilterDialogFragment.newInstance(1).showSafely(activity, "TypeFilterDialogFragment");
    }
}
