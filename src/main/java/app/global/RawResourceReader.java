/*
 * Reads raw resources as text or copies their bytes to a file. The two text readers have identical
 * bodies: they join all lines with their terminators removed and return null on an I/O error. The
 * copier moves bytes in 2048-byte chunks and returns false on an I/O error. Try-with-resources
 * closes every stream on all paths.
 */
package app.global;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public final class RawResourceReader {
    @Nullable
    public static String readRawResourceText(int resourceId, @NonNull Context context) {
        // An InputStreamReader without a charset uses the platform default, which is UTF-8 on
        // Android.
        try (InputStreamReader inputStreamReader = new InputStreamReader(context.getResources().openRawResource(resourceId));
             BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
            StringBuilder result = new StringBuilder();
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                // Line terminators are dropped, so a resource holding "a", a newline and "b" comes
                // back as "ab".
                result.append(line);
            }
            return result.toString();
        } catch (IOException ioException) {
            ioException.printStackTrace();
            return null;
        }
    }

    /**
     * A missing resource id makes openRawResource throw Resources.NotFoundException, which is not
     * caught here.
     */
    public static boolean copyRawResourceToFile(@NonNull Context context, int resourceId, @NonNull File outputFile) {
        try (BufferedInputStream inputStream = new BufferedInputStream(context.getResources().openRawResource(resourceId));
             BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(outputFile))) {
            byte[] buffer = new byte[2048];
            while (true) {
                int bytesRead = inputStream.read(buffer);
                if (bytesRead == -1) {
                    break;
                }
                // Writes only bytesRead bytes, since the final read usually fills the buffer only
                // partly.
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();
            return true;
        } catch (IOException ioException) {
            // An error mid-copy can leave a partial file behind.
            Log.e("JsonParseUtils", "transformRawToFile ===> " + ioException.getMessage());
            return false;
        }
    }

    @Nullable
    public static String readRawResourceContent(int resourceId, @NonNull Context context) {
        try (InputStreamReader inputStreamReader = new InputStreamReader(context.getResources().openRawResource(resourceId));
             BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
            StringBuilder result = new StringBuilder();
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                result.append(line);
            }
            return result.toString();
        } catch (IOException ioException) {
            ioException.printStackTrace();
            return null;
        }
    }
}
