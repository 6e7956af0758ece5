/*
 * Home-screen widget that shows device photos one at a time and wires its buttons to the app, the
 * gallery and its own custom broadcasts. A static photo list filled from AlbumModel feeds
 * getShowPhoto, which picks the photo at an index kept in the "main" preferences. Each photo
 * render through setPendingIntent advances that index, so ACTION_UPDATE_ALL broadcasts from the
 * timer service or the periodic worker step the slideshow forward when they reach the photo path.
 * Bitmaps load on AsyncTaskRunner.EXECUTOR, are shrunk by getBitmap and are applied on the UI
 * thread; an empty list gives an icon layout instead.
 */
package com.welvelix.photoeditor.main.ui.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.annotation.Keep;
import androidx.work.PeriodicWorkRequest;

import com.blankj.utilcode.util.ThreadUtils;
import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.photopicker.models.album.AlbumModel;

import tracking.EventTracker;

import androidx.work.WorkManager;

import app.rootview.runnable.DeferredRootViewTask;

import app.billing.PurchaseTracker;
import app.billing.TaskRunnable;

import app.task2.AsyncTaskRunner;

import app.image.BitmapUtils2;

import storage.PermissionHelper;

import permission.PermissionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;


@Keep
public class CollageWidget extends AppWidgetProvider {

    public final static String ACTION_UPDATE_PHOTO = "Key_UpdatePhoto";

    public final static String ACTION_UPDATE_LAST_PHOTO = "Key_UpdateLastPhoto";

    public final static String ACTION_UPDATE_NEXT_PHOTO = "Key_UpdateNextPhoto";

    public final static String ACTION_UPDATE_ALL = "Key_UpdateWidget";

    /**
     * Static, so it is shared by every receiver instance and read from executor threads. While it
     * is empty, every render uses the icon layout.
     */
    private static List<Photo> allPhotoList = new ArrayList<>();

