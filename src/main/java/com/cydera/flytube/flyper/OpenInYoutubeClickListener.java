package com.cydera.flytube.flyper;

import android.content.Intent;
import android.view.View;

import com.cydera.flytube.youtube.IntentFactory;
import com.cydera.flytube.youtube.YouTubeHelper;

class OpenInYoutubeClickListener implements View.OnClickListener {
    final FlyperWindow player;

    OpenInYoutubeClickListener(FlyperWindow window) {
        this.player = window;
    }

    @Override
    public void onClick(View v) {
        try {
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-Activity
            // context. Position falls back to 0 without a seekbar.
            player.getContext().startActivity(IntentFactory.createOpenIntent(player.getContext(), "com.google.android.youtube", YouTubeHelper.buildWatchUrl(player.playlist.current(), player.seekbar != null ? player.seekbar.getProgress() : 0)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
