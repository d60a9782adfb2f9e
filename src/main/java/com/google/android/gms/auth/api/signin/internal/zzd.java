/*
 * Service client that holds one GoogleSignInOptions, settled in the constructor. The constructor
 * supplies default options when none are given and folds in the scopes from the client settings.
 * The binder hooks return the start action, the interface descriptor and a zzh wrapper. e builds
 * the explicit intent that opens SignInHubActivity with those options.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions$Builder;
import com.google.android.gms.common.api.GoogleApiClient$ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient$OnConnectionFailedListener;
import com.google.android.gms.common.api.Scope;

import java.util.Iterator;

public class zzd extends com.google.android.gms.common.internal.zzk {

	private final GoogleSignInOptions a;

	public zzd(Context context, Looper looper, com.google.android.gms.common.internal.zzg settings,
						GoogleSignInOptions options,
						GoogleApiClient$ConnectionCallbacks callbacks,
						GoogleApiClient$OnConnectionFailedListener failedListener) {
		super(context, looper, 91, settings, callbacks, failedListener);

		if (options == null) {
			// A null argument falls back to whatever a fresh GoogleSignInOptions$Builder produces
			// through c.
			options = new GoogleSignInOptions$Builder().c();
		}

		// adds every scope requested through the client settings
		if (!settings.e().isEmpty()) {
			// Reached only when settings.e() is non-empty; otherwise options pass through
			// unchanged. Each Scope goes to builder.a in iteration order, and the result of c
			// replaces options.
			GoogleSignInOptions$Builder builder = new GoogleSignInOptions$Builder(options);
			Iterator<Scope> iterator = settings.e().iterator();

			while (iterator.hasNext()) {
				builder.a(iterator.next());
			}

			options = builder.c();
		}

		this.a = options;
	}

	protected zzh a(IBinder binder) {
		return zzh$zza.a(binder);
	}

	@Override protected String a() {
		return "com.google.android.gms.auth.api.signin.service.START";
	}

	@Override protected IInterface b(IBinder binder) {
		return this.a(binder);
	}

	@Override protected String b() {
		return "com.google.android.gms.auth.api.signin.internal.ISignInService";
	}

	@Override public boolean d() {
		return true;
	}

	@Override public Intent e() {
		// The configuration pairs the package name of p() with the options settled in the
		// constructor and travels under the "config" extra.
		SignInConfiguration configuration = new SignInConfiguration(p().getPackageName(), a);
		Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
		// setClass makes the intent explicit, so it resolves to SignInHubActivity in the package
		// of p() instead of through the action string.
		intent.setClass(p(), SignInHubActivity.class);
		intent.putExtra("config", configuration);
		return intent;
	}

	/**
	 * Returns the options settled in the constructor, including the result of any settings-scope
	 * merge.
	 */
	public GoogleSignInOptions f() {
		return a;
	}

}
