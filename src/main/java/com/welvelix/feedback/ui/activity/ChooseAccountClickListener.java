/*
 * Click handler that opens the platform account chooser and routes its result through the
 * activity's chooseAccountLauncher.
 */
package com.welvelix.feedback.ui.activity;

import android.accounts.AccountManager;
import android.content.Intent;
import android.view.View;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** The feedback page's "choose from account" button: the system's account chooser fills the contact. */
public final class ChooseAccountClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public ChooseAccountClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Offers only accounts of the two listed types, preselects none, and uses the string
        // resource as the chooser's description text.
        Intent intent = AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google", "com.google.android.legacyimap"},
                activity.getString(R.string.text_permission_explain_request_account), null, null, null);
        activity.chooseAccountLauncher.launch(intent);
    }
}
