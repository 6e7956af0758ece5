// Stand-in for Material's dropdown end-icon delegate of TextInputLayout under its shrunk name
// com.google.android.material.textfield.m_2 (package-private in the served library): only what the
// program's merged dispatchers call (testmode b_2 kind 2, androidx.activity.p_2 kind 12).
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public class m_2 {
    /** The dropdown's text view. */
    public AutoCompleteTextView h;
    /** Whether the popup was showing when last checked. */
    public boolean m;

    public m_2(AutoCompleteTextView view) {
        this.h = view;
    }

    /** Marks the end icon checked while the popup shows. */
    public void t(boolean checked) {
        h.setActivated(checked);
    }

    /** The end icon's click: shows the dropdown, or hides it when it shows. */
    public void u() {
        if (h.isPopupShowing()) {
            h.dismissDropDown();
        } else {
            h.showDropDown();
        }
        m = h.isPopupShowing();
        t(m);
    }
}
