/*
 * Blocks a loader run until a set of GoogleApiClient instances have each signaled back. t offers
 * this object to every client through a, counts the clients that return true, and waits on a
 * semaphore for that many permits. Each u call adds one permit, and j clears leftover permits
 * before calling l.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.support.v4.b.a_2;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.zzqt;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class zzb extends a_2 implements zzqt {

	private Set<GoogleApiClient> p;
	private Semaphore o = new Semaphore(0);

	public zzb(Context context, Set<GoogleApiClient> clients) {
		super(context);
		this.p = clients;
	}

	// waits up to five seconds for every client that accepted this callback to report back
	public Void t() {
		int pendingCount = 0;
		Iterator<GoogleApiClient> iterator = p.iterator();

		while (iterator.hasNext()) {
			// Example: if two of three clients return true, pendingCount is 2 and t waits for two
			// u calls; with an empty set, tryAcquire(0, ...) returns at once.
			if (iterator.next().a(this)) {
				pendingCount++;
			}
		}

		try {
			// The boolean result is ignored, so a timeout ends the wait just as success does, and
			// t still returns null.
			o.tryAcquire(pendingCount, 5, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			Log.i("GACSignInLoader", "Unexpected InterruptedException", e);
			// Restores the interrupt flag that catching the exception cleared, so callers up the
			// stack still see it.
			Thread.currentThread().interrupt();
		}
		return null;
	}

	@Override public Object d() {
		return t();
	}

	@Override protected void j() {
		// Draining before l keeps permits released around an earlier wait from letting the next t
		// return early.
		o.drainPermits();
		l();
	}

	@Override public void u() {
		o.release();
	}

}
