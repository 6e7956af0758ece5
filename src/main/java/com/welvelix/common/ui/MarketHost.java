package com.welvelix.common.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.media.session.StringConcatHelper;
import android.text.TextUtils;
import android.widget.Toast;

import com.elvalia.croppylib.R;

import java.util.List;

import app.log2.Logger;

public final class MarketHost {

    public static final Logger log = new Logger("MarketHost");

    public enum PromotionUrlType {
        Market,
        GooglePlay,
        Unknown
    }

    public static class MarketHostException extends Exception {

        private static final long serialVersionUID = 1L;

        public MarketHostException(String message, Exception e) {
            super(message, e);
        }
    }

    public static String buildMarketUrl(PromotionUrlType urlType, String pkg, String sourceKey, String campaign, String campaignKey) {
        StringBuilder builder = new StringBuilder();
        if (urlType == PromotionUrlType.GooglePlay) {
            builder.append("https://play.google.com/store/apps/details?id=")
                    .append(pkg)
                    .append("&referrer=utm_source%3D")
                    .append(sourceKey)
                    .append("%26utm_medium%3D")
                    .append(campaign)
                    .append("%26utm_campaign%3D")
                    .append(campaignKey);
        } else {
            builder.append("market://details?id=")
                    .append(pkg)
                    .append("&referrer=utm_source%3D")
                    .append(sourceKey)
                    .append("%26utm_medium%3D")
                    .append(campaign)
                    .append("%26utm_campaign%3D")
                    .append(campaignKey);
        }

        return builder.toString();
    }

    public static void openMarket(ContextWrapper contextWrapper, String pkg, String sourceKey, String campaign, String campaignKey) {
        boolean success;
        String marketUrl = buildMarketUrl(PromotionUrlType.Market, pkg, sourceKey, campaign, campaignKey);
        success = openUrl(contextWrapper, marketUrl);
        if (success) {
            return;
        }

        String googlePlayUrl = buildMarketUrl(PromotionUrlType.GooglePlay, pkg, sourceKey, campaign, campaignKey);
        success = openUrl(contextWrapper, googlePlayUrl);
        if (success) {
            return;
        }

        // Reached only when both URL forms failed to start any activity.
        Toast.makeText(contextWrapper, contextWrapper.getString(R.string.th_dialog_content_open_android_market_failed), Toast.LENGTH_LONG).show();
    }

    @SuppressLint("MissingPermission")
    public static boolean openUrl(ContextWrapper contextWrapper, String url) {
        // These prefixes match exactly what buildMarketUrl produces, so an http URL or any other
        // Play path is refused here.
        if (TextUtils.isEmpty(url) || (!url.startsWith("https://play.google.com/store/apps/details?id=") && !url.startsWith("market://details?id="))) {
            String errorMessage = StringConcatHelper.e("Not market url. Url: ", url);
            log.debug(errorMessage);
            return false;
        }

        Intent intent;
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
        if (!(contextWrapper instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        PackageManager packageManager = contextWrapper.getPackageManager();
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resolveInfoList) {
            String pkg = resolveInfo.activityInfo.applicationInfo.packageName;

            // When the Play Store is among the resolvers, the intent is pinned to its activity so
            // no chooser appears; otherwise the intent stays implicit.
            if ("com.android.vending".equalsIgnoreCase(pkg)) {
                intent.setComponent(new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name));
                break;
            }
        }

        try {
            contextWrapper.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // The retry builds a fresh intent without the pinned component, so any installed
            // handler of the URL may take it.
            try {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (!(contextWrapper instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                contextWrapper.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e2) {
                return false;
            }
        }
    }
}
