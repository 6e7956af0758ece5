/*
 * Shared base for push notifications. It takes the Application from AppContextHolder and the
 * PushData at construction, and subclasses fill collapsedView, expandedView and builder before
 * posting. It supplies two PendingIntents: tapping opens LandingActivity with the push id, action
 * type and extras, and dismissing sends an in-app broadcast with the same data. loadBitmap fetches
 * an image over HTTP on the calling thread, and loadResources hands a map of PushImage entries to
 * a task on the shared background executor, which reports back through ResourcesCallback.
 */
package push;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.ArrayMap;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.room.PushImagesLoadTask;

import app.model.text.PushData;
import app.sticker.PushImage;
import app.task2.AsyncTaskRunner;
import app.log2.AppContextHolder;
import app.log2.Logger;

import com.google.android.play.core.assetpacks.l1_2;
import com.minebex.editor.main.ui.LandingActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.Random;

public abstract class BasePushNotification {
    public static final Logger LOG = new Logger("BasePushNotification");
    /**
     * Read from a static holder, so AppContextHolder.application must be set before any
     * notification is constructed.
     */
    public final Application app;
    public final PushData pushData;
    // view's layout cache
    public RemoteViews collapsedView;
    public RemoteViews expandedView;

    /**
     * Assigned by a subclass when it shows the notification; null until then.
     */
    public NotificationCompat.Builder builder;

    public BasePushNotification(PushData pd) {
        this.app = AppContextHolder.application;
        this.pushData = pd;
    }

    /**
     * Blocks on network I/O, so it must run off the main thread, where Android would reject
     * network calls. It returns null when the URL is malformed, the connection or read fails, or
     * BitmapFactory cannot decode the bytes.
     */
    public static Bitmap loadBitmap(String src) {
        HttpURLConnection connection = null;
        InputStream input = null;
        try {
            URL url = new URL(src);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (MalformedURLException e) {
            LOG.log("==> MalformedURLException:" + e.getMessage());
        } catch (IOException e) {
            LOG.log("==> IOException:" + e.getMessage());
        } finally {
            // The finally block also runs after a successful return, so the connection and stream
            // are released once decoding has finished.
            if (connection != null) {
                connection.disconnect();
            }

            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    LOG.log("==> IOException from close stream:" + e.getMessage());
                }
            }
        }
        return null;
    }

    public final PendingIntent createContentIntent(@NonNull Bundle extras, @NonNull String pushId, @NonNull String actionType) {
        l1_2.m();
        // dispatch the LandingActivity to content intent in notification.
        String source = "Notification";
        // The push id, extras and source travel as extras, and actionType becomes the intent
        // action that LandingActivity can switch on.
        Intent intent = new Intent(app, LandingActivity.class);
        intent.setAction(actionType);
        intent.putExtra("push_id", pushId);
        intent.putExtra("intent_action_extras", extras);
        intent.putExtra("source", source);
        // Intents that differ only in extras count as the same PendingIntent, so a random request
        // code keeps FLAG_UPDATE_CURRENT from rewriting another notification's extras.
        // FLAG_IMMUTABLE is required for apps targeting Android 12 and later.
        return PendingIntent.getActivity(app, new Random().nextInt(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public final PendingIntent createDeleteIntent(@NonNull Bundle extras, @NonNull String pushId,
                                               @NonNull String actionType) {
        Context context = app;
        // setPackage below limits delivery of this broadcast to receivers inside this app.
        Intent intent = new Intent("com.welvelix.push.intent.DELETE");
        intent.putExtra("push_id", pushId);
        intent.putExtra("intent_action_type", actionType);
        intent.putExtra("intent_action_extras", extras);
        intent.setPackage(context.getPackageName());

        return PendingIntent.getBroadcast(context, new Random().nextInt(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * With an empty map nothing is scheduled and the callback is never called, so callers must not
     * wait for it in that case.
     */
    public final void loadResources(@NonNull ArrayMap<String, PushImage> stickers,
                                 @NonNull ResourcesCallback callback) {
        // the work runs on the shared background executor
        if (!stickers.isEmpty()) {
            AsyncTaskRunner.EXECUTOR.execute(new PushImagesLoadTask(this, 9, stickers, callback));
        }
    }

    /**
     * Which thread delivers the result depends on PushImagesLoadTask.
     */
    public interface ResourcesCallback {
        void onResourcesLoaded(Map<String, PushImage> result);
    }
}
