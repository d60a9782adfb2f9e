/*
 * Receives page and player events from Flytube. FlytubeWebClient calls the page methods and
 * FlytubeCallback the player ones, each only while a listener is set.
 */
package com.cydera.flytube.view;

public interface FlytubeListener {

    void onPageStarted();
    void onTimeChanged(int time);
    void onTitleChanged(String title);
    void onQualitiesLoaded(String[] qualities);
    void onPageFinished();
    void onQualityChanged(String quality);
    void onDurationChanged(int duration);
    void onPlaying();
    void onPaused();
    void onEnded();

}
