/*
 * Static helpers for the "main" preferences and for display strings: days since install, region
 * with a preference override, bucketed download counts and durations, a prefilled support email,
 * and time gates for the rate dialog and the result-page rewarded ad. Every preference read
 * fetches SharedPreferences again and treats null as nothing stored. appInfo is read from
 * ApplicationDelegateManager.instance when the class loads, so that instance must be set before
 * first use.
 */
package app.global;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.log2.Logger;
import app.purchase.ProStatusChecker;
import app.util.AppUtils;
import app.util.LocaleUtils;

import com.welvelix.photoeditor.application.ApplicationDelegateManager;

import storage.PermissionHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import permission.PermissionUtils;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import settings.EditorOptions;

public final class TimeFormatHelper {
    public static final Logger LOG = Logger.forClass(TimeFormatHelper.class);
    public static final EditorOptions appInfo = ApplicationDelegateManager.instance.appConfig.editorOptions;

    public static long getInstallDays(Context context) {
        long currentTime = System.currentTimeMillis();
        SharedPreferences prefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // With no install_time stored, the base is 0 and the result counts days from the epoch.
        long installTime = prefs != null ? prefs.getLong("install_time", 0L) : 0L;
        // Integer division floors, and +1 makes the install day day 1. For example, 36 hours after
        // install gives 36 / 24 = 1, and 1 + 1 = 2.
        return ((currentTime - installTime) / 1000L / 3600L / 24L) + 1L;
    }

    public static String getRegion(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        String fakeRegion = null;
        if (prefs != null) {
            fakeRegion = prefs.getString("fake_region", null);
        }
        // A non-empty fake_region overrides the device region; it is read again to be returned.
        if (!TextUtils.isEmpty(fakeRegion)) {
            prefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
            return prefs != null ? prefs.getString("fake_region", null) : null;
        }
        return AppUtils.getRegion(context);
    }

    public static String formatDownloadCount(long count) {
        // Exact up to 3, then fixed ranges below 100, then the range of hundreds, thousands or
        // ten-thousands around the count. For example, 345 gives "300 ~ 400", 4500 gives "4k ~ 5k"
        // and 23000 gives "20k ~ 30k". 100000 and up gives "> 100k", and negative counts fall into
        // "4 ~ 5".
        return count == 0L ? "0" : count == 1L ? "1" :
             count == 2L ? "2" : count == 3L ? "3" : count < 5L ? "4 ~ 5" : count < 10L ? "5 ~ 10" : count < 20L ? "10 ~ 20" : count < 50L ? "20 ~ 50" : count < 100L ? "50 ~ 100" :
             count < 1000L ? count / 100L + "00" + " ~ " + (count / 100L + 1L) + "00" : count < 10000L ? count / 1000L + "k" + " ~ " + (count / 1000L + 1L) + "k" :
             count < 100000L ? count / 10000L + "0k" + " ~ " + (count / 10000L + 1L) + "0k" : "> 100k";
    }

    public static void sendFeedbackEmail(FragmentActivity activity) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss", Locale.US);
        String date = formatter.format(new Date());
        // The subject is three bracketed tags: a fixed app tag, appInfo.summary and a US-locale
        // timestamp.
        String subject = "[MineBex]" + "[" + appInfo.summary + "]" + "[" + date + "]";
        String appName = "MineBex";
        String message = activity.getString(R.string.msg_tip_email_feedback);
        boolean isPro = ProStatusChecker.getInstance(activity).isProActive();
        String language = LocaleUtils.getLocale().getLanguage() + "_" + LocaleUtils.getLocale().getCountry();
        String deviceModel = Build.MODEL;
        String deviceBrand = Build.BRAND;
        String osVersion = Build.VERSION.RELEASE;

        StringBuilder storageInfo = new StringBuilder();
        File dataDir = Environment.getDataDirectory();
        StatFs statFs = new StatFs(dataDir.getPath());
        // Holding the block values in long variables makes the products 64-bit, so large
        // partitions cannot overflow. For example, 2048 free blocks of 4096 bytes give 8 before
        // the slash.
        long blockSize = statFs.getBlockSize();
        long availableBlocks = statFs.getAvailableBlocks();
        storageInfo.append(availableBlocks * blockSize / 1024L / 1024L).append("/");
        dataDir = Environment.getDataDirectory();
        statFs = new StatFs(dataDir.getPath());
        blockSize = statFs.getBlockSize();
        long totalBlocks = statFs.getBlockCount();
        // The result reads free/total in MiB followed by M, for example "8/64M".
        storageInfo.append(totalBlocks * blockSize / 1024L / 1024L).append("M");
        String available = storageInfo.toString();
        // This timestamp uses the default locale's pattern, unlike the subject's.
        String dataInfo = new SimpleDateFormat().format(new Date());

