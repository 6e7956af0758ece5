/*
 * Reports and opens special-permission screens on devices that expose an EMUI system property. The
 * constructor parses the EMUI major version once into emuiVersion. getSupportedTypes lists the
 * permission type codes this helper knows, and checkPermission reports a state for each code.
 * showPermissionGuide runs a per-type runnable that opens the matching screen, and leaves other
 * codes to the base guide. openProtectedApps uses the parsed version to choose between the startup
 * manager and the older protected-apps screen.
 */
package permission.actions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.room.d0_2;
import androidx.room.p_2;
import androidx.room.q_2;

import java.util.HashSet;

import app.tasks.CallbackRunnable;
import com.smaato.sdk.nativead.view.a_2;
import app.log2.Logger;
import rom.EmuiRom;
import permission.SpecialPermissionRequest;
import image.ImageDownloadTask;
import app.permission.PermissionGuide;
import app.permission.PermissionHelper;
import app.task.TaskRunnable;
import app.task.TaskRunnable2;
import app.util.AppUtils;

public final class HuaweiPermissionHelper extends PermissionGuide {
    
    public static final Logger LOG = new Logger("HuaweiPermissionUtil");
    
    
    /**
     * Parsed EMUI major version, or -1 when the property is missing, malformed or fails to parse.
     * openProtectedApps treats any value below 8, including -1, as an older release.
     */
    public final float emuiVersion;

    public HuaweiPermissionHelper() {
        EmuiRom emuiRom = EmuiRom.instance;
        // Read once at construction; a null result leaves the version at -1.
        String emuiVersionName = AppUtils.getSystemProperty("ro.build.version.emui");
        float version = -1.0F;
        if (emuiVersionName != null) {
            try {
                // The major version follows the first underscore and ends at the first dot
                int indexOf = emuiVersionName.indexOf(95);
                // Requires an underscore with at least one character after it. For a value such as
                // "abc_9.1.0" the underscore is at 3 and the length is 9, so 3 <= 7 passes and the
                // remainder after it is "9.1.0".
                if (indexOf >= 0 && indexOf <= emuiVersionName.length() - 2) {
                    indexOf++;
                    String versionPart = emuiVersionName.substring(indexOf);
                    int dotIndex = versionPart.indexOf(46);
                    // A leading dot (index 0) leaves no digits and keeps -1. With no dot (index
                    // -1) the whole remainder is parsed, so "9.1.0" yields "9" and 9.0, while "10"
                    // yields 10.0.
                    if (dotIndex != 0) {
                        version = Float.valueOf(dotIndex > 0 ? versionPart.substring(0, dotIndex) : versionPart);
                    }
                }
            } catch (Exception e) {
                // A non-numeric remainder makes Float.valueOf throw NumberFormatException, which
                // is logged here and leaves the version at -1.
                LOG.error(null, e);
            }
        }
        this.emuiVersion = version;
    }

    /**
     * Builds a new set on each call. Codes 1, 4, 8, 5, 9 and 13 are always present, 2 and 3 are
     * added below Android O, 12 from O on, and 15 only when all-files access is supported.
     */
    @Override 
    public final HashSet getSupportedTypes() {
        HashSet supportedTypes = new HashSet();
        supportedTypes.add(1);
        supportedTypes.add(4);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            supportedTypes.add(2);
            supportedTypes.add(3);
        } else {
            supportedTypes.add(12);
        }
        Logger logger = PermissionHelper.logger;
        supportedTypes.add(8);
        supportedTypes.add(5);
        supportedTypes.add(9);
        supportedTypes.add(13);
        if (PermissionHelper.isAllFilesAccessSupported()) {
            supportedTypes.add(15);
        }
        return supportedTypes;
    }

    /**
     * Codes 5, 8, 9 and 15 delegate to PermissionHelper, and code 1 reads the overlay grant
     * directly. Codes 4, 2, 3 and 12 return -1 without any lookup, and every other code, 13
     * included, returns 1.
     */
    @Override 
    public final int checkPermission(int permType, Context context) {
        if (permType == 1) {
            return Settings.canDrawOverlays(context) ? 1 : 0;
        } else if (permType == 4) {
            return -1;
        } else {
            if (permType == 2) {
                return -1;
            }
            if (permType == 3) {
                return -1;
            }
            if (permType == 12) {
                return -1;
            }
            if (permType == 5) {
                return PermissionHelper.isNotificationListenerEnabled(context);
            }
            if (permType == 8) {
                return PermissionHelper.hasUsageStatsPermission(context);
            }
            if (permType == 9) {
                return PermissionHelper.isAccessibilityServiceEnabled(context);
            }
            if (permType == 15) {
                return PermissionHelper.hasAllFilesAccess();
            }
            return 1;
        }
    }

    /**
     * Each branch builds a runnable bound to this helper and the activity and runs it at once on
     * the calling thread; the first constructor argument selects that runnable's action. Type 4
     * runs PermissionActionRunnable kind 0, which opens an anti-kill guide dialog. Codes without a
     * branch here, such as 9 and 15, go to the base class.
     */
    @Override 
    public final void showPermissionGuide(Activity activity, SpecialPermissionRequest request2) {
        int permType = request2.type;
        if (permType == 1) {
            new p_2(29, this, activity).run();
        } else if (permType == 4) {
            new PermissionActionRunnable(0, this, activity).run();
        } else if (permType == 2) {
            new q_2(15, this, activity).run();
        } else if (permType == 3) {
            new ImageDownloadTask(26, this, activity).run();
        } else if (permType == 12) {
            new TaskRunnable(1, this, activity).run();
        } else if (permType == 5) {
            new TaskRunnable2(1, this, activity).run();
        } else if (permType == 8) {
            new d0_2(29, this, activity).run();
        } else if (permType == 13) {
            new a_2(1, this, activity).run();
        } else {
            super.showPermissionGuide(activity, request2);
        }
    }

    
    /**
     * Versions 8.0 and up go to the startup manager. Lower or unknown versions (-1) launch the
     * protected-apps activity by explicit component, and a failed launch is only logged.
     */
    public final void openProtectedApps(Activity activity) {
        if (this.emuiVersion >= 8.0f) {
            openStartupManager(activity);
            return;
        }
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            LOG.error(null, e);
        }
    }

    
    /**
     * The callback is posted only after startActivity returns, and runs 500 ms later on the main
     * looper with the activity and this helper. If no activity handles the action,
     * ActivityNotFoundException skips the post and is logged under the action name; other
     * exceptions propagate.
     */
    public final void openStartupManager(Activity activity) {
        try {
            activity.startActivity(new Intent("huawei.intent.action.HSM_BOOTAPP_MANAGER"));
            new Handler(Looper.getMainLooper()).postDelayed(new CallbackRunnable(25, activity, this), 500L);
        } catch (ActivityNotFoundException e) {
            LOG.error("huawei.intent.action.HSM_BOOTAPP_MANAGER", e);
        }
    }
}
