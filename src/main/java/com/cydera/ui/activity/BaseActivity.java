package com.cydera.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.cydera.ui.Dimens;
import com.cydera.ui.style.Coloring;
import com.cydera.ui.util2.DeviceCompat;

/**
 * Provides basic Activity features.
 */
public abstract class BaseActivity extends AppCompatActivity {

  /**
   * Saved under the key "coloring" and read back in onCreate, so a recreated activity keeps the
   * chosen colors.
   */
  public Coloring coloring;

  protected Toolbar toolbar;

  /**
   * Sets coloring from provided bundle.
   *
   * @param state Provided Bundle.
   */
  protected void restoreColoring(Bundle state) {
    // state is null on a first launch; coloring is then left unchanged and onCreate falls back to
    // the theme default.
    if (state != null) {
      coloring = state.getParcelable("coloring");
    }
  }

  /**
   * Initialize views by usual findViewById() calls.
   * This method will be called on onCreate() and after setContentView().
   */
  protected void initViews() {
  }

  protected abstract int getLayoutId();

  protected abstract int getDefaultColoringId();

  /**
   * Create toolbar root component. You need to return a toolbar initialized by your findViewById() call.
   *
   * @return Created toolbar.
   */
  protected abstract Toolbar createToolbar();

  @Override
  protected void onCreate(Bundle state) {
    super.onCreate(state);
    restoreColoring(state);
    // A restored coloring takes precedence over the default coloring read from the theme.
    coloring = coloring != null ? coloring : Coloring.fromTheme(getApplicationContext(), getDefaultColoringId());
    // This runs before setContentView so the theme set in applyColoring is in place when the
    // layout is inflated.
    applyColoring(coloring, false);
    // Integer.MIN_VALUE means no layout is set here; initViews still runs in that case.
    if (getLayoutId() != Integer.MIN_VALUE) {
      setContentView(getLayoutId());
    }
    initViews();
    // createToolbar may return null; then no toolbar is set and the elevation step is skipped.
    if ((toolbar = createToolbar()) != null) {
      setSupportActionBar(toolbar);
      if (getSupportActionBar() != null && DeviceCompat.isLollipop() && shouldElevateToolbar()) {
        getSupportActionBar().setElevation(getResources().getDimensionPixelSize(Dimens.shadow_xl));
      }
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle state) {
    super.onSaveInstanceState(state);
    state.putParcelable("coloring", coloring);
  }

  /**
   * Determine if activity has transparent status bar.
   *
   * @return Status bar transparency indicator.
   */
  protected boolean isTransparentStatusBar() {
    return false;
  }

  /**
   * Determine if activity needs toolbar to be elevated.
   *
   * @return Toolbar elevation flag.
   */
  protected boolean shouldElevateToolbar() {
    return true;
  }

  /**
   * Applies given coloring to current activity. If shouldRecreate parameter is true, activity will
   * be recreated and colors will be applied on next cycle.
   *
   * @param coloring       Coloring to be applied.
   * @param shouldRecreate Indicates whether activity should be recreated or not.
   */
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  protected void applyColoring(Coloring coloring, boolean shouldRecreate) {
    this.coloring = coloring;
    if (shouldRecreate) {
      // recreate() ends this instance; the new coloring reaches the next one through
      // onSaveInstanceState.
      recreate();
    } else {
      setTheme(coloring.themeStyle);
      applySystemBarColors(coloring);
      // These flags let content draw behind a transparent status bar, and they need API 16.
      if (DeviceCompat.isJellyBean() && isTransparentStatusBar()) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      }
    }
  }

  /**
   * Applies system bar colors from provided coloring.
   *
   * @param coloring Provided coloring.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  protected void applySystemBarColors(Coloring coloring) {
    // The bar color setters exist only from API 21; older devices keep their default bar colors.
    if (DeviceCompat.isLollipop()) {
      getWindow().setStatusBarColor(isTransparentStatusBar() ? Color.TRANSPARENT : coloring.primaryDark);
      getWindow().setNavigationBarColor(coloring.primaryDark);
    }
  }
}
