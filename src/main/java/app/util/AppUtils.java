/*
 * Static Android helpers that stand alone and neither read nor write shared state besides the
 * logger. They build file URIs, read the region and system properties, check permissions, versions
 * and package presence, test process importance and network state, and adjust view margins and the
 * status bar. Several of them query a system service or the PackageManager and turn a missing
 * service or a failed lookup into null or false instead of throwing. getSystemProperty and
 * getVersionInfo also log the exception they absorb.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.List;
import java.util.Locale;

import androidx.core.content.ContextCompat;
import app.log2.CrashReporter;
import app.log2.Logger;

public final class AppUtils {
    public static final Logger LOG = new Logger(Logger.createTag(""));

    @Nullable
    public static Uri  buildFileUri(Context context, File file, boolean shouldEncodeIndex) {
        if (file == null) {
            return null;
        }

        if (shouldEncodeIndex) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".core.fileProvider", file);
        }
        return  Uri.fromFile(file);
    }

    public static Uri getFileUri(Context context, File file) {
        boolean shouldEncodeIndex = false;
        // From API 24 (Android N) on, the content-URI form is used; older releases get the file
        // URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            shouldEncodeIndex = true;
        }
        return buildFileUri(context, file, shouldEncodeIndex);
    }

    public static String cachedRegion = null;

    public static String getRegion(Context context) {
        String fakeRegion = null;
        if (!TextUtils.isEmpty(fakeRegion)) {
            LOG.debug("Return fake region: " + fakeRegion);
            return fakeRegion;
        }

        String region = null;
        TelephonyManager telephonyManager = (TelephonyManager)context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // The network country is read only when the SIM reports a country; e.g. with SIM "us" and
        // network "de" the result is "DE".
        if (telephonyManager != null && !TextUtils.isEmpty(telephonyManager.getSimCountryIso())) {
            String networkCountry = telephonyManager.getNetworkCountryIso();
            if (!TextUtils.isEmpty(networkCountry)) {
                region = networkCountry.toUpperCase();
            }
        }

        // Without a telephony service, a SIM country or a network country, falls back to the
        // default locale's country, upper-cased.
        if (TextUtils.isEmpty(region)) {
            region = Locale.getDefault().getCountry().toUpperCase();
        }
        return region;
    }

    @SuppressLint("PrivateApi")
    public static String getSystemProperty(String key) {
        String value = null;
        try {
            // Reads the hidden android.os.SystemProperties.get(String) through reflection; any
            // failure, including a missing class or method, is logged and yields null.
            value = (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
        } catch (Exception ex) {
            LOG.error(null, ex);
        }
        return value;
    }

    public static boolean hasPermission(FragmentActivity fragment, String permission) {
        PackageInfo packageInfo;
        try {
            packageInfo = fragment.getPackageManager().getPackageInfo(fragment.getPackageName(), PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException ex) {
            return false;
        }
        // Checks the permissions the app declares in its manifest, matched case-insensitively, not
        // whether the user granted them at run time.
        String[] permissions = packageInfo.requestedPermissions;
        for (String per : permissions) {
            if (per.equalsIgnoreCase(permission)) {
                return true;
            }
        }
        return false;
    }

    public static final class VersionInfo {
        public int versionCode;
        public String versionName;
    }

    public static VersionInfo getVersionInfo(Context context, String packageName) {
        try {
            // Flags 0 fetch only the basic package info; a missing package is logged and gives
            // null.
            PackageInfo packInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            VersionInfo versionInfo = new VersionInfo();
            versionInfo.versionCode = packInfo.versionCode;
            versionInfo.versionName = packInfo.versionName;
            return versionInfo;
        } catch (PackageManager.NameNotFoundException ex) {
            LOG.error(null, ex);
        }
        return null;
    }

    public static boolean isPackageInstalled(ContextWrapper contextWrapper, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }

        // Without QUERY_ALL_PACKAGES, the method first looks for an ACTION_MAIN activity in the
        // package. A hit answers true at once; a miss still falls through to the direct lookup
        // below.
        if (ContextCompat.checkSelfPermission(contextWrapper, "android.permission.QUERY_ALL_PACKAGES") != PackageManager.PERMISSION_GRANTED) {
            PackageManager pm = contextWrapper.getPackageManager();
            Intent mainIntent = new Intent(Intent.ACTION_MAIN);
            mainIntent.setPackage(packageName);
            List<ResolveInfo> apps = pm.queryIntentActivities(mainIntent, 0);
            if (apps.size() > 0) {
                return true;
            }
        }

        PackageManager pm = contextWrapper.getApplicationContext().getPackageManager();
        if (pm == null) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException for a package that is absent or not
            // visible, which maps to false; a SecurityException is logged, sent to the crash
            // reporter and also gives false.
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException ex) {
            // package not found
        } catch (SecurityException ex) {
            LOG.error(null, ex);
            CrashReporter.getInstance().report(ex);
        }
        return false;
    }

    @SuppressLint("InlinedApi")
    public static boolean isInForeground(boolean checkBackgroundUri) {
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        // getMyMemoryState fills in the importance of this app's own process.
        ActivityManager.getMyMemoryState(myProcess);
        if (!checkBackgroundUri) {
            // Counts foreground and visible importance; with checkBackgroundUri, a foreground
            // service also counts.
            return myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    || myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
        } else {
            return myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    || myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
                    || myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr == null) {
            return false;
        }
        NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
        // True only when an active network exists and reports itself available; no active network
        // gives false.
        return activeInfo != null && activeInfo.isAvailable();
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isMobileConnected(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr == null) {
            return false;
        }

        NetworkInfo mobileInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_VPN);
        return mobileInfo != null && mobileInfo.isConnected();
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Only views whose layout params carry margins are changed; other views are left as they
        // are. requestLayout makes the new margins take effect on the next layout pass.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    @Deprecated
    public static void setStatusBarColor(@NonNull Window window, int color) {
        // The translucent-status flag is cleared first, because the status bar color is not drawn
        // while that flag is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
    }

    public static void setLightStatusBar(Window window, boolean isLight) {
        View view = window.getDecorView();
        if (isLight) {
            // Sets or clears only the light-status-bar bit (dark status bar icons), keeping every
            // other system UI flag as it was.
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            view.setSystemUiVisibility(view.getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
        }
    }
}
