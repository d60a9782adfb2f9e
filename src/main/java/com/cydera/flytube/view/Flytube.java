/*
 * A WebView that plays a video from a bundled HTML page and reports player state to a
 * FlytubeListener. init creates the AutoPreferences, the PlayerBridge exposed to page JavaScript,
 * and the web and chrome clients. Bridge events arrive in FlytubeCallback and page loads in
 * FlytubeWebClient, and both write the package-private fields playing, highQuality and qualities
 * before calling listener. Commands go back to the page as script strings through runScript.
 * destroy releases the bridge and clears the clients before the WebView itself is destroyed.
 */
package com.cydera.flytube.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.cydera.flytube.player.PlayerBridge;
import com.cydera.flytube.preferences.AutoPreferences;
import com.cydera.ui.util2.DeviceCompat;

@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
public class Flytube extends WebView {

    private PlayerBridge bridge;
    AutoPreferences prefs;

    // These fields are written only by FlytubeCallback and FlytubeWebClient from page events. They
    // stay false or null until the page reports.
    boolean playing;
    boolean highQuality;
    String[] qualities;

    FlytubeListener listener;

    public Flytube(Context context) {
        super(context);
        init();
    }

    public Flytube(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Flytube(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        prefs = new AutoPreferences(getContext());
        // The bridge reports player events to FlytubeCallback, which updates the fields above and
        // forwards each event to listener.
        bridge = new PlayerBridge().setCallback(new FlytubeCallback(this));
        setWebViewClient(new FlytubeWebClient(this));
        setWebChromeClient(new FlytubeChromeClient(this));
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        getSettings().setDomStorageEnabled(true);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setAllowContentAccess(true);

        // setMediaPlaybackRequiresUserGesture exists only from API 17, so older devices skip it.
        // Without it, playback started by script rather than a tap may be refused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        // Exposes the bridge to the page's JavaScript under PlayerBridge.INTERFACE, which is the
        // only route player events take to get back into Java.
        addJavascriptInterface(bridge, PlayerBridge.INTERFACE);
    }

    public void loadVideo(String id) {
        loadUrl("file:///android_asset/youtube.html?v=" + id);
    }

    public void runScript(String script) {
        // The script is dropped when JavaScript is disabled. When DeviceCompat.hasKitkat is true,
        // evaluateJavascript is tried first, and any exception falls back to loading a javascript:
        // URL. Otherwise only the URL route is used.
        if (getSettings().getJavaScriptEnabled()) {
            if (DeviceCompat.hasKitkat()) {
                try {
                    evaluateJavascript(script, null);
                } catch (Exception e) {
                    loadUrl("javascript:" + script);
                }
            } else {
                loadUrl("javascript:" + script);
            }
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void destroy() {
        // The bridge is released first. Then prefs, listener and both clients are cleared before
        // super.destroy.
        if (bridge != null) {
            bridge.destroy();
        }

        bridge = null;
        prefs = null;
        listener = null;
        setWebChromeClient(null);
        setWebViewClient(null);
        super.destroy();
    }

    public Flytube setListener(FlytubeListener listener) {
        this.listener = listener;
        return this;
    }

    public Bitmap getImage() {
        Bitmap bitmap = null;

        // Returns null until the view has a measured nonzero size. Otherwise the current content
        // is drawn into a new RGB_565 bitmap of the measured size, which keeps no alpha channel.
        if (getMeasuredWidth() != 0 && getMeasuredHeight() != 0) {
            bitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.RGB_565);

            Canvas canvas = new Canvas(bitmap);
            draw(canvas);
            // Detaches the bitmap from the canvas once drawing is done; the bitmap itself is
            // handed to the caller.
            canvas.setBitmap(null);
        }

        return bitmap;
    }

}
