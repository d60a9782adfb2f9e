/*
 * Builds Intents that open YouTube watch and playlist pages, share text, or pick an app for a URL.
 * createOpenIntent sends a URL to a named package when ActivityResolver reports it installed.
 * Otherwise it falls back to createAppChooser, which lists every activity that can view the URL.
 * Input checks return null rather than throwing, so callers must handle a null Intent.
 */
package com.cydera.flytube.youtube;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class IntentFactory {

    public static Intent watchVideoIntent(String videoId) {
        // A null or empty ID gives null instead of a URL with no ID.
        if (videoId == null || videoId.isEmpty()) return null;
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoId));
    }

    public static Intent playlistIntent(String playlistId) {
        if (playlistId == null || playlistId.isEmpty()) return null;
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/playlist?list=" + playlistId));
    }

    public static Intent createAppChooser(Context context, String url) {
        if (context == null || url == null) return null;

        List<ResolveInfo> infos = ActivityResolver.queryViewActivities(context, url);
        List<Intent> intents = new ArrayList<>();

        // Makes one explicit VIEW intent per handler, each pinned to that handler's package.
        for (ResolveInfo info : infos) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage(info.activityInfo.packageName);
            intent.setData(Uri.parse(url));
            intents.add(intent);
        }

        // The first handler's intent becomes the chooser's target and the rest go in as
        // EXTRA_INITIAL_INTENTS. With handlers A, B and C, the chooser wraps A and adds B and C as
        // extra choices. No handlers gives null.
        return intents.isEmpty() ? null : Intent.createChooser(intents.remove(0), null).putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[intents.size()]));
    }

    public static Intent createShareIntent(Context context, String message) {
        if (context == null || message == null) return null;

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.setType("text/plain");
        // A null title leaves the chooser's heading to the platform.
        return Intent.createChooser(intent, null);
    }

    public static Intent createOpenIntent(Context context, String packageName, String url) {
        if (context == null || url == null) return null;
        // With no package named, the user picks from every handler instead.
        if (packageName == null) return createAppChooser(context, url);

        Intent intent;
        try {
            intent = ActivityResolver.isPackageInstalled(context, packageName) ? new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(packageName) : createAppChooser(context, url);
        } catch (Exception ignore) {
            intent = createAppChooser(context, url);
        }
        return intent;
    }

    public static Intent youtubeAppIntent(Context context) {
        Intent youtubeIntent;
        try {
            // The web fallback is used when the app is missing (no launch intent) or the lookup throws.
            youtubeIntent = context.getPackageManager().getLaunchIntentForPackage("com.google.android.youtube");
            if (youtubeIntent == null) youtubeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/"));
        } catch (Exception ignore) {
            youtubeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/"));
        }
        return youtubeIntent;
    }
}
