/*
 * An HTTP request initializer whose initialize method makes no change to the request; it only
 * keeps the trending fragment it was built with.
 */
package com.cydera.flytube.feed;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

class NoopRequestInitializer implements HttpRequestInitializer {

    final TrendingFragment fragment;

    NoopRequestInitializer(TrendingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void initialize(HttpRequest request) {

    }

}
