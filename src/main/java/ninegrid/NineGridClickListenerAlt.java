/*
 * Handles a tap on one grid cell of the result activity, choosing between re-saving, a skip tip,
 * an Instagram share, an install prompt or a plain mark. Per-cell Boolean flags live in two
 * caller-supplied maps keyed by the boxed cell view id, and that id also indexes activity.bitmaps.
 * A first-time tap disables the cell and installs a ResetVisibilityListener on the activity. The
 * two dialogs then receive that listener.
 */
package ninegrid;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import com.welvelix.photoeditor.tools.ninegrid.activity.NineGridResultActivity;
import com.welvelix.photoeditor.tools.ninegrid.activity.ResetVisibilityListener;

import java.util.HashMap;
import java.util.Map;

import tracking.EventTracker;
import app.dialog2.CrossCodeTipsDialog;
import app.dialog2.InsGridDialogFragment;
import app.dialog2.ShareContinueDialog;

public final class NineGridClickListenerAlt implements View.OnClickListener {
    public final NineGridResultActivity activity;
    /**
     * Only Boolean.TRUE for a cell id means selected, so a missing entry or FALSE both take the
     * first-time path.
     */
    public final Map selectedStates;
    public final AppCompatImageView cellImage;
    /**
     * FALSE marks a pending cell; the entry for id + 1 decides whether a pending tap counts as
     * skipping ahead.
     */
    public final Map orderStates;
    public final AppCompatTextView labelText;
    public final AppCompatImageView checkImage;

    public NineGridClickListenerAlt(
            AppCompatImageView cellImage,
            AppCompatImageView checkImage,
            AppCompatTextView labelText,
            NineGridResultActivity activity,
            HashMap selectedStates,
            HashMap orderStates) {

        this.activity = activity;
        this.selectedStates = selectedStates;
        this.cellImage = cellImage;
        this.labelText = labelText;
        this.checkImage = checkImage;
        this.orderStates = orderStates;
    }

    /**
     * Ids outside 0..bitmaps.length-1 throw when indexed in the repeat and plain-mark branches,
     * which do no range check.
     */
    @Override
    public void onClick(View view) {
        Map map = this.selectedStates;
        int imageId = this.cellImage.getId();
        boolean isSelected;
        if(!Boolean.TRUE.equals(map.get(Integer.valueOf(imageId)))) {
            isSelected = false;
        } else {
            isSelected = true;
        }

        AppCompatImageView imageView = this.cellImage;
        AppCompatTextView textView = this.labelText;
        AppCompatImageView checkImage = this.checkImage;
        Map actionMap = this.orderStates;
        FragmentManager fm = this.activity.fragmentManager;

        // A cell that was already shared only offers to continue
        if(isSelected) {
            // Repeat tap: logs value1 repeat, shows the continue dialog, saves again and rewrites
            // both flags as TRUE.
            NineGridResultActivity activity = this.activity;
            EventTracker tracker = EventTracker.getInstance();
            HashMap<String, Object> params = new HashMap<>();
            params.put("value1", "repeat");
            tracker.trackEvent("ACT_ClickPhoGrid", params);
            ShareContinueDialog dialog = new ShareContinueDialog();
            dialog.show(fm, (String)null);
            NineGridResultActivity.saveBitmap(activity, activity.bitmaps[imageView.getId()]);
            textView.setVisibility(View.INVISIBLE);
            checkImage.setVisibility(View.VISIBLE);
            map.put(Integer.valueOf(imageView.getId()), Boolean.TRUE);
            actionMap.put(Integer.valueOf(imageView.getId()), Boolean.TRUE);
        } else {
            // Kept disabled during the click; the early returns below skip the re-enable at the
            // end.
            imageView.setEnabled(false);
            NineGridResultActivity activity = this.activity;
            // Set before any dialog is built, because both dialogs read their listener from
            // activity.resetListener.
            activity.resetListener = new ResetVisibilityListener(textView, checkImage, actionMap, imageView);
            // For example, cell 5 with actionMap {5: FALSE, 6: FALSE} takes the skip branch, while
            // an absent or TRUE entry for 6 takes the in_order branch.
            if(Boolean.FALSE.equals(actionMap.get(Integer.valueOf(imageView.getId())))) {
                this.activity.hideIntroViews();
                // The following cell is still pending, so this one is being shared out of order
                if(Boolean.FALSE.equals(actionMap.get(Integer.valueOf(imageView.getId() + 1)))) {
                    // The skip path shows the tip dialog and saves the bitmap but leaves both
                    // flags for this cell as they were.
                    activity = this.activity;
                    EventTracker tracker = EventTracker.getInstance();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("value1", "skip");
                    tracker.trackEvent("ACT_ClickPhoGrid", params);
                    CrossCodeTipsDialog dialog = new CrossCodeTipsDialog();
                    dialog.listener = activity.resetListener;
                    dialog.show(fm, (String)null);
                    if((imageView.getId() < 0 || imageView.getId() >= activity.bitmaps.length)) {
                        return;
                    }

                    NineGridResultActivity.saveBitmap(activity, activity.bitmaps[imageView.getId()]);
                } else {
                    EventTracker tracker = EventTracker.getInstance();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("value1", "in_order");
                    tracker.trackEvent("ACT_ClickPhoGrid", params);
                    PackageInfo info = null;
                    try {
                        // NameNotFoundException means Instagram is not installed, which leaves
                        // info null.
                        info = this.activity.getPackageManager().getPackageInfo("com.instagram.android", 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    if(info != null) {
                        textView.setVisibility(View.INVISIBLE);
                        checkImage.setVisibility(View.VISIBLE);
                        map.put(Integer.valueOf(imageView.getId()), Boolean.TRUE);
                        actionMap.put(Integer.valueOf(imageView.getId()), Boolean.TRUE);
                        // This check runs after both maps already hold TRUE, so a rejected id
                        // still counts as shared, and the cell is not re-enabled.
                        if((imageView.getId() < 0 || imageView.getId() > this.activity.bitmaps.length)) {
                            return;
                        }

                        NineGridResultActivity.saveBitmap(this.activity, this.activity.bitmaps[imageView.getId()]);
                        this.activity.shareToInstagram();
                    } else {
                        // The order flag is written back as FALSE, so tapping the cell again
                        // repeats the in_order checks.
                        textView.setVisibility(View.VISIBLE);
                        checkImage.setVisibility(View.INVISIBLE);
                        actionMap.put(Integer.valueOf(imageView.getId()), Boolean.FALSE);
                        activity = this.activity;
                        InsGridDialogFragment dialog = new InsGridDialogFragment();
                        dialog.resultListener = activity.resetListener;
                        dialog.show(fm, (String)null);
                    }
                }
            } else {
                // A cell whose order flag is TRUE or missing is marked and saved with no event or
                // dialog.
                textView.setVisibility(View.INVISIBLE);
                checkImage.setVisibility(View.VISIBLE);
                map.put(Integer.valueOf(imageView.getId()), Boolean.TRUE);
                NineGridResultActivity.saveBitmap(this.activity, this.activity.bitmaps[imageView.getId()]);
                actionMap.put(Integer.valueOf(imageView.getId()), Boolean.TRUE);
            }

            imageView.setEnabled(true);
        }
    }
}
