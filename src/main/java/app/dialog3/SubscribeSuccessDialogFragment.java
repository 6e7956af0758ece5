/*
 * Shows a subscription-success dialog at 80% of the screen width, with a header image loaded
 * through Glide. Its behavior comes from three arguments set in newInstance: a source string, a
 * callback flag and a close-activity flag. closeDialog reads them back and posts a SourceEvent to
 * the default EventBus. It then either notifies a host implementing SubscribeListener or dismisses
 * and finishes the host activity. The close icon and OK button pass their clicks to listener
 * objects built with this fragment.
 */
package app.dialog3;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.main.ui.activity.ViewClickHandler;

import app.assets.DensityUtils;
import app.log2.Logger;
import app.event.banner.SourceEvent;
import app.glide.GlideApp;
import app.glide.RoundedCornersTransform;
import org.greenrobot.eventbus.EventBus;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * @description 会员订阅成功弹窗
 */
public class SubscribeSuccessDialogFragment extends ThinkDialogFragment.HostDialogFragment<FragmentActivity> {
    public static final int DEFAULT_LEVEL = 0;

    static {
        Logger.forClass(SubscribeSuccessDialogFragment.class);
    }

    /**
     * The values live in the arguments bundle, so they survive fragment recreation;
     * setCancelable(false) stops back presses and outside taps from closing the dialog.
     */
    public static SubscribeSuccessDialogFragment newInstance(String source, boolean onSubscribeDone, boolean shouldCloseActivity) {
        SubscribeSuccessDialogFragment dialogFragment = new SubscribeSuccessDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("use_callback", onSubscribeDone);
        bundle.putBoolean("need_close_activity", shouldCloseActivity);
        bundle.putString("source", source);
        dialogFragment.setArguments(bundle);
        dialogFragment.setCancelable(false);
        return dialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_subscribe_success, container, false);
        View cancelView = view.findViewById(R.id.iv_cancel);
        cancelView.setOnClickListener(new ClickDispatcher(this, 0));

        View btnView = view.findViewById(R.id.tv_btn_ok);
        btnView.setOnClickListener(new ViewClickHandler(this, 8));

        // The image is loaded only while a context is available; otherwise the view is returned
        // without it.
        if (getContext() != null) {
            ImageView imageView = view.findViewById(R.id.iv_pro_license);
            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(getContext(), DensityUtils.dpToPx(12f));
            // 12 dp radius with only the first two corner flags on, so the other two corners stay
            // square.
            roundedCornersTransform.setRoundedCorners(true, true, false, false);
            GlideApp.with(getContext()).load(R.drawable.img_subscribe_success).transform(roundedCornersTransform).into(imageView);
        }
        return view;
    }

    public void closeDialog() {
        EventBus eventPoster = EventBus.getDefault();

        Bundle arguments = getArguments();
        // With no arguments the source is the empty string; if the arguments lack the key,
        // getString gives null.
        String sourceStr = arguments == null ? "" : arguments.getString("source");

        // The event is posted before any dismissal or finish, on every path through this method.
        SourceEvent event = new SourceEvent(0);
        event.text = sourceStr;
        eventPoster.post(event);

        boolean needCallback = false;
        Bundle arguments1 = getArguments();
        if (arguments1 != null) {
            needCallback = arguments1.getBoolean("use_callback", false);
        }
        // In callback mode the host is told only if it implements SubscribeListener, and the
        // activity is never finished.
        if (needCallback) {
            FragmentActivity hostActivity = getActivity();
            if (hostActivity instanceof SubscribeListener) {
                ((SubscribeListener) hostActivity).onSubscribeDone();
            }
            dismiss();
        } else {
            dismiss();
            Bundle arguments2 = getArguments();
            // Defaults to true, so missing arguments or a missing key lead to finishing the host
            // activity.
            boolean needCloseActivity = true;
            if (arguments2 != null) {
                needCloseActivity = arguments2.getBoolean("need_close_activity", true);
            }
            if (needCloseActivity) {
                // getActivity() is read after dismiss(); when it is null, the finish is skipped.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Activity activity = getActivity();
        if (dialog != null && activity != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // 80% of the display width: a 1080 px display gives 864 px; height follows the
            // content, and the window background is left as it is.
            dialog.getWindow().setLayout((int) (metrics.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface SubscribeListener {
        void onSubscribeDone();
    }
}
