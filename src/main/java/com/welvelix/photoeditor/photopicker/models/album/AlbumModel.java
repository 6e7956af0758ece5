/*
 * Scans device images through MediaStore on a background thread and groups them into an all-photos
 * album, one album per bucket and, when the app is installed, a Google Photos entry. The singleton
 * shares albumCollection, callbacks, cachedPhotos and queryState between callers and the worker. A
 * call made while a scan is Querying only registers its callback, so overlapping requests share
 * one scan. With partial loading and more than 100 rows, the first 100 accepted photos are
 * delivered early through onPhotosLoaded. onSuccess then marks the scan Completed, notifies and
 * clears every callback, and onFail routes there too, so waiting callers are released even when
 * the scan throws.
 */
package com.welvelix.photoeditor.photopicker.models.album;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.album.AlbumOrderComparator;

import com.blankj.utilcode.util.ThreadUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welvelix.photoeditor.main.config.Photo;

import app.log2.AppContextHolder;
import app.log2.Logger;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import media.MediaQuery;

import app.photo.PhotoSelection;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.photo.source.AlbumItem;
import app.photo.source.MediaSourceList;

import util.CollectionUtils2;

public final class AlbumModel {
    public static final Logger LOG = Logger.create(AlbumModel.class);

    // 标准的双检锁单例
    public static volatile AlbumModel instance;
    // 是否分批加载：首批 100 条先回调
    public boolean isPartialLoad = false;
    /**
     * Counts photos cached for the first batch. queryAlbums resets it before each scan.
     */
    public int loadedCount = 0;

    /**
     * Albums in display order (items) plus a name lookup (itemsByKey); both are cleared together
     * at the start of each scan.
     */
    public final MediaSourceList albumCollection = new MediaSourceList();
    /**
     * Copy-on-write lets the worker iterate callbacks while other threads register new ones.
     */
    public final CopyOnWriteArrayList<AlbumCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Filled only while partial loading is active, so it holds at most the first 100 accepted
     * photos; onSuccess passes a copy of this list, which is empty after a non-partial scan.
     */
    public final CopyOnWriteArrayList<Photo> cachedPhotos = new CopyOnWriteArrayList<>();
    /**
     * Init until the first scan, Querying while the worker runs, Completed once onSuccess has run.
     */
    public QueryState queryState;

    public AlbumModel() {
        synchronized (this) {
            queryState = QueryState.Init;
        }
    }

    /**
     * The returned name doubles as the key of the all-photos album, so the lookup after the scan
     * must resolve to the same string. Video-only mode wins first; otherwise a disabled
     * PhotoSelection gives the plain all label, and an enabled one gives the video-and-photo
     * label.
     */
    public static String getAllAlbumName(Context context) {
        String name = context.getString(R.string.selector_folder_all_video_photo);
        if (PhotoSelection.isVideoOnly()) {
            name = context.getString(R.string.selector_folder_video);
        } else if (!PhotoSelection.enabled) {
            name = context.getString(R.string.selector_folder_all);
        }
        return name;
    }

    /**
     * Double-checked locking on the volatile field creates exactly one instance even when several
     * threads race on the first call.
     */
    public static AlbumModel getInstance() {
        if (instance == null) {
            synchronized (AlbumModel.class) {
                if (instance == null) {
                    instance = new AlbumModel();
                }
            }
        }
        return instance;
    }

