/*
 * Dialog with a close button and a share button, and both dismiss the dialog first. Share then
 * checks whether a hard-coded target package is installed. If it is, share sends a fixed image
 * from the public DCIM directory to that app with ACTION_SEND and tracks an event; otherwise it
 * shows InsGridDialogFragment. onPause also dismisses the dialog, so leaving the screen ends it.
 */
package app.dialog2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import java.io.File;

import tracking.EventTracker;
import app.util.AppUtils;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class ShareContinueDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Saved in onCreate so that onClick can still reach the package manager after the dialog has
     * been dismissed.
     */
    public Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.SaveDialogFragment);
        context = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_continue_share, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatImageView) view.findViewById(R.id.btn_dialog_fragment_continue_close)).setOnClickListener(this);
        ((AppCompatImageView) view.findViewById(R.id.btn_dialog_fragment_continue_share_continue)).setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause of the host, such as leaving the screen, dismisses the dialog.
        dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_dialog_fragment_continue_close) {
            dismiss();
            onDestroyView();
            onDetach();
        }
        // This is a separate if rather than an else if; because a view has a single id, at most
        // one branch runs per click.
        if (v.getId() == R.id.btn_dialog_fragment_continue_share_continue) {
            dismiss();
            onDestroyView();
            onDetach();
            PackageInfo pi = null;
            try {
                // A missing package raises NameNotFoundException, which leaves pi null and sends
                // control to the fallback dialog.
                pi = context.getPackageManager().getPackageInfo("com.instagram.android", 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (pi != null) {
                File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                // The file is expected to already exist at DCIM/MineBex/shareImage.jpeg. This
                // code does not create it.
                File file = new File(sdCard + "/MineBex/shareImage.jpeg");

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                // FLAG_GRANT_READ_URI_PERMISSION lets the target app read the URI returned by
                // AppUtils.getFileUri.
                intent.putExtra(Intent.EXTRA_STREAM, AppUtils.getFileUri(getContext(), file));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setPackage("com.instagram.android");
                // The tracking event is sent only on this branch, after startActivity returns.
                startActivity(intent);
                EventTracker.getInstance().trackEvent("PGV_Go2InsGrid",
                        androidx.activity.b_2.k("success", "true", "value2", "click_photo"));
            } else {
                InsGridDialogFragment insGridDialogFragment = new InsGridDialogFragment();
                // The fallback dialog is given no result listener here.
                insGridDialogFragment.show(getParentFragmentManager(), null);
            }
        }
    }
}
