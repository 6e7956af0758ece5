/*
 * Provides a WebView that, when inflated from XML into a FragmentActivity, installs a chrome
 * client and a view client that turn page requests into native dialogs: geolocation and camera
 * permission prompts, JavaScript alert, confirm, prompt and before-unload boxes, and HTTP sign-in.
 * Both clients hold the activity only weakly and, before building a dialog, check that it still
 * exists and, for a ThinkActivity, that it is not paused; otherwise most handlers cancel the
 * request or hand it to the default handling. Each dialog's buttons get listener objects carrying
 * the pending result, callback or handler, and the JavaScript and sign-in dialogs also cancel that
 * pending object when the dialog itself is cancelled.
 */
package com.welvelix.common.ui.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.elvalia.croppylib.R;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import java.lang.ref.WeakReference;

import app.log2.Logger;
import dispatch.JsCancelListener;
import app.dispatch2.JsConfirmListener;
import app.util.AppUtils;
import app.ui.BigFilesDialogClickListener;
import app.ui.CameraPermissionClickListener;
import app.ui.HttpAuthClickListener;
import app.ui.LocationPermissionClickListener;
import app.ui.MultiActionClickListener;
import app.ui.NotificationBindClickListener;
import app.ui.QualityDialogClickListener;
import app.ui.SwitchableClickListener;
import ui.base.ThinkActivity;

public class ThWebView extends WebView {
    public static final Logger LOG = new Logger("ThWebView");

    /**
     * Installs no clients, so a view built in code with this constructor keeps the default WebView
     * behaviour for permissions, JavaScript dialogs and authentication.
     */
    public ThWebView(Context context) {
        super(context);
    }

