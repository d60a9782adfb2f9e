/*
 * Shows a message-only floating bar at the bottom of the screen, added directly through the
 * WindowManager. showText and showResource build one through NotifyBuilder and show it in a single
 * call. setUp binds the text, and show attaches the window and springs alpha from 0 to 1 with a
 * NotifyShowListener. hide springs alpha from its current value to 0 with a NotifyHideListener.
 * destroy detaches the window and releases all references, after which the dismissed flag turns
 * setUp, show, hide and destroy into no-ops.
 */
package com.cydera.ui.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.cydera.ui.R;
import com.cydera.ui.Dimens;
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

public class Notify {

    private Context context;
    View view;
    private WindowManager windowManager;
    private FrameLayout container;

    /**
     * Static and bound to the main looper, so any task posted through it runs on the UI thread,
     * whichever instance posts it.
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());
    private com.facebook.rebound.Spring animator;

    String text;
    /**
     * Selects TYPE_SYSTEM_ERROR over TYPE_PHONE as the window type.
     */
    boolean systemAlert;
    /**
     * Set once by destroy and never reset.
     */
    private boolean dismissed;

    /**
     * Resolves the resource first, so an invalid id throws from getString before any view or
     * window is built.
     */
    public static void showResource(Context context, int res, boolean systemAlert) {
        Notify.showText(context, context.getString(res), systemAlert);
    }

    public static void showText(Context context, String text, boolean systemAlert) {
        // Builds and shows in one expression, so the caller gets no handle to hide or destroy the
        // bar early.
        new NotifyBuilder(context).setMessage(text).setSystemAlert(systemAlert).build().show();
    }

    Notify(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        container = new FrameLayout(context);
        view = View.inflate(context, R.layout.view_notify, null);
        animator = com.facebook.rebound.SpringSystem.create().createSpring();
    }

    /**
     * Run once, before show: it writes the text into the Text view, tints that view's background,
     * and adds the view to the container, so calling it again would add the same view twice.
     */
    public void setUp() {
        if (dismissed) return;

        view.setVisibility(View.GONE);

        Text textView = (Text) view.findViewById(Ids.text); textView.setText(text);
        // mutate keeps the tint on this view's own copy of the background instead of on a drawable
        // shared with other views.
        textView.getBackground().mutate().setColorFilter(ColorResources.getColorCompat(context.getResources(),
                R.color.notify), PorterDuff.Mode.MULTIPLY);
        container.addView(view, new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
    }

    public void show() {
        if (!dismissed) {
            windowManager.addView(container, createLayoutParams());
            // Clearing listeners first means only the new NotifyShowListener receives this run's
            // updates; the spring restarts at 0, and clamping stops it from overshooting 1.
            animator.removeAllListeners().setOvershootClampingEnabled(true).addListener(new NotifyShowListener(this)).setCurrentValue(0D).setEndValue(1D);
            view.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (!dismissed) {
            // Starting from the current alpha means a hide during the fade-in continues down from
            // wherever the fade reached, for example 0.6, instead of restarting at 1.
            animator.removeAllListeners().setOvershootClampingEnabled(true).addListener(new NotifyHideListener(this)).setCurrentValue(view.getAlpha()).setEndValue(0D);
        }
    }

    public void destroy() {
        if (!dismissed) {
            dismissed = true;
            try {
                // No parent means show never attached the container, so removal is skipped;
                // exceptions from removal are ignored so the nulling below still happens.
                if (container.getParent() != null) {
                    windowManager.removeView(container);
                }
            } catch (Exception ignored) {
            }
            // Dropping these references leaves the instance holding no view, window manager or
            // context.
            animator.destroy(); animator = null; view = null;
            container.removeAllViews(); container = null; windowManager = null; context = null;
        }
    }

    private WindowManager.LayoutParams createLayoutParams() {
        // Width is the notify_min_width dimension in pixels, and height wraps the content. The
        // flags let touches outside the bar pass to windows behind while still reporting them.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(context.getResources()
                .getDimensionPixelSize(Dimens.notify_min_width), WRAP_CONTENT, systemAlert ?
                TYPE_SYSTEM_ERROR : TYPE_PHONE, FLAG_WATCH_OUTSIDE_TOUCH | FLAG_NOT_TOUCH_MODAL
                | FLAG_NOT_FOCUSABLE, TRANSLUCENT);
        // keeps FLAG_NOT_FOCUSABLE on, so keys and back still reach the app below
        params.flags |= FLAG_NOT_FOCUSABLE;
        params.gravity = BOTTOM | CENTER;
        // Bottom gravity makes y an upward offset from the screen's bottom edge.
        params.y = context.getResources().getDimensionPixelSize(Dimens.notify_offset);
        return params;
    }
}
