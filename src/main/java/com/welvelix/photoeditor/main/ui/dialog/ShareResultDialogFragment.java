/*
 * Bottom dialog that offers share targets for a saved picture whose path arrives in the
 * "file_path" argument. onCreate registers an activity-result launcher, and onCreateView reads the
 * path and builds a horizontal row of targets whose clicks reach a callback listener holding this
 * fragment. shareTo builds a send intent for the picture and launches it through the launcher. The
 * public flags shareHandled and stopped record that a share was launched and that the dialog has
 * stopped.
 */
package com.welvelix.photoeditor.main.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import androidx.activity.result.contract.ActivityResultContracts;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.main.model.SharePictureType;
import com.welvelix.photoeditor.main.ui.activity.ActivityCallbackHub;
import com.welvelix.photoeditor.main.ui.activity.MultiCallbackListener;

import app.assets.DensityUtils;
import app.assets.FileUriUtils;

import app.log2.Logger;

import app.adapter.SharePictureAdapter;

import app.purchase.SpacingItemDecoration;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class ShareResultDialogFragment extends ThinkDialogFragment.HostDialogFragment<FragmentActivity> {

    public static final Logger LOG = Logger.create(ShareResultDialogFragment.class);

    /**
     * Null until onCreateView reads the arguments, and shareTo does nothing while it is null or
     * empty.
     */
    public String filePath;
    public boolean stopped = false;
    public ActivityResultLauncher<Intent> resultLauncher;
    public boolean shareHandled = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration has to happen while the fragment is being created, because
        // registerForActivityResult throws IllegalStateException once the fragment is past the
        // created state.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityCallbackHub(this));
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params are dropped, and onStart sets the
        // window size instead.
        View inflate = View.inflate(getContext(), R.layout.fragment_photo_save_result_share, null);
        Bundle bundle = getArguments();
        if (bundle != null) {
            filePath = bundle.getString("file_path");
        }
        RecyclerView shareRecycleView = inflate.findViewById(R.id.rv_share);
        shareRecycleView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // Puts a 4dp gap between share targets.
        shareRecycleView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(4.0F)));
        SharePictureAdapter adapter = new SharePictureAdapter(DensityUtils.dpToPx(12.0F));
        adapter.listener = new MultiCallbackListener(this, 1);
        shareRecycleView.setAdapter(adapter);
        return inflate;
    }

    /**
     * Hands the saved picture to the system's share intent: to the row's app when it is installed,
     * else (and for OTHER) to the chooser of every app that takes a picture.
     */
    public final void shareTo(SharePictureType type) {
        FragmentActivity activity = getActivity();
        if (activity == null || TextUtils.isEmpty(filePath)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // FileUriUtils turns the file into a Uri, and the read-grant flag lets the receiving app
        // open it.
        intent.putExtra(Intent.EXTRA_STREAM, FileUriUtils.getFileUri(activity, new File(filePath)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String packageName = null;
        // Only four types map to a package, and any other type leaves packageName null so the
        // share goes to the chooser.
        switch (type) {
            case WHATSAPP:
                packageName = "com.whatsapp";
                break;
            case FACEBOOK:
                packageName = "com.facebook.katana";
                break;
            case INSTAGRAM:
                packageName = "com.instagram.android";
                break;
            case TWITTER:
                packageName = "com.twitter.android";
                break;
            default:
                break;
        }
        if (packageName != null) {
            intent.setPackage(packageName);
            // When no activity in that package handles the intent, the package is cleared and
            // packageName set to null, so an uninstalled target app falls back to the chooser.
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                intent.setPackage(null);
                packageName = null;
            }
        }
        // Set just before the launch to record that a share intent was sent.
        shareHandled = true;
        // Sends the explicit intent when a target app resolved, otherwise a chooser titled with
        // share_picture_to.
        resultLauncher.launch(packageName != null ? intent : Intent.createChooser(intent, getString(R.string.share_picture_to)));
    }

    @Override
    public final void onPause() {
        super.onPause();
        LOG.log("onPause");
    }

    @Override
    public final void onResume() {
        super.onResume();
        LOG.log("onResume");
    }

    @Override
    public final void onStart() {
        super.onStart();
        LOG.log("onStart");
        Dialog dialog = getDialog();
        if(dialog==null) return;
        Window dialogWindow = dialog.getWindow();
        if(dialogWindow==null) return;
        // Bottom-aligned window at full width and content height, skipped while the dialog or its
        // window is absent.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Set on the first stop and not reset in this class, so it stays true after the dialog
        // resumes.
        stopped = true;
        LOG.log("onStop");
    }
}
