/*
 * Switches the floating player between its normal docked size and a full-screen frame, flipping
 * window.fullscreen on each click. Leaving full screen restores the content margins, the shadow
 * and the size and position saved in window.preferences. Entering full screen removes the margins
 * and shadow and pins the window at the origin. Because FlyperWindow only saves size and position
 * while fullscreen is false, the saved values are always the last windowed geometry.
 */
package com.cydera.flytube.flyper;

import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import com.cydera.drag.Position;
import com.cydera.drag.ScreenUtils;
import com.cydera.drag.Size;
import com.cydera.flytube.R;

class FullscreenToggleListener implements View.OnClickListener {

    /**
     * YouTube window
     */
    final FlyperWindow window;

    /**
     * Creates fullscreen toggle listener
     *
     * @param window window
     */
    FullscreenToggleListener(FlyperWindow window) {
        this.window = window;
    }

    /**
     * Switches view size and screen size
     */
    @Override
    public void onClick(final View v) {
        if (window.fullscreen) {
            window.fullscreen = false;
            // Any motion in progress is stopped before the size and position below are replaced.
            window.motionAnimator.stop();

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) window.findView(R.id.content).getLayoutParams();
            // Margins are left, top, right, bottom, so the top uses the smaller shadow_xs inset
            // and the other three sides use shadow_m.
            params.setMargins(
                    window.getResources().getDimensionPixelSize(R.dimen.shadow_m),
                    window.getResources().getDimensionPixelSize(R.dimen.shadow_xs),
                    window.getResources().getDimensionPixelSize(R.dimen.shadow_m),
                    window.getResources().getDimensionPixelSize(R.dimen.shadow_m)
            );
            // setMarginStart and setMarginEnd exist only from API 17, so older devices keep just
            // the left and right margins set above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                params.setMarginStart(window.getResources().getDimensionPixelSize(R.dimen.shadow_m));
                params.setMarginEnd(window.getResources().getDimensionPixelSize(R.dimen.shadow_m));
            }
            // The changed params are set back on the view so that the new margins take effect on
            // the next layout.
            window.findView(R.id.content).setLayoutParams(params);
            window.findView(R.id.shadow).setVisibility(View.VISIBLE);

            // The stored size falls back to the flyper_width and flyper_height dimensions when
            // nothing has been saved, and the stored position falls back to 0, 0.
            window.setRequestedSize(new Size(
                    window.preferences.getWidth(window.getResources().getDimensionPixelSize(R.dimen.flyper_width)),
                    window.preferences.getHeight(window.getResources().getDimensionPixelSize(R.dimen.flyper_height))));
            window.setPosition(new Position(
                    window.preferences.getX(0),
                    window.preferences.getY(0)));

            window.toggleButton.setImageResource(R.mipmap.ic_fullscreen_white_24dp);
        } else {
            window.fullscreen = true;
            window.motionAnimator.stop();

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) window.findView(R.id.content).getLayoutParams();
            // All margins are cleared on both the absolute and the relative sides so the content
            // can reach the frame edges.
            params.setMargins(0, 0, 0, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                params.setMarginStart(0);
                params.setMarginEnd(0);
            }
            window.findView(R.id.content).setLayoutParams(params);
            window.findView(R.id.shadow).setVisibility(View.GONE);

            // Fills the visible frame pinned at the origin; onRotationChanged repeats this after
            // rotations.
            window.setRequestedSize(ScreenUtils.getVisibleFrame(window.contentView));
            window.setPosition(new Position(0, 0));
            window.toggleButton.setImageResource(R.mipmap.ic_fullscreen_exit_white_24dp);
        }
    }
}
