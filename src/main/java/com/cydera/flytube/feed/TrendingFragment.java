/*
 * A list tab of videos that builds its own YouTube client on create and fetches data through
 * TrendingVideosTask. The loaded videos are kept in the videos field. On save they go into the
 * state bundle as one JSON string. When the view is recreated they are read back into a
 * VideoAdapter with every status view hidden, so no request is made. If reading the saved JSON
 * fails, the fragment falls back to loadData.
 */
package com.cydera.flytube.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.crashlytics.android.Crashlytics;
import com.cydera.flytube.R;
import com.cydera.flytube.subscriptions.base.BaseListFragment;
import com.cydera.flytube.youtube.YouTubeHelper;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.Video;

import java.util.Arrays;
import java.util.List;

/**
 * Single-column list that loads videos through TrendingVideosTask, needs no login, and keeps its
 * videos across recreation as JSON.
 */
public class TrendingFragment extends BaseListFragment {

    /**
     * Client built in onCreate against the root URL from YouTubeHelper and named after the app
     * string.
     */
    YouTube youtube;

    /**
     * Videos currently held by the fragment; onSaveInstanceState serializes exactly this list.
     */
    List<Video> videos;

    /**
     * The same factory both writes and reads the saved JSON, so the format matches on both sides.
     */
    private GsonFactory jsonFactory = new GsonFactory();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests go out unchanged, because NoopRequestInitializer does nothing to them.
        youtube = new YouTube.Builder(new NetHttpTransport(), new JacksonFactory(),
                new NoopRequestInitializer(this)).setRootUrl(YouTubeHelper.rootUrl()).setApplicationName(getString(R.string.app)).build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // With saved state, BaseListFragment skips loadData, so the saved videos are restored here
        // instead.
        if (savedInstanceState != null) {
            try {
                // The key holds JSON for a Video array; parsing it as Video[] and wrapping it with
                // Arrays.asList gives a fixed-size list.
                if (savedInstanceState.getString("RESTORE_VIDEOS", null) != null) {
                    videos = Arrays.asList(jsonFactory.fromString(savedInstanceState.getString(
                            "RESTORE_VIDEOS", null), Video[].class));

                    // The auth, empty and error views are hidden so that only the restored list
                    // shows.
                    authView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    errorView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // Tapping a restored row opens its video through VideoOpener.
                    recyclerView.setAdapter(new VideoAdapter(videos).setVideoListener(new VideoOpener(this)));
                }
            } catch (Exception exc) {
                // If the saved JSON cannot be read, the error is logged and fresh data is loaded.
                Crashlytics.logException(exc);
                // Reloading here goes through the same three-minute cache check as any other load.
                loadData();
            }
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            // The videos are saved as one JSON string, and a failure is only logged.
            outState.putString("RESTORE_VIDEOS", jsonFactory.toString(videos));
        } catch (Exception exc) {
            Crashlytics.logException(exc);
        }
    }

    @Override
    public int getSpanCount() {
        // One column, so the videos form a single list.
        return 1;
    }

    @Override
    public boolean requiresLogin() {
        // Returns false, so this tab does not ask for an account before loading.
        return false;
    }

    @Override
    public void loadData() {
        // isCacheValid records the load time itself, so a load within three minutes of the last
        // one is skipped.
        if (!isCacheValid()) {
            // A new task holding this fragment is built for each load that passes the cache check.
            new TrendingVideosTask(this).execute();
        }
    }

}
