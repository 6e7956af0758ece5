/*
 * Builds a developer settings list: rows that show the push token and the stored image quality and
 * random number, and rows that open pickers or a billing action when tapped. onCreate creates the
 * billing controller and starts its setup, fills the rows from the "main" preferences, then
 * fetches the messaging token on a background executor. onDestroy disposes the controller. The
 * picker dialogs share createPicker, which reads the same "main" preferences key that the row
 * displays, so a row and its picker start from the same stored value.
 */
package com.minebex.editor.main.developer;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.license.business.IabController;
import com.welvelix.photoeditor.main.ui.activity.ReturnPageListener;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import app.billing.SkuConfigs;
import app.developer.DebugFlagClickListener;
import app.developer.ImageQualityClickListener;
import app.developer.PurchaseQueryListener;
import app.developer.RandomNumberClickListener;
import app.log2.Logger;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import ui.thinklist.ItemListAdapter;
import ui.thinklist.PushOperationItem;
import ui.thinklist.TextOperationItemView;

/**
 * Developer page: the push token, the user's image quality and random number (both restart the
 * app when changed), and consuming the test purchase.
 */
public class DeveloperActivity extends AppCompatActivity {
    public static final Logger LOG = new Logger("DeveloperActivity");
    /**
     * A second name for LOG; both refer to the same Logger instance.
     */
    public static final Logger logger = LOG;
    public IabController iabController;
    public String pushToken;
    public PushOperationItem pushInstanceTokenOperationItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer_list);
        ((TextView) findViewById(R.id.tv_developer_title)).setText("Developer");
        findViewById(R.id.iv_developer_back).setOnClickListener(v -> finish());
        iabController = new IabController(this, SkuConfigs.getDefaultSkuConfig());
        // Setup starts at creation because the Consume Purchase row uses the controller when
        // tapped; onDestroy releases it.
        iabController.startSetup();
        SharedPreferences preferences = getSharedPreferences("main", Context.MODE_PRIVATE);

        ArrayList<PushOperationItem> items = new ArrayList<>();
        // Held in a field, not a local, so the row stays reachable from the activity after
        // onCreate returns, when the token arrives.
        pushInstanceTokenOperationItem = new TextOperationItemView(this, 1, "Push Instance Token");
        items.add(pushInstanceTokenOperationItem);
        TextOperationItemView qualityItem = new TextOperationItemView(this, 2, "Image Quality");
        // Shows 0 when no quality is stored, the same value that createPicker falls back to for
        // its range of 0 to 100.
        qualityItem.setValue(String.valueOf(preferences.getInt("user_image_quality", 0)));
        qualityItem.setThinkItemClickListener((position, id) ->
                new ImageQualityDialogFragment().show(getSupportFragmentManager(), "ImageQualityDialogFragment"));
        items.add(qualityItem);
        TextOperationItemView randomItem = new TextOperationItemView(this, 3, "User Random Number");
        // Shows -1 when nothing is stored, while the picker opens at its minimum of 0 in that
        // case, so -1 on the row marks a missing value.
        randomItem.setValue(String.valueOf(preferences.getInt("user_random_number", -1)));
        randomItem.setThinkItemClickListener((position, id) ->
                new RandomNumberDialogFragment().show(getSupportFragmentManager(), "RandomNumberDialogFragment"));
        items.add(randomItem);
        TextOperationItemView debugFlagItem = new TextOperationItemView(this, 4, "Debug Flag");
        debugFlagItem.setThinkItemClickListener((position, id) ->
                new DebugFlagDialogFragment().show(getSupportFragmentManager(), "DebugFlagDialogFragment"));
        items.add(debugFlagItem);
        TextOperationItemView consumeItem = new TextOperationItemView(this, 5, "Consume Purchase");
        // A tap runs a price query on the controller and hands the result to
        // PurchaseQueryListener, which is built with this activity.
        consumeItem.setThinkItemClickListener((position, id) -> iabController.queryProductPrice(new PurchaseQueryListener(this)));
        items.add(consumeItem);
        ThinkList list = findViewById(R.id.tlv_developer_items);
        list.setAdapter(new ItemListAdapter(items));

        // The token is shown in its item once fetched (ReturnPageListener mode 1).
        Tasks.call(Executors.newSingleThreadExecutor(), () -> FirebaseMessaging.getInstance().blockingGetToken())
                .addOnCompleteListener(this, new ReturnPageListener(this, 1));
    }

    @Override
    protected void onDestroy() {
        // The field stays null only if onCreate did not get as far as creating the controller.
        if (iabController != null) {
            iabController.dispose();
        }
        super.onDestroy();
    }

    /** Picks a number from min to max, starting at the stored value of key. */
    public static NumberPicker createPicker(DialogFragment fragment, String key, int min, int max) {
        // The context comes from the fragment, so the fragment must be attached (requireContext
        // throws otherwise); onCreateDialog meets this.
        NumberPicker picker = new NumberPicker(fragment.requireContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        SharedPreferences preferences = fragment.requireContext().getSharedPreferences("main", Context.MODE_PRIVATE);
        // Clamps the stored value into the range from min to max. For example, a stored -1 with a
        // range of 0 to 99 opens at 0, and a stored 150 with a range of 0 to 100 opens at 100.
        picker.setValue(Math.max(min, Math.min(max, preferences.getInt(key, min))));
        return picker;
    }

    /** Sets the user's image quality (ImageQualityClickListener stores it and restarts). */
    public static class ImageQualityDialogFragment extends DialogFragment {
        public static final int DEFAULT_VALUE = 0;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The OK listener receives the picker itself, so it can read the chosen value when OK
            // is pressed; Cancel only closes the dialog.
            NumberPicker picker = createPicker(this, "user_image_quality", 0, 100);
            return new AlertDialog.Builder(requireContext()).setTitle("Image Quality").setView(picker)
                    .setPositiveButton(android.R.string.ok, new ImageQualityClickListener(this, picker))
                    .setNegativeButton(android.R.string.cancel, null).create();
        }
    }

    /** Sets the user's random number (RandomNumberClickListener stores it and restarts). */
    public static class RandomNumberDialogFragment extends DialogFragment {
        public static final int DEFAULT_VALUE = 0;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Same pattern with a range of 0 to 99, so the row's missing value of -1 opens here at
            // 0.
            NumberPicker picker = createPicker(this, "user_random_number", 0, 99);
            return new AlertDialog.Builder(requireContext()).setTitle("User Random Number").setView(picker)
                    .setPositiveButton(android.R.string.ok, new RandomNumberClickListener(this, picker))
                    .setNegativeButton(android.R.string.cancel, null).create();
        }
    }

    /** The debug flag dialog. */
    public static class DebugFlagDialogFragment extends DialogFragment {
        public static final int DEFAULT_VALUE = 0;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // No view is set, so this dialog has only a title, OK and Cancel. OK runs
            // DebugFlagClickListener, which gets no reference to this fragment.
            return new AlertDialog.Builder(requireContext()).setTitle("Debug Flag")
                    .setPositiveButton(android.R.string.ok, new DebugFlagClickListener())
                    .setNegativeButton(android.R.string.cancel, null).create();
        }
    }
}
