package vt.diseasedisoders.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens store pages and other links in whatever app handles them.
 */
public class AppLinks {

    public static void rateApp(Context context, String packageName) {
        // The package name goes into the query as given, without URL encoding.
        openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
    }

    public static void openUrl(Context context, String url) {
        // startActivity throws ActivityNotFoundException when no installed app handles the URL.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
