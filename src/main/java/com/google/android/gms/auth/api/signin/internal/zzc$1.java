/*
 * Operation run against a zzd: it takes a zzk from the service's p() and passes a zzc$1$1 built
 * with it, together with the options in field a, to the zzh from u(). A failure Status becomes a
 * GoogleSignInResult with no account.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api$zzb;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

class zzc$1 extends zzc$zza {

	GoogleSignInOptions a;

	protected zzc$1() {
		super(null, null);
	}

	protected GoogleSignInResult a(Status status) {
		return new GoogleSignInResult(null, status);
	}

	protected void a(zzd service) {
		zzk storage = zzk.a(service.p());
		((zzh) service.u()).a(new zzc$1$1(this, storage), a);
	}

	@Override protected void a(Api$zzb client) {
		// Casts the generic client to zzd, so this operation only runs against that client type.
		this.a((zzd) client);
	}

	@Override protected Result b(Status status) {
		return this.a(status);
	}

}
