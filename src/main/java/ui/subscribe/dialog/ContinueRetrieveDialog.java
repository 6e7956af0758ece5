/*
 * Sets up a dialog fragment with no title bar, a transparent window background, a width of 80% of
 * the screen and a header image with rounded corners. onCreate sets the style, onCreateView styles
 * the window and inflates the layout, onStart sizes the window and turns off dismissal by outside
 * taps, and onViewCreated loads the image and wires three click listeners. Each click listener is
 * built from this fragment and an integer code, and the listener class decides what that code
 * does.
 */
package ui.subscribe.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.welvelix.photoeditor.main.ui.activity.ActionClickListener;

import ads.CallbackWrapper;

import app.aidialog.BaseDialogFragment;
import app.assets.DensityUtils;
import app.glide.GlideApp;
import app.glide.RoundedCornersTransform;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class ContinueRetrieveDialog extends BaseDialogFragment<FragmentActivity> {
    public static final int DEFAULT_FLAGS = 0;

    public CallbackWrapper callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 means the default dialog theme is used with the no-title style.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {


                // A transparent window background removes the default dialog frame, so only the
                // inflated layout's own background shows.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // attachToRoot is false because the DialogFragment adds the returned view to the dialog
        // itself.
        return inflater.inflate(
                R.layout.dialog_fragment_confirm_give_up_sunscribe,
                container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // Together with setCancelable(false) in onViewCreated, neither outside taps nor the back
        // key close the dialog.
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        DisplayMetrics dm = getResources().getDisplayMetrics();


        ViewGroup.LayoutParams layoutParams = window.getAttributes();
        // The width is 80% of the screen width in pixels, so a 1080 px screen gives 864. The
        // height keeps the value already in the window attributes.
        window.setLayout(
                (int) (dm.widthPixels * 0.80f), layoutParams.height);
    }

    @Override
    public void onViewCreated(@NonNull View dialogView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(dialogView, savedInstanceState);
        setCancelable(false);
        Context context = getContext();
        // Image loading needs a context. If the fragment is detached, the header stays empty, but
        // the listeners below are still set.
        if (context != null) {
            final AppCompatImageView headerImageView = dialogView.findViewById(R.id.iv_confirm_give_up_subscribe_resource_header);
            RoundedCornersTransform transform = new RoundedCornersTransform(context, DensityUtils.dpToPx(8.0F));
            // Two of the four corners get the 8 dp radius, which is converted to pixels above.
            transform.setRoundedCorners(true, true, false, false);


            // Loads the drawable through the request manager for the application context, applies
            // the corner transform and sets the result into the header view.
            GlideApp.getRequestManager(context.getApplicationContext()).load(R.drawable.img_unsubscribe_pull_back).transform(transform).into(headerImageView);
        }
        final TextView continueSubscribeTextView = dialogView.findViewById(R.id.tv_confirm_give_up_subscribe_continue);
        // The three views get listeners with the codes 28, 27 and 21, each paired with this
        // fragment.
        continueSubscribeTextView.setOnClickListener(new app.listener.ClickDispatcher(this, 28));
        final TextView subscribeTextView = dialogView.findViewById(R.id.tv_confirm_give_up_subscribe);

        subscribeTextView.setOnClickListener(new ActionClickListener(this, 27));
        final AppCompatImageView closeImageView = dialogView.findViewById(R.id.iv_dialog_close);
        closeImageView.setOnClickListener(new app.dialog3.ClickDispatcher(this, 21));


    }
}