    /**
     * Only onUpdate sets this, on this instance. When a custom action reaches an instance where
     * onUpdate did not run, it is null and the update goes to the whole component instead of to
     * each id.
     */
    private int[] mAppWidgetIds;

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);

        // 每次新增一个Widget，存储的增加数量加1
        SharedPreferences sp = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        int addCount = sp == null ? 0 : sp.getInt("is_add_photo_widget", 0);
        addCount = addCount + 1;

        SharedPreferences spw = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spw == null ? null : spw.edit();
        if (editor != null) {
            editor.putInt("is_add_photo_widget", addCount);
            editor.apply();
        }

        HashMap<String, Object> attribute = new HashMap<>();
        // apply() updates the in-memory preferences at once, so this read already sees the new
        // count, for example 1 when the stored value was 0.
        SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        attribute.put("number", sharedPreferences == null ? 0 : sharedPreferences.getInt("is_add_photo_widget", 0));
        EventTracker.getInstance().trackEvent("ACT_SuccessAddWidget", attribute);

        // Starts filling allPhotoList; if the album query is still running, this returns before
        // the list is ready.
        getALlPhotoList(context);

        // Periodic job that sends ACTION_UPDATE_ALL. It is tagged so that onDisabled can cancel it
        // by the same tag.
        PeriodicWorkRequest workRequest =
                new PeriodicWorkRequest.Builder(CollageWidgetUpdateWorker.class, 30, TimeUnit.SECONDS)
                        .addTag(CollageWidgetUpdateWorker.TAG)
                        .build();
        WorkManager.getInstance(context)
                .enqueue(workRequest);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        // Stops the timer service, and below it the periodic worker, so refresh broadcasts stop
        // once the last widget is removed.
        context.stopService(new Intent(context, CollageUpdateService.class));

        WorkManager.getInstance(context).cancelAllWorkByTag(CollageWidgetUpdateWorker.TAG);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        mAppWidgetIds = appWidgetIds;

        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class handles the standard widget actions first, for example it routes
        // ACTION_APPWIDGET_UPDATE with ids to onUpdate. The custom actions below pass through it
        // unhandled.
        super.onReceive(context, intent);

        if (intent == null) {
            return;
        }

        if (intent.getAction() == null) {
            return;
        }

        // Next needs no index change here, because the previous photo render already raised
        // widget_photo_index by one, so a plain refresh shows the following photo.
        if (intent.getAction().equals(ACTION_UPDATE_ALL)
                || Objects.equals(intent.getAction(), ACTION_UPDATE_NEXT_PHOTO)
        ) {
            updateAppWidget(context);
        } else if (Objects.equals(intent.getAction(), ACTION_UPDATE_PHOTO)) {
            // Reloads the list first. If the album query has not completed, the refresh below
            // still uses the current list.
            getALlPhotoList(context);
            updateAppWidget(context);
        } else if (Objects.equals(intent.getAction(), ACTION_UPDATE_LAST_PHOTO)) {
            SharedPreferences sp = context.getSharedPreferences("main", Context.MODE_PRIVATE);
            int photoIndex = sp == null ? 0 : sp.getInt("widget_photo_index", 0);
            // Subtracts two because the stored index is already one past the photo on screen.
            // Example: showing photo 3 leaves 4 stored, this writes 2, and rendering photo 2
            // stores 3 again. From photo 0 this writes -1, which getShowPhoto resets to 0.
            photoIndex -= 2;

            SharedPreferences spw = context.getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = spw == null ? null : spw.edit();
            if (editor != null) {
                editor.putInt("widget_photo_index", photoIndex);
                editor.apply();
            }
            updateAppWidget(context);
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager,
                                          int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);

        // 每次删除一个Widget，存储的增加数量减1
        SharedPreferences sp = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // Subtracts 1 per call, however many ids appWidgetIds holds.
        int addCount = sp == null ? 0 : sp.getInt("is_add_photo_widget", 0);
        addCount = addCount - 1;

        SharedPreferences spw = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spw == null ? null : spw.edit();
        if (editor != null) {
            editor.putInt("is_add_photo_widget", addCount);
            editor.apply();
        }
        EventTracker.getInstance().trackEvent("ACT_DeleteWidgetSuccess", null);
    }

    /**
     * Renders one widget by id. With photos, it hands the views, manager and id to a
     * PurchaseTracker on the executor; without photos, it applies the icon layout at once on the
     * calling thread.
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // 构造我们的RemoteViews对象
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.collage_pro_widget);

        //从相册异步加载图
        if (!allPhotoList.isEmpty()) {
            AsyncTaskRunner.EXECUTOR.execute(new PurchaseTracker(context, remoteViews, appWidgetManager, appWidgetId, 1));
        } else {
            setPendingIntent(context, remoteViews);

            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }

    public static void updateWidgetWithPhoto(Context context, RemoteViews remoteViews, AppWidgetManager appWidgetManager) {
        // getShowPhoto returns null for an empty list; then nothing is pushed and the widget keeps
        // its previous views.
        Photo photo = getShowPhoto(context);
        if (photo != null) {
            // Runs on the executor thread, so decoding stays off the UI thread. getBitmap reloads
            // the photo smaller if it exceeds its memory limit.
            Bitmap showBitmap = BitmapUtils2.loadBitmapScaledByScreen(context,
                    0.25f, photo.uri);

            Bitmap showNeedBitmap = getBitmap(context, photo.uri, showBitmap);

            // The views and the widget update are applied on the UI thread; the photo index
            // advances there, inside setPendingIntent.
            ThreadUtils.runOnUiThread(() -> updateWidgetWithBitmap(context, remoteViews, showNeedBitmap, appWidgetManager));
        }
    }

    public static void updateWidgetWithBitmap(Context context, RemoteViews remoteViews, Bitmap showBitmap, AppWidgetManager appWidgetManager) {
        setPendingIntent(context, remoteViews, showBitmap);

        ComponentName componentName = new ComponentName(context, CollageWidget.class);

        // Updates every widget of this provider with the same views, not a single id.
        appWidgetManager.updateAppWidget(componentName, remoteViews);
    }

    public static void updateWidgetWithBitmapById(Context context, RemoteViews remoteViews, Bitmap showBitmap,
                                                  AppWidgetManager appWidgetManager, int appWidgetId) {
        setPendingIntent(context, remoteViews, showBitmap);

        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    public static void updateWidgetById(Context context, RemoteViews remoteViews,
                                        AppWidgetManager appWidgetManager, int appWidgetId) {
        Photo photo = getShowPhoto(context);
        if (photo != null) {
            Bitmap showBitmap = BitmapUtils2.loadBitmapScaledByScreen(context,
                    0.25f, photo.uri);

            Bitmap showNeedBitmap = getBitmap(context, photo.uri, showBitmap);

            // Same steps as updateWidgetWithPhoto, but the UI-thread step is a
            // DeferredRootViewTask that is given this widget id.
            ThreadUtils.runOnUiThread(new DeferredRootViewTask(context, remoteViews, showNeedBitmap, appWidgetManager, appWidgetId));
        }
    }

    /**
     * Replaces the list with the model's photos at index 0, then refreshes all widgets through the
     * component-wide path.
     */
    public static void refreshPhotoList(AlbumModel albumModel, Context context) {
        allPhotoList = albumModel.getPhotos(0);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        CollageWidget.updateAppWidget(context, manager);
    }

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager) {
        // 构造我们的RemoteViews对象
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.collage_pro_widget);

        //从相册异步加载图
        if (!allPhotoList.isEmpty()) {
            // The lambda captures these RemoteViews, built on the calling thread, and fills them
            // on the executor.
            AsyncTaskRunner.EXECUTOR.execute(() -> updateWidgetWithPhoto(context, remoteViews, appWidgetManager));
        } else {
            setPendingIntent(context, remoteViews);

            ComponentName componentName = new ComponentName(context, CollageWidget.class);
            appWidgetManager.updateAppWidget(componentName, remoteViews);
        }
    }

    private void updateAppWidget(Context context) {
        if (mAppWidgetIds != null && mAppWidgetIds.length > 0) {
            for (int appWidgetId : mAppWidgetIds) {
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                updateAppWidget(context, appWidgetManager, appWidgetId);
            }
        } else {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            updateAppWidget(context, appWidgetManager);
        }
    }

    private static Photo getShowPhoto(Context context) {
        if (allPhotoList == null || allPhotoList.isEmpty()) {
            return null;
        }

        SharedPreferences sp = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // An out-of-range index falls back to 0 and is saved. For example, with 5 photos a stored
        // 5 shows photo 0, and a negative index after ACTION_UPDATE_LAST_PHOTO also lands on 0
        // rather than on the last photo.
        int photoIndex = sp == null ? 0 : sp.getInt("widget_photo_index", 0);
        if (photoIndex < 0 || photoIndex >= allPhotoList.size()) {
            photoIndex = 0;

            SharedPreferences spw = context.getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = spw == null ? null : spw.edit();
            if (editor != null) {
                editor.putInt("widget_photo_index", photoIndex);
                editor.apply();
            }
        }
        return allPhotoList.get(photoIndex);
    }

    /**
     * Icon layout for when there is no photo: app icon and app name, a tap on the main area
     * reloads the photo list, and the jump, layout and edit buttons open the gallery or
     * MainActivity. It also sets is_need_update_widget; the previous and next buttons get no
     * handlers here.
     */
    private static void setPendingIntent(Context context, RemoteViews remoteViews) {
        remoteViews.setOnClickPendingIntent(R.id.ll_container,
                getBroadcastIntent(context));

        SharedPreferences sp = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp == null ? null : sp.edit();
        if (editor != null) {
            editor.putBoolean("is_need_update_widget", true);
            editor.apply();
        }

        remoteViews.setImageViewResource(R.id.iv_show_photo,
                R.drawable.img_widget_icon);

        remoteViews.setTextViewText(R.id.tv_show_title, context.getString(R.string.app_name));

        if (getGalleryPendingIntent(context) != null) {
            remoteViews.setOnClickPendingIntent(R.id.iv_jump_photo,
                    getGalleryPendingIntent(context));
        } else {
            remoteViews.setOnClickPendingIntent(R.id.iv_jump_photo,
                    getMainPageIntent(context));
        }

        remoteViews.setOnClickPendingIntent(R.id.rl_layout_container,
                getLayoutPendingIntent(context));

        remoteViews.setOnClickPendingIntent(R.id.rl_edit_container,
                getEditPendingIntent(context));
    }

    /**
     * Photo layout: shows the bitmap, or the icon if it is null, under the gallery title, wires
     * the previous and next buttons, and raises widget_photo_index by one, even when the bitmap is
     * null. This increment is what moves the slideshow on each render.
     */
    private static void setPendingIntent(Context context, RemoteViews remoteViews, Bitmap showBitmap) {
        remoteViews.setOnClickPendingIntent(R.id.ll_container,
                getBroadcastIntent(context));

        if (showBitmap != null) {
            remoteViews.setImageViewBitmap(R.id.iv_show_photo, showBitmap);
        } else {
            remoteViews.setImageViewResource(R.id.iv_show_photo,
                    R.drawable.img_widget_icon);
        }

        remoteViews.setTextViewText(R.id.tv_show_title, context.getString(R.string.gallery));

        SharedPreferences sp = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        int photoIndex = sp == null ? 0 : sp.getInt("widget_photo_index", 0);
        photoIndex = photoIndex + 1;

        SharedPreferences spw = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spw == null ? null : spw.edit();
        if (editor != null) {
            editor.putInt("widget_photo_index", photoIndex);
            editor.apply();
        }

        if (getGalleryPendingIntent(context) != null) {
            remoteViews.setOnClickPendingIntent(R.id.iv_jump_photo,
                    getGalleryPendingIntent(context));
        } else {
            remoteViews.setOnClickPendingIntent(R.id.iv_jump_photo,
                    getMainPageIntent(context));
        }


        remoteViews.setOnClickPendingIntent(R.id.rl_layout_container,
                getLayoutPendingIntent(context));

        remoteViews.setOnClickPendingIntent(R.id.rl_edit_container,
                getEditPendingIntent(context));

        remoteViews.setOnClickPendingIntent(R.id.iv_last_photo,
                getLastPhotoIntent(context));

        remoteViews.setOnClickPendingIntent(R.id.iv_next_photo,
                getNextPhotoIntent(context));
    }

    private static PendingIntent getMainPageIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("keyOfWidgetsFunctionCode", "keyOfWidgetsFunctionCode_main");
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        return pendingIntent;
    }

    private static PendingIntent getLayoutPendingIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("keyOfWidgetsFunctionCode", "keyOfWidgetsFunctionCode_layout");
        // PendingIntent matching ignores extras, so this differs from the main-page intent only by
        // request code 1. With the same code, FLAG_UPDATE_CURRENT would overwrite one extra with
        // the other.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1,
                intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        return pendingIntent;
    }

    private static PendingIntent getEditPendingIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("keyOfWidgetsFunctionCode", "keyOfWidgetsFunctionCode_edit");
        // Uses its own request code and extra, so it stays separate from the layout PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 2,
                intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        return pendingIntent;
    }

    private static PendingIntent getGalleryPendingIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_APP_GALLERY);
        // Shares request code 0 with getMainPageIntent, but the different action, category and
        // component keep the two PendingIntents apart.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        return pendingIntent;
    }

    private static PendingIntent getBroadcastIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CollageWidget.class);
        intent.setAction(ACTION_UPDATE_PHOTO);
        // Request codes 4, 5 and 6 and distinct actions keep the three broadcasts apart. Each
        // FLAG_ONE_SHOT intent is built again by setPendingIntent on every render.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 4,
                intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);
        return pendingIntent;
    }

    private static PendingIntent getLastPhotoIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CollageWidget.class);
        intent.setAction(ACTION_UPDATE_LAST_PHOTO);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 5,
                intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);
        return pendingIntent;
    }

    private static PendingIntent getNextPhotoIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CollageWidget.class);
        intent.setAction(ACTION_UPDATE_NEXT_PHOTO);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 6,
                intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);
        return pendingIntent;
    }

    /**
     * Does nothing without the permissions from PermissionHelper. Otherwise it copies the photos
     * at index 0 at once if the query is completed, or starts a query and registers a callback
     * that posts a TaskRunnable to the UI thread; in that case allPhotoList is left unchanged
     * here.
     */
    private void getALlPhotoList(Context context) {
        if (PermissionUtils.hasPermissions(context, PermissionHelper.getPermissions())) {
            AlbumModel model = AlbumModel.getInstance();
            AlbumModel.QueryState queryState = null;
            synchronized (model) {
                queryState = model.queryState;
            }

            if (queryState != AlbumModel.QueryState.Completed) {
                // 查询完成后在主线程刷新照片列表
                AlbumModel.AlbumCallback listener = () -> ThreadUtils.runOnUiThread(new TaskRunnable(14, model, context));

                model.queryAlbums(listener, false);
                model.addCallback(listener);
            } else {
                allPhotoList = model.getPhotos(0);
            }
        }
    }

    private static Bitmap getBitmap(Context context, Uri uri, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        //获取当前Bitmap内存占用的字节数
        int byteCount = bitmap.getAllocationByteCount();
        float percent = 1.0f;

        //当前图片的大小大于显示的大小
        while (byteCount > (((float) ((context.getResources().getDisplayMetrics().widthPixels
                * context.getResources().getDisplayMetrics().heightPixels * 4)) * 1.5f / 2.0f))) {
            percent = percent / 2;

            bitmap = BitmapUtils2.loadBitmapScaledByScreen(context,
                    percent, uri);

            if (bitmap == null) {
                break;
            }
            byteCount = bitmap.getAllocationByteCount();
        }
        return bitmap;
    }
}
