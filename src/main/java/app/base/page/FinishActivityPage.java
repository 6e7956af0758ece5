/*
 * Closes the hosting activity when the price load error dialog is dismissed, unless no activity is
 * attached.
 */
package app.base.page;

import android.app.Activity;

import app.dialog4.PriceLoadErrorDialog;

public class FinishActivityPage extends PriceLoadErrorDialog {

    @Override
    public final void onPriceErrorDismissed() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.finish();
    }
}
