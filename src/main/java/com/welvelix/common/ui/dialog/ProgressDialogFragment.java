/*
 * Shows a progress dialog with a circular bar, a message, percentage and count text, an optional
 * link and cancel and done buttons. All settings come from a Parcelable Parameter, read from the
 * arguments on first creation or from saved state after recreation, together with the listener id,
 * the result-view flag and the result state. When isResultView is set, the progress widgets are
 * hidden and an icon for the state is shown with a done button. On recreation, a host activity
 * that implements ProgressDialogCallback either gets the dialog dismissed when no listener remains
 * for its title, or has its listener found again by id.
 */
package com.welvelix.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.elvalia.croppylib.R;
import com.welvelix.common.ui.ProgressState;
import com.welvelix.common.ui.view.CircularProgressBar;

import androidx.core.content.ContextCompat;
import theme.ThemeUtils;

public class ProgressDialogFragment extends ThinkDialogFragment {

    public static final int DEFAULT_FLAG = 0;
    private static final String KEY_PARAMETER = "parameter";
    private static final String KEY_LISTENER_ID = "listener_id";
    private static final String KEY_IS_RESULT_VIEW = "is_result_view";
    private static final String KEY_STATE_VALUE = "dialog_state";
    public Parameter parameter;
    public ProgressListener listener;
    public String listenerId;
    public TextView messageView;
    public CircularProgressBar progressBar;
    public TextView percentageView;
    public TextView progressValueView;
    public TextView subMessageView;
    public Button cancelButton;
    public Button doneButton;
    public boolean isResultView;
    public @Nullable Button secondButton;
    public ViewGroup extraViewContainer;
    public ImageView resultImage;
    public TextView linkView;
    public FrameLayout extendAreaTop;
    public FrameLayout extendAreaBottom;
    /**
     * Only consulted when isResultView is set; it chooses the result icon and is saved across
     * recreation.
     */
    public ProgressState state = ProgressState.SUCCESS;
    /**
     * Dismissed together with this dialog in onDismiss so it never outlives it.
     */
    public AlertDialog cancelConfirmDialog;

    public interface ProgressListener {
    }

    public enum CancelMode {
        Button,
        BackKey,
        ButtonAndBackKey
    }

    /**
     * Implemented by the host activity so a recreated dialog can find its listener again; the
     * dialog checks for one by title but looks it up by id.
     */
    public interface ProgressDialogCallback {
        ProgressListener findListener(String listenerId);

        boolean hasListener(String title);
    }

    public static class Parameter implements Parcelable {

