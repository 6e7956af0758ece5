/*
 * Shows a confirm and cancel dialog whose confirm label is first formatted with the number 3 and
 * then handed, with the root view, to a RewardCountdownTimer that starts as soon as the view is
 * inflated. The timer is kept in mCountDownTimer so that dismiss can cancel it.
 * onCountdownFinished closes the dialog and asks the hosting EditToolBarActivity to save its
 * result bitmap. onStart widens the window to 80% of the screen and, each time it runs, raises the
 * stored show count by one and stores the current time.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.log2.Logger;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Dialog hosted by an EditToolBarActivity. Each time it starts, it records a show count and a timestamp
 * in the "main" preferences.
 */
public class UnlockVipDialog extends ThinkDialogFragment.HostDialogFragment<EditToolBarActivity> {
    public static final int DEFAULT_VALUE = 0;

    private static final Logger log = Logger.create(UnlockVipDialog.class);

    /**
     * Only assigned in onCreateView, so it is still null if dismiss runs before the view exists,
     * hence the null check there.
     */
    public CountDownTimer mCountDownTimer;

    @Override
    public final void dismiss() {
        super.dismiss();
        // Cancelling keeps the timer from running on after the dialog has closed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_unlock_vip, container, false);
        TextView tvUnlockConfirm = view.findViewById(R.id.tv_unlock_confirm);
        // The label starts at 3 before the timer is given the text view.
        tvUnlockConfirm.setText(view.getContext().getString(R.string.dialog_unlock_vip_confirm, 3));
        mCountDownTimer = new RewardCountdownTimer(this,
            tvUnlockConfirm, view).start();
        
        View tvCancel = view.findViewById(R.id.tv_unlock_cancel);
        tvCancel.setOnClickListener(new ViewClickHandler(this, 1));
        
        return view;
    }

    /** The countdown ended or was cut short: the dialog closes and the save goes on. */
    public final void onCountdownFinished(FragmentActivity activity) {
        // Dismissing with state loss allowed lets this run even after the activity has saved its
        // instance state, where a plain dismiss would throw.
        dismissAllowingStateLoss();
        // With any other host, including a null one, the dialog just closes and nothing is saved.
        if (activity instanceof EditToolBarActivity) {
            ((EditToolBarActivity) activity).saveResultBitmap();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        FragmentActivity activity = getActivity();
        if (dialog != null && activity != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Window window = android.support.v4.media.a_2.e(activity, displayMetrics, dialog);
            // A 1080-pixel-wide display gives (int)(1080 * 0.8) = 864 pixels.
            int dialogWidth = (int) (displayMetrics.widthPixels * 0.8);
            window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        Context context = getActivity();
        if (context != null) {
            // Record how often and when the rewarded interstitial ad was shown
            SharedPreferences countPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
            // A missing key reads as 0, so the first start stores 1, and each later start adds
            // one, for example 4 becomes 5.
            int showCount;
            if (countPreferences == null) {
                showCount = 0;
            } else {
                showCount = countPreferences.getInt("rewarded_interstitial_ad_show_count", 0);
            }
            // onStart also runs when the app returns to the foreground, so each such return raises
            // the count again.
            showCount++;
            SharedPreferences countWritePreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
            // The count and the time are written through separate editors, and each apply queues
            // its write without waiting for it to reach disk.
            SharedPreferences.Editor countEditor = countWritePreferences == null ? null : countWritePreferences.edit();
            if (countEditor != null) {
                countEditor.putInt("rewarded_interstitial_ad_show_count", showCount);
                countEditor.apply();
            }
            // Wall-clock milliseconds since the epoch, stored on every start whether or not the
            // count write took place.
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences timePreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor timeEditor = timePreferences == null ? null : timePreferences.edit();
            if (timeEditor != null) {
                timeEditor.putLong("rewarded_interstitial_ad_show_time", currentTimeMillis);
                timeEditor.apply();
            }
        }
    }
}
