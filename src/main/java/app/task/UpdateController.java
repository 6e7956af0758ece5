/*
 * Decides whether an app update should be offered, from remote config and the local version.
 * fetchLatestVersionInfo reads the entry under config.label, maps it into a LatestVersionInfo with
 * locale-aware text lookup, stores it on the shared singleton and preloads its image.
 * isNewVersionAvailable and isVersionSkippable both go through isReadyToCheck. So context,
 * imageCache, config and a fetched entry must all be present before either returns true.
 */
package app.task;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.welvelix.common.appupdate.model.LatestVersionInfo;
import com.welvelix.common.appupdate.model.UpdateMode;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import app.log2.Logger;
import common.PreferenceStore;
import app.meta.FileMeta;
import app.util.LocaleUtils;
import app.util.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import app.config2.ConfigArray;
import app.config2.ConfigKey;
import app.config2.ConfigObject;
import app.config2.ConfigReader;
import app.config2.RemoteConfigManager2;
import app.config2.RemoteConfigProvider;
import tasks.DownloadRunnable;

public final class UpdateController {

    public static final Logger logger = new Logger("UpdateController");

    public final PreferenceStore logTag = new PreferenceStore("UpdateController");
    /**
     * index is the local version code and label is the remote config key; the dialog uses flags as
     * the button text color and count as a fallback image resource id.
     */
    public FileMeta config;
    public static volatile UpdateController instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first test see a fully built
     * instance, and the second test stops two threads from both creating one.
     */
    public static UpdateController getInstance() {
        if (instance == null) {
            synchronized (UpdateController.class) {
                if (instance == null) {
                    instance = new UpdateController();
                }
            }
        }
        return instance;
    }

    public Context context;
    public ImageCache imageCache;
    public LatestVersionInfo latestVersionInfo;

    /**
     * Needs a remote version code strictly above config.index and an SDK level at least the stored
     * minimum. For example, index 120, remote 121 and minimum 21 on SDK 30 give true; remote 120
     * gives false, as does minimum 33 on SDK 30.
     */
    public final boolean isNewVersionAvailable() {
        if (!isReadyToCheck()) {
            return false;
        }

        // 检查本地版本
        int currentVersionCode = config.index;
        long serverVersionCode = latestVersionInfo.versionCode;
        if (serverVersionCode <= currentVersionCode) {
            logger.debug("No new version, latest version code: " + latestVersionInfo.versionCode + ", current version code:" + currentVersionCode);
            return false;
        }
        // 检查 Android OS Version
        int currentAndroidVersionCode = Build.VERSION.SDK_INT;
        // publishTime holds the value read from MinAndroidVersionCode.
        long minSupportAndroidVersionCode = latestVersionInfo.publishTime;
        if (currentAndroidVersionCode < minSupportAndroidVersionCode) {
            logger.debug(new StringBuilder("Current support min android version code is ")
                    .append(latestVersionInfo.publishTime).append(", current is ").append(currentAndroidVersionCode).append(", skip showing update.").toString());
            return false;
        }
        return true;
    }

    /**
     * Skippable only when the stored minimum (fileSize, read from MinSkippableVersionCode) is
     * positive and config.index reaches it. Index 120 with minimum 100 gives true, index 90 gives
     * false, and a minimum of 0 gives false.
     */
    public final boolean isVersionSkippable() {
        logger.debug("isVersionSkippable");
        if (!isReadyToCheck()) {
            return false;
        }

        // 检查是否允许跳过更新
        if (latestVersionInfo.fileSize <= 0) {
            return false;
        }

        int versionCode = config.index;
        logger.debug("versionCode: " + versionCode + ", minSkippableVersionCode: " + latestVersionInfo.fileSize);
            return versionCode >= latestVersionInfo.fileSize;
    }

