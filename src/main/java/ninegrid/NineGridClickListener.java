/*
 * Handles a tap on one cell of the result activity's grid and decides whether that cell's bitmap
 * is saved and the cell marked shared. Two caller-supplied maps hold per-cell Boolean flags keyed
 * by the cell view's id, and the same id indexes activity.bitmaps. A cell already selected is only
 * re-saved. Otherwise the cell is disabled and a ResetAlphaListener is installed on the activity.
 * The order flags of this cell and the next then choose between a skip tip, an Instagram share, an
 * install prompt or a plain mark.
 */
package ninegrid;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import com.welvelix.photoeditor.tools.ninegrid.activity.NineGridResultActivity;
import com.welvelix.photoeditor.tools.ninegrid.activity.ResetAlphaListener;

import java.util.HashMap;
import java.util.Map;

import tracking.EventTracker;
import app.dialog2.CrossCodeTipsDialog;
import app.dialog2.InsGridDialogFragment;
import app.dialog2.ShareContinueDialog;

public final class NineGridClickListener implements View.OnClickListener {
    public final AppCompatImageView cellImage;
    public final AppCompatImageView checkImage;
    public final AppCompatTextView labelText;
    /**
     * Per-cell order flag keyed by cell id: FALSE marks a pending cell, while an absent or TRUE
     * value sends a tap straight to the plain mark branch.
     */
    public final Map orderStates;
    /**
     * Per-cell flag keyed by cell id; only Boolean.TRUE counts as selected, so null and FALSE both
     * take the first-time path.
     */
    public final Map selectedStates;
    public final NineGridResultActivity activity;

    public NineGridClickListener(AppCompatImageView cellImage,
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
     * Cell ids must be valid indexes into activity.bitmaps, because only the skip branch checks
     * the range before indexing; elsewhere a bad id throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public void onClick(View view) {
        Map selectedStates = this.selectedStates;
        int cellId = this.cellImage.getId();
        boolean isSelected;
        if(!Boolean.TRUE.equals(selectedStates.get(cellId))) {
            isSelected = false;
        } else {
            isSelected = true;
        }

        AppCompatImageView cellImage = this.cellImage;
        AppCompatTextView labelText = this.labelText;
        AppCompatImageView checkImage = this.checkImage;
        Map orderStates = this.orderStates;
        FragmentManager fragmentManager = this.activity.fragmentManager;

        // A cell that was already shared only offers to continue
        if(isSelected) {
            // Repeat tap: shows the continue dialog, saves the bitmap again and writes TRUE into
            // both maps.
            NineGridResultActivity activity = this.activity;
            EventTracker tracker = EventTracker.getInstance();
            HashMap<String, Object> params = new HashMap<>();
            params.put("value1", "repeat");
            tracker.trackEvent("ACT_ClickPhoGrid", params);
            ShareContinueDialog dialog = new ShareContinueDialog();
            dialog.show(fragmentManager, (String)null);
            NineGridResultActivity.saveBitmap(activity, activity.bitmaps[cellImage.getId()]);
            labelText.setVisibility(View.INVISIBLE);
            checkImage.setVisibility(View.VISIBLE);
            orderStates.put(cellImage.getId(), Boolean.TRUE);
            selectedStates.put(cellImage.getId(), Boolean.TRUE);
        } else {
            // Disabled while this click runs; it is re-enabled at the end unless the skip branch
            // returns early.
            cellImage.setEnabled(false);
            NineGridResultActivity host = this.activity;
            // Replaced on every first-time tap, so the dialogs below get a listener built for this
            // cell's views and order map.
            host.resetListener = new ResetAlphaListener(labelText, checkImage, orderStates, cellImage);
            // For example, cell 3 with orderStates {3: FALSE, 4: FALSE} takes the skip branch,
            // while {3: FALSE, 4: TRUE} or no entry for 4 takes the in_order branch.
            if(Boolean.FALSE.equals(orderStates.get(cellImage.getId()))) {
                this.activity.hideIntroViews();
                // The following cell is still pending, so this one is being shared out of order
                if(Boolean.FALSE.equals(orderStates.get(cellImage.getId() + 1))) {
                    // The tip dialog is shown before the bitmap is saved, and this branch leaves
                    // the cell's own flags unchanged.
                    NineGridResultActivity resultActivity = this.activity;
                    EventTracker tracker = EventTracker.getInstance();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("value1", "skip");
                    tracker.trackEvent("ACT_ClickPhoGrid", params);
                    CrossCodeTipsDialog dialog = new CrossCodeTipsDialog();
                    dialog.listener = resultActivity.resetListener;
                    dialog.show(fragmentManager, (String)null);
                    // Returning here skips the setEnabled(true) at the end of onClick.
                    if((cellImage.getId() < 0 || cellImage.getId() >= resultActivity.bitmaps.length)) {
                        return;
                    }

                    NineGridResultActivity.saveBitmap(resultActivity, resultActivity.bitmaps[cellImage.getId()]);
                } else {
                    EventTracker tracker = EventTracker.getInstance();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("value1", "in_order");
                    tracker.trackEvent("ACT_ClickPhoGrid", params);
                    PackageInfo info = null;
                    try {
                        // getPackageInfo throws NameNotFoundException when Instagram is not
                        // installed, which leaves info null and selects the prompt branch.
                        info = this.activity.getPackageManager().getPackageInfo("com.instagram.android", 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    // With Instagram present, the cell is marked in both maps and its bitmap saved
                    // before shareToInstagram runs.
                    if(info != null) {
                        labelText.setVisibility(View.INVISIBLE);
                        checkImage.setVisibility(View.VISIBLE);
                        selectedStates.put(cellImage.getId(), Boolean.TRUE);
                        orderStates.put(cellImage.getId(), Boolean.TRUE);
                        NineGridResultActivity.saveBitmap(this.activity, this.activity.bitmaps[cellImage.getId()]);
                        this.activity.shareToInstagram();
                    } else {
                        // Without Instagram the order flag stays FALSE, so the next tap on this
                        // cell goes through the same checks again.
                        labelText.setVisibility(View.VISIBLE);
                        checkImage.setVisibility(View.INVISIBLE);
                        orderStates.put(cellImage.getId(), Boolean.FALSE);
                        host = this.activity;
                        InsGridDialogFragment insDialog = new InsGridDialogFragment();
                        insDialog.resultListener = host.resetListener;
                        insDialog.show(fragmentManager, (String)null);
                    }
                }
            } else {
                // A cell that is not pending is marked and saved with no tracking or dialog.
                labelText.setVisibility(View.INVISIBLE);
                checkImage.setVisibility(View.VISIBLE);
                selectedStates.put(cellImage.getId(), Boolean.TRUE);
                NineGridResultActivity.saveBitmap(this.activity, this.activity.bitmaps[cellImage.getId()]);
                orderStates.put(cellImage.getId(), Boolean.TRUE);
            }

            cellImage.setEnabled(true);
        }
    }
}
