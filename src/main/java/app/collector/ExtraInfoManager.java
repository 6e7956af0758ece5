package app.collector;

import android.content.Context;

import com.welvelix.photoeditor.application.ApplicationDelegateManager;

import java.io.File;

import appconfig.AppInfo;

public final class ExtraInfoManager {

    public static ExtraInfoManager instance;
    public final Context context;
    public boolean initialized;
    public ExtraInfoSource listener;

    public ExtraInfoManager(Context context) {
        this.context = context;
    }

    /**
     * The first caller's context is kept for the life of the instance; later contexts are ignored.
     */
    public static ExtraInfoManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ExtraInfoManager.class) {
                if (instance == null) {
                    instance = new ExtraInfoManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null until a listener is set; otherwise copies package name, version name and
     * channel from the application config.
     */
    public final ExtraInfo buildInfo() {
        if (listener == null) {
            return null;
        }
        AppInfo appInfo = ApplicationDelegateManager.instance.config.appInfo;
        String packageName = appInfo.packageName;
        String versionName = appInfo.versionName;
        String channel = appInfo.channel;
        ExtraInfo info = new ExtraInfo();
        info.packageName = packageName;
        info.versionName = versionName;
        info.channel = channel;
        return info;
    }

    /**
     * The dot-prefixed file lives in app-specific external storage; its parent may be null when
     * that storage is unavailable.
     */
    public final File getExtraInfoFile() {
        return new File(context.getExternalFilesDir(null), ".extra_info");
    }

    public interface ExtraInfoSource {
    }

    public static final class ExtraInfo {
        public String packageName;
        public String versionName;
        public String channel;
    }
}