    /**
     * config must be set before calling, since its label is read first. The new info replaces the
     * stored one in a single assignment at the end.
     */
    public final void fetchLatestVersionInfo() {
        if (!RemoteConfigManager2.getInstance().ready) {
            logger.error("Failed to getLatestVersion. Remote Config is not ready.", null);
        }

        RemoteConfigProvider configProvider = RemoteConfigManager2.getInstance();
        ConfigKey configKey = new ConfigKey();
        configKey.key = config.label;
        ConfigObject updateData = configProvider.getDetailsByKey(configKey);
        logger.debug(new StringBuilder("Remote config update data: ").append(updateData).append(", key:").append(config.label).toString());
        // With no entry, the earlier latestVersionInfo, possibly null, stays in place.
        if (updateData == null) {
            logger.debug("No app update from remote config");
        } else {
            LatestVersionInfo latestVersionInfo = new LatestVersionInfo();
            latestVersionInfo.forceUpdate = updateData.getBoolean("AutoPopupEnabled", false);
            latestVersionInfo.dismissible = updateData.getBoolean("AutoUpdateEnabled", false);
            latestVersionInfo.versionCode = updateData.getLong("LatestVersionCode", 0);
            latestVersionInfo.versionName = updateData.getStringOrDefault("LatestVersionName", null);
            latestVersionInfo.publishTime = updateData.getLong("MinAndroidVersionCode", 0);
            latestVersionInfo.instantUpdate = updateData.getBoolean("BackKeyExitEnabled", false);

            // change log
            Locale locale = LocaleUtils.getLocale();
            if (locale != null) {
                // Tries the most specific key first: for language en and country US,
                // Description_en_US, then Description_en, then Description. Only null falls
                // through, so an empty array under a specific key ends the search.
                String updateDescription = "Description_" + locale.getLanguage().toLowerCase() + "_" + locale.getCountry().toUpperCase();
                latestVersionInfo.changeLogs = readStringArray(updateData, updateDescription);
                if (latestVersionInfo.changeLogs == null) {
                    updateDescription = "Description_" + locale.getLanguage().toLowerCase();
                    latestVersionInfo.changeLogs = readStringArray(updateData, updateDescription);
                }
            }

            if (latestVersionInfo.changeLogs == null) {
                latestVersionInfo.changeLogs = readStringArray(updateData, "Description");
            }

            if (latestVersionInfo.changeLogs != null && latestVersionInfo.changeLogs.length > 0) {
                for (int i = 0; i < latestVersionInfo.changeLogs.length; i++) {
                    latestVersionInfo.changeLogs[i] = latestVersionInfo.changeLogs[i].trim();
                }
            }

            // update mode
            String updateModeString = updateData.getStringOrDefault("UpdateMode", null);

            // Compared case-insensitively with the name of OpenUrl, then InAppUpdate; a missing or
            // unmatched value gives OpenUrl.
            UpdateMode updateMode = UpdateMode.OpenUrl;
            if (updateMode.getName().equalsIgnoreCase(updateModeString)) {
                latestVersionInfo.updateMode = updateMode;
            } else {
                updateMode = UpdateMode.InAppUpdate;
                if (updateMode.getName().equalsIgnoreCase(updateModeString)) {
                    latestVersionInfo.updateMode = updateMode;
                } else {
                    latestVersionInfo.updateMode = UpdateMode.OpenUrl;
                }
            }

            // download url
            latestVersionInfo.downloadUrl = updateData.getStringOrDefault("OpenUrl", null);
            //the remote name is skip number version
            latestVersionInfo.fileSize = updateData.getInt("MinSkippableVersionCode", 0);
            latestVersionInfo.hasPatch = updateData.getBoolean("ForceUpdateEnabled", false);
            // title gets the ImageUrl value, which preloadTitleImage and the dialog use as the
            // image URL; message defaults to Daily.
            latestVersionInfo.title = updateData.getStringOrDefault("ImageUrl", null);
            latestVersionInfo.message = updateData.getStringOrDefault("FrequencyMode", "Daily");
            latestVersionInfo.showDialog = updateData.getBoolean("InAppUpdateForegroundEnabled", false);
            if (locale != null) {
                // Same fallback order as the change logs: Title_en_US, then Title_en, then Title.
                String key = "Title_" + locale.getLanguage().toLowerCase() + "_" + locale.getCountry().toUpperCase();

                latestVersionInfo.releaseNotes = updateData.getStringOrDefault(key, null);
                if (latestVersionInfo.releaseNotes == null) {
                    key = "Title_" + locale.getLanguage().toLowerCase();
                    latestVersionInfo.releaseNotes = updateData.getStringOrDefault(key, null);
                }
            }

            if (latestVersionInfo.releaseNotes == null) {
                latestVersionInfo.releaseNotes = updateData.getStringOrDefault("Title", null);
            }

            this.latestVersionInfo = latestVersionInfo;
            logger.debug("Latest version info: " + this.latestVersionInfo);
        }

        // Runs even when no entry was found; it stops unless isNewVersionAvailable passes on
        // whatever info is stored.
        preloadTitleImage();
    }

