/*
 * Holds either one value or the exception that stopped it from being produced, and can tell
 * whether that exception is an API quota or limit error.
 */
package com.cydera.flytube.util;

import com.google.api.client.googleapis.json.GoogleJsonResponseException;

public class Result<T> {

    private T value;
    private Exception exception;

    public Result(T value) {
        this.value = value;
    }

    /**
     * The value stays null on this path, so callers check getException first.
     */
    public Result(Exception exception) {
        this.exception = exception;
    }

    public T getValue() {
        return value;
    }

    public Exception getException() {
        return exception;
    }

    // True for a 403 response whose first error reason mentions a limit or quota.
    public boolean isQuotaError() {
        // Only the first error reason is checked; for example, a 403 whose reason contains "Limit"
        // gives true, and any status other than 403 gives false.
        if (exception != null && exception instanceof GoogleJsonResponseException) {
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
