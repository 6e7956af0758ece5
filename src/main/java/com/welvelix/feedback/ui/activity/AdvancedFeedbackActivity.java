/*
 * onCreate builds the form. The type list comes from the ExtraInfoManager listener for the source,
 * with a fallback to "Default". Picked pictures are copied into the cache and shown in a grid, and
 * checkSubmitState decides whether submit is enabled. submitFeedback packs everything into a
 * SendFeedbackTask, sets sending and runs the task asynchronously. onFeedbackSent clears sending
 * and then either finishes or leaves the form for a retry. The sending flag is the state shared
 * across these steps.
 */
package com.welvelix.feedback.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import app.collector.CollectorBase;
import app.collector.ExtraInfoManager;
import app.collector.InstallInfo;
import app.feedback.SendFeedbackTask;
import app.log2.Logger;
import app.task2.AsyncTaskRunner;
import app.ui.listener.ClickHandler;
import app.ui.listener.MappingFunction;
import app.ui.listener.MergeAccumulator;
import app.ui.listener.SearchTextWatcher;
import app.ui.listener.UpdateConsumer;
import app.ui.listener.ViewClickListener;
import common.FreshDeskParams;
import db.CodedClickListener;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * The feedback screen with several feedback types to tick, up to 4 attached pictures and a
 * contact mail; sent as a ticket to the support desk (FreshDeskParams, feedbackConfig.domain).
 * The submit button runs CodedClickListener kind 13, which checks the form before submitFeedback.
 */
public class AdvancedFeedbackActivity extends AppCompatActivity {
    public static final Logger LOG = new Logger("AdvancedFeedbackActivity");
    public static final int INITIAL_INDEX = 0;
    /**
     * Caps the attached pictures and also sets the grid's column count.
     */
    public static final int MAX_IMAGES = 4;
    /**
     * The request code onActivityResult matches for the account chooser's reply.
     */
    public static final int REQUEST_CODE_CHOOSE_ACCOUNT = 32;

    /** Where the screen was opened from ("source" extra); also names the feedback category. */
    public String source;
    public EditText contentEditText;
    public EditText contactEditText;
    public View submitButton;
    public FeedbackTypeAdapter typeAdapter;
    public FeedbackImageAdapter imageAdapter;
    /** Takes the account name that the account chooser gives back (DialogClickListener kind 0). */
    public Consumer accountResultCallback;
    public ActivityResultLauncher<String> imagePicker;
    /**
     * True from submitFeedback until onFeedbackSent, and it keeps submit disabled in between so
     * one report is not sent twice.
     */
    public boolean sending;

