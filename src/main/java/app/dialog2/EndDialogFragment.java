/*
 * Shows an end-of-save dialog with a cancel button and a button that sends the user to an external
 * app. The second button asks PackageManager whether that app's package is installed and logs the
 * result as a PGV_Go2InsGrid event. It then either opens a NotInstallInsDialogFragment or starts
 * an ACTION_VIEW intent tied to that package. onStart sets the window width to 85% of the screen,
 * and show is overridden so the fragment is added with commitAllowingStateLoss.
 */
package app.dialog2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import tracking.EventTracker;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import java.lang.reflect.Field;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class EndDialogFragment extends ThinkDialogFragment.HostDialogFragment<FragmentActivity> implements View.OnClickListener {
    /**
     * Set in onStart and read by onClick. If the dialog has not started yet, it is null and the go
     * button only tears down the view.
     */
    @Nullable
    public FragmentActivity activity;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_dialog_fragment_cancel) {
            onDestroyView();
        } else if (id == R.id.btn_dialog_fragment_go_ins) {
            onDestroyView();
            if (activity != null) {
                PackageInfo packageInfo = null;
                try {
                    // Any lookup failure leaves packageInfo null, which sends the flow to the
                    // not-installed dialog below.
                    packageInfo = activity.getPackageManager().getPackageInfo("com.instagram.android", 0);
                } catch (PackageManager.NameNotFoundException | NullPointerException e) {
                    e.printStackTrace();
                }
                if (packageInfo == null) {
                    EventTracker.getInstance().trackEvent("PGV_Go2InsGrid", androidx.activity.b_2.k("success",
                            "false", "value2", "after_save"));
                    new NotInstallInsDialogFragment().show(getParentFragmentManager(),null);
                } else {
                    EventTracker.getInstance().trackEvent("PGV_Go2InsGrid", androidx.activity.b_2.k("success",
                            "true", "value2", "after_save"));
                    Uri uri = Uri.parse("http://instagram.com/");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setPackage("com.instagram.android");
                    // The intent tied to the package throws when nothing in that package handles
                    // it, so the catch falls back to an unrestricted intent that any handler for
                    // the URL can take.
                    try {
                        getContext().startActivity(intent);
                    } catch (Exception e) {
                        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com")));
                    }
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_end, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        activity = getActivity();

        if (dialog == null || activity == null) {
            return;
        }

        DisplayMetrics metrics = new DisplayMetrics();

        Window window = android.support.v4.media.a_2.e(activity, metrics, dialog);

        // For example, a widthPixels of 1080 gives a dialog 918 pixels wide, and the height wraps
        // the content.
        int width = (int) (metrics.widthPixels * 0.85F);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppCompatTextView btnCancel = view.findViewById(R.id.btn_dialog_fragment_cancel);
        AppCompatTextView btnGoToIns = view.findViewById(R.id.btn_dialog_fragment_go_ins);

        // Both buttons use this fragment as their listener, and onClick tells them apart by view
        // id.
        btnCancel.setOnClickListener(this);
        btnGoToIns.setOnClickListener(this);
    }

    /**
     * If either reflective lookup fails, the error is only printed and the fragment is still added
     * below, so the dialog shows without those flags set.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Set the dialog state flags by reflection, then add the fragment allowing state loss
        try {
            Field f = DialogFragment.class.getDeclaredField("mDismissed");
            f.setAccessible(true);
            f.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field f = DialogFragment.class.getDeclaredField("mShownByMe");
            f.setAccessible(true);
            f.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        // commitAllowingStateLoss lets the add go through even after the host has saved its state,
        // where a plain commit would throw IllegalStateException; in that case the dialog is not
        // restored later.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
