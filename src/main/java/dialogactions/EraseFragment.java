/*
 * Handles a dialog button click by taking the file record from the dialog fragment passed as
 * target. It then starts a view activity on a content URI for that file, with read permission
 * granted to whichever app takes it.
 */
package dialogactions;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.welvelix.photoeditor.tools.elvifen.model.FileInfo;
import com.welvelix.photoeditor.tools.elvifen.ui.activity.ScanElviFenActivity;

import java.io.File;

import app.assets.FileUriUtils;

/**
 * Kind 1: the "View" button of a big file's details dialog opens the file in an app that can
 * show it.
 */
public final class EraseFragment implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public EraseFragment(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ScanElviFenActivity.FileInfoDialogFragment fragment = (ScanElviFenActivity.FileInfoDialogFragment) target;
        FragmentActivity activity = fragment.getActivity();
        FileInfo fileInfo = fragment.fileInfo;
        // Returns early when the fragment is detached or the record has no path, because no URI
        // can be built then.
        if (activity == null || fileInfo == null || fileInfo.path == null) {
            return;
        }
        Uri uri = FileUriUtils.getFileUri(activity, new File(fileInfo.path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A null MIME type falls back to the wildcard, so any viewer may match.
        intent.setDataAndType(uri, fileInfo.mimeType == null ? "*/*" : fileInfo.mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ScanElviFenActivity.LOG.error("no app to view " + fileInfo.path, e);
        }
    }
}
