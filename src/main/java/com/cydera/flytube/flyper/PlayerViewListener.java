/*
 * Receives player view events and mirrors them onto the window's widgets: page loading shows or
 * hides the loading view, title, duration and time feed the title text and seekbar, and play or
 * pause swaps the play button icon. Quality events are ignored. When a video ends it advances the
 * shared playlist and loads the next entry, so playback continues through the queue.
 */
package com.cydera.flytube.flyper;

import android.view.View;

import com.cydera.flytube.R;
import com.cydera.flytube.view.FlytubeListener;

class PlayerViewListener implements FlytubeListener {
    final FlyperWindow player;

    PlayerViewListener(FlyperWindow window) {
        this.player = window;
    }

    @Override
    public void onPageStarted() {
        if (player.loadingView != null) {
            player.loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished() {
        if (player.loadingView != null) {
            player.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTitleChanged(String title) {
        if (player.titleText != null) {
            player.titleText.setText(title);
        }
    }

    @Override
    public void onQualityChanged(String quality) {
    }

    @Override
    public void onQualitiesLoaded(String[] qualities) {
    }

    @Override
    public void onDurationChanged(int duration) {
        if (player.seekbar != null) {
            player.seekbar.setMax(duration);
        }
    }

    @Override
    public void onTimeChanged(int time) {
        // Skips updates while the user drags the seekbar, so playback time does not pull the thumb
        // away from the finger.
        if (player.seekbar != null && !player.seekbar.isTracking()) {
            player.seekbar.setProgress(time);
        }
    }

    @Override
    public void onPlaying() {
        if (player.playButton != null) {
            player.playButton.setImageResource(R.mipmap.ic_pause_white_24dp);
        }
    }

    @Override
    public void onPaused() {
        if (player.playButton != null) {
            player.playButton.setImageResource(R.mipmap.ic_play_arrow_white_24dp);
        }
    }

    @Override
    public void onEnded() {
        if (player.playlist != null && player.flytubeView != null) {
            player.playButton.setImageResource(R.mipmap.ic_play_arrow_white_24dp);
            // next() returns null at the end of the playlist; then nothing loads and the play icon
            // stays shown.
            String video = player.playlist.next();
            if (video != null) {
                player.flytubeView.loadVideo(video);
            }
        }
    }
}
