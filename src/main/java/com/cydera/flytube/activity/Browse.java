/*
 * Runs the main browsing screen. It shows a tabbed pager whose toolbar title comes from the
 * current page, and a banner ad that stays visible only while none of the four product ids has
 * been purchased. An account login's signed-in state decides whether a logout menu item is shown.
 * On creation it records a screen view, starts the intro if it is still pending, and wires up
 * ecommerce, banner, pager, tabs and login in that order. Resume, pause and destroy are forwarded
 * to the ecommerce helper and then to the banner.
 */
package com.cydera.flytube.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.cydera.flytube.Flytube;
import com.cydera.flytube.R;
import com.cydera.flytube.account.AccountLogin;
import com.cydera.flytube.account.AccountReceiver;
import com.cydera.flytube.activity.navigation.NavigationActivity;
import com.cydera.flytube.advertise.Banner;
import com.cydera.flytube.ecommerce.GoogleEcommerce;
import com.cydera.flytube.preferences.IntroPreferences;
import com.cydera.flytube.tracking.Analytics;
import com.cydera.flytube.tracking.ScreenHit;
import com.cydera.ui.widget.Tabs;

public class Browse extends NavigationActivity {

    ViewPager pager;

    private ViewPager.OnPageChangeListener pageChangeListener;

    private Banner banner;

    private GoogleEcommerce ecommerce;

    private AccountLogin accountLogin;

    /**
     * Built together with the activity so that the same instance can be added to the login in
     * onCreate and removed from it in onDestroy.
     */
    private AccountReceiver accountReceiver = new LoginStateListener(this);

    /**
     * Null until onCreateOptionsMenu runs; its visibility mirrors the login's signed-in state at
     * the time the menu is created.
     */
    MenuItem logoutItem;

    /**
     * @param context This context will be used to start the Browse activity.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, Browse.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.sendScreenView(new ScreenHit().setContext(getApplicationContext()).setName(getClass().getName()));

        // Starting the intro does not finish this activity, so Browse goes on creating itself
        // beneath the intro.
        if (new IntroPreferences(this).isIntroPending()) {
            Intro.start(this);
        }

        navigation.select(2, false);

        ecommerce = new GoogleEcommerce(this, "YOUR_LICENSE_KEY");

        ecommerce.setCallback(new BrowseEcommerceCallback(this));

        banner = (Banner) findViewById(R.id.banner);
        banner.initAdView("YOUR_AD_UNIT_ID");

        // The ad is requested only if ads are enabled and the upgrade and all three donation
        // products are unowned; owning any one of them skips loading.
        if (Flytube.adsEnabled() && !ecommerce.isPurchased("product.upgrade") &&
                !ecommerce.isPurchased("product.donate.coffee") &&
                !ecommerce.isPurchased("product.donate.drink") &&
                !ecommerce.isPurchased("product.donate.cigarettes")) {
            banner.loadAd();
        }

        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new BrowsePagerAdapter(getSupportFragmentManager()));
        // The limit equals the page count, so every page's fragment is kept alive once created
        // instead of being dropped when it is off screen.
        pager.setOffscreenPageLimit(pager.getAdapter().getCount());
        pager.addOnPageChangeListener(pageChangeListener = new BrowsePageChangeListener(this));

        Tabs tabs = (Tabs) findViewById(R.id.tabs);
        tabs.setDistributeEvenly(true);
        tabs.setViewPager(pager);

        // The title is taken from the adapter for the item that is current right after setup.
        getSupportActionBar().setTitle(((BrowsePagerAdapter) pager.getAdapter()).getTitle(getApplicationContext(), pager.getCurrentItem()));

        accountLogin = new AccountLogin(this, "https://www.googleapis.com/auth/youtube.readonly").addReceiver(accountReceiver);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_browse, menu);
        logoutItem = menu.findItem(R.id.logout);
        // Reads accountLogin, so this relies on onCreate having already built the login.
        logoutItem.setVisible(accountLogin.isSignedIn());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as true; only the fallback branch replaces it with the superclass result.
        boolean handled = true;

        if (item.getItemId() == R.id.search) {
            Search.start(this);
        } else if (item.getItemId() == R.id.logout) {
            accountLogin.logout();
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        ecommerce.resume();
        banner.resume();

        // Recomputed on every resume, because a purchase may have completed while the screen was
        // paused.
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
        // The receiver is detached before the login is released, and the page listener is removed
        // before ecommerce and banner are torn down.
        accountLogin.removeReceiver(accountReceiver).release();
        pager.removeOnPageChangeListener(pageChangeListener);
        ecommerce.destroy();
        banner.destroy();
    }

    /**
     * Applies the same ad visibility rule as onResume but can be called outside the lifecycle, for
     * example after a purchase state change.
     */
    protected void refreshBanner() {
        banner.setVisibility(!ecommerce.isPurchased("product.upgrade") &&
                        !ecommerce.isPurchased("product.donate.coffee") &&
                        !ecommerce.isPurchased("product.donate.drink") &&
                        !ecommerce.isPurchased("product.donate.cigarettes") ?
                View.VISIBLE : View.GONE);

        // Hide navigation item 4 once the upgrade is bought.
        if (ecommerce.isPurchased("product.upgrade")) {
            navigation.hideItem(4);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment at the pager's current position in the fragment manager's list receives the
        // result, so the list index is treated as the page index.
        getSupportFragmentManager().getFragments().get(pager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_browse;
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
}
