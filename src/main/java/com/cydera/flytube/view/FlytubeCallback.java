/*
 * Receives player events from the PlayerBridge created in Flytube.init, records playback state on
 * that Flytube, and forwards each event to its FlytubeListener when one is set. play sets playing
 * to true, while pause and ended set it to false. resolutionChanged derives highQuality, and
 * resolutionsChanged stores the list in qualities.
 */
package com.cydera.flytube.view;

import com.cydera.flytube.player.PlayerBridge;
import com.cydera.flytube.player.PlayerListener;

class FlytubeCallback implements PlayerListener {

    final Flytube flytube;

    FlytubeCallback(Flytube flytube) {
        this.flytube = flytube;
    }

    @Override
    public void ready() {
        // Starts playback by script as soon as the player is ready, but only when the preferences
        // report isAuto.
        if (flytube.prefs.isAuto()) {
            flytube.runScript(PlayerBridge.SCRIPT_PLAY);
        }
    }

    @Override
    public void titleChanged(String title) {
        if (flytube.listener != null) {
            flytube.listener.onTitleChanged(title);
        }
    }

    @Override
    public void resolutionChanged(String value) {
        // highQuality is true only for the 720p, 1080p and 1080-plus constants; null or any other
        // value makes it false. The listener still receives the raw value, including null.
        flytube.highQuality = value != null && (value.equals(PlayerBridge.RES_720P) || value.equals(PlayerBridge.RES_1080P) || value.equals(PlayerBridge.RES_1080PLUS));

        if (flytube.listener != null) {
            flytube.listener.onQualityChanged(value);
        }
    }

    @Override
    public void resolutionsChanged(String[] values) {
        // Stores the array itself, so later changes to it show through qualities.
        flytube.qualities = values;
        if (flytube.listener != null) {
            flytube.listener.onQualitiesLoaded(values);
        }
    }

    @Override
    public void durationChanged(int duration) {
        if (flytube.listener != null) {
            flytube.listener.onDurationChanged(duration);
        }
    }

    @Override
    public void seeked(int time) {
        if (flytube.listener != null) {
            // A seek is reported to the listener as a time change.
            flytube.listener.onTimeChanged(time);
        }
    }

    @Override
    public void play() {
        flytube.playing = true;
        if (flytube.listener != null) {
            flytube.listener.onPlaying();
        }
    }

    @Override
    public void pause() {
        flytube.playing = false;
        if (flytube.listener != null) {
            flytube.listener.onPaused();
        }
    }

    @Override
    public void ended() {
        flytube.playing = false;
        if (flytube.listener != null) {
            flytube.listener.onEnded();
        }
    }

}
