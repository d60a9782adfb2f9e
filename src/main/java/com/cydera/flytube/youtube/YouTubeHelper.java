/*
 * Builds YouTube watch URLs and starts playlist loads. loadPlaylist builds a Data API client that
 * signs requests with the account credential when signed in, and otherwise sends them through a
 * do-nothing initializer. It points the client at rootUrl and hands it to a PlaylistTask, whose
 * result reaches the callback.
 */
package com.cydera.flytube.youtube;

import android.content.Context;

import com.cydera.flytube.R;
import com.cydera.flytube.account.AccountLogin;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.youtube.YouTube;

public class YouTubeHelper {

    public static String buildWatchUrl(String videoId, int startTimeSeconds) {
        if (videoId == null) return null;

        // Zero or negative start times leave out the t parameter. For example, videoId "abc" with
        // 90 gives watch?v=abc&t=90s.
        if (startTimeSeconds <= 0) {
            return "https://www.youtube.com/watch?v=" + videoId;
        }

        return "https://www.youtube.com/watch?v=" + videoId + "&t=" + startTimeSeconds + "s";
    }

    // The API root every client uses: the client's own unless flytube.youtube.root names another.
    public static String rootUrl() {
        return System.getProperty("flytube.youtube.root", YouTube.DEFAULT_ROOT_URL);
    }

    public static void loadPlaylist(Context context, String playlistId, PlaylistCallback callback) {
        AccountLogin accountLogin = new AccountLogin(context, "https://www.googleapis.com/auth/youtube.readonly");

        YouTube youtube = new YouTube.Builder(
                new NetHttpTransport(),
                new JacksonFactory(),
                accountLogin.isSignedIn() ? accountLogin.getCredential() : new NoOpRequestInitializer()
        ).setApplicationName(context.getString(R.string.app)).setRootUrl(rootUrl()).build();

        // Each call makes a new client and a new task, since an AsyncTask can run only once.
        new PlaylistTask().configure(context, youtube, callback).execute(playlistId);
    }

}