        public String title;
        public String message;
        /**
         * Progress and max are raw counts; the dialog turns them into a percentage of 0 to 100.
         */
        public long progress = 0;
        public long max = 0;
        public boolean cancelable = false;
        public CancelMode cancelMode = CancelMode.Button;
        public boolean indeterminate = true;
        /**
         * When true, onCreateDialog recomputes indeterminate from max, so max 0 or 1 shows a
         * spinning bar and a larger max shows real progress.
         */
        public boolean autoIndeterminate = true;
        public boolean hideProgressValue = false;
        public String linkText;
        public String linkUrl;
        public String subMessage;
        public boolean keepScreenOn = false;
        public long delayMillis = 1500;
        /**
         * -1 means unset, and the bar keeps its own color.
         */
        public int progressColor = -1;
        public static final Creator<Parameter> CREATOR = new Creator<Parameter>() {
            // The read order must match writeToParcel field for field, because a Parcel carries no
            // names.
            @Override
            public Parameter createFromParcel(Parcel in) {
                Parameter parameter = new Parameter();
                parameter.title = in.readString();
                parameter.message = in.readString();
                parameter.progress = in.readLong();
                parameter.max = in.readLong();
                parameter.cancelable = in.readByte() != 0;
                // The mode travels as its ordinal, so reordering the enum constants changes what a
                // parceled value means, and an unknown ordinal throws.
                parameter.cancelMode = CancelMode.values()[in.readInt()];
                parameter.indeterminate = in.readByte() != 0;
                parameter.hideProgressValue = in.readByte() != 0;
                parameter.linkText = in.readString();
                parameter.subMessage = in.readString();
                parameter.keepScreenOn = in.readByte() != 0;
                parameter.delayMillis = in.readLong();
                parameter.progressColor = in.readInt();
                return parameter;
            }

            @Override
            public Parameter[] newArray(int size) {
                return new Parameter[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.title);
            parcel.writeString(this.message);
            parcel.writeLong(this.progress);
            parcel.writeLong(this.max);
            parcel.writeByte((byte) (this.cancelable ? 1 : 0));
            parcel.writeInt(this.cancelMode.ordinal());
            parcel.writeByte((byte) (this.indeterminate ? 1 : 0));
            parcel.writeByte((byte) (this.hideProgressValue ? 1 : 0));
            parcel.writeString(this.linkText);
            parcel.writeString(this.subMessage);
            parcel.writeByte((byte) (this.keepScreenOn ? 1 : 0));
            parcel.writeLong(this.delayMillis);
            parcel.writeInt(this.progressColor);
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        SystemClock.elapsedRealtime();

        // Arguments are read only on first creation; after recreation the saved state is the
        // source, including the result state.
        if (savedInstanceState == null) {
            if (getArguments() != null) {
                parameter = getArguments().getParcelable(KEY_PARAMETER);
            }
        } else {
            parameter = savedInstanceState.getParcelable(KEY_PARAMETER);
            listenerId = savedInstanceState.getString(KEY_LISTENER_ID);
            isResultView = savedInstanceState.getBoolean(KEY_IS_RESULT_VIEW);
            state = ProgressState.valueOf(savedInstanceState.getInt(KEY_STATE_VALUE));
        }

        // Without arguments the dialog falls back to defaults: indeterminate, not cancelable, with
        // no message.
        if (parameter == null) {
            parameter = new Parameter();
        }

        if (parameter.autoIndeterminate) {
            parameter.indeterminate = parameter.max <= 1;
        }

        View view = View.inflate(getContext(), R.layout.th_dialog_progress, null);
        messageView = view.findViewById(R.id.tv_message);
        progressBar = view.findViewById(R.id.cpb_line);
        percentageView = view.findViewById(R.id.tv_percentage);
        progressValueView = view.findViewById(R.id.tv_progress_value);
        subMessageView = view.findViewById(R.id.tv_sub_message);
        cancelButton = view.findViewById(R.id.btn_cancel);
        doneButton = view.findViewById(R.id.btn_done);
        secondButton = view.findViewById(R.id.btn_second_button);
        extraViewContainer = view.findViewById(R.id.rl_extra_view);

        if (parameter.progressColor != -1) {
            progressBar.setProgressColor(parameter.progressColor);
        }

        extendAreaTop = view.findViewById(R.id.v_extend_area_top);
        extendAreaBottom = view.findViewById(R.id.v_extend_area_bottom);
        resultImage = view.findViewById(R.id.iv_result);

        linkView = view.findViewById(R.id.tv_link_button);

        view.setKeepScreenOn(parameter.keepScreenOn);
        // Not cancelable hides the button and blocks back. Button shows the button but blocks back
        // and outside touches. BackKey allows back only. ButtonAndBackKey allows both.
        if (!parameter.cancelable) {
            setCancelable(false);
            cancelButton.setVisibility(View.GONE);
        } else {
            if (parameter.cancelMode == CancelMode.Button) {
                setCancelable(false);
                cancelButton.setVisibility(View.VISIBLE);
            } else {
                setCancelable(true);
                if (parameter.cancelMode == CancelMode.BackKey) {
                    cancelButton.setVisibility(View.GONE);
                } else {
                    cancelButton.setVisibility(View.VISIBLE);
                }
            }
        }

        if (!TextUtils.isEmpty(parameter.linkText)) {
            // LinkMovementMethod is needed for the span covering the whole link text to receive
            // clicks.
            linkView.setMovementMethod(LinkMovementMethod.getInstance());
            linkView.setClickable(true);

            SpannableString content = new SpannableString(parameter.linkText);
            content.setSpan(new TextLinkSpan(this, content), 0, content.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            linkView.setText(content);

            Context context = getContext();
            if (context != null) {
                // A transparent highlight keeps the link from being tinted while it is pressed.
                linkView.setHighlightColor(ContextCompat.getColor(context, R.color.transparent));
            }
        }

        resultImage.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setIndeterminate(parameter.indeterminate);
        if (!parameter.indeterminate) {
            progressBar.setMax(100);
            if (parameter.max > 0L) {
                // The multiplication is done in long before the cast, and the max > 0 check avoids
                // dividing by zero; 30 of 120 gives 25.
                progressBar.setProgress((int) (parameter.progress * 100L / parameter.max));
            }
        }
        percentageView.setVisibility(parameter.indeterminate ? View.GONE : View.VISIBLE);
        progressValueView.setVisibility(parameter.indeterminate ? View.GONE : View.VISIBLE);
        if (parameter.hideProgressValue) {
            progressValueView.setVisibility(View.GONE);
        }
        subMessageView.setVisibility(View.GONE);

        // Each tap on the cancel button is handled by this listener object.
        cancelButton.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 4));
        doneButton.setVisibility(View.GONE);
        doneButton.setOnClickListener(v -> dismissSafely(getActivity()));

        // Repeats the automatic choice and also updates the bar and percentage views that were
        // already set.
        if (parameter.autoIndeterminate) {
            parameter.indeterminate = parameter.max <= 1;
            progressBar.setIndeterminate(parameter.indeterminate);
            percentageView.setVisibility(parameter.indeterminate ? View.GONE : View.VISIBLE);
        }

        if (!parameter.indeterminate) {
            if (parameter.max > 0L) {
                // With progress 30 and max 120 this shows 25 in the percentage text and "30/120"
                // in the value view.
                int progressPercent = (int) (parameter.progress * 100L / parameter.max);
                percentageView.setText(getString(R.string.th_percentage_text, progressPercent));
                progressBar.setProgress(progressPercent);
                progressValueView.setText(parameter.progress + "/" + parameter.max);
            }
        }

        messageView.setText(parameter.message);
        // The result view replaces every progress widget with the icon and the done button, and
        // becomes cancelable so back closes it.
        if (isResultView) {
            messageView.setText(parameter.message);
            doneButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
            percentageView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            progressValueView.setVisibility(View.GONE);
            subMessageView.setVisibility(View.GONE);
            linkView.setVisibility(View.GONE);
            resultImage.setVisibility(View.VISIBLE);

            secondButton.setVisibility(View.GONE);
            int placeholderId = 0;
            boolean isFillColor = false;
            // Any state other than WARNING and FAILED, including SUCCESS, gets the success icon,
            // and only that icon is tinted.
            switch (state) {
                default -> {
                    placeholderId = R.drawable.th_ic_vector_success;
                    isFillColor = true;
                }
                case WARNING -> placeholderId = R.drawable.th_ic_vector_warning;
                case FAILED -> placeholderId = R.drawable.th_ic_vector_failed;
            }

            resultImage.setImageResource(placeholderId);
            if (isFillColor && getContext() != null) {
                // Resolves the theme's colorPrimary and falls back to th_primary; a result of 0
                // leaves the icon untinted.
                int colorId = ThemeUtils.resolveColorResId(R.attr.colorPrimary, getContext(), R.color.th_primary);
                if (colorId != 0) {
                    resultImage.setColorFilter(ContextCompat.getColor(getContext(), colorId));
                }
            }

            setCancelable(true);
        }

        // Runs only after recreation, when the task the dialog tracks may have ended while the
        // activity was gone.
        if (savedInstanceState != null) {
            if (getActivity() instanceof ProgressDialogCallback) {
                ProgressDialogCallback callback = (ProgressDialogCallback) getActivity();

                if (parameter.title != null && !callback.hasListener(parameter.title)) {
                    // The task behind a restored dialog has ended, so the dialog closes.
                    new Handler().post(this::dismissAllowingStateLoss);
                } else if (listenerId != null) {
                    ProgressListener listener = callback.findListener(listenerId);
                    this.listener = listener;
                }
            }
        }

        return new AlertDialog.Builder(requireContext()).setView(view).create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (this.cancelConfirmDialog != null && this.cancelConfirmDialog.isShowing()) {
            this.cancelConfirmDialog.dismiss();
        }

        super.onDismiss(dialog);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_PARAMETER, parameter);
        outState.putString(KEY_LISTENER_ID, listenerId);
        outState.putBoolean(KEY_IS_RESULT_VIEW, isResultView);
        // The four values saved here are exactly the ones onCreateDialog reads back, under the
        // same keys.
        outState.putInt(KEY_STATE_VALUE, state.getValue());
        super.onSaveInstanceState(outState);
    }
}
