/*
 * Click handler that treats its cell as a repeat share every time. It logs ACT_ClickPhoGrid with
 * value1 repeat, shows the continue dialog, saves the cell's bitmap and marks the cell in both
 * caller-supplied maps keyed by the cell view's id.
 */
package ninegrid;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.welvelix.photoeditor.tools.ninegrid.activity.NineGridResultActivity;

import java.util.HashMap;
import java.util.Map;

import tracking.EventTracker;
import app.dialog2.ShareContinueDialog;

public final class NineGridRepeatClickListener implements View.OnClickListener {
    public final AppCompatImageView cellImage;
    public final AppCompatImageView checkImage;
    public final NineGridResultActivity activity;
    public final Map selectedStates;
    public final AppCompatTextView labelText;
    public final Map orderStates;

    public NineGridRepeatClickListener(
            AppCompatImageView cellImage,
            AppCompatImageView checkImage,
            AppCompatTextView labelText,
            NineGridResultActivity activity,
            HashMap selectedStates,
            HashMap orderStates) {

        this.activity = activity;
        this.cellImage = cellImage;
        this.labelText = labelText;
        this.checkImage = checkImage;
        this.selectedStates = selectedStates;
        this.orderStates = orderStates;
    }

    /**
     * No map state is read before acting, so even a first tap shows the continue dialog; the cell
     * id must be a valid index into activity.bitmaps.
     */
    @Override
    public void onClick(View view) {
        NineGridResultActivity activity = this.activity;
        EventTracker tracker = EventTracker.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        params.put("value1", "repeat");
        tracker.trackEvent("ACT_ClickPhoGrid", params);
        ShareContinueDialog dialog = new ShareContinueDialog();
        dialog.show(this.activity.fragmentManager, (String)null);
        NineGridResultActivity.saveBitmap(activity, activity.bitmaps[this.cellImage.getId()]);
        this.labelText.setVisibility(View.INVISIBLE);
        this.checkImage.setVisibility(View.VISIBLE);
        Map map = this.selectedStates;
        // The same Boolean.TRUE goes into both maps, so a later tap handled by a state-checking
        // listener sees the cell as selected.
        Boolean value = Boolean.TRUE;
        Integer id = Integer.valueOf(this.cellImage.getId());
        map.put(id, value);
        id = Integer.valueOf(this.cellImage.getId());
        this.orderStates.put(id, value);
    }
}
