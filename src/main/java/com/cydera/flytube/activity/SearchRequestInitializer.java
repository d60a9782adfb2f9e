/*
 * Hooks into each HTTP request the Google API client builds for Search; initialize leaves every
 * request unchanged.
 */
package com.cydera.flytube.activity;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

class SearchRequestInitializer implements HttpRequestInitializer {

    final Search search;

    SearchRequestInitializer(final Search search) {
        this.search = search;
    }

    @Override
    public void initialize(final HttpRequest request) { }
}
