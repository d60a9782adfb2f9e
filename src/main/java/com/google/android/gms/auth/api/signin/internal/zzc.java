/*
 * Implements GoogleSignInApi. Its only method calls c on the zzk from the client's b() and calls d
 * on each client from GoogleApiClient.a(). Only then does it submit a zzc$3 through the client's b
 * and return that PendingResult.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class zzc implements GoogleSignInApi {

	@Override public PendingResult<Status> a(GoogleApiClient googleApiClient) {
		zzk.a(googleApiClient.b()).c();

		for (GoogleApiClient client : GoogleApiClient.a()) {
			client.d();
		}

		return googleApiClient.b(new zzc$3(this, googleApiClient));
	}

}
