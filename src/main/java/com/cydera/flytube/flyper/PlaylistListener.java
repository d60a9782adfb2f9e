package com.cydera.flytube.flyper;

import android.view.View;

import com.cydera.flytube.playlist.PlaylistQueue;

class PlaylistListener implements com.cydera.flytube.playlist.PlaylistQueueListener {

    /**
     * YouTube window
     */
    final FlyperWindow window;

    /**
     * Creates a new playlist queue listener
     *
     * @param window youtube window
     */
    PlaylistListener(FlyperWindow window) {
        this.window = window;
    }

    /**
     * Called when the playlist queue has been modified
     *
     * @param queue playlist queue
     */
    @Override
    public void onChanged(PlaylistQueue queue) {
        // onDestroy nulls both buttons, so queue changes arriving afterwards are ignored instead
        // of failing.
        if (window.prevButton != null && window.nextButton != null) {
            window.prevButton.setVisibility(queue.hasPrevious() ? View.VISIBLE : View.GONE);
            window.nextButton.setVisibility(queue.hasNext() ? View.VISIBLE : View.GONE);
        }
    }
}
