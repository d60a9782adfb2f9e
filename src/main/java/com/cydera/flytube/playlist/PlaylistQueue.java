/*
 * Ordered list of distinct video ids with a cursor, currentIndex, that is -1 while empty. add
 * appends unseen ids and sets the cursor to 0 on the first one; next and previous move it one step
 * and return the new entry, or null at either end. The listener is notified after each successful
 * add or move, but not on clear.
 */
package com.cydera.flytube.playlist;

import java.util.ArrayList;
import java.util.List;

public class PlaylistQueue {
    private PlaylistQueueListener listener;
    private int currentIndex = -1;
    private List<String> items = new ArrayList<>();

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public boolean hasNext() {
        // With 3 items and the cursor at 2, index 3 is out of range, so there is no next.
        return currentIndex + 1 >= 0 && currentIndex + 1 < items.size();
    }

    public boolean hasPrevious() {
        return currentIndex - 1 >= 0 && currentIndex - 1 < items.size();
    }

    public String next() {
        if (hasNext()) {
            currentIndex++;
            if (listener != null) {
                listener.onChanged(this);
            }
            return items.get(currentIndex);
        }
        return null;
    }

    public String previous() {
        if (hasPrevious()) {
            currentIndex--;
            if (listener != null) {
                listener.onChanged(this);
            }
            return items.get(currentIndex);
        }
        return null;
    }

    public String current() {
        if (currentIndex < 0 || currentIndex >= items.size()) {
            return null;
        }
        return items.get(currentIndex);
    }

    public PlaylistQueue add(String videoId) {
        // An id already queued is ignored entirely, neither moving the cursor nor notifying.
        if (!items.contains(videoId)) {
            items.add(videoId);
            if (currentIndex == -1) {
                currentIndex = 0;
            }
            if (listener != null) {
                listener.onChanged(this);
            }
        }
        return this;
    }

    public PlaylistQueue clear() {
        currentIndex = -1;
        items.clear();
        return this;
    }

    public PlaylistQueue setListener(PlaylistQueueListener listener) {
        this.listener = listener;
        return this;
    }
}
