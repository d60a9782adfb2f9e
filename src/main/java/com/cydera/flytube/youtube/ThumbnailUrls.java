/*
 * Picks one URL from a YouTube thumbnail set, checking the standard, high, medium and default
 * entries in that order. getMaxThumbnailUrl follows the same order as getBestThumbnailUrl, and
 * getSmallThumbnailUrl leaves out standard. All three return null for a null set or for a set with
 * none of these entries.
 */
package com.cydera.flytube.youtube;

import com.google.api.services.youtube.model.ThumbnailDetails;

public class ThumbnailUrls {

    /**
     * Tries the entries in a fixed order and returns the URL of the first non-null one; null if none.
     */
    public static String getBestThumbnailUrl(ThumbnailDetails details) {
        if (details == null) return null;

        // A standard entry whose URL is null returns that null rather than moving on to the next
        // entry.
        if (details.getStandard() != null) return details.getStandard().getUrl();
        if (details.getHigh() != null) return details.getHigh().getUrl();
        if (details.getMedium() != null) return details.getMedium().getUrl();
        if (details.getDefault() != null) return details.getDefault().getUrl();
        return null;
    }

    /**
     * Same order, but starts after getStandard().
     */
    public static String getSmallThumbnailUrl(ThumbnailDetails details) {
        if (details == null) return null;

        if (details.getHigh() != null) return details.getHigh().getUrl();
        if (details.getMedium() != null) return details.getMedium().getUrl();
        if (details.getDefault() != null) return details.getDefault().getUrl();
        return null;
    }

    /**
     * Checks the same four entries in the same order as getBestThumbnailUrl, so both return the
     * same URL for any set.
     */
    public static String getMaxThumbnailUrl(ThumbnailDetails details) {
        if (details == null) return null;

        if (details.getStandard() != null) return details.getStandard().getUrl();
        if (details.getHigh() != null) return details.getHigh().getUrl();
        if (details.getMedium() != null) return details.getMedium().getUrl();
        if (details.getDefault() != null) return details.getDefault().getUrl();
        return null;
    }
}