    public ThWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The clients need a FragmentActivity to build dialogs, so with any other context type no
        // client is installed.
        if (context instanceof FragmentActivity activity) {
            setWebChromeClient(new WebPermissionHolder(activity));
            setWebViewClient(new ThWebViewClient(activity));
        }
    }

    @Override
    public final void destroy() {
        // Loading is stopped and the view is detached from its parent before super.destroy, so the
        // WebView is already out of the view hierarchy when it is torn down.
        stopLoading();
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        removeAllViews();

        super.destroy();
    }

    /**
     * Answers page permission requests and JavaScript dialogs with native dialogs shown over the
     * activity held in activityRef.
     */
    public static final class WebPermissionHolder extends WebChromeClient {
        /**
         * Held weakly so a WebView that outlives its activity does not keep that activity in
         * memory; every handler therefore re-reads it and treats null as gone.
         */
        public final WeakReference<FragmentActivity> activityRef;
        /**
         * Tracks only the geolocation dialog, so onGeolocationPermissionsHidePrompt can close it
         * and a new geolocation request can replace it.
         */
        public AlertDialog promptDialog;
        public PermissionRequest pendingPermissionRequest;
        public GeolocationPermissions.Callback pendingGeolocationCallback;
        public static final int DEFAULT_FLAG = 0x00;

        public WebPermissionHolder(final FragmentActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void onGeolocationPermissionsShowPrompt(final String origin,
                                                            final GeolocationPermissions.Callback callback) {
            LOG.debug("==> onGeolocationPermissionsShowPrompt");

            // Step 1: check activity
            boolean isActivityValid = false;
            // Unlike the JavaScript handlers, this path needs a ThinkActivity; any other activity
            // type, or a paused one, ends the method early.
            final FragmentActivity baseFragment = activityRef.get();
            if (baseFragment instanceof ThinkActivity thinkActivity) {
                if (!thinkActivity.paused) {
                    isActivityValid = true;
                }
            }
            if (!isActivityValid) {
                return;
            }
            final FragmentActivity validActivity = baseFragment;
            final ThinkActivity thinkActivity = (ThinkActivity) baseFragment;

            // Step 2: check permission
            final boolean permissionGranted = AppUtils.hasPermission(validActivity, Manifest.permission.ACCESS_COARSE_LOCATION)
                    || AppUtils.hasPermission(validActivity, Manifest.permission.ACCESS_FINE_LOCATION);

            // Either coarse or fine location is enough; only when both checks fail is the origin
            // denied at once, without a dialog and without remembering the answer.
            if (!permissionGranted) {
                LOG.debug("Location permission is not declared in manifest, deny directly");
                callback.invoke(origin, false, false);
                return;
            }

            // Step 3: prompt dialog
            // Dismiss if there is on-going dialog
            if (promptDialog != null && promptDialog.isShowing()) {
                // Dismissing first keeps at most one geolocation dialog on screen and leaves
                // promptDialog pointing at the visible one.
                promptDialog.dismiss();
            }

            final ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(validActivity);
            builder.setTitle(R.string.th_dialog_title_request_permission_geo_location);
            builder.setMessage(R.string.th_dialog_msg_request_permission_geo_location);
            builder.setPositiveButton(com.fyber.inneractive.sdk.R.string.accept, new LocationPermissionClickListener(this, validActivity, callback, thinkActivity, origin));
            builder.setNegativeButton(com.fyber.inneractive.sdk.R.string.decline, new SwitchableClickListener(DEFAULT_FLAG, callback, origin));
            promptDialog = builder.create();
            // Not cancelable, so back presses and outside touches do not close it; it closes
            // through its buttons or through onGeolocationPermissionsHidePrompt.
            promptDialog.setCancelable(false);
            promptDialog.setOwnerActivity(validActivity);
            promptDialog.show();
        }

        @Override
        public final void onGeolocationPermissionsHidePrompt() {
            // The reference is cleared after dismissing so a later hide call finds nothing to
            // close; a dialog that is already hidden keeps its reference.
            if (promptDialog != null && promptDialog.isShowing()) {
                promptDialog.dismiss();
                promptDialog = null;
            }
        }

        @Override
        public final void onPermissionRequest(final PermissionRequest request) {
            LOG.debug("==> onPermissionRequest");

            final String[] resources = request.getResources();
            // Only a video-capture resource leads to a dialog, and the first match returns; a
            // request listing no video capture falls through to the default handling after the
            // loop.
            for (final String resource : resources) {
                if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
                    LOG.debug("Requesting camera permission");

                    // Step 1: check activity
                    boolean isActivityValid = false;
                    FragmentActivity baseFragment = activityRef.get();
                    // Here an invalid activity hands the request to the default handling instead
                    // of returning silently, as the geolocation path does.
                    if (baseFragment instanceof ThinkActivity) {
                        ThinkActivity thinkActivity = (ThinkActivity) baseFragment;
                        if (!thinkActivity.paused) {
                            isActivityValid = true;
                        }
                    }
                    if (!isActivityValid) {
                        super.onPermissionRequest(request);
                        return;
                    }
                    final FragmentActivity validActivity = baseFragment;
                    final ThinkActivity thinkActivity = (ThinkActivity) baseFragment;

                    // Step 2: check permission
                    final boolean permissionGranted = AppUtils.hasPermission(validActivity, Manifest.permission.CAMERA);
                    if (!permissionGranted) {
                        LOG.debug("Camera permission is not declared in manifest, deny directly");
                        // Denying releases the page's request right away, so no dialog is built
                        // when the camera check fails.
                        request.deny();
                        return;
                    }

                    // Step 3: prompt dialog
                    final ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(validActivity);
                    builder.setTitle(R.string.th_dialog_title_request_permission_camera);
                    builder.setMessage(R.string.th_dialog_msg_request_permission_camera);
                    builder.setPositiveButton(R.string.grant, new CameraPermissionClickListener(this, validActivity, request, thinkActivity));
                    builder.setNegativeButton(com.fyber.inneractive.sdk.R.string.decline, new MultiActionClickListener(request, DEFAULT_FLAG));
                    // Kept in a local instead of promptDialog, so
                    // onGeolocationPermissionsHidePrompt never dismisses it and repeated requests
                    // can each open their own dialog.
                    final Dialog dialog = builder.create();
                    dialog.setCancelable(false);
                    dialog.setOwnerActivity(validActivity);
                    dialog.show();

                    return;
                }
            }

            super.onPermissionRequest(request);
        }

        @Override
        public final void onPermissionRequestCanceled(final PermissionRequest request) {
            // Cancellation is only logged; a camera dialog already shown stays open.
            LOG.debug("==> onPermissionRequestCanceled");
        }

        @Override
        public final boolean onJsAlert(final WebView view, final String url, final String message,
                                       final JsResult result) {
            // Returning true in every branch tells the WebView this handler owns the JsResult, so
            // each branch must confirm or cancel it; when the activity is gone the result is
            // cancelled at once.
            final FragmentActivity baseFragment = activityRef.get();
            if (baseFragment == null) {
                result.cancel();
                return true;
            }

            // A paused ThinkActivity also cancels immediately, so no dialog is built while the
            // activity is not in the foreground.
            if (baseFragment instanceof ThinkActivity && ((ThinkActivity) baseFragment).paused) {
                result.cancel();
                return true;
            }
            final ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(baseFragment);
            builder.setTitle(R.string.alert);
            builder.message = message;
            builder.setPositiveButton(com.ironsource.sdk.mediation.R.string.ok, new NotificationBindClickListener(result, DEFAULT_FLAG));
            final Dialog dialog = builder.create();
            // Cancelling the dialog, such as by a back press, cancels the result so the page's
            // script does not wait forever.
            dialog.setOnCancelListener(d -> result.cancel());
            dialog.setOwnerActivity(baseFragment);
            dialog.show();
            return true;
        }

        @Override
        public final boolean onJsBeforeUnload(final WebView view, final String url, final String message,
                                              final JsResult result) {
            final FragmentActivity baseFragment = activityRef.get();
            if (baseFragment == null) {
                result.cancel();
                return true;
            }

            if (baseFragment instanceof ThinkActivity && ((ThinkActivity) baseFragment).paused) {
                result.cancel();
                return true;
            }
            final ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(baseFragment);
            // The before-unload box shows only the page's message, with no title.
            builder.hideTitle = View.GONE;
            builder.message = message;
            // Offers a single confirming button; leaving the page is declined only by cancelling
            // the dialog.
            builder.setPositiveButton(com.ironsource.sdk.mediation.R.string.ok, new JsConfirmListener(result, 1));
            final Dialog dialog = builder.create();
            dialog.setOnCancelListener(d -> result.cancel());
            dialog.setOwnerActivity(baseFragment);
            dialog.show();
            return true;
        }

        @Override
        public final boolean onJsConfirm(final WebView view, final String url, final String message,
                                         final JsResult result) {
            final FragmentActivity baseFragment = activityRef.get();
            if (baseFragment == null) {
                result.cancel();
                return true;
            }

            if (baseFragment instanceof ThinkActivity && ((ThinkActivity) baseFragment).paused) {
                result.cancel();
                return true;
            }
            final ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(baseFragment);
            builder.setTitle(R.string.confirm);
            builder.message = message;
            builder.setPositiveButton(com.ironsource.sdk.mediation.R.string.ok, new JsConfirmListener(result, 1));
            // Gives confirm two outcomes, plus a third path through the cancel listener below that
            // also ends in result.cancel.
            builder.setNegativeButton(com.ironsource.sdk.mediation.R.string.cancel, new JsCancelListener(result, 1));
            final Dialog dialog = builder.create();
            dialog.setOnCancelListener(d -> result.cancel());
            dialog.setOwnerActivity(baseFragment);
            dialog.show();
            return true;
        }

        @Override
        public final boolean onJsPrompt(final WebView view, final String url, final String message,
                                        String defaultValue, final JsPromptResult result) {
            final FragmentActivity baseFragment = activityRef.get();
            if (baseFragment == null) {
                result.cancel();
                return true;
            }

            if (baseFragment instanceof ThinkActivity && ((ThinkActivity) baseFragment).paused) {
                result.cancel();
                return true;
            }

            //noinspection InflateParams
            final View promptView = View.inflate(baseFragment, R.layout.dialog_prompt, null);
            final EditText etValue = (EditText) promptView.findViewById(R.id.et_value);
            // Pre-fills the input with the script's default text; the positive listener receives
            // etValue to read the entered text.
            etValue.setText(defaultValue);

            final ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(baseFragment);
            // An empty message or the text "null" in any case, such as "NULL", falls back to the
            // generic prompt title; any other message becomes the title itself.
            builder.title = TextUtils.isEmpty(message) || message.equalsIgnoreCase("null") ? baseFragment.getString(R.string.prompt) : message;
            builder.customView = promptView;
            builder.setPositiveButton(com.ironsource.sdk.mediation.R.string.ok, new QualityDialogClickListener(result, etValue, DEFAULT_FLAG));
            builder.setNegativeButton(com.ironsource.sdk.mediation.R.string.cancel, new BigFilesDialogClickListener(result, DEFAULT_FLAG));
            final Dialog dialog = builder.create();
            dialog.setOnCancelListener(d -> result.cancel());
            dialog.setOwnerActivity(baseFragment);
            dialog.show();
            return true;
        }
    }

    /**
     * Handles HTTP authentication challenges with a sign-in dialog, using the same weak activity
     * reference and paused checks as WebPermissionHolder.
     */
    public static final class ThWebViewClient extends WebViewClient {
        public final WeakReference<FragmentActivity> activityRef;

        public ThWebViewClient(final FragmentActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void onReceivedHttpAuthRequest(final WebView view, final HttpAuthHandler handler,
                                                    final String host, final String realm) {
            // Without a live, unpaused activity the challenge is cancelled at once, so the page
            // load does not stall waiting for credentials.
            final FragmentActivity baseFragment = activityRef.get();
            if (baseFragment == null) {
                handler.cancel();
                return;
            }

            if (baseFragment instanceof ThinkActivity && ((ThinkActivity) baseFragment).paused) {
                handler.cancel();
                return;
            }

            //noinspection InflateParams
            final View authView = View.inflate(baseFragment, R.layout.dialog_http_auth, null);
            final TextView tvHost = (TextView) authView.findViewById(R.id.tv_host);
            // The host row is hidden, not left blank, when the challenge carries no host.
            if (!TextUtils.isEmpty(host)) {
                tvHost.setText(host);
            } else {
                tvHost.setVisibility(View.GONE);
            }
            final EditText etUserName = (EditText) authView.findViewById(R.id.et_username);
            final EditText etPassword = (EditText) authView.findViewById(R.id.et_password);

            final ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(baseFragment);
            builder.setTitle(com.ironsource.sdk.mediation.R.string.sign_in);
            builder.customView = authView;
            // The positive listener receives both input fields, so credentials are read when the
            // button is pressed rather than while typing.
            builder.setPositiveButton(com.ironsource.sdk.mediation.R.string.sign_in, new HttpAuthClickListener(handler, etUserName, etPassword));
            builder.setNegativeButton(com.ironsource.sdk.mediation.R.string.cancel, new MultiActionClickListener(handler, 1));
            final Dialog dialog = builder.create();
            // Cancelling the dialog cancels the handler, ending the challenge the same way the
            // negative button path does.
            dialog.setOnCancelListener(d -> handler.cancel());
            dialog.setOwnerActivity(baseFragment);
            dialog.show();
        }
    }
}
