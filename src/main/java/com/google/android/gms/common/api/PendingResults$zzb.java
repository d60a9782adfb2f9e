/*
 * Subclass of zzpo whose b ignores the given status and returns the stored result a.
 */
package com.google.android.gms.common.api;

import com.google.android.gms.internal.zzpo;

final class PendingResults$zzb<R extends Result> extends zzpo<R> {
    private R a;

    @Override
    protected R b(Status status) {
        return this.a;
    }
}