    /**
     * Returns the strings of a JSON array under key, or null when the key resolves to anything
     * else. Each element goes through optString, then through the reader's placeholder
     * replacement. An empty array gives an empty, non-null result.
     */
    public static String[] readStringArray(ConfigObject configObject, String key) {
        JSONObject jsonObject = configObject.json;
        ConfigReader reader = configObject.reader;
        Object value = reader.resolveValue(key, jsonObject);
        JSONArray jsonArray;
        if (value instanceof JSONArray) {
            jsonArray = (JSONArray) value;
        } else {
            jsonArray = null;
        }
        ConfigArray configArray;
        if (jsonArray == null) {
            configArray = null;
        } else {
            configArray = new ConfigArray(jsonArray, reader);
        }
        if (configArray == null) {
            return null;
        }

        JSONArray items = configArray.array;
        String[] descriptions = new String[items.length()];
        for (int index = 0; index < items.length(); ++index) {
            String item = items.optString(index);
            descriptions[index] = configArray.reader.resolver.replacePlaceholders(item, "");
        }

        return descriptions;
    }

    /**
     * Downloads the image on a new thread into the path the dialog later checks. It skips when no
     * update is available, when the URL is empty, or when the file is already cached.
     */
    private void preloadTitleImage() {
        // Preload the title image while fetching data
        logger.debug("preloadTitleImage");
        if (!isNewVersionAvailable()) {
            logger.debug("Has no new version, skip preloadTitleImage");
            return;
        }

        String url = latestVersionInfo.title;
        if (TextUtils.isEmpty(url)) {
            logger.debug("LatestVersionInfo.imageUrl is null");
            return;
        }

        logger.debug("preloadImage, url:" + url);
        File file = new File(imageCache.getCachedFilePath(url));
        if (!file.exists()) {
            new Thread(new DownloadRunnable(25, url, file)).start();
        }
    }

    /**
     * A missing context, imageCache or config is logged as an error; a missing latestVersionInfo
     * is logged only at debug level.
     */
    public final boolean isReadyToCheck() {
        boolean isReadyToCheck = context != null
            && imageCache != null
            && config != null;
        if (!isReadyToCheck) {
            logger.error("Not init, return false for checkUpdate", null);
            return false;
        }

        if (latestVersionInfo == null) {
            logger.debug("LatestVersionInfo is null, please make sure set latest version info on remote config");
            return false;
        }

        return true;
    }

    public final class ImageCache {

        public final String getCachedFilePath(String url) {

            String fileName;
            try {
                fileName = StringUtils.sha1Hex(url);
            } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
                // Fall back to the url without characters that are not allowed in file names
                fileName = url == null ? null : url.replaceAll("[\\\\/:*\n?\"<>|]", "");
            }
            return context.getExternalCacheDir() + "/" + fileName;
        }

    }
}
