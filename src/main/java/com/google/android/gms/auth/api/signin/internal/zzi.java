/*
 * Binder-side handler whose a() rejects, with a SecurityException, any call for which
 * GooglePlayServicesUtil.zze returns false on the calling UID, and then runs c. c reads an account
 * and options from the zzk for the stored context and builds a GoogleApiClient with Auth.f and
 * those options. It calls into that client only when f().b() is true, and always ends with g.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient$Builder;

public class zzi extends zzf$zza {

	private final Context a;

	public zzi(Context context) {
		this.a = context;
	}

	private void b() {
		if (!GooglePlayServicesUtil.zze(this.a, Binder.getCallingUid())) {
			int callingUid = Binder.getCallingUid();
			// Capacity 52 is 12 chars for "Calling UID ", 29 for the suffix and 11 for the longest
			// int, -2147483648.
			throw new SecurityException((new StringBuilder(52))
					.append("Calling UID ").append(callingUid)
					.append(" is not Google Play services.").toString());
		}
	}

	private void c() {
		zzk storage = zzk.a(a);
		GoogleSignInAccount account = storage.a();
		GoogleSignInOptions[] defaultOptions = new GoogleSignInOptions[]{
				GoogleSignInOptions.d
		};

		if (account != null) {
			// With no stored account the client keeps GoogleSignInOptions.d; with an account, it
			// uses the options from storage.b().
			defaultOptions[0] = storage.b();
		}

		GoogleApiClient client = new GoogleApiClient$Builder(a)
				.a(Auth.f, defaultOptions[0]).b();

		try {
			// When f().b() is false, neither call is made; with an account the client goes to
			// Auth.k.a, and otherwise h is called on it.
			if (client.f().b()) {
				if (account != null) {
					Auth.k.a(client);
				} else {
					client.h();
				}
			}
		} finally {
			// The finally block makes g run on the client whether the branch completes or throws.
			client.g();
		}
	}

	@Override public void a() {
		// The UID check comes first, so a rejected caller gets a SecurityException before c builds
		// any client.
		b();
		c();
	}

}
