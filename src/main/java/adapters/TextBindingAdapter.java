/*
 * Static helper that sets a Spannable as a TextView's text, so its spans are kept. The private
 * constructor prevents instances.
 */
package adapters;

import android.text.Spannable;
import android.widget.TextView;

/**
 * Binding adapter that the Croppy crop screen's binding calls for its size buttons' texts.
 */
public final class TextBindingAdapter {
    private TextBindingAdapter() {
    }

    public static void setSpannableText(TextView textView, Spannable text) {
        textView.setText(text);
    }
}
