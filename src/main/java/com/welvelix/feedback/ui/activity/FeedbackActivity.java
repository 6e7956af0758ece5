/*
 * Runs the feedback form screen: a message field, a contact field, a log-upload checkbox,
 * feedback-type options and a row of image attachment tiles. The presenter named in the annotation
 * holds the attachment list, drafts and sending, and calls back into this activity. showFiles
 * rebuilds the tiles from that list on each call. showMessage opens a progress dialog under a
 * fixed tag, and onFeedbackSent later finds that dialog by the same tag and dismisses it. onStart
 * and onStop read and write the two edit texts through the presenter, so initViews must already
 * have assigned those fields before either lifecycle method runs.
 */
package com.welvelix.feedback.ui.activity;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.DialogFragment;

import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;
import com.welvelix.feedback.ui.presenter.BaseFeedbackPresenter;
import com.welvelix.feedback.ui.view.FeedbackTypeOptionsBase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.presenter.PresenterBinding;
import app.collector.ExtraInfoManager;
import app.log2.Logger;
import app.ui.listener.DeleteFileListener;
import app.ui.listener.FeedbackActionListener;
import app.ui.listener.FeedbackActivityRef;
import app.ui.listener.FeedbackCloseListener;
import app.ui.listener.OpenImageListener;
import app.ui.listener.ShowKeyboardListener;
import app.ui.listener.SubmitFeedbackListener;

import androidx.activity.result.contract.ActivityResultContracts;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * @see BaseFeedbackActivity
 */
@PresenterBinding(BaseFeedbackPresenter.class)
public class FeedbackActivity extends BaseFeedbackActivity {
    public static final Logger LOG = new Logger("FeedbackActivity");
    public View chooseFromAccountButton;

