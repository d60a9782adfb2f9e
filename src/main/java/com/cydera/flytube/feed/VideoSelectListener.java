/*
 * Callback that receives the Video model chosen from a video list.
 */
package com.cydera.flytube.feed;

import com.google.api.services.youtube.model.Video;

public interface VideoSelectListener {

    void onVideoSelected(Video video);
}
