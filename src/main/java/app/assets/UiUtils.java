/*
 * Small static helpers for toasts, hiding the soft keyboard and reading a text file as UTF-8.
 */
package app.assets;

import android.content.Context;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class UiUtils {
    public static void showDownloadFailedToast(Context context) {
        // A null context is ignored. The toast is shown through the application context.
        if (context != null) {
            Context appContext = context.getApplicationContext();
            Toast.makeText(appContext, context.getString(R.string.toast_download_failed), Toast.LENGTH_SHORT).show();
        }

    }

    public static void hideKeyboard(@NonNull EditText editText){
        Log.e("TAG", "hideKeyboard: " );
        // The service lookup can return null. In that case nothing is hidden.
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Lines are appended with no separators, so a file holding "a", a newline and "b" reads back
     * as "ab". On an IOException the error is logged, and whatever text was read before it is
     * returned, possibly an empty string.
     */
    public static String readFile(File file) {
        StringBuilder sb = new StringBuilder();
        try(InputStream in = new FileInputStream(file);
            InputStreamReader inReader = new InputStreamReader(in, StandardCharsets.UTF_8);
            BufferedReader reader = new BufferedReader(inReader)){
            String content;
            while ((content = reader.readLine()) != null) {
                sb.append(content);
            }
        } catch (IOException e) {
            Log.d("FileHelper", e.getMessage());
        }
        return sb.toString();
        }

    /**
     * There is no null check here, unlike showDownloadFailedToast, so context must not be null.
     */
    public static void showSelectPhotoFirstToast(Context context) {
        Toast.makeText(context.getApplicationContext(), context.getString(R.string.toast_selected_photo_first), Toast.LENGTH_SHORT).show();
    }

    /**
     * A null context shows nothing. The toast uses the given context directly, not the application
     * context.
     */
    public static void showToast(@Nullable Context context, @Nullable String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
