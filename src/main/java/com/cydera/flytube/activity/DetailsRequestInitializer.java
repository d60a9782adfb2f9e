/*
 * Hooks into each HTTP request the Google API client builds for Details; initialize leaves every
 * request unchanged.
 */
package com.cydera.flytube.activity;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

class DetailsRequestInitializer implements HttpRequestInitializer {

    final Details details;

    DetailsRequestInitializer(final Details details) {
        this.details = details;
    }

    @Override
    public void initialize(final HttpRequest request) { }
}
