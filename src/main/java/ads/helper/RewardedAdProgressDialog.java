/*
 * Progress dialog shown while a rewarded ad loads. It builds a title-less dialog around a custom
 * view with a wait message. Cancelling it clears the loading flag on the ProTrialHost reached
 * through its cancel listener.
 */
package ads.helper;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * 加载激励广告时显示的进度 Dialog.
 */
public class RewardedAdProgressDialog extends ThinkDialogFragment
{
    /**
     * CancelListener interface.
     */
    public interface CancelListener
    {

    }

    /**
     * The cancel listener.
     */
    public CancelListener cancelListener;

    @Override
    public final void onCancel(@NonNull DialogInterface dialog)
    {
        super.onCancel(dialog);
        // Without a listener, cancelling only closes the dialog.
        if (cancelListener != null)
        {
            // The listener must be a RewardDialogCancelHandler, because any other CancelListener
            // throws ClassCastException here.
            RewardDialogCancelHandler cancelHandler = (RewardDialogCancelHandler) cancelListener;
            cancelHandler.helper.isLoading = false;
        }
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState)
    {
        View view = View.inflate(getActivity(), R.layout.dialog_rewarded_ad_progress, null);
        TextView tvProgressMessage = view.findViewById(com.elvalia.croppylib.R.id.tv_message);
        // getContext() is used without a null check, so this runs only while the fragment is
        // attached.
        tvProgressMessage.setText(getContext().getString(com.ironsource.sdk.mediation.R.string.please_wait));

        final ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
        builder.hideTitle = 8;
        builder.customView = view;
        return builder.create();
    }
}
