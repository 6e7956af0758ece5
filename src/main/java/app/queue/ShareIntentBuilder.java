/*
 * build first asks the package manager which activities handle a plain-text send, and hands the
 * intent directly to the first one whose package starts with the Twitter app's name. Otherwise it
 * returns a view intent for the web composer, with the text URL-encoded into the link. text may be
 * set, or left null, at any point before build; null becomes an empty text.
 */
package app.queue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

/**
 * Builds the intent that shares a text on Twitter: the Twitter app's composer when it is installed,
 * else the web composer with the text in the link.
 */
public final class ShareIntentBuilder {
    public final Context context;
    public String text;

    public ShareIntentBuilder(Context context) {
        // Rejected at once, because build needs the package manager.
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        this.context = context;
    }

    public Intent build() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text == null ? "" : text);
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> matches = packageManager.queryIntentActivities(intent, 0);
        for (ResolveInfo info : matches) {
            if (info.activityInfo.packageName.startsWith("com.twitter.android")) {
                intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                return intent;
            }
        }
        // Uri.encode escapes spaces and reserved characters, so a text like "a&b c" cannot break
        // the query.
        String url = "https://twitter.com/intent/tweet?text=" + Uri.encode(text == null ? "" : text);
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
}
