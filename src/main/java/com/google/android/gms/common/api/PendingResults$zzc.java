/*
 * Subclass of zzpo whose b throws UnsupportedOperationException for every status, so it never
 * produces a result.
 */
package com.google.android.gms.common.api;

import com.google.android.gms.internal.zzpo;

final class PendingResults$zzc<R extends Result> extends zzpo<R> {
    @Override
    protected R b(Status status) {
        throw new UnsupportedOperationException("Creating failed results is not supported");
    }
}
