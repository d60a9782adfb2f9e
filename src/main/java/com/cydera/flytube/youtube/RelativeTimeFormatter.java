/*
 * Describes a millisecond time relative to the current clock, with a day as the smallest unit, so
 * nearer times are not given in hours or minutes.
 */
package com.cydera.flytube.youtube;

import android.text.format.DateUtils;

import java.util.Calendar;

public class RelativeTimeFormatter {

    public static String formatRelativeTime(long timeMillis) {
        CharSequence relativeTime = DateUtils.getRelativeTimeSpanString(
                timeMillis,
                Calendar.getInstance().getTimeInMillis(),
                DateUtils.DAY_IN_MILLIS
        );

        return relativeTime != null ? relativeTime.toString() : null;
    }
}
