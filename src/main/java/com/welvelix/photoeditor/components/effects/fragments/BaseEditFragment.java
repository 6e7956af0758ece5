/*
 * Base for full-screen, bottom-anchored edit dialogs. It keeps the attaching Context for
 * subclasses, and in onStart it restyles the dialog window and registers itself as the dialog's
 * key listener. The styling depends on the app type read from the global application config.
 * PhotoArt gets match-parent, bottom-gravity layout params with a stable fullscreen layout. Any
 * other type gets the translucent status bar cleared, light status bar icons and no background
 * dim. The click and key handlers do nothing (onKey returns false), so subclasses override them.
 */
package com.welvelix.photoeditor.components.effects.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.application.ApplicationDelegateManager;
import com.welvelix.photoeditor.common.apptype.AppType;

import app.log2.Logger;

public class BaseEditFragment extends ThinkDialogFragment.HostDialogFragment<FragmentActivity> implements View.OnClickListener, DialogInterface.OnKeyListener {

    public static final Logger LOG = Logger.create(BaseEditFragment.class);

    /**
     * Set in onAttach before any view or start callback, so subclasses can read it from
     * onCreateView onward; it is null before attach.
     */
    public Context context;

    /**
     * Final, so a subclass cannot override it and skip storing the context.
     */
    @Override
    public final void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();

        final AppType appType = ApplicationDelegateManager.instance.appConfig.appType;

        final Dialog dialog = getDialog();
        // In the PhotoArt branch the activity must also be present; otherwise neither styling nor
        // the key listener is applied.
        if (AppType.PhotoArt == appType) {
            final FragmentActivity activity = getActivity();
            if (dialog != null && activity != null) {
                Window window;
                // A dialog without a window returns before the key listener is set, so onKey never
                // fires for it.
                if ((window = dialog.getWindow()) == null) {
                    return;
                }

                dialog.setOnKeyListener(this);

                // The attributes object is edited and then written back with setAttributes, which
                // is what applies the changes to the window.
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.BOTTOM;

                window.setAttributes(params);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // Layout-fullscreen with layout-stable lets content draw under the system bars
                // while the layout insets stay fixed.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } else if (dialog != null) {
            Window window = dialog.getWindow();
            if (window == null) {
                return;
            }
            dialog.setOnKeyListener(this);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//去除半透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // setSystemUiVisibility replaces the whole flag set, so only the light status bar flag
            // remains here.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setGravity(Gravity.BOTTOM);//底部对齐
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            // A dim amount of 0 leaves whatever is behind the dialog undarkened.
            window.setDimAmount(0);//背景全透明
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning false leaves every key to the dialog's default handling.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        LOG.debug("onResume = ");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
