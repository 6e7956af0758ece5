/*
 * Dialog button handler that lets a web page use the camera: it grants video capture at once when
 * the app already holds the camera permission, and otherwise parks the web request on the holder
 * and asks the user through the helper's permission launcher.
 */
package app.ui;

import android.content.DialogInterface;
import android.webkit.PermissionRequest;

import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.ui.view.ThWebView;

import ui.base.ThinkActivity;
import androidx.core.content.ContextCompat;

public final class CameraPermissionClickListener implements DialogInterface.OnClickListener {
    public final ThWebView.WebPermissionHolder host;
    public final FragmentActivity activity;
    public final PermissionRequest request;
    public final ThinkActivity permissionHelper;

    public CameraPermissionClickListener(
            ThWebView.WebPermissionHolder host,
            FragmentActivity activity,
            PermissionRequest request,
            ThinkActivity permissionHelper
    ) {
        this.host = host;
        this.activity = activity;
        this.request = request;
        this.permissionHelper = permissionHelper;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ThWebView.WebPermissionHolder holder = this.host;
        // Dereferences the holder so that a null holder fails here, before any permission work
        // starts.
        holder.getClass();
        int granted = ContextCompat.checkSelfPermission(
                this.activity,
                "android.permission.CAMERA"
        );
        PermissionRequest request = this.request;
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held; any
        // other value means it must be requested first.
        if (granted != 0) {
            holder.pendingPermissionRequest = request;
            CallbackConsumer callback = new CallbackConsumer(holder, 0);
            ThinkActivity permissionHelper = this.permissionHelper;
            // The pending request and the result callback are both set before the launch, so they
            // are in place when the permission result arrives.
            permissionHelper.resultCallback = callback;
            permissionHelper.permissionLauncher.launch("android.permission.CAMERA");
        } else {
            // Grants only the video-capture resource, whatever else the page asked for.
            String[] resources = new String[]{"android.webkit.resource.VIDEO_CAPTURE"};
            request.grant(resources);
        }
    }
}
