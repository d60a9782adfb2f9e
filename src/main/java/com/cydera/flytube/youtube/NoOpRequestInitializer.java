package com.cydera.flytube.youtube;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

/**
 * Lets the client be built when no account is signed in.
 */
final class NoOpRequestInitializer implements HttpRequestInitializer {
    @Override
    public void initialize(HttpRequest request) {
        // No-op request initializer for public access without login.
    }
}
