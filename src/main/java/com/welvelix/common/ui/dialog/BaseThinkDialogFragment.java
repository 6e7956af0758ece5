package com.welvelix.common.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.elvalia.croppylib.R;

/**
 * Base DialogFragment that applies the no-frame dialog theme.
 */
public abstract class BaseThinkDialogFragment extends DialogFragment {

    /**
     * Zero is the value that means "not set".
     */
    public static final int UNSET_VALUE = 0;

    /**
     * Builds a default dialog after posting a deferred task for this fragment on the main thread.
     */
    public final AlertDialog createFallbackDialog() {
        // The task is posted, so it runs on the main thread only after this method returns the
        // dialog.
        Handler handler = new Handler(Looper.getMainLooper());
        // The fallback stands in for a dialog that cannot be built, so the fragment closes itself.
        handler.post(this::dismissAllowingStateLoss);
        // The dialog comes from a builder with nothing set, so no title text, message, custom
        // view, list or buttons are added.
        return new ThinkDialogFragment.Builder(getActivity()).create();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getActivity();
        // The style is applied only when the fragment is attached to an activity at creation.
        if (context != null) {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.thNoFrameDialogTheme, typedValue, true);
            int attrIdInTheme = typedValue.resourceId;
            // A resource id of 0 means the theme does not define thNoFrameDialogTheme, so the
            // library style is used instead.
            if (attrIdInTheme == 0) {
                attrIdInTheme = R.style.ThDialogFragment;
            }
            setStyle(STYLE_NO_FRAME, attrIdInTheme);
        }
    }
}
