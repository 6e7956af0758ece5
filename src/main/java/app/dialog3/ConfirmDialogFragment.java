/*
 * Shows a guide message in a dialog whose window fills the screen with a transparent background
 * and whose content fades in each time it starts. newInstance stores the message, x and y, the
 * horizontal and vertical bias and an optional click rectangle in the argument bundle. onStart
 * sizes the window and then passes those arguments, when present, to an ArgumentsConsumer. onStart
 * reads binding, so it relies on onCreateView having run first. A dismissCallback set by the
 * caller runs after every dismissal.
 */
package app.dialog3;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.welmero.photoeditor.databinding.DialogGuideMessageBinding;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import java.util.Optional;

import app.listener.ClickDispatcher;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class ConfirmDialogFragment extends ThinkDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public DialogGuideMessageBinding binding;
    public Runnable dismissCallback;
    public Runnable completeCallback;

    public static ConfirmDialogFragment newInstance(String message, int x, int y, float horBias, float verBias, @Nullable Rect clickArea) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_x", x);
        bundle.putInt("key_y", y);
        bundle.putString("key_message", message);
        bundle.putFloat("key_hor_bias", horBias);
        bundle.putFloat("key_ver_bias", verBias);
        // clickArea may be null; putParcelable stores the null as is, so anything reading
        // key_click_area has to allow for it.
        bundle.putParcelable("key_click_area", clickArea);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate and not later.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogTransparent);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogGuideMessageBinding.inflate(LayoutInflater.from(getContext()), container, false);
        binding.getRoot().setOnClickListener(new ClickDispatcher(this, 6));
        return binding.getRoot();
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after super.onDismiss has begun removing the fragment; with no callback set,
        // dismissal has no further effect.
        if (dismissCallback != null) {
            dismissCallback.run();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog; then no window setup or
        // fade happens.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            Optional.ofNullable(getArguments()).ifPresent(new ArgumentsConsumer(this, 1));
            // Resetting alpha to 0 before animating makes the fade replay from fully transparent
            // on each onStart, for example after returning from another app.
            binding.clContent.setAlpha(0);
            binding.clContent.animate().alpha(1).start();
        }
    }
}
