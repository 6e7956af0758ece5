/*
 * Shows one developer row with the stored fake region and opens a text dialog to change it.
 * initItems reads "fake_region" from the "main" preferences each time it runs, so calling it again
 * after a save refreshes the row. The dialog hands its input field and the OK click to
 * CodedClickListener kind 2.
 */
package com.minebex.editor.main.developer;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.welvelix.common.ui.thinklist.ThinkList;

import java.util.ArrayList;

import app.log2.Logger;
import db.CodedClickListener;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import ui.thinklist.ItemListAdapter;
import ui.thinklist.PushOperationItem;
import ui.thinklist.TextOperationItemView;

/**
 * Developer page "basic": the fake region (the country code that the app takes as the user's,
 * "fake_region" in the "main" preferences), set in CountryCodeDialogFragment.
 */
public class DeveloperBasicActivity extends AppCompatActivity {
    public static final Logger LOG = new Logger("DeveloperBasicActivity");
    /**
     * Row id passed to the item and so to its click listener; this page has only this one row.
     */
    public static final int ITEM_FAKE_REGION = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer_list);
        ((TextView) findViewById(R.id.tv_developer_title)).setText("Basic");
        findViewById(R.id.iv_developer_back).setOnClickListener(v -> finish());
        initItems();
    }

    /** Builds the list again from the stored values. */
    public final void initItems() {
        ArrayList<PushOperationItem> items = new ArrayList<>();
        SharedPreferences preferences = getSharedPreferences("main", Context.MODE_PRIVATE);
        TextOperationItemView regionItem = new TextOperationItemView(this, ITEM_FAKE_REGION, "Fake Region");
        // A missing key gives null, so the row shows no value until a region is saved.
        regionItem.setValue(preferences == null ? null : preferences.getString("fake_region", null));
        regionItem.setThinkItemClickListener((position, id) ->
                new CountryCodeDialogFragment().show(getSupportFragmentManager(), "CountryCodeDialogFragment"));
        items.add(regionItem);
        ThinkList list = findViewById(R.id.tlv_developer_items);
        list.setAdapter(new ItemListAdapter(items));
    }

    /** Asks for a country code; its OK button is CodedClickListener kind 2, which stores it. */
    public static class CountryCodeDialogFragment extends DialogFragment {
        public static final int DEFAULT_VALUE = 0;
        public EditText countryCodeInput;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Created again with each dialog and kept in a field, so CodedClickListener, which is
            // given this fragment, can reach the text when OK is pressed.
            countryCodeInput = new EditText(requireContext());
            countryCodeInput.setHint("US");
            AlertDialog dialog = new AlertDialog.Builder(requireContext())
                    .setTitle("Fake Region")
                    .setView(countryCodeInput)
                    .setPositiveButton(android.R.string.ok, null)
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
            // The OK button checks the input first, so the dialog stays open on an empty one.
            dialog.setOnShowListener(d -> {
                // getButton returns the button only once the dialog is shown, hence the lookup
                // inside the show listener. Giving the button its own click listener replaces the
                // dialog's default one, so OK no longer dismisses the dialog by itself and closing
                // is left to CodedClickListener.
                Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                ok.setOnClickListener(new CodedClickListener(this, 2));
            });
            return dialog;
        }
    }
}
