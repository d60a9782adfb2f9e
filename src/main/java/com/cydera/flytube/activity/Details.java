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
import com.cydera.flytube.view.Info;
import com.cydera.flytube.view.Load;
import com.cydera.flytube.youtube.ThumbnailUrls;
import com.cydera.flytube.youtube.YouTubeHelper;
import com.cydera.ui.Image;
import com.cydera.ui.Text;
import com.cydera.ui.activity.BaseActivity;
import com.crashlytics.android.Crashlytics;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.Channel;
import com.google.api.services.youtube.model.PlaylistItem;
import com.squareup.picasso.Picasso;

import java.util.Arrays;
import java.util.List;

/**
 * Shows one channel's header and uploads. The channel id must arrive as the CHANNEL_ID extra;
 * without it the activity finishes.
 */
public class Details extends BaseActivity {

    /**
     * Refers to the GoogleEcommerce class, handles
     * all the purchases.
     */
    private GoogleEcommerce ecommerce;

    /**
     * Displays a banner advertisement on the Activity
     */
    private Banner banner;

    /**
     * Refers to the header View of the Activity
     */
    View header;

    /**
     * Displays the channel image in the heading of the Activity
     */
    Image image;

    /**
     * Displays the channel description in the heading of the Activity
     */
    Text description;

    /**
     * Client used to query the YouTube API
     */
    YouTube youTube;

    /**
     * Visual feedback while waiting for the YouTube server
     */
    Load loadView;

    /**
     * Visual feedback when the uploads list is empty
     *
     * @see Details#uploads
     */
    Info emptyView;

    /**
     * Visual feedback when an error occurs when loading data
     * from the server
     */
    Info errorView;

    /**
     * Lists the uploads of the selected channel.
     */
    RecyclerView recyclerView;

    /**
     * Stores information retrieved from the YouTube server about this
     * channel. This information is used to complete the header.
     */
    Channel channel;

    /**
     * Stores the current video uploads of the selected channel.
     */
    List<PlaylistItem> uploads;

    /**
     * A utility for serializing and deserializing JSON objects.
     */
    private GsonFactory gsonFactory = new GsonFactory();

    /**
     * Holds the selected channel identifier, received as an intent extra,
     * see the {@link Details#restoreColoring(Bundle savedInstanceState)} method
     *
     * @see Details#restoreColoring(Bundle savedInstanceState)
     */
    String channelId;

    /**
     * @param context   The context to start this Activity from.
     * @param channelId The channelId to load
     */
    public static void start(Context context, String channelId) {
        // Read back in restoreColoring under the same key.
        context.startActivity(new Intent(context, Details.class)
                .putExtra("CHANNEL_ID", channelId));
    }