    public static void start(Context context, String source) {
        // Stored under the same "source" key that onCreate reads back; a null source later selects
        // the "Default" types.
        Intent intent = new Intent(context, AdvancedFeedbackActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advanced_feedback);
        // May stay null, which selects the "Default" type list and leaves the task's extraInfo
        // null.
        source = getIntent() == null ? null : getIntent().getStringExtra("source");
        findViewById(R.id.iv_feedback_close).setOnClickListener(
                new com.applovin.impl.mediation.debugger.ui.testmode.e_2(this, 9));

        List<InstallInfo> types = Collections.emptyList();
        // Types are loaded only when the manager's listener implements InitParamsCallback;
        // otherwise the list stays empty and no type rows appear.
        ExtraInfoManager.ExtraInfoSource listener = ExtraInfoManager.getInstance(this).listener;
        if (listener instanceof ExtraInfoManager.InitParamsCallback) {
            types = ((ExtraInfoManager.InitParamsCallback) listener).getInfoList(source == null ? "Default" : source);
            // A source with no types of its own falls back to the default list, e.g. a source with
            // no entries shows the "Default" entries instead of an empty list.
            if (types.isEmpty()) {
                types = ((ExtraInfoManager.InitParamsCallback) listener).getInfoList("Default");
            }
        }
        typeAdapter = new FeedbackTypeAdapter(this, types);
        RecyclerView typeList = findViewById(R.id.rv_feedback_types);
        typeList.setLayoutManager(new LinearLayoutManager(this));
        typeList.setAdapter(typeAdapter);

        imageAdapter = new FeedbackImageAdapter(this);
        RecyclerView imageList = findViewById(R.id.rv_feedback_images);
        // One row of 4 columns holds all attachments and the add tile.
        imageList.setLayoutManager(new GridLayoutManager(this, MAX_IMAGES));
        imageList.setAdapter(imageAdapter);
        // Registered in onCreate because AndroidX requires registration before the activity is
        // started. The chosen URI, or null when the picker is dismissed, goes to onImagePicked.
        imagePicker = registerForActivityResult(new ActivityResultContracts.GetContent(), this::onImagePicked);

        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new CodedClickListener(this, 13));
        contentEditText = findViewById(R.id.et_content);
        contentEditText.addTextChangedListener(new SearchTextWatcher(this));
        contactEditText = findViewById(R.id.et_contact_method);
        // The optional "contact" extra reaches UpdateConsumer only when it is present.
        Optional.ofNullable(getIntent() == null ? null : getIntent().getStringExtra("contact"))
                .ifPresent(new UpdateConsumer(this, 0));
        // Sets the starting state, so with no ticked type and empty text the button starts
        // disabled.
        checkSubmitState();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply to this screen's request that carries data, while a callback is
        // waiting, is used; anything else is dropped.
        if (requestCode == REQUEST_CODE_CHOOSE_ACCOUNT && resultCode == RESULT_OK && data != null
                && accountResultCallback != null) {
            String accountName = data.getStringExtra("authAccount");
            // Empty or missing names are skipped, so the callback never receives an empty account.
            if (!TextUtils.isEmpty(accountName)) {
                accountResultCallback.accept(accountName);
            }
        }
    }

    /** Copies the picked picture into the cache, so that it can be attached. */
    public final void onImagePicked(Uri uri) {
        // Nothing is copied when the picker was dismissed (null uri) or 4 pictures are already
        // attached.
        if (uri == null || imageAdapter.images.size() >= MAX_IMAGES) {
            return;
        }
        // mkdirs is harmless when the folder already exists.
        File dir = new File(getCacheDir(), "feedback_images");
        dir.mkdirs();
        // The millisecond timestamp gives each copy its own name, and the .jpg suffix is fixed
        // whatever the source format.
        File file = new File(dir, "image_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes both streams on every path, including the early return and any
        // exception.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return;
            }
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read stops returning bytes.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            // A failed copy is logged and the picture is not attached.
            LOG.error("Fail to copy the picked image", e);
            return;
        }
        // Added only after a complete copy. Rebinding every cell moves the add tile, e.g. with 3
        // files the fourth cell becomes a picture and the tile disappears.
        imageAdapter.images.add(file);
        imageAdapter.notifyDataSetChanged();
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Submit is on once something is entered (a ticked type or some text) and no report is being
     * sent; CodedClickListener kind 13 checks the form itself.
     */
    public final void checkSubmitState() {
        // typeAdapter is null until onCreate creates it, so the Optional falls back to FALSE.
        // MappingFunction kind 0 turns the adapter into the Boolean used as typeSelected.
        boolean typeSelected = (Boolean) Optional.ofNullable(typeAdapter).map(new MappingFunction(0)).orElse(Boolean.FALSE);
        // Only length is tested, so whitespace-only text still counts as entered here even though
        // submitFeedback trims it.
        boolean hasText = contentEditText != null && !TextUtils.isEmpty(contentEditText.getText());
        // For example, with sending false, no ticked type and the text "hi" the button is enabled;
        // while sending it stays off whatever is entered.
        submitButton.setEnabled(!sending && (typeSelected || hasText));
    }

    /**
     * A static hook for code that holds only the activity; it does exactly what checkSubmitState
     * does.
     */
    public static void updateSubmitEnabled(AdvancedFeedbackActivity activity) {
        activity.checkSubmitState();
    }

    /**
     * A second static entry point to the same check, used when the ticked types change.
     */
    public static void onFeedbackTypesChanged(AdvancedFeedbackActivity activity) {
        activity.checkSubmitState();
    }

    /** Sends the report: the ticked types, the text, the contact and the pictures. */
    public final void submitFeedback() {
        ExtraInfoManager infoManager = ExtraInfoManager.getInstance(this);
        ExtraInfoManager.FreshDeskConfig config = infoManager.buildInfo();
        // Without a config nothing is sent, and the user only sees the failure toast.
        if (config == null) {
            showToast(getString(R.string.toast_fail_to_feedback));
            return;
        }
        // Folds the ticked types with MergeAccumulator kind 0 in HashMap iteration order, which is
        // not the list order. The combiner is used only by parallel streams. With nothing ticked
        // the builder stays empty, so feedbackType ends up null.
        StringBuilder typeNames = typeAdapter.selectedItems.values().stream()
                .reduce(new StringBuilder(), new MergeAccumulator(0), (a, b) -> a.append(b));
        SendFeedbackTask task = new SendFeedbackTask();
        task.content = contentEditText.getText().toString().trim();
        // Both fields are trimmed, so surrounding spaces in the text or the contact are not sent.
        task.contact = contactEditText.getText().toString().trim();
        // "[a][b]" less its outer brackets; the task wraps the type in brackets again.
        task.feedbackType = typeNames.length() > 2 ? typeNames.substring(1, typeNames.length() - 1) : null;
        task.extraInfo = source;
        task.attachLog = true;
        task.requestInfo = infoManager;
        // The collector gets the application context rather than this activity.
        task.logCollector = new CollectorBase(getApplicationContext());
        task.sender = new FreshDeskParams(this, config.domain, config.apiKey, config.productId);
        // Copied, so removing a picture while the task runs does not change what it sends.
        task.imagePaths = new ArrayList<>(imageAdapter.images);
        task.callback = this::onFeedbackSent;
        // Set and applied to the button before the task starts, so a second tap cannot queue
        // another report.
        sending = true;
        checkSubmitState();
        // The outcome comes back through task.callback, which is onFeedbackSent.
        AsyncTaskRunner.execute(task, new Void[0]);
    }

    public final void onFeedbackSent(boolean success) {
        // Cleared first, even when the screen has already gone away.
        sending = false;
        // A finishing or destroyed activity must not show toasts or update views, so the result is
        // dropped there.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (success) {
            showToast(getString(R.string.toast_success_to_feedback));
            finish();
        } else {
            showToast(getString(R.string.toast_fail_to_feedback));
            // The form stays filled, and with sending now false the button is enabled again for a
            // retry.
            checkSubmitState();
        }
    }

    /** The feedback types; any number can be ticked (ClickHandler kind 0 toggles one). */
    public static final class FeedbackTypeAdapter extends RecyclerView.Adapter<FeedbackTypeViewHolder> {
        public final AdvancedFeedbackActivity this$0;
        public final List<InstallInfo> items;
        /** The ticked types by name. */
        public final HashMap<String, InstallInfo> selectedItems = new HashMap<>();

        public FeedbackTypeAdapter(AdvancedFeedbackActivity activity, List<InstallInfo> items) {
            this.this$0 = activity;
            this.items = items;
        }

        @NonNull
        @Override
        public FeedbackTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FeedbackTypeViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_feedback_type_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FeedbackTypeViewHolder holder, int position) {
            InstallInfo info = items.get(position);
            holder.nameView.setText(info.value);
            // Keyed by name, so two types that share a name also share one tick. The row shows
            // value while selection uses name.
            holder.selectedView.setChecked(selectedItems.containsKey(info.name));
            // A new listener on each bind carries the current holder and info, so a recycled row
            // acts on the item it now shows.
            holder.itemView.setOnClickListener(new ClickHandler(this, 0, holder, info));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public static final class FeedbackTypeViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        /**
         * A RadioButton shows the tick, but because selection lives in selectedItems several types
         * can be ticked at once.
         */
        public final RadioButton selectedView;

        public FeedbackTypeViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_feedback_type_name);
            selectedView = itemView.findViewById(R.id.rb_selected_feedback_type);
        }
    }

    /** The attached pictures, then an "add" tile while fewer than 4 are attached. */
    public static final class FeedbackImageAdapter extends RecyclerView.Adapter<FeedbackImageViewHolder> {
        public final AdvancedFeedbackActivity activity;
        /**
         * The cached copies made by onImagePicked, in pick order, which submitFeedback also reads.
         */
        public final ArrayList<File> images = new ArrayList<>();

        public FeedbackImageAdapter(AdvancedFeedbackActivity activity) {
            this.activity = activity;
        }

        @NonNull
        @Override
        public FeedbackImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FeedbackImageViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.grid_item_image_attachment, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FeedbackImageViewHolder holder, int position) {
            // Positions below the file count show pictures, and the position right after them is
            // the add tile.
            if (position < images.size()) {
                File file = images.get(position);
                // Glide is bound to the activity, so its loads follow the activity's lifecycle.
                Glide.with(activity).load(file).into(holder.imageView);
                holder.imageView.setOnClickListener(
                        new com.smaato.sdk.core.mvvm.model.imagead.ClickDispatcher(1, this, file));
                holder.removeView.setVisibility(View.VISIBLE);
                holder.removeView.setOnClickListener(new ViewClickListener(0, this, holder));
            } else {
                holder.imageView.setImageResource(R.drawable.ic_add_picture_select);
                // Opens the system content picker limited to image MIME types, and the result goes
                // to onImagePicked.
                holder.imageView.setOnClickListener(v -> activity.imagePicker.launch("image/*"));
                holder.removeView.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // For example, 0 files give 1 cell (just the add tile), 2 give 3, and 4 give 4 with no
            // add tile.
            return Math.min(images.size() + 1, MAX_IMAGES);
        }
    }

    public static final class FeedbackImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final ImageView removeView;

        public FeedbackImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_attachment_image);
            removeView = itemView.findViewById(R.id.iv_remove);
        }
    }
}
