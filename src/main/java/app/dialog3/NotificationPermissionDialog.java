/*
 * Shows a non-cancelable custom dialog asking the user to allow notifications. Creating its view
 * records in the "main" preferences that it was shown and tracks the display. onStart sizes it to
 * 85% of the screen width with a pop animation, and onViewCreated wires the close and confirm
 * buttons. The confirm button goes through ClickAction action 0, which calls
 * requestNotificationPermission and then dismisses the dialog. The request only happens when
 * listener is set, and that listener must be a CallbackAdapter whose target is a MainActivity.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.adapter.ClickDispatcher;
import androidx.core.app.ActivityCompat;
import app.ads.admob.CallbackAdapter;

import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import tracking.EventTracker;

public final class NotificationPermissionDialog extends ThinkDialogFragment.HostDialogFragment<androidx.fragment.app.FragmentActivity> {

  public NotificationPermissionListener listener;
  public static final int defaultFlag = 0;

  /**
   * The click event is always tracked. The system dialog event and the request with code 12, which
   * the activity's permission result callback receives, happen only when a listener is present.
   */
  public void requestNotificationPermission() {
    EventTracker.getInstance().trackEvent("CLK_RequestPermission", null);
    NotificationPermissionListener listener = this.listener;
    if (listener != null) {
      MainActivity activity = (MainActivity)((CallbackAdapter)(Object)listener).target;
      EventTracker.getInstance().trackEvent("Show_SystemNotificationDialog", null);
      ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 12);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Removes the title bar. A theme of 0 keeps the default theme for that style.
    this.setStyle(STYLE_NO_TITLE, defaultFlag);
  }

  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The pro_resource_use_dialog_showed flag is set to true every time the view is created, and
    // apply writes it asynchronously.
    SharedPreferences sharedPreferences = this.getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = null;
    if (sharedPreferences != null) {
      editor = sharedPreferences.edit();
    }

    if (editor != null) {
      editor.putBoolean("pro_resource_use_dialog_showed", true);
      editor.apply();
    }

    Dialog dialog = this.getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        // A transparent window background leaves only the inflated layout drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      }
    }

    EventTracker.getInstance().trackEvent("Show_CustomerNotificationDialog", null);
    return inflater.inflate(R.layout.dialog_fragment_notification_permission, container, false);
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = this.getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        // The width is 85% of the screen, truncated: 1080 px gives 918. The height keeps the
        // window's current value.
        window.setLayout((int)((float)getResources().getDisplayMetrics().widthPixels * 0.85F), window.getAttributes().height);
        window.setWindowAnimations(R.style.AnimationPop);
      }
    }
  }

  public interface NotificationPermissionListener {
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Back presses and outside taps are ignored, so only the two buttons can close the dialog.
    this.setCancelable(false);
    AppCompatImageView closeButton = view.findViewById(com.ironsource.sdk.mediation.R.id.iv_close);
    closeButton.setOnClickListener(new ClickDispatcher(this, 4));
    AppCompatTextView confirmButton = view.findViewById(R.id.tv_confirm);
    confirmButton.setOnClickListener(new ClickAction(this, 0));
  }
}