    @Override
    protected void restoreColoring(Bundle savedInstanceState) {
        super.restoreColoring(savedInstanceState);

        if (getIntent() != null && getIntent().getStringExtra("CHANNEL_ID") != null) {
            channelId = getIntent().getStringExtra("CHANNEL_ID");
        } else {
            // finish() only schedules the close; code that runs after it still sees channelId as
            // null.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.sendScreenView(new ScreenHit().setContext(getApplicationContext()).setName(getClass().getName()));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        ecommerce = new GoogleEcommerce(this, "YOUR_LICENSE_KEY");

        ecommerce.setCallback(new DetailsEcommerceCallback(this));

        banner = (Banner) findViewById(R.id.banner);
        banner.initAdView("YOUR_AD_UNIT_ID");

        if (Flytube.adsEnabled() && !ecommerce.isPurchased("product.upgrade") &&
                !ecommerce.isPurchased("product.donate.coffee") &&
                !ecommerce.isPurchased("product.donate.drink") &&
                !ecommerce.isPurchased("product.donate.cigarettes")) {
            banner.loadAd();
        }

        // Every content view starts GONE; a load or a restore decides what becomes visible.
        header = findViewById(R.id.header);
        header.setVisibility(View.GONE);
        image = (Image) findViewById(R.id.image);
        description = (Text) findViewById(R.id.text);

        loadView = (Load) findViewById(R.id.load);
        loadView.setVisibility(View.GONE);

        errorView = (Info) findViewById(R.id.error);
        errorView.setVisibility(View.GONE);
        emptyView = (Info) findViewById(R.id.empty);
        emptyView.setImageResource(R.mipmap.ic_sentiment_dissatisfied_white_36dp);
        emptyView.setTitleResource(R.string.empty);
        emptyView.setSubtitleResource(R.string.empty_description);
        emptyView.setActionTextResource(R.string.action_retry);
        emptyView.setOnActionListener(new DetailsActionListener(this));
        emptyView.setVisibility(View.GONE);

        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setVisibility(View.GONE);

        // Built before loadChannel, which may be called at the end of onCreate.
        youTube = new YouTube.Builder(new NetHttpTransport(), new JacksonFactory(), new DetailsRequestInitializer(this))
                .setRootUrl(YouTubeHelper.rootUrl()).build();

        // On recreation the data comes from onRestoreInstanceState instead; it calls loadChannel
        // itself if restoring fails.
        if (savedInstanceState == null)
            loadChannel();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        try {
            // Each key is optional; a missing one skips that part and leaves its views as set in
            // onCreate.
            if (savedInstanceState.getString("RESTORE_CHANNEL", null) != null) {
                channel = gsonFactory.fromString(savedInstanceState.getString("RESTORE_CHANNEL", null), Channel.class);
                getSupportActionBar().setTitle(channel.getSnippet().getTitle());

                header.setVisibility(View.VISIBLE);
                description.setText(channel.getSnippet().getDescription());

                Picasso.with(getApplicationContext()).cancelRequest(image);
                Picasso.with(getApplicationContext())
                        .load(ThumbnailUrls.getSmallThumbnailUrl(channel.getSnippet().getThumbnails()))
                        .into(image);
            }

            if (savedInstanceState.getString("RESTORE_UPLOADS", null) != null) {
                // Arrays.asList gives a fixed-size list; adding or removing uploads later throws
                // UnsupportedOperationException.
                uploads = Arrays.asList(gsonFactory.fromString(savedInstanceState.getString("RESTORE_UPLOADS", null), PlaylistItem[].class));

                emptyView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);

                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(new PlaylistAdapter(uploads).setItemClickListener(new PlaylistItemClickListener(this)));
            }

        } catch (Exception e) {
            // The channel part may already be applied when a later step throws; the full reload
            // then replaces it.
            Crashlytics.logException(e);

            // Restoring failed, load the channel
            // and its uploads again.
            loadChannel();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        try {
            // If the uploads line throws, the channel is still saved; restore handles each key
            // separately.
            outState.putString("RESTORE_CHANNEL", gsonFactory.toString(channel));
            outState.putString("RESTORE_UPLOADS", gsonFactory.toString(uploads));

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        try {
            onBackPressed();
        } catch (Exception e) {
            // Ignore.
        }

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        ecommerce.resume();
        banner.resume();

        // Reapplied on every resume; unlike onCreate, adsEnabled is not consulted.
        banner.setVisibility(!ecommerce.isPurchased("product.upgrade") &&
                        !ecommerce.isPurchased("product.donate.coffee") &&
                        !ecommerce.isPurchased("product.donate.drink") &&
                        !ecommerce.isPurchased("product.donate.cigarettes") ?
                View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ecommerce.pause();
        banner.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ecommerce.destroy();
        banner.destroy();
    }

    protected void refreshBanner() {
        banner.setVisibility(!ecommerce.isPurchased("product.upgrade") &&
                        !ecommerce.isPurchased("product.donate.coffee") &&
                        !ecommerce.isPurchased("product.donate.drink") &&
                        !ecommerce.isPurchased("product.donate.cigarettes") ?
                View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details;
    }

    @Override
    protected int getDefaultColoringId() {
        return 1;
    }

    @Override
    protected Toolbar createToolbar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    protected boolean shouldElevateToolbar() {
        return false;
    }

    /**
     * Simply configures the GridLayoutManager for tablets and
     * normal, phone devices.
     *
     * @return the appropiate LayoutManager depending in the device size
     */
    public RecyclerView.LayoutManager createLayoutManager() {
        // First matching flag wins: 3 columns at w820, 2 at w600 or in landscape, otherwise a
        // single list.
        return getResources().getBoolean(R.bool.w820) ? new GridLayoutManager(this, 3)
                : getResources().getBoolean(R.bool.w600) ? new GridLayoutManager(this, 2)
                : getResources().getBoolean(R.bool.landscape) ? new GridLayoutManager(this, 2)
                : new LinearLayoutManager(this);
    }

    /**
     * Loads the channel and the initial uploads page.
     */
    public void loadChannel() {
        // Each call starts a new asynchronous ChannelLoadTask.
        new ChannelLoadTask(this).execute();
    }

}
