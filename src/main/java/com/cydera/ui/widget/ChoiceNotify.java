/*
 * Shows a floating bar with a message and two buttons at the bottom of the screen, added directly
 * through the WindowManager. A ChoiceNotifyBuilder fills the package-private fields and calls
 * setUp. show then attaches the window and springs alpha from 0 to 1, and FadeInListener schedules
 * a hide three seconds after the spring settles. Either button click or that timer springs alpha
 * back to 0 through FadeOutListener, which calls destroy. The dismissed flag turns setUp, show,
 * hide and destroy into no-ops once destroy has run, so late timers or clicks do nothing.
 */
package com.cydera.ui.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.cydera.ui.Button;
import com.cydera.ui.Dimens;
import com.cydera.ui.R;
import com.cydera.ui.Ids;
import com.cydera.ui.Text;
import com.cydera.ui.util.ColorResources;

import static android.graphics.PixelFormat.TRANSLUCENT;
import static android.view.Gravity.BOTTOM;
import static android.view.Gravity.CENTER;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
import static android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
import static android.view.WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
import static android.view.WindowManager.LayoutParams.TYPE_PHONE;
import static android.view.WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;

public class ChoiceNotify {

    Context context;

    View view;
    private WindowManager windowManager;
    private FrameLayout container;

    /**
     * Shared by all instances and bound to the main looper, so the delayed hide posted by
     * FadeInListener runs on the UI thread.
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One spring per instance drives alpha for both fades; show and hide swap its listeners
     * instead of creating new springs.
     */
    private com.facebook.rebound.Spring animator;

    ChoiceListener listener;
    String text;

    String firstText;
    String secondText;

    /**
     * Zero means unset: setUp then keeps each button's current text color, so a color value of 0
     * cannot be requested through this field.
     */
    int textColor;

    /**
     * Selects TYPE_SYSTEM_ERROR instead of TYPE_PHONE as the window type in createLayoutParams.
     */
    boolean systemAlert;

    /**
     * Set once by destroy and never cleared; setUp, show, hide and destroy all check it.
     */
    private boolean dismissed;

    ChoiceNotify(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        container = new FrameLayout(context);
        // Inflated without a parent; setUp attaches it to container, and the container is what
        // goes into the window.
        view = View.inflate(context, R.layout.view_notify_choose, null);
        animator = com.facebook.rebound.SpringSystem.create().createSpring();
    }

    /**
     * Run once, after the fields are set and before show: it copies the current field values into
     * the inflated view and adds that view to the container, so a second call would add the same
     * view again.
     */
    public void setUp() {

        if (dismissed) return;

        view.setVisibility(View.GONE);

        // mutate gives this view its own copy of the background drawable, so the MULTIPLY tint
        // does not reach other views that share the same drawable resource.
        view.findViewById(Ids.notify).getBackground()
                .mutate().setColorFilter(ColorResources.getColorCompat(context.getResources(),
                R.color.notify), PorterDuff.Mode.MULTIPLY);

        Button first = (Button) view.findViewById(Ids.first);

        first.setText(firstText);
        first.setTextColor(textColor != 0 ? textColor : first.getCurrentTextColor());
        // Each button gets its own listener holding this instance; that listener reports the click
        // and then calls hide.
        first.setOnClickListener(new FirstClickListener(this));

        Button second = (Button) view.findViewById(Ids.second);

        second.setText(secondText);
        second.setTextColor(textColor != 0 ? textColor : second.getCurrentTextColor());
        second.setOnClickListener(new SecondClickListener(this));

        ((Text) view.findViewById(Ids.text)).setText(text);
        container.addView(view, new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
    }

    public void show() {
        if (!dismissed) {
            windowManager.addView(container, createLayoutParams());
            // Listeners are cleared first so a FadeOutListener from an earlier hide cannot call
            // destroy; the spring restarts at 0 aimed at 1, and overshoot clamping keeps alpha
            // from passing 1.
            animator.removeAllListeners().setOvershootClampingEnabled(true).addListener(new FadeInListener(this)).setCurrentValue(0D).setEndValue(1D);
            view.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (!dismissed) {
            // Starts from the current alpha, so hiding mid fade-in goes down from, say, 0.4
            // instead of jumping to 1. Removing listeners also drops the FadeInListener, so its
            // at-rest callback never schedules another hide.
            animator.removeAllListeners().setOvershootClampingEnabled(true).addListener(new FadeOutListener(this)).setCurrentValue(view.getAlpha()).setEndValue(0D);
        }
    }

    /**
     * Idempotent: the first call tears everything down, and later calls do nothing.
     */
    public void destroy() {
        if (!dismissed) {
            dismissed = true;
            try {
                // The parent is null if show never ran, so removal is skipped; any exception from
                // removeView is swallowed so the cleanup below still runs.
                if (container.getParent() != null) {
                    windowManager.removeView(container);
                }
            } catch (Exception ignored) {
            }
            // References are nulled so the instance holds no views or context afterward;
            // getContext returns null from here on.
            animator.destroy(); animator = null; listener = null; view = null;
            container.removeAllViews(); container = null; windowManager = null; context = null;
        }
    }

    private WindowManager.LayoutParams createLayoutParams() {
        // Width comes from the notify_min_width dimension and height wraps the content. The window
        // takes no focus and lets touches outside it pass to windows behind, while
        // FLAG_WATCH_OUTSIDE_TOUCH still reports them.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(context.getResources()
                .getDimensionPixelSize(Dimens.notify_min_width), WRAP_CONTENT,
                systemAlert ? TYPE_SYSTEM_ERROR : TYPE_PHONE, FLAG_WATCH_OUTSIDE_TOUCH | FLAG_NOT_TOUCH_MODAL
                | FLAG_NOT_FOCUSABLE, TRANSLUCENT);
        // keeps FLAG_NOT_FOCUSABLE on, so keys and back still reach the app below
        params.flags |= FLAG_NOT_FOCUSABLE;
        params.gravity = BOTTOM | CENTER;
        // With BOTTOM gravity, y is measured upward from the bottom edge, so notify_offset lifts
        // the bar by that many pixels.
        params.y = context.getResources().getDimensionPixelSize(Dimens.notify_offset);
        return params;
    }

    public Context getContext() {
        return context;
    }
}
