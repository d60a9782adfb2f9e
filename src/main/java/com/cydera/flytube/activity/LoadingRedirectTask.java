package com.cydera.flytube.activity;

class LoadingRedirectTask implements Runnable {

    final Loading loading;

    LoadingRedirectTask(final Loading loading) {
        this.loading = loading;
    }

    /**
     * Both branches finish Loading so it never stays on the back stack. It uses the same overlay
     * check as Open.
     */
    @Override public void run() {
        // A Loading destroyed within the second (rotated or left) redirects no more.
        if (loading.isDestroyed()) return;
        if (Permissions.isOverlayRequired(loading)) {
            Permissions.start(loading);
            loading.finish();
        } else {
            Browse.start(loading);
            loading.finish();
        }
    }

}
