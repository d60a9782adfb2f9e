package com.cydera.flytube.page;

import android.view.View;

import com.cydera.flytube.youtube.ActivityResolver;
import com.cydera.ui.util.AppSettings;

/**
 * Click listener for the defaults button. It holds the page only to reach a Context when clicked.
 */
class DefaultPageListener implements View.OnClickListener {

    /**
     * Page view
     */
    final DefaultPageView page;

    /**
     * Creates default page listener
     *
     * @param page page view
     */
    DefaultPageListener(DefaultPageView page) {
        this.page = page;
    }

    /**
     * Opens the settings of the package that resolves YouTube links
     */
    @Override
    public void onClick(View v) {
        AppSettings.openAppSettings(page.getContext(), ActivityResolver.getResolvingPackageName(page.getContext(), "https://www.youtube.com/"));
    }
}
