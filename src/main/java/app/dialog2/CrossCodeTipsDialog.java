/*
 * A tips dialog that cannot be cancelled, with a share button and a close button, each reporting
 * to a NineGridResultActivity.ResetListener that the caller supplies. Share calls onReset and then
 * looks up a hard-coded target package. If the package is installed, it sends a fixed image from
 * the public DCIM directory to that app with an ACTION_SEND intent; otherwise it opens
 * InsGridDialogFragment with the same listener. Close calls onRestart and dismisses the dialog.
 * Back presses and outside taps cannot close it, and onPause dismisses it, so leaving the screen
 * also ends it.
 */
package app.dialog2;

import android.app.Dialog;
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

import com.welvelix.photoeditor.tools.ninegrid.activity.NineGridResultActivity;

import java.io.File;

import tracking.EventTracker;
import app.util.AppUtils;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class CrossCodeTipsDialog extends DialogFragment implements View.OnClickListener {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Must be set before the share button is tapped, because that branch calls onReset with no
     * null check; the close branch does check for null.
     */
    public NineGridResultActivity.ResetListener listener;

    /**
     * Captured in onCreate and used later in onClick for the package lookup.
     */
    public Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.SaveDialogFragment);
        context = getContext();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Cancelling is disabled and BackKeyListener swallows Back, so only the two buttons or
        // onPause can close the dialog.
        Dialog dialog = new Dialog(getActivity(), R.style.SaveDialogFragment);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new BackKeyListener());
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment places the returned view into the dialog
        // itself.
        return inflater.inflate(R.layout.dialog_fragment_cross_code_tips, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatImageView) view.findViewById(R.id.iv_dialog_fragment_cross_code_share_continue)).setOnClickListener(this);
        ((AppCompatImageView) view.findViewById(R.id.iv_dialog_fragment_continue_close)).setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause means that starting the share activity, or any other move away from
        // the host, closes the dialog.
        dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_dialog_fragment_cross_code_share_continue) {
            listener.onReset();
            onDestroyView();
            onDetach();
            PackageInfo pi = null;
            try {
                // getPackageInfo throws NameNotFoundException when the package is not installed;
                // pi then stays null and the fallback dialog is shown.
                pi = context.getPackageManager().getPackageInfo("com.instagram.android", 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (pi != null) {
                File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                File file = new File(sdCard + "/MineBex/shareImage.jpeg");

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                // The stream URI comes from AppUtils.getFileUri, and
                // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read it.
                intent.putExtra(Intent.EXTRA_STREAM, AppUtils.getFileUri(getContext(), file));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setPackage("com.instagram.android");
                // The activity is started, and the event tracked, only while the host activity
                // exists and is not finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    startActivity(intent);
                    EventTracker.getInstance().trackEvent("PGV_Go2InsGrid",
                            androidx.activity.b_2.k("success", "true", "value2", "click_photo"));
                }
            } else {
                InsGridDialogFragment insGridDialogFragment = new InsGridDialogFragment();
                insGridDialogFragment.resultListener = listener;
                insGridDialogFragment.show(getParentFragmentManager(), null);
            }
        } else if (v.getId() == R.id.iv_dialog_fragment_continue_close) {
            if (listener != null) {
                listener.onRestart();
            }
            dismiss();
            onDestroyView();
            onDetach();
        }
    }
}
