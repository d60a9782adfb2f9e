/*
 * Subclass of zzpo whose b returns the one stored result a, but only for a status whose g() equals
 * that of a.a(); any other status throws.
 */
package com.google.android.gms.common.api;

import com.google.android.gms.internal.zzpo;

final class PendingResults$zza<R extends Result> extends zzpo<R> {
    private R a;

    @Override
    protected R b(Status status) {
        if (status.g() != this.a.a().g()) {
            throw new UnsupportedOperationException("Creating failed results is not supported");
        }
        return this.a;
    }
}
