/*
 * Activity base that hosts a subclass layout inside a drawer with a navigation widget.
 * BaseActivity.onCreate sets the fixed navigation layout and calls initViews, which looks up the
 * content frame, navigation and drawer and inflates the subclass layout into the frame. Back in
 * this onCreate, a toggle links the drawer to the toolbar, and onPostCreate syncs the toggle's
 * indicator with the drawer state.
 */
package com.cydera.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.cydera.ui.Ids;
import com.cydera.ui.R;
import com.cydera.ui.widget.Navigation;

public abstract class NavigationActivity extends BaseActivity {

  protected FrameLayout content;
  protected DrawerLayout drawer;
  protected ActionBarDrawerToggle drawerToggle;
  public Navigation navigation;

  protected abstract int getContentLayoutId();

  @Override
  protected void initViews() {
    super.initViews();
    content = (FrameLayout) findViewById(Ids.content);
    navigation = (Navigation) findViewById(Ids.navigation);
    drawer = (DrawerLayout) findViewById(Ids.drawer);
    // Inflated inside initViews, so the subclass views exist before BaseActivity calls
    // createToolbar().
    FrameLayout.inflate(this, getContentLayoutId(), content);
  }

  @Override
  protected void onCreate(Bundle state) {
    super.onCreate(state);
    // toolbar comes from createToolbar() during super.onCreate; without one no toggle is made, and
    // the null checks in onPostCreate and onOptionsItemSelected cover that case.
    if (toolbar != null) {
      drawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close);
      if (getSupportActionBar() != null) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
      }
    }
    // coloring was already resolved by BaseActivity from saved state or the theme default.
    navigation.setColoring(coloring);
  }

  @Override
  protected void onPostCreate(Bundle state) {
    super.onPostCreate(state);
    if (drawerToggle != null) drawerToggle.syncState();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toggle takes the home button press to open or close the drawer; any other item falls
    // through to the default handling.
    return (drawerToggle != null && drawerToggle.onOptionsItemSelected(item)) || super.onOptionsItemSelected(item);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_navigation;
  }

  /**
   * Closes the drawer: NavigationListener calls this once an entry is picked.
   */
  public void closeDrawer() {
    drawer.closeDrawer(Gravity.START);
  }
}
