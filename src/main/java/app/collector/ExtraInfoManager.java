/*
 * Builds the feedback configuration sent with a report and names the file where extra info is kept
 * under the app's external files directory. One shared instance is made lazily from the first
 * context given. buildInfo gives nothing until a listener is assigned, then copies identity and
 * feedback-desk values out of the application config held by ApplicationDelegateManager. The
 * listener is typed by a marker interface, and InitParamsCallback adds the lookup of info entries
 * for a category.
 */
package app.collector;

import android.content.Context;

import com.welvelix.photoeditor.application.ApplicationDelegateManager;

import java.io.File;
import java.util.List;

import com.welvelix.photoeditor.application.DeveloperDoorLongClickListener;
import settings.EditorOptions;

public final class ExtraInfoManager {

    public static ExtraInfoManager instance;
    public final Context context;
    public boolean initialized;
    public ExtraInfoSource listener;

    public ExtraInfoManager(Context context) {
        this.context = context;
    }

    /**
     * Later calls return the first instance and ignore their context argument, so the context kept
     * is whichever came first.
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
     * channel, and the feedback desk's settings, from the application config.
     */
    public final FreshDeskConfig buildInfo() {
        // The listener only gates the result here; none of its methods are called.
        if (listener == null) {
            return null;
        }
        // ApplicationDelegateManager.instance must already be set. Each call returns a new config
        // object, so one result never aliases another.
        DeveloperDoorLongClickListener appConfig = ApplicationDelegateManager.instance.appConfig;
        EditorOptions appInfo = appConfig.editorOptions;
        String packageName = appInfo.name;
        String versionName = appInfo.summary;
        String channel = appConfig.feedbackConfig.channel;
        FreshDeskConfig info = new FreshDeskConfig();
        info.packageName = packageName;
        info.versionName = versionName;
        info.channel = channel;
        info.domain = appConfig.feedbackConfig.domain;
        info.apiKey = appConfig.feedbackConfig.apiKey;
        info.productId = appConfig.feedbackConfig.productId;
        return info;
    }

    public final File getExtraInfoFile() {
        // getExternalFilesDir can return null when external storage is unavailable, and the name
        // then resolves as a relative path.
        return new File(context.getExternalFilesDir(null), ".extra_info");
    }

    public interface ExtraInfoSource {
    }

    /** Set at start (the listener): the feedback types of a feedback category. */
    public interface InitParamsCallback extends ExtraInfoSource {
        List<InstallInfo> getInfoList(String category);
    }

    public static final class FreshDeskConfig {
        public String packageName;
        public String versionName;
        public String channel;
        public String domain;
        public String apiKey;
        public String productId;
    }
}
