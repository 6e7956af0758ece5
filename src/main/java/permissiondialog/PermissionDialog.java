/*
 * A DialogFragment whose layout has two controls: the grant button, handed to ClickDispatcher2,
 * and the close icon, handed to DeveloperDoorLongClickListener, each with this dialog and a fixed
 * kind number. The scene number travels in the arguments bundle, so it survives the fragment being
 * recreated by the system.
 */
package permissiondialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.blur.DeveloperDoorLongClickListener;
import app.dialog3.ClickDispatcher2;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Explains why the photo picker needs to read the device's photos; its button asks for the
 * storage permission (request code 12, ClickDispatcher2 kind 18), whose result goes to the
 * activity's onRequestPermissionsResult.
 */
public final class PermissionDialog extends DialogFragment {

    /**
     * @param scene kept as the "request_permissions_scene" argument; 2 and the default ask for
     *              the same permissions.
     */
    public static PermissionDialog newInstance(int scene) {
        // Built through a factory rather than a constructor with parameters, because the system
        // recreates fragments through the empty constructor.
        PermissionDialog dialog = new PermissionDialog();
        Bundle arguments = new Bundle();
        arguments.putInt("request_permissions_scene", scene);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the dialog attaches the view itself.
        View view = inflater.inflate(R.layout.dialog_permission_grant, container, false);
        view.findViewById(R.id.btn_grant_permission).setOnClickListener(new ClickDispatcher2(this, 18));
        // Without the permission the picker cannot work: closing the dialog closes its screen too.
        view.findViewById(R.id.iv_permission_close).setOnClickListener(new DeveloperDoorLongClickListener(this, 13));
        return view;
    }
}
