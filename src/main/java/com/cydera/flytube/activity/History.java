/*
 * Shows browsing history in a list that a loader fills from the history table, newest first,
 * optionally filtered by the adapter's search text. onCreate sets up the ad banner, the purchase
 * checks, the database and the list, and then starts the loader. onResume and the refresh menu
 * item call reloadHistory. The listeners and database callbacks get this activity and call back
 * into it. removeItems updates the shown rows at once and only then asks the database to delete
 * them.
 */
package com.cydera.flytube.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.cydera.flytube.Flytube;
import com.cydera.flytube.R;
import com.cydera.flytube.activity.base.BaseActivity;
import com.cydera.flytube.advertise.Banner;
import com.cydera.flytube.analytics.Analytics;
import com.cydera.flytube.analytics.ScreenEvent;
import com.cydera.flytube.database.HistoryDatabase;
import com.cydera.flytube.database.HistoryTable;
import com.cydera.flytube.ecommerce.GoogleEcommerce;
import com.cydera.flytube.view.Empty;
import com.cydera.ui.drawable.Selectors;
import com.cydera.ui.util.Colors;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity listing history entries
 */
public class History extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Derived from the class hash code; the same value is passed to every g() call here, so they
     * all refer to one loader.
     */
    public static final int LOADER_ID = History.class.hashCode();

    /**
     * Start history viewer
     *
     * @param context Context
     */
    public static void start(final Context context) {
        context.startActivity(new Intent(context, History.class));
    }

    HistoryAdapter adapter;

    HistoryDatabase database;

    private GoogleEcommerce ecommerce;

    Empty emptyView;

    private Banner banner;

    @Override
    protected void onCreate(final Bundle instance) {
        super.onCreate(instance);

        Analytics.track(new ScreenEvent()
                .setApplication(getApplication())
                .setName(getClass().getName()));

        navigation.select(3, false);

        this.ecommerce = new GoogleEcommerce(History.this,
                "YOUR_LICENSE_KEY"
        );
        this.ecommerce.setCallback(new HistoryPurchaseCallback(this));

        this.banner = (Banner) findViewById(R.id.banner);
        this.banner.setUnitId("YOUR_AD_UNIT_ID");
        // The banner loads only if ads are enabled app-wide and none of the four upgrade or
        // donation products has been bought; any single purchase stops it.
        if (Flytube.isAdEnabled()
                && !this.ecommerce.isPurchased("product.upgrade")
                && !this.ecommerce.isPurchased("product.donate.coffee")
                && !this.ecommerce.isPurchased("product.donate.drink")
                && !this.ecommerce.isPurchased("product.donate.cigarettes")) {
            this.banner.load();
        }

        this.emptyView = (Empty) findViewById(R.id.empty);
        this.emptyView.tintBackground(config.color);

        this.database = new HistoryDatabase(this);

        this.adapter = new HistoryAdapter(this);
        this.adapter.setConfig(config);

        final ListView list = (ListView) findViewById(R.id.list);
        list.setEmptyView(this.emptyView);
        list.setSelector(Selectors.createListSelector(0, Colors.get(getResources(), R.color.black_pressed)));
        list.setAdapter(adapter);
        list.setOnItemClickListener(new HistoryItemClickListener(this));
        list.setOnTouchListener(new HistoryTouchListener(this, list));

        // onCreateLoader reads this.adapter and this.database, so both are assigned before this
        // call.
        g().a(LOADER_ID, null, this);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.activity_history, menu);

        final SearchView search = (SearchView) menu.findItem(R.id.searching).getActionView();
        search.setOnQueryTextListener(new HistoryQueryListener(this));
        search.setOnCloseListener(new HistoryCloseListener(this));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean handled = true;

        if (item.getItemId() == R.id.refresh) {
            reloadHistory();
        } else if (item.getItemId() == R.id.clear) {
            // The list is not touched here; HistoryClearCallback receives the result of the clear.
            this.database.clear(new HistoryClearCallback(this));
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate.
        reloadHistory();

        this.ecommerce.resume();

        this.banner.resume();
        // Checked again on each resume so the banner follows the purchase state ecommerce reports
        // now.
        this.banner.setVisibility(!this.ecommerce.isPurchased("product.upgrade")
                && !this.ecommerce.isPurchased("product.donate.coffee")
                && !this.ecommerce.isPurchased("product.donate.drink")
                && !this.ecommerce.isPurchased("product.donate.cigarettes") ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();

        this.ecommerce.pause();

        this.banner.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        this.ecommerce.destroy();

        this.banner.destroy();

        this.database.close();
        g().a(LOADER_ID);
    }

    protected void updateAdVisibility() {
        this.banner.setVisibility(!this.ecommerce.isPurchased("product.upgrade")
                && !this.ecommerce.isPurchased("product.donate.coffee")
                && !this.ecommerce.isPurchased("product.donate.drink")
                && !this.ecommerce.isPurchased("product.donate.cigarettes") ? View.VISIBLE : View.GONE);
        // Owning the upgrade also hides navigation entry 5; donations alone only hide the banner.
        if (this.ecommerce.isPurchased("product.upgrade")) {
            navigation.hide(5);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle instance) {
        this.database.query("title NOT NULL", new HistoryQueryCallback(this));

        final String selection;
        final String[] arguments;
        // An empty or null search text lists every row with a title; otherwise the text is matched
        // as a substring of title or URL. For example, "cat" becomes "%cat%" for both
        // placeholders. Any % or _ the user types acts as a LIKE wildcard.
        if (TextUtils.isEmpty(this.adapter.getQuery())) {
            selection = "title NOT NULL";
            arguments = null;
        } else {
            selection = "title NOT NULL AND (title LIKE ? OR url LIKE ?)";
            arguments = new String[] { "%" + this.adapter.getQuery() + "%", "%" + this.adapter.getQuery() + "%" };
        }

        return new HistoryLoader(this, this, null, HistoryTable.COLUMNS, selection, arguments, "date DESC");
    }

    @Override
    public void onLoadFinished(final Loader<Cursor> loader, final Cursor cursor) {
        // swapCursor hands back the previous cursor, which this activity must close itself.
        this.adapter.setLoaded(true);
        final Cursor old = this.adapter.swapCursor(cursor);

        if (old != null) {
            old.close();
        }
    }

    @Override
    public void onLoaderReset(final Loader<Cursor> loader) {
        // Empties the list and closes the cursor it held.
        final Cursor old = this.adapter.swapCursor(null);

        if (old != null) {
            old.close();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    protected int getNavigationMode() {
        return 1;
    }

    @Override
    protected Toolbar getToolbar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    /**
     * Reload history items
     */
    public void reloadHistory() {
        g().b(LOADER_ID, null, this);
    }

    /**
     * Remove item from history
     *
     * @param positions List of item positions to be removed
     */
    public void removeItems(final List<Integer> positions) {
        // Removal is matched against cursor positions, so list positions are translated through
        // getCursorPosition first.
        final List<Integer> original = new ArrayList<>();
        final List<Long> ids = new ArrayList<>();

        for (final int position : positions) {
            original.add(this.adapter.getCursorPosition(position));
        }

        this.adapter.setLoaded(true);

        // An in-memory copy of the surviving rows lets the list update at once, without waiting
        // for a reload.
        final MatrixCursor remaining = new MatrixCursor(HistoryTable.COLUMNS);

        if (this.adapter.getCursor().moveToFirst()) {
            do {
                // Kept rows are copied through HistoryTable.toRow, and removed rows add only their
                // _id. With cursor positions {1, 3} in a five-row cursor, rows 0, 2 and 4 stay and
                // the ids of rows 1 and 3 are collected.
                if (!original.contains(this.adapter.getCursor().getPosition())) {
                    remaining.addRow(HistoryTable.toRow(this.adapter.getCursor()));
                } else {
                    ids.add(this.adapter.getCursor().getLong(this.adapter.getCursor().getColumnIndex("_id")));
                }
            } while (this.adapter.getCursor().moveToNext());
        }

        // The cursor swapped out is the one the loop just read, so closing it has to come after
        // the loop.
        final Cursor old = this.adapter.swapCursor(remaining);

        if (old != null) {
            old.close();
        }

        // The database deletes the collected ids after the display already shows the remaining
        // rows; HistoryDeleteCallback receives the outcome.
        this.database.delete(ids, new HistoryDeleteCallback(this));
    }
}
