/*
 * Base for the feedback screen: onCreate builds the page through three abstract hooks, then passes
 * the intent's type and category to the presenter. Attaching an image takes two steps. pickImage
 * launches the system picker, and onImagePicked copies the chosen content into a private cache
 * file before passing it to the presenter. Several members cast this to FeedbackActivity to reach
 * its fields and launchers, so any subclass must be that class.
 */
package com.welvelix.feedback.ui.activity;

import android.accounts.AccountManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.picker.FileOperations;
import app.picker.FeedbackView;
import ui.base2.BaseActivity;

/**
 * The feedback screens' base: lays out the subclass's page, loads the feedback types of the
 * category that the intent names ("feedback_category", "feedback_type" preselects one) and
 * turns a picked image into an attachment.
 */
public abstract class BaseFeedbackActivity extends BaseActivity<FileOperations> implements FeedbackView {
    /** The account chooser: the chosen account's name becomes the contact. */
    public final ActivityResultLauncher<Intent> chooseAccountLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // A cancelled chooser or a result without data leaves the contact text as it was.
                // The launcher is registered in a field initializer, which runs before the
                // activity starts, as registerForActivityResult requires.
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    ((FeedbackActivity) this).contactEditText.setText(result.getData().getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
                }
            });

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void applyStatusBarStyle();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first, then the status bar, then initViews, so the subclass hooks can
        // look up views the layout created.
        setContentView(getLayoutId());
        applyStatusBarStyle();
        initViews();
        Intent intent = getIntent();
        // A missing intent or extra gives null, which is passed to the presenter unchanged.
        String category = intent == null ? null : intent.getStringExtra("feedback_category");
        String type = intent == null ? null : intent.getStringExtra("feedback_type");
        presenterDelegate.getPresenter().showError(type, category);
        showFiles(null);
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Opens the system's picker for an image to attach. */
    public final void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        ((FeedbackActivity) this).activityResultLauncher.launch(intent);
    }

    /** The picked image is copied into the cache and attached. */
    public final void onImagePicked(ActivityResult result) {
        // A non-OK result code or a missing content Uri ends the method with nothing attached.
        Uri uri = result.getData() == null ? null : result.getData().getData();
        if (result.getResultCode() != RESULT_OK || uri == null) {
            return;
        }
        File dir = new File(getCacheDir(), "feedback_images");
        dir.mkdirs();
        // The name comes from the current millisecond, as image_<millis>.jpg, and the suffix is
        // .jpg whatever image type was picked.
        File file = new File(dir, "image_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read signals the end of the stream with -1;
            // try-with-resources closes both streams even when copying throws.
            while (in != null && (n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            FeedbackActivity.LOG.error("Fail to copy the picked image", e);
            // A failed copy is logged and nothing is passed to the presenter.
            return;
        }
        presenterDelegate.getPresenter().openFile(file);
    }

    /** Closes the sending progress, if it shows. */
    @Override
    public void dismissDialog() {
        // The dialog is looked up by tag, so only one shown under exactly that tag is closed;
        // dismissAllowingStateLoss also works after the activity has saved its state.
        androidx.fragment.app.Fragment progress = getSupportFragmentManager().findFragmentByTag("feedback_progress_dialog");
        if (progress instanceof androidx.fragment.app.DialogFragment) {
            ((androidx.fragment.app.DialogFragment) progress).dismissAllowingStateLoss();
        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (!visible) {
            dismissDialog();
        }
    }
}