    /**
     * Ignores null and any callback already registered, as judged by contains, so one listener is
     * notified once per scan.
     */
    public final void addCallback(AlbumCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /**
     * Returns the album's own photo list for a valid index and a new empty list otherwise. Example
     * with 3 albums: index 2 gives the third album's list, while 3 or -1 give an empty list.
     */
    public final ArrayList<Photo> getPhotos(int index) {
        final int count = albumCollection.items.size();
        if (count < index) {
            return new ArrayList<>();
        }
        if (index >= 0 && index < count) {
            return albumCollection.items.get(index).photos;
        }
        return new ArrayList<>();
    }

    public enum QueryState {
        Init, Querying, Completed
    }

    /**
     * onPhotosLoaded may fire twice per scan, once for the early batch and once in onSuccess;
     * onLoadComplete fires once at the end.
     */
    public interface AlbumCallback {
        default void onPhotosLoaded(ArrayList<Photo> photos) {

        }

        void onLoadComplete();
    }

    /**
     * Ten columns; the scan refuses cursors that come back with fewer than ten.
     */
    private static final String[] PROJECTION = new String[]{
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.ORIENTATION,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    };

    /**
     * Resets shared state on the calling thread, then runs the scan on a single background thread;
     * the album lists are rebuilt in place, so readers see partial data until onLoadComplete.
     */
    public final void queryAlbums(AlbumCallback callback, boolean isPartialLoad) {
        LOG.info("==> start query photo album");
        QueryState currentState;
        synchronized (this) {
            currentState = this.queryState;
        }
        this.queryState = currentState;
        // A scan is already running, so this caller just waits for its onSuccess instead of
        // starting a second scan.
        if (currentState == QueryState.Querying) {
            addCallback(callback);
            return;
        }
        this.isPartialLoad = isPartialLoad;
        synchronized (this) {
            this.queryState = QueryState.Querying;
        }
        // Clears albums and the early-batch cache before the worker starts, so results of the
        // previous scan do not leak into this one.
        synchronized (albumCollection) {
            albumCollection.items.clear();
            albumCollection.itemsByKey.clear();
        }

        synchronized (cachedPhotos) {
            cachedPhotos.clear();
            loadedCount = 0;
        }
        // Registered before the task is submitted, so the callback cannot miss the final
        // notification.
        addCallback(callback);


        final ThreadUtils.SimpleTask<Void> task = new ThreadUtils.SimpleTask<Void>() {

            @Override
            public Void doInBackground() throws Throwable {

                LOG.info("==> clear cache and run initAlbum method");
                synchronized (cachedPhotos) {
                    // When more photos are preselected than PhotoSelection.pageIndex allows,
                    // pageIndex is raised to the preselected count and a non-fatal report is
                    // recorded instead of failing.
                    if (PhotoSelection.selectedPhotos.size() > PhotoSelection.pageIndex) {
                        PhotoSelection.pageIndex = PhotoSelection.selectedPhotos.size();
                        final RuntimeException runtimeException =  new RuntimeException("AlbumBuilder: 默认勾选的图片张数不能大于设置的选择数！" +
                                "|默认勾选张数：" + PhotoSelection.selectedPhotos.size() +
                                "|设置的选择数：" + PhotoSelection.pageIndex
                        );
                        FirebaseCrashlytics.getInstance().recordException(runtimeException);
                    }

                    int cursorCount = 0;

                    // 耗时
                    long startTime = SystemClock.currentThreadTimeMillis();
                    // Queries the external files table for image media with a size above zero,
                    // newest modified first, which puts the most recent photo first in every
                    // album.
                    Uri uri = MediaStore.Files.getContentUri("external");

                    Context context = AppContextHolder.application;
                    final ContentResolver contentResolver = context.getContentResolver();
                    Cursor cursor = contentResolver.query(uri, PROJECTION, MediaStore.Files.FileColumns.MEDIA_TYPE + " = ? AND " + MediaStore.MediaColumns.SIZE + " > 0", new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)}, MediaStore.Images.Media.DATE_MODIFIED + " DESC");

                    LOG.info("==> contentResolver.query ==> [" + (SystemClock.currentThreadTimeMillis() - startTime) + "ms]");
                    LOG.info("==> start loop");
                    startTime = SystemClock.currentThreadTimeMillis();
                    // 首页加载数据耗时
                    long constTimeBySelPhotos = SystemClock.currentThreadTimeMillis();

                    // cursor check
                    boolean permit = cursor != null && cursor.getCount() > 0 && cursor.moveToFirst();
                    if (permit) {
                        // A cursor with fewer than ten columns is reported and the task returns
                        // early, so the Google Photos entry and sorting are skipped and onSuccess
                        // runs with no albums.
                        if (cursor.getColumnCount() < 10) {
                            FirebaseCrashlytics.getInstance().recordException(new CursorIndexOutOfBoundsException("cursor column count ==> [" + cursor.getColumnCount() + "]"));
                            return null;
                        }
                        // 总数据条数
                        cursorCount = cursor.getCount();
                        // 首批 100 条才开始展示已加载出来的图片
                        boolean partialLoad = AlbumModel.this.isPartialLoad && cursorCount > 100;

                        // Column indexes are resolved once outside the loop. partialLoad, computed
                        // just above, is true only when partial loading was requested and the
                        // cursor has more than 100 rows; with 80 rows no early batch is sent.
                        final int pathID = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID);
                        final int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                        final int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME);
                        final int dateColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED);
                        final int mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE);
                        final int widthColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.WIDTH);
                        final int heightColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.HEIGHT);
                        final int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE);
                        // Orientation uses getColumnIndex, which returns -1 when the column is
                        // absent, and the read below is guarded by orientationColumn > 0.
                        final int orientationColumn = cursor.getColumnIndex(MediaStore.MediaColumns.ORIENTATION);
                        final int bucketColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

                        String alBumAllName = getAllAlbumName(context);

                        // Presized from the row count with integer division first: 101 rows give
                        // 101 / 2 * 3 = 150.
                        int allAlbumCapacity = cursorCount / 2 * 3;

                        // 可能抛出 IllegalStateException
                        try {
                            do {
                                String thumbID = cursor.getString(pathID);
                                String ispImg = cursor.getString(nameColumn);
                                String ispMimeType = cursor.getString(mimeTypeColumn);
                                String dirPath = cursor.getString(pathColumn);
                                long date = cursor.getLong(dateColumn);
                                long size = cursor.getLong(sizeColumn);


                                // A row is kept only with a non-empty path and MIME type and a
                                // size at least PhotoSelection.lastModifiedTime.
                                if (!TextUtils.isEmpty(dirPath) && !TextUtils.isEmpty(ispMimeType) && size >= PhotoSelection.lastModifiedTime) {
                                    int width = cursor.getInt(widthColumn);
                                    int height = cursor.getInt(heightColumn);
                                    // 宽高都有效时，小于最小宽高的不要
                                    if (width > 0 && height > 0) {
                                        // Applied only when both dimensions are known. Width is
                                        // compared with PhotoSelection.maxSelectCount and height
                                        // with PhotoSelection.minSelectCount; continue in a
                                        // do-while jumps to the moveToNext test, so the row is
                                        // skipped and the loop advances.
                                        if(width<PhotoSelection.maxSelectCount ||  height<PhotoSelection.minSelectCount){
                                            continue;
                                        }
                                    }

                                    int orientation = (orientationColumn > 0) ? cursor.getInt(orientationColumn) : 0;
                                    // Rotated images get width and height swapped by XOR, so a
                                    // 4000x3000 row at 90 degrees is stored as 3000x4000.
                                    if (orientation == 90 || orientation == 270) {
                                        width = width ^ height;
                                        height = width ^ height;
                                        width = width ^ height;
                                    }
                                    Uri contentUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, thumbID);
                                    Photo photo = new Photo(ispImg, contentUri, dirPath, date, width, height, size, ispMimeType);

                                    // 分批处理：首批数据先回调
                                    if (partialLoad) {
                                        // Only accepted photos are counted. On the 100th, each
                                        // callback gets its own copy of the batch, and partialLoad
                                        // is turned off so the early delivery happens once per
                                        // scan.
                                        cachedPhotos.add(photo);

                                        loadedCount++;
                                        if (loadedCount >= 100) {
                                            LOG.info("==> load first page data const time ==> [" + (SystemClock.currentThreadTimeMillis() - constTimeBySelPhotos) + "ms]");
                                            for (AlbumCallback callback : callbacks) {
                                                if (callback != null) {
                                                    ArrayList<Photo> dataSet = new ArrayList<>(cachedPhotos);
                                                    callback.onPhotosLoaded(dataSet);
                                                }
                                            }
                                            partialLoad = false;
                                        }
                                    }

                                    AlbumItem albumItem;
                                    // The all-photos album is created at index 0 on the first
                                    // accepted photo, and its cover is that photo's URI, the
                                    // newest given the sort order.
                                    if (albumCollection.items.isEmpty() && albumCollection.itemsByKey.get(alBumAllName) == null) {
                                        albumItem = new AlbumItem(alBumAllName, contentUri, false, allAlbumCapacity);
                                        albumCollection.itemsByKey.put(albumItem.name, albumItem);
                                        albumCollection.items.add(albumItem);
                                    }
                                    albumItem = albumCollection.findSource(alBumAllName);
                                    // 加入到全部相册
                                    if (albumItem != null) {
                                        albumItem.photos.add(photo);
                                    }

                                    // bucket
                                    final String bucketName = cursor.getString(bucketColumn);
                                    // Rows with a bucket name are also added to that bucket's
                                    // album, found by name after addSource.
                                    if (!TextUtils.isEmpty(bucketName)) {
                                        // 相册名称
                                        albumCollection.addSource(contentUri, bucketName);
                                        albumItem = albumCollection.findSource(bucketName);
                                        if (albumItem != null) {
                                            albumItem.photos.add(photo);
                                        }
                                    }
                                }
                            } while (cursor.moveToNext());
                        } catch (IllegalStateException e) {
                            // An IllegalStateException from the cursor ends the loop but keeps the
                            // albums built so far, and finally closes the cursor on both paths.
                            FirebaseCrashlytics.getInstance().recordException(e);
                        } finally {
                            cursor.close();
                        }
                    }

                    LOG.info("==> loop const time ==> [" + (SystemClock.currentThreadTimeMillis() - startTime) + "ms]");

                    // google photos album create
                    LOG.info("==> start check google photos installed");
                    startTime = SystemClock.currentThreadTimeMillis();

                    // An album matching the Google Photos name case-insensitively at index above 0
                    // is removed. If the map then lacks that name, an entry with a null cover and
                    // capacity 64 is inserted at index 1, right after the all-photos album, or at
                    // index 0 when the list is empty.
                    if (MediaQuery.isGooglePhotosInstalled(context)) {
                        ArrayList<AlbumItem> items = albumCollection.items;
                        String tempGooglePhotos = context.getString(R.string.google_photos_name);
                        int googleIdx = -1;
                        boolean exist = false;
                        for (int i = 0, count = items.size(); i < count; i++) {
                            if (items.get(i).name.equalsIgnoreCase(tempGooglePhotos)) {
                                exist = true;
                                googleIdx = i;
                                break;
                            }
                        }
                        if (exist && googleIdx > 0) {
                            albumCollection.items.remove(googleIdx);
                            albumCollection.itemsByKey.remove(tempGooglePhotos);
                        }

                        String googlePhotosName = context.getString(R.string.google_photos_name);
                        if (albumCollection.itemsByKey.get(googlePhotosName) == null) {
                            int insertIndex = albumCollection.items.size() > 0 ? 1 : 0;
                            AlbumItem googlePhotos = new AlbumItem(googlePhotosName, null, true, 64);
                            albumCollection.itemsByKey.put(googlePhotosName, googlePhotos);
                            albumCollection.items.add(insertIndex, googlePhotos);
                        }
                    }
                    // Measured in thread CPU time, execTime covers only the Google Photos step,
                    // and it is the value reported as cost time below.
                    long execTime = SystemClock.currentThreadTimeMillis() - startTime;

                    int photoCount = 0;
                    AlbumItem selectPhoto = albumCollection.findSource(getAllAlbumName(context));
                    if (selectPhoto != null && selectPhoto.photos != null) {
                        photoCount = selectPhoto.photos.size();
                    }

                    // A scan that yields no photos in the all-photos album is recorded as a
                    // non-fatal exception with the timing and row count.
                    if (photoCount == 0) {
                        FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("photo count ==> [" + photoCount + "]" +
                                "\ncost time ==> [" + execTime + "ms]" +
                                "\ncursor count ==> [" + cursorCount + "]"));
                    }

                    LOG.info("==> cost time ==> [" + execTime + "ms]\n photo count ==> [" + photoCount + "]\ncursor count ==> [" + cursorCount + "]");

                    // sort
                    if (albumCollection != null) {
                        // Sorting runs last, so the final album order is whatever
                        // AlbumOrderComparator produces from the positions set above.
                        ArrayList<AlbumItem> items = albumCollection.items;
                        if (!CollectionUtils2.isEmpty(items)) {
                            Application application = AppContextHolder.application;
                            items.sort(new AlbumOrderComparator(AlbumModel.this, application));
                        }
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                // Marked Completed before callbacks run, so a queryAlbums call made from inside a
                // callback starts a fresh scan instead of joining this one.
                synchronized (AlbumModel.this) {
                    queryState = QueryState.Completed;
                }
                ArrayList<Photo> dataSet;
                LOG.info("==> album end initAlbum callBack size:" + callbacks.size());
                synchronized (cachedPhotos) {
                    dataSet = new ArrayList<>(cachedPhotos);
                }
                // Every callback receives the same list instance, followed by onLoadComplete.
                for (AlbumCallback callback : callbacks) {
                    if (callback != null) {
                        callback.onPhotosLoaded(dataSet);

                        callback.onLoadComplete();
                    }
                }
                // Registrations last a single scan; callers must pass their callback again on the
                // next queryAlbums.
                callbacks.clear();
                synchronized (cachedPhotos) {
                    cachedPhotos.clear();
                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                FirebaseCrashlytics.getInstance().recordException(t);
                onSuccess(null);
            }
        };
        // Runs on a single-thread pool at maximum priority, so scans submitted here never run in
        // parallel with each other.
        ThreadUtils.executeBySingle(task, Thread.MAX_PRIORITY);
    }

}
