/*
 * Activity for searching YouTube. It builds a YouTube API client, lets SearchTrigger start queries
 * from the input field, and shows results in a RecyclerView through SearchResultsAdapter,
 * switching the load, empty and error views around it. Results survive recreation because they are
 * saved to the state bundle as JSON and restored into the list. Billing state decides whether the
 * banner ad is loaded and shown, and EcommerceCallbackImpl re-evaluates this as purchase data
 * arrives.
 */
package com.cydera.flytube.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.cydera.flytube.Flytube;
import com.cydera.flytube.R;
import com.cydera.flytube.advertise.Banner;
import com.cydera.flytube.ecommerce.GoogleEcommerce;
import com.cydera.flytube.tracking.Analytics;
import com.cydera.flytube.tracking.ScreenHit;
import com.cydera.flytube.youtube.YouTubeHelper;
import com.cydera.flytube.view.Info;
import com.cydera.flytube.view.Load;
import com.cydera.ui.Input;
import com.cydera.ui.activity.BaseActivity;
import com.crashlytics.android.Crashlytics;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.SearchResult;

import java.util.Arrays;
import java.util.List;

public class Search extends BaseActivity {

    private GoogleEcommerce ecommerce;
    private Banner banner;

    /**
     * This Gson factory is used only to turn results into and out of the saved-state string; the
     * API client below uses a JacksonFactory.
     */
    private GsonFactory gson = new GsonFactory();

    YouTube youTubeService;
    /**
     * Stays null until assigned; onSaveInstanceState serializes whatever it holds at that moment,
     * null included.
     */
    List<SearchResult> results;

    Input searchInput;

    Load loadView;
    Info emptyView;
    Info errorView;

    RecyclerView resultsList;

    public static void start(Context context) {
        Intent intent = new Intent(context, Search.class);
        context.startActivity(intent);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override protected int getDefaultColoringId() {
        return 1;
    }

    @Override protected Toolbar createToolbar() {
        return (Toolbar)findViewById(R.id.toolbar);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.sendScreenView(new ScreenHit().setContext(getApplicationContext()).setName(getClass().getName()));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        ecommerce = new GoogleEcommerce(this, "YOUR_PLAY_LICENSE_KEY");
        ecommerce.setCallback(new EcommerceCallbackImpl(this));

        banner = (Banner)findViewById(R.id.banner);
        banner.initAdView("YOUR_BANNER_AD_UNIT_ID");

        // Ads load only when Flytube.adsEnabled() allows them and none of the four products is owned. The
        // same SKU list is repeated in onResume and updateBannerVisibility, so all three must
        // change together.
        if (Flytube.adsEnabled() && !ecommerce.isPurchased("product.upgrade") && !ecommerce.isPurchased("product.donate.coffee") && !ecommerce
                .isPurchased("product.donate.drink") && !ecommerce.isPurchased("product.donate.cigarettes")) {
            banner.loadAd();
        }

        searchInput = (Input)findViewById(R.id.input);
        searchInput.setActionListener(new SearchTrigger(this));

        loadView = (Load)findViewById(R.id.load);
        loadView.setVisibility(View.GONE);

        errorView = (Info)findViewById(R.id.error);
        errorView.setVisibility(View.GONE);

        emptyView = (Info)findViewById(R.id.empty);
        emptyView.setImageResource(R.mipmap.ic_sentiment_dissatisfied_white_36dp);
        emptyView.setTitleResource(R.string.empty);
        emptyView.setSubtitleResource(R.string.empty_description);
        emptyView.setActionText(null);

        resultsList = (RecyclerView)findViewById(R.id.recycler);
        resultsList.setHasFixedSize(true);
        resultsList.setLayoutManager(createLayoutManager());
        resultsList.setVisibility(View.GONE);

        // Every request goes through SearchRequestInitializer and is sent to the root URL from
        // YouTubeHelper, under the app name taken from resources.
        youTubeService = new YouTube.Builder(new NetHttpTransport(), new JacksonFactory(), new SearchRequestInitializer(this))
                .setRootUrl(YouTubeHelper.rootUrl()).setApplicationName(getString(R.string.app)).build();

    }

    @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        try {
            // If the key is missing, the restore is skipped and the views keep the hidden states
            // onCreate gave them.
            if (savedInstanceState.getString("RESTORE_SEARCH", null) != null) {
                // Arrays.asList returns a fixed-size list backed by the parsed array. Restoring
                // shows the list and hides the empty and error views, while loadView stays gone as
                // onCreate left it.
                results = Arrays.asList(gson.fromString(savedInstanceState.getString("RESTORE_SEARCH", null), SearchResult[].class));

                emptyView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);

                resultsList.setVisibility(View.VISIBLE);
                resultsList.setAdapter(new SearchResultsAdapter(results).setListener(new SearchActivityResultListener(this)));
            }
        } catch (Exception exception) {
            Crashlytics.logException(exception);
        }
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        try {
            // A serialization failure is only logged, so saving state never throws from here.
            outState.putString("RESTORE_SEARCH", gson.toString(results));
        } catch (Exception exception) {
            Crashlytics.logException(exception);
        }
    }

    @Override public boolean onSupportNavigateUp() {
        try {
            // Up navigation behaves like Back; any exception from onBackPressed is swallowed, and
            // the event is still reported as handled.
            onBackPressed();
        } catch (Exception ignore) {}

        return true;
    }

    @Override protected void onResume() {
        super.onResume();

        ecommerce.resume();
        banner.resume();

        // Visibility depends only on purchases, not on Flytube.adsEnabled().
        banner.setVisibility(!ecommerce.isPurchased("product.upgrade") && !ecommerce.isPurchased("product.donate.coffee") && !ecommerce
                .isPurchased("product.donate.drink") && !ecommerce.isPurchased("product.donate.cigarettes") ? View.VISIBLE : View.GONE);
    }

    @Override protected void onPause() {
        super.onPause();

        ecommerce.pause();
        banner.pause();
    }

    @Override protected void onDestroy() {
        super.onDestroy();

        ecommerce.destroy();
        banner.destroy();
    }

    /**
     * Called from EcommerceCallbackImpl when products, purchases or a new purchase arrive. It uses
     * the same four-SKU test as onResume, so a purchase hides the banner without leaving the
     * screen. It never calls loadAd, so it cannot load an ad that onCreate skipped.
     */
    protected void updateBannerVisibility() {
        banner.setVisibility(!ecommerce.isPurchased("product.upgrade") && !ecommerce.isPurchased("product.donate.coffee") && !ecommerce
                .isPurchased("product.donate.drink") && !ecommerce.isPurchased("product.donate.cigarettes") ? View.VISIBLE : View.GONE);
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        // Columns come from resource flags checked in order: w820 gives 3, then w600 gives 2, then
        // landscape gives 2, and otherwise a single-column linear list is used. For example, with
        // w820 false and w600 true, the grid has 2 columns, whatever landscape says.
        return getResources().getBoolean(R.bool.w820) ? new GridLayoutManager(this, 3)
                : getResources().getBoolean(R.bool.w600) ? new GridLayoutManager(this, 2)
                : getResources().getBoolean(R.bool.landscape) ? new GridLayoutManager(this, 2) : new LinearLayoutManager(this);
    }

}
