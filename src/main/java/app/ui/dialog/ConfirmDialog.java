/*
 * Builds an AlertDialog from the title and message that newInstance puts in the arguments. The
 * arguments survive recreation, but the listeners are plain fields and are null in a dialog the
 * framework recreates. OK calls onConfirm, which tells actionListener and then listener, so a
 * caller may set either or both; Cancel tells only actionListener. Both buttons then dismiss with
 * state loss allowed, which avoids an exception when the host has already saved its state.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

/**
 * A yes/no question: the title and message come from the arguments; confirm and cancel go to the
 * listener, then the dialog closes.
 */
public class ConfirmDialog extends ThinkDialogFragment {

    public interface ActionListener {
        void onConfirm();

        void onCancel();
    }

    /** The confirm-only listener of callers that have nothing to do on cancel. */
    public interface Listener {
        void onConfirm();
    }

    /** Keeps the dialog for a button listener that closes it. */
    public static final class Holder {
        public final ConfirmDialog host;

        public Holder(ConfirmDialog host) {
            this.host = host;
        }
    }

    @Nullable
    public ActionListener actionListener;
    @Nullable
    public Listener listener;

    public static ConfirmDialog newInstance(String title, String message) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        // Without arguments the dialog still shows, with no title or message.
        if (args != null) {
            builder.setTitle(args.getString("title"));
            builder.setMessage(args.getString("message"));
        }
        // The button texts are the platform's own OK and Cancel strings.
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            onConfirm();
            dismissAllowingStateLoss();
        });
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
            if (actionListener != null) {
                actionListener.onCancel();
            }
            dismissAllowingStateLoss();
        });
        return builder.create();
    }

    /**
     * Each listener is checked for null separately, so either one alone is enough.
     */
    public final void onConfirm() {
        if (actionListener != null) {
            actionListener.onConfirm();
        }
        if (listener != null) {
            listener.onConfirm();
        }
    }

    /**
     * Routes through showSafely under the caller's tag.
     */
    public final void show(FragmentActivity activity, String tag) {
        showSafely(activity, tag);
    }
}
