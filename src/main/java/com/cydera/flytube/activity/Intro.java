/*
 * Walks the user through intro pages in a pager, driven by skip and next buttons and a page change
 * listener, each built around this activity. The first page concerns the default handler for
 * YouTube links. It is created once and held in a field, so each resume can insert or remove that
 * same instance depending on which package currently resolves a YouTube URL. Intro state lives in
 * IntroPreferences, which Browse also reads to decide whether to start this screen.
 */
package com.cydera.flytube.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.cydera.flytube.R;
import com.cydera.flytube.page.DefaultPageView;
import com.cydera.flytube.page.LinkPageView;
import com.cydera.flytube.page.SharePageView;
import com.cydera.flytube.preferences.IntroPreferences;
import com.cydera.flytube.tracking.Analytics;
import com.cydera.flytube.tracking.ScreenHit;
import com.cydera.flytube.youtube.ActivityResolver;
import com.cydera.ui.Button;
import com.cydera.ui.activity.BaseActivity;

public class Intro extends BaseActivity {

    /**
     * Refers to the actual ViewPager in which we are displaying
     * the pages.
     */
    ViewPager pager;

    /**
     * Navigation buttons of the intro.
     */
    Button nextButton, skipButton;

    /**
     * Adapts all the pages to the ViewPager
     */
    ViewListPagerAdapter adapter;

    /**
     * Stores states, triggers and changes relative to the intro
     */
    IntroPreferences introPreferences;

    /**
     * Shown only while another app is the default handler
     * for YouTube links.
     */
    private DefaultPageView defaultPageView;

    /**
     * @param context The context to start this Activity from
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, Intro.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.sendScreenView(new ScreenHit().setContext(getApplicationContext()).setName(getClass().getName()));

        introPreferences = new IntroPreferences(this);

        defaultPageView = new DefaultPageView(this);
        // Pages are added in the order default, link, share; onResume may later remove the first
        // one or put it back at index 0.
        adapter = new ViewListPagerAdapter()
                .addPage(defaultPageView)
                .addPage(new LinkPageView(this))
                .addPage(new SharePageView(this));

        skipButton = (Button) findViewById(R.id.left);
        nextButton = (Button) findViewById(R.id.right);

        pager = (ViewPager) findViewById(R.id.pager);
        pager.addOnPageChangeListener(new IntroPageListener(this));
        pager.setAdapter(adapter);
        pager.setCurrentItem(0);

        skipButton.setText(R.string.action_skip);
        skipButton.setOnClickListener(new SkipIntroClickListener(this));
        nextButton.setText(R.string.action_next);
        nextButton.setOnClickListener(new NextIntroClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Null when no package resolves the YouTube home page URL.
        String defaultPackage = ActivityResolver.getResolvingPackageName(this, "https://www.youtube.com/");

        // The page is kept only when another app resolves the link; a null result, this app's own
        // package, or the package "android" all remove it.
        if (defaultPackage != null && !defaultPackage.equals(getPackageName()) && !defaultPackage.equals("android")) {
            adapter.insertPage(defaultPageView, 0);

        } else {
            adapter.removePage(defaultPageView);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intro;
    }

    @Override
    protected int getDefaultColoringId() {
        return 1;
    }

    @Override
    protected Toolbar createToolbar() {
        // The intro has no toolbar.
        return null;
    }

}
