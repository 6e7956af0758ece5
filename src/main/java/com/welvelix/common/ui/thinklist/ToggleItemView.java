/*
 * The switch's checked state is the row's only state. The constructor sets it, isOn reads it, and
 * toggle asks the listener, flips the state and reports the new value. Taps reach toggle only
 * through the row's own click listener, because the switch itself is made non-clickable.
 */
package com.welvelix.common.ui.thinklist;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.elvalia.croppylib.R;

import ui.thinklist.PushOperationItem;

/**
 * A list row with a title and an on/off switch. A tap on the row or the switch asks the listener
 * whether to flip; the listener is told the row id and the new state after a flip.
 */
public class ToggleItemView extends PushOperationItem {

    public interface ToggleButtonClickListener {
        boolean shouldToggle(int id, boolean isOn);

        void onToggled(int id, boolean isOn);
    }

    public final String title;
    public final TextView titleView;
    public final SwitchCompat toggleButton;
    /**
     * Optional, and with no listener every tap flips the switch unconditionally.
     */
    public ToggleButtonClickListener toggleListener;

    public ToggleItemView(Context context, int id, String title, boolean isOn) {
        super(context, id);
        this.title = title;
        titleView = findViewById(R.id.th_tv_list_item_text);
        toggleButton = findViewById(R.id.th_sw_list_item_toggle);
        // Sets the starting state without going through toggle, so the listener is not consulted
        // or told.
        toggleButton.setChecked(isOn);
        // The switch only shows the state; every tap goes through toggle().
        toggleButton.setClickable(false);
        setOnClickListener(v -> toggle());
    }

    @Override
    public int getLayout() {
        return R.layout.th_thinklist_item_view_toggle;
    }

    @Override
    public boolean isItemClickable() {
        return false;
    }

    @Override
    public void setupClickState() {
        super.setupClickState();
        // The title text is set only when the base class calls setupClickState, not in the
        // constructor.
        titleView.setText(title);
    }

    public boolean isOn() {
        return toggleButton.isChecked();
    }

    public void setToggleButtonClickListener(ToggleButtonClickListener listener) {
        toggleListener = listener;
    }

    public void toggle() {
        // shouldToggle receives the state before the flip and onToggled receives the new one. For
        // example, with the switch on the calls are shouldToggle(id, true) and then onToggled(id,
        // false).
        boolean isOn = toggleButton.isChecked();
        // A false answer cancels the tap, so the switch keeps its state and onToggled is not
        // called.
        if (toggleListener != null && !toggleListener.shouldToggle(getId(), isOn)) {
            return;
        }
        toggleButton.setChecked(!isOn);
        if (toggleListener != null) {
            toggleListener.onToggled(getId(), !isOn);
        }
    }
}
