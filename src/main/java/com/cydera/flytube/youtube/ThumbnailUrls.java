package com.cydera.flytube.youtube;

import com.google.api.services.youtube.model.ThumbnailDetails;

public class ThumbnailUrls {

    /**
     * Tries the entries in a fixed order and returns a() of the first non-null one; null if none.
     */
    public static String getBestThumbnailUrl(ThumbnailDetails details) {
        if (details == null) return null;

        if (details.f() != null) return details.f().a();
        if (details.c() != null) return details.c().a();
        if (details.e() != null) return details.e().a();
        if (details.a() != null) return details.a().a();
        return null;
    }

    /**
     * Same order, but starts after f().
     */
    public static String getSmallThumbnailUrl(ThumbnailDetails details) {
        if (details == null) return null;

        if (details.c() != null) return details.c().a();
        if (details.e() != null) return details.e().a();
        if (details.a() != null) return details.a().a();
        return null;
    }

    /**
     * Same order as getBestThumbnailUrl.
     */
    public static String getMaxThumbnailUrl(ThumbnailDetails details) {
        if (details == null) return null;

        if (details.f() != null) return details.f().a();
        if (details.c() != null) return details.c().a();
        if (details.e() != null) return details.e().a();
        if (details.a() != null) return details.a().a();
        return null;
    }
}
