/*
 * Turns a tapped row position into the Video at that index of the adapter's list and passes it on,
 * but only while the adapter has a listener.
 */
package com.cydera.flytube.feed;

class VideoItemClickListener implements ItemClickListener {

    final VideoAdapter adapter;

    VideoItemClickListener(VideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int position) {
        if(adapter.videoListener != null) adapter.videoListener.onVideoSelected(adapter.videos.get(position));
    }
}