    /**
     * A field initializer registers the launcher before the activity reaches STARTED, which the
     * activity result API requires. Picked results go to onImagePicked.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onImagePicked);
    public EditText contentEditText;
    public EditText contactEditText;

    public CheckBox uploadLogsCheckBox;
    public FeedbackTypeOptionsBase feedbackTypeOptionsView;

    public LinearLayout attachImagesLayout;

    @Override
    public final void showFiles(final ArrayList files) {

        // Clearing first makes the row match the given list exactly. Without it, each call would
        // append duplicate tiles.
        attachImagesLayout.removeAllViews();

        final LayoutInflater inflater = LayoutInflater.from(this);
        int count = 0;
        if (files != null) {
            count = files.size();

            // The raw list is cast unchecked, so any element that is not a File throws
            // ClassCastException here.
            for (File file : (ArrayList<File>) files) {
                final View imageItem = inflater.inflate(R.layout.grid_item_image_attachment, attachImagesLayout, false);
                // Both the tile and its remove button carry the same File as their tag, and each
                // gets its own listener instance.
                imageItem.setTag(file);
                imageItem.setOnClickListener(new OpenImageListener(this));
                final ImageView imageView = imageItem.findViewById(R.id.iv_attachment_image);
                final ImageView removeBtn = imageItem.findViewById(R.id.iv_remove);
                removeBtn.setTag(file);
                removeBtn.setOnClickListener(new DeleteFileListener(this));

                attachImagesLayout.addView(imageItem);

                Uri uri = Uri.fromFile(file);
                // The tile is already added, so when ExtraInfoManager has no listener the tile
                // stays without a thumbnail rather than being dropped.
                if (ExtraInfoManager.getInstance(this).listener == null || uri == null || imageView == null) {
                    continue;
                }
                Glide.with(this).load(uri).into(imageView);
            }
        }

        // The add tile appears only below four attachments. A null list counts as 0 and gives just
        // the add tile, 3 files give 3 tiles plus the add tile, and 4 files give none. This
        // matches the presenter's isEditing limit.
        if (count < 4) {
            final View addItem = inflater.inflate(R.layout.grid_item_image_attachment, attachImagesLayout, false);
            final ImageView addImageView = addItem.findViewById(R.id.iv_attachment_image);
            final ImageView removeBtn = addItem.findViewById(R.id.iv_remove);
            // The add tile reuses the attachment layout, so its remove button has to be hidden.
            removeBtn.setVisibility(View.GONE);
            attachImagesLayout.addView(addItem);

            addImageView.setImageResource(R.drawable.ic_add_picture_select);
            addImageView.setOnClickListener(new FeedbackActionListener(this));
        }

    }

    @Override
    public final void onRefresh() {

    }

    @Override
    public final void onFeedbackSent(boolean success) {
        // The tag matches the one used in showMessage. The lookup returns null when no such dialog
        // is showing, and then nothing is dismissed.
        final DialogFragment progressDialog =
                (DialogFragment) getSupportFragmentManager().findFragmentByTag("feedback_progress_dialog");
        if (progressDialog != null) {
            if (progressDialog instanceof ThinkDialogFragment) {
                ((ThinkDialogFragment) progressDialog).dismissSafely(this);
            } else {
                // Any exception from dismiss is swallowed so that the result toast below still
                // appears.
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    // ignored
                }
            }
        }
        if (success) {
            // The fields are cleared before finish so that the onStop that follows saves an empty
            // draft instead of the text that was just sent.
            contentEditText.setText(null);
            contactEditText.setText(null);
            showToast(getString(R.string.toast_success_to_feedback));
            finish();
        } else {
            // On failure the form stays open with its text intact, so the user can retry.
            showToast(getString(R.string.toast_fail_to_feedback));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public final void initViews() {
        contentEditText = findViewById(R.id.et_content);
        contactEditText = findViewById(R.id.et_contact_method);
        uploadLogsCheckBox = findViewById(R.id.cb_upload_logs);
        feedbackTypeOptionsView = findViewById(R.id.v_feedback_type_options);
        feedbackTypeOptionsView.setOptionSelectedListener(new FeedbackActivityRef(this));
        findViewById(R.id.v_feedback_area).setOnClickListener(new ShowKeyboardListener(this));

        attachImagesLayout = findViewById(R.id.v_attach_images);

        findViewById(R.id.btn_submit).setOnClickListener(new SubmitFeedbackListener(this));

        /**
         * Pre fill the form
         */
        final Intent intent = getIntent();
        // This prefill can be replaced later, because onStart runs afterwards and overwrites the
        // field with any non-empty saved draft content.
        if (intent != null) {
            final String content = intent.getStringExtra("content");
            contentEditText.setText(content);
        }
        chooseFromAccountButton = findViewById(R.id.btn_choose_from_account);
        chooseFromAccountButton.setOnClickListener(new ChooseAccountClickListener(this));
    }

    @Override
    public final void applyStatusBarStyle() {
        final TitleBar titleBar = findViewById(com.ironsource.sdk.mediation.R.id.title_bar);
        final TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        configure.setTitle(TitleBar.TitleMode.View, titleBar.getContext().getString(com.elvalia.croppylib.R.string.feedback));
        configure.setLeftButton(new FeedbackCloseListener(this));
        titleBar.applyMode();
    }

    @Override
    public final void showMessage(String msg) {
        final Context context = getApplicationContext();
        // cancelable is false, so the user cannot close the dialog; it goes away only when
        // onFeedbackSent finds it. The msg argument becomes the title, and the message is the
        // please-wait string.
        final ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.message = context.getString(com.ironsource.sdk.mediation.R.string.please_wait);
        parameter.cancelable = false;
        parameter.title = msg;
        final ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable("parameter", parameter);
        progressDialogFragment.setArguments(bundle);
        progressDialogFragment.listener = null;
        // This tag is the key that onFeedbackSent uses to find the dialog again.
        progressDialogFragment.show(getSupportFragmentManager(), "feedback_progress_dialog");
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Only non-empty draft values overwrite a field, so an empty saved draft leaves
        // intent-prefilled content in place.
        final Pair<String, String> draft = presenterDelegate.getPresenter().loadDraft();
        if (draft != null) {
            final String content = draft.first;
            final String contactMethod = draft.second;
            if (!TextUtils.isEmpty(content)) {
                contentEditText.setText(content);
            }

            if (!TextUtils.isEmpty(contactMethod)) {
                contactEditText.setText(contactMethod);
            } else {
                final ExtraInfoManager.ExtraInfoSource listener = ExtraInfoManager.getInstance(this).listener;

                final String contactMethodFromAccount = null;
                if (!TextUtils.isEmpty(contactMethodFromAccount)) {
                    contactEditText.setText(contactMethodFromAccount);
                }
            }
        }
    }

    @Override
    public final void onStop() {
        // Trimmed text is saved on every stop, including when the activity finishes. Leading and
        // trailing whitespace is therefore dropped from the draft.
        final String content = contentEditText.getText().toString().trim();
        final String contactMethod = contactEditText.getText().toString().trim();
        presenterDelegate.getPresenter().saveDraft(content, contactMethod);
        super.onStop();
    }

    @Override
    public final void onItemsLoaded(int index, List items) {
        // The index comes from the presenter's showError match and is -1 when no type name
        // matched.
        feedbackTypeOptionsView.feedbackTypeInfos = items;
        feedbackTypeOptionsView.selectedIndex = index;
        feedbackTypeOptionsView.refreshOptions();

    }

}
