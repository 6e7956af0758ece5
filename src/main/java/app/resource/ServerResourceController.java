/*
 * Refreshes server-provided assets, throttled by a stored timestamp unless forced.
 * downloadServerResources reads the last refresh time from the "main" shared preferences, walks a
 * fixed list of asset directory types, builds each type's AssetResourceType class by reflection
 * and calls runIfDue, then stores the current time. downloadBackdropCategories does the same
 * reflective build for the backdrop categories type alone and calls onDue. Both methods are static
 * and the singleton holds no fields.
 */
package app.resource;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvelix.photoeditor.application.ApplicationDelegateManager;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import app.task3.AssetResourceType;
import app.log2.AppContextHolder;
import app.log2.Logger;

public final class ServerResourceController {

    public static final Logger LOGGER = new Logger("ServerSourceController");

    public static volatile ServerResourceController instance;

    public static ServerResourceController getInstance() {

        if (instance == null) {

            synchronized (ServerResourceController.class) {

                if (instance == null) {

                    instance = new ServerResourceController();
                }
            }
        }

        return instance;
    }

    /**
     * 开始下载服务器的资源文件
     */
    public static void downloadServerResources(boolean forceUpdate) {

        // AppContextHolder.appContext must be set before this runs; a null context would throw at
        // getSharedPreferences.
        Context context = AppContextHolder.appContext;

        boolean needDownload = forceUpdate;

        if (!needDownload) {

            long lastTime = 0L;

            SharedPreferences preferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
            if (preferences != null) {
                lastTime = preferences.getLong("last_update_source_time", 0L);
            }

            long currentTime = System.currentTimeMillis();
            // Math.abs turns a stored time that lies in the future into a positive distance, so a
            // clock moved backwards still counts toward the interval.
            long timeInterval = Math.abs(currentTime - lastTime);
            // Integer division truncates to whole days: 14 days 23 hours gives 14, which is not
            // greater than 14, so an unforced refresh needs at least 15 full days. A missing
            // preference reads 0L, giving a huge interval and a download.
            long dayInterval = timeInterval / (1000 * 60 * 60 * 24);

            needDownload = dayInterval > 14;
        }

        if (!needDownload) {
            return;
        }

        LOGGER.debug("start download server resource!");

        // The do/while(false) block lets the break skip all downloads when there is no server
        // config, yet still fall through to record the update time below.
        do {

            if (ApplicationDelegateManager.instance.appConfig.serverConfig == null) {
                break;
            }


            AssetsDirDataType[] dirDataTypes = new AssetsDirDataType[]{

                    AssetsDirDataType.BANNER,
                    AssetsDirDataType.RECOMMEND_FEEDS,
                    AssetsDirDataType.TAGS,
                    AssetsDirDataType.LABEL,
                    AssetsDirDataType.LAYOUT,
                    AssetsDirDataType.POSTER,
                    AssetsDirDataType.BACKGROUND,
                    AssetsDirDataType.STICKER,
                    AssetsDirDataType.FONT,
                    AssetsDirDataType.WATERMARK,
                    AssetsDirDataType.AI_FILTER,
                    AssetsDirDataType.FILTER_CATEGORY,
                    AssetsDirDataType.BLUR_BACKGROUND,
                    AssetsDirDataType.SWAP_FACE,
                    AssetsDirDataType.USER_RETURN,
                    AssetsDirDataType.PUSH,
                    AssetsDirDataType.MATERIALS,
                    AssetsDirDataType.DOUBLE_EXPOSE_IMAGE,
                    AssetsDirDataType.EXPLORE,
                    AssetsDirDataType.LIGHT_FX,
                    AssetsDirDataType.MAGIC_BG,
                    AssetsDirDataType.NEON
            };


            Class resourceTypeClass;
            for (AssetsDirDataType dirDataType : dirDataTypes) {

                // Types whose getResourceType returns null are skipped.
                resourceTypeClass = dirDataType.getResourceType();
                if (resourceTypeClass == null) {
                    continue;
                }

                try {
                    LOGGER.debug("==> start download resource " + resourceTypeClass.getName());
                    // Class.newInstance needs an accessible no-argument constructor; the two
                    // caught exceptions are logged and the loop goes on to the next type, but a
                    // runtime exception from the constructor or runIfDue escapes this method and
                    // the timestamp is not written.
                    AssetResourceType resourceType = (AssetResourceType) resourceTypeClass.newInstance();
                    resourceType.runIfDue();
                } catch (IllegalAccessException | InstantiationException e) {
                    LOGGER.debug(String.format("==> failed to build %s resource type instance", resourceTypeClass.getName()));
                }
            }

        } while (false);

        // The timestamp is written even when serverConfig was null or some types failed to build,
        // so the next unforced call waits a full window again.
        long lastUpdateTime = System.currentTimeMillis();

        SharedPreferences preferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();

        if (editor != null) {
            editor.putLong("last_update_source_time", lastUpdateTime);
            // apply queues the write asynchronously rather than blocking this thread.
            editor.apply();
        }
    }

    /**
     * 下载背景分类数据
     */
    public static void downloadBackdropCategories() {

        // Unlike the bulk path, this ignores the stored timestamp, calls onDue instead of
        // runIfDue, and does not update last_update_source_time.
        Class resourceTypeClass = AssetsDirDataType.BACKDROP_CATEGORIES.getResourceType();
        if (resourceTypeClass == null) {
            return;
        }

        try {
            ((AssetResourceType) resourceTypeClass.newInstance()).onDue();

        } catch (IllegalAccessException | InstantiationException e) {
            String log = String.format("==> failed to build %s resource type instance", resourceTypeClass.getName());
            LOGGER.debug(log);
        }
    }
}
