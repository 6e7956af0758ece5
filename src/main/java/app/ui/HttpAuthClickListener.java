/*
 * Dialog button listener that reads the typed username and password from the two fields when
 * clicked and passes them to the WebView's HTTP auth handler to continue the request.
 */
package app.ui;

import android.content.DialogInterface;
import android.webkit.HttpAuthHandler;
import android.widget.EditText;

public final class HttpAuthClickListener implements DialogInterface.OnClickListener {
    public final HttpAuthHandler handler;
    public final EditText usernameField;
    public final EditText passwordField;

    public HttpAuthClickListener(HttpAuthHandler handler, EditText usernameField, EditText passwordField) {
        this.handler = handler;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String username = usernameField.getText().toString();
        String password = passwordField.getText().toString();
        // The text is read on each click, so edits made after construction are used.
        handler.proceed(username, password);
    }
}
