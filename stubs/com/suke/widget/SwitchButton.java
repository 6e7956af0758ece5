// Stand-in for com.suke.widget.SwitchButton of the SwitchButton library (zcweng/SwitchButton),
// which no Maven registry serves: a platform Switch with the library's checked-change listener,
// the only members the app calls. The listener hears the user's taps and drags; the app's own
// setChecked (the screen putting the stored state back) changes the switch quietly.
package com.suke.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Switch;

/**
 * The library's SwitchButton is a custom View that draws its own track, but this stub extends the
 * platform Switch, so it inherits that widget's attributes, styling and behaviour.
 */
public class SwitchButton extends Switch {

    private boolean byUser;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener == null ? null
                : (button, isChecked) -> {
                    if (byUser) {
                        listener.onCheckedChanged(this, isChecked);
                    }
                });
    }

    @Override
    public void toggle() {
        byUser = true;
        try {
            super.toggle();
        } finally {
            byUser = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        byUser = true;
        try {
            return super.onTouchEvent(event);
        } finally {
            byUser = false;
        }
    }
}
