/*
 * Holds either two values or the exception that stopped them from being produced, so one return
 * value carries a pair or a failure.
 */
package com.cydera.flytube.util;

import com.google.api.client.googleapis.json.GoogleJsonResponseException;

public class PairResult<A, B> {

    private A first;
    private B second;
    private Exception exception;

    public PairResult(A first, B second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Both values stay null on this path, so callers check getException before reading them.
     */
    public PairResult(Exception exception) {
        this.exception = exception;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    public Exception getException() {
        return exception;
    }

    // True for a 403 response whose first error reason mentions a limit or quota.
    public boolean isQuotaError() {
        // Only the first error reason is checked. Examples: a 403 whose reason is "quotaExceeded"
        // matches "quota" and gives true, "dailyLimitExceeded" matches "Limit" and gives true, and
        // a 404 gives false.
        if (exception != null && exception instanceof GoogleJsonResponseException) {
            // The local variable shadows the field of the same name; from here on, exception means
            // the cast copy.
            GoogleJsonResponseException exception = (GoogleJsonResponseException) this.exception;
            if (exception.getDetails() != null && exception.getDetails().getCode() == 403) {
                if (exception.getDetails().getErrors() != null && !exception.getDetails().getErrors().isEmpty()) {
                    String reason = exception.getDetails().getErrors().get(0).getReason();
                    return reason != null && (
                        reason.contains("limit") ||
                        reason.contains("Limit") ||
                        reason.contains("quota") ||
                        reason.contains("Quota")
                    );
                }
            }
        }
        return false;
    }

}
