/*
 * Writes surrounding-text data into an EditorInfo for input methods. The nested setter uses the
 * platform call with the sub-text starting at offset zero. setSurroundingText instead stores the
 * text and both selection bounds in the extras bundle under the androidx EditorInfoCompat keys.
 */
package inputmethod;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;

@SuppressLint("PrivateConstructorForUtilityClass")
public final class EditorInfoHelper {

  public static final String[] EMPTY_STRINGS = new String[0];

  public static final class SurroundingTextSetter {

    public static void setInitialSurroundingSubText(@NonNull EditorInfo editorInfo,
      CharSequence charSequence) {
      editorInfo.setInitialSurroundingSubText(charSequence, 0);
    }
  }

  public static void setSurroundingText(final EditorInfo editorInfo, final CharSequence charSequence,
    final int selectionHead, final int selectionEnd) {
    // Creates the bundle when it is absent, so the puts below never run on a null bundle and
    // existing extras are kept.
    if (editorInfo.extras == null) {
      editorInfo.extras = new Bundle();
    }
    // The text is stored as a SpannableStringBuilder copy. Null text is stored as a null entry
    // rather than being skipped.
    SpannableStringBuilder spannableStringBuilder =
      charSequence != null ? new SpannableStringBuilder(charSequence) : null;
    editorInfo.extras
      .putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
        spannableStringBuilder);
    editorInfo.extras
      .putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
    editorInfo.extras
      .putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
  }
}