        StringBuilder emailBody = new StringBuilder();
        StringBuilder lineSeparators = new StringBuilder();
        // Ten line breaks separate the prompt text from the diagnostic block below the dashes.
        for (int i = 0; i < 10; i++) {
            lineSeparators.append(System.lineSeparator());
        }
        String body = emailBody.append(message).append(lineSeparators).append("------").append(System.lineSeparator())
                .append("App Name:").append(appName).append(System.lineSeparator())
                .append("App Version:").append(appInfo.summary).append(System.lineSeparator())
                .append("Pro:").append(isPro).append(System.lineSeparator())
                .append("language:").append(language).append(System.lineSeparator())
                .append("Device:").append(deviceModel).append(System.lineSeparator())
                .append("Brand:").append(deviceBrand).append(System.lineSeparator())
                .append("OS Version:").append(osVersion).append(System.lineSeparator())
                .append("Available:").append(available).append(System.lineSeparator())
                .append("Data:").append(dataInfo).toString();

        // SENDTO with a mailto URI keeps the chooser to apps that handle email.
        Intent emailIntent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "support@contact.example", null));
        emailIntent.putExtra("android.intent.extra.SUBJECT", subject);
        if (body != null) {
            emailIntent.putExtra("android.intent.extra.TEXT", body);
        }
        activity.startActivity(Intent.createChooser(emailIntent, activity.getString(R.string.title_send_email)));
    }

    public static boolean shouldShowRateDialog(Context context) {
        // Checks run in order: debug flag, rate_never_show, permissions, then the time window.
        SharedPreferences prefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        boolean debugShowAppRate = prefs != null && prefs.getBoolean("key_debug_app_rate", false);
        // The debug flag bypasses every later check.
        if (debugShowAppRate) {
            LOG.debug("Is Debug Show AppDate Dialog");
            return true;
        }

        prefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        boolean rateNeverShow = prefs != null && prefs.getBoolean("rate_never_show", false);
        if (rateNeverShow) {
            LOG.debug("Already evaluated.");
            return false;
        }

        if (!PermissionUtils.hasPermissions(context.getApplicationContext(), PermissionHelper.getPermissions())) {
            LOG.debug("no hasPermissions.");
            return false;
        }

        long currentTime = System.currentTimeMillis();
        prefs = context.getSharedPreferences("main", 0);
        long rateShowTime = prefs != null ? prefs.getLong("rate_show_time", 0L) : 0L;
        // True only within 172800000 ms (48 hours) after rate_show_time. With none stored, the gap
        // since the epoch is far larger, so the result is false.
        return currentTime - rateShowTime < 172800000L;
    }

    public static boolean canShowResultRewardedAd(FragmentActivity activity) {
        long currentTime = System.currentTimeMillis();
        SharedPreferences prefs = activity.getSharedPreferences("main", 0);
        long resultPageRewardedAdShowTime = prefs != null ? prefs.getLong("result_page_rewarded_ad_show_time", 0L) : 0L;
        // True once 600000 ms (10 minutes) have passed since the last show. With nothing stored,
        // it is true.
        return currentTime - resultPageRewardedAdShowTime >= 600000L;
    }

    public static String formatDuration(long duration) {
        // Exact below 5 with an s suffix, fixed ranges up to 59, then whole 60-unit steps below
        // 1200 (125 gives "2M"). Beyond that, values are rounded down to tens of those steps with
        // a plus (1500 gives "20M+").
        return duration == 0L ? "0" : duration < 5L ? duration + "s" : duration < 10L ? "5~10s" : duration < 30L ? "10~30s" :
             duration < 60L ? "30~60s" : duration < 1200L ? duration / 60L + "M" : duration / 60L / 10L * 10L + "M+";
    }
}
