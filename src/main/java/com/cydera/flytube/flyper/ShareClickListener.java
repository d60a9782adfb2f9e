/*
 * Shares the floating player's current video. It builds a watch link from the playlist's current
 * id and starts a share intent from the window's context. The link is the watch URL base followed
 * by whatever playlist.current() returns.
 */
package com.cydera.flytube.flyper;

import android.content.Intent;
import android.view.View;

import com.cydera.flytube.youtube.IntentFactory;

class ShareClickListener implements View.OnClickListener {
    final FlyperWindow player;

    ShareClickListener(FlyperWindow window) {
        this.player = window;
    }

    @Override
    public void onClick(View v) {
        try {
            // The new-task flag is required because this starts from the window's context; any
            // exception is dropped without feedback.
            player.getContext().startActivity(IntentFactory.createShareIntent(player.getContext(), "https://www.youtube.com/watch?v=" + player.playlist.current()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
        }
    }
}
