/*
 * Hosts a Flytube view inside a frame layout and connects it to on-screen controls: loading
 * indicator, title, seek bar with elapsed time, play/pause, previous and next driven by a
 * Playlist, share and launch buttons, and a fullscreen toggle gated by a FullscreenCallback.
 * Playback events flow from the Flytube listener into the views, and user actions go back to
 * Flytube either as load calls or as script strings passed to runScript. Controls and header
 * visibility follow controlsSpring and headerSpring, which receive 0 or 1 from two Runnables
 * posted on a shared main-thread Handler. release() is meant to be the last call, since it clears
 * most fields and the getters then return null.
 */
package com.cydera.flytube.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.b.a.d;
import com.b.a.e;
import com.b.a.i;
import com.cydera.flytube.R;
import com.cydera.flytube.playlist.Playlist;
import com.cydera.flytube.util.Intents;
import com.cydera.flytube.util.PackageChecks;
import com.cydera.flytube.util.VideoLinks;
import com.cydera.ui.Image;
import com.cydera.ui.Seekbar;
import com.cydera.ui.Text;
import com.cydera.ui.util.Colors;
import com.cydera.ui.util.ViewStyles;
import com.cydera.ui.drawable.ButtonBackgrounds;
import com.cydera.ui.theme.NavigationStyle;

public class Player extends FrameLayout {

    /**
     * Static, so one Handler bound to the main looper serves every Player; each instance posts and
     * removes only its own Runnable objects, so removeCallbacks here never cancels another
     * player's tasks.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private FullscreenCallback fullscreenCallback;
    private View loadingView;
    private Flytube flytubeView;
    private View overlayView;
    private View controlsView;
    private View headerView;
    private View navigationView;
    private Text titleText;
    private Text timeText;
    private Seekbar seekbar;
    private Image launchButton;
    private Image shareButton;
    private Image playButton;
    private Image previousButton;
    private Image nextButton;
    private Image closeButton;
    private Image fullscreenButton;
    private Playlist playlist;
    /**
     * Both controlsSpring and headerSpring are created from this single instance in the
     * constructor.
     */
    private i springSystem = i.d();
    private e controlsSpring;
    private e headerSpring;

    /**
     * Removing before posting leaves at most one pending hide, so calling show again restarts the
     * three-second auto-hide timer instead of stacking several hides; then 1 is passed to b on
     * both controlsSpring and headerSpring.
     */
    private Runnable showControlsTask = new Runnable() {
        @Override
        public void run() {
            mainHandler.removeCallbacks(hideControlsTask);
            mainHandler.postDelayed(hideControlsTask, 3 * 1000);
            controlsSpring.b(1);
            headerSpring.b(1);
        }
    };

    /**
     * Cancels any pending delayed hide so a manual hide is not followed by a second run, then
     * passes 0 to b on both controlsSpring and headerSpring.
     */
    private Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            mainHandler.removeCallbacks(hideControlsTask);
            controlsSpring.b(0);
            headerSpring.b(0);
        }
    };

    public Player(Context context) {
        this(context, null);
    }

    public Player(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("deprecation")
    public Player(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Must run first: every findViewById below looks up children of view_player once it is
        // attached to this layout.
        inflate(context, R.layout.view_player, this);

        loadingView = findViewById(R.id.load);

        flytubeView = findViewById(R.id.flytube);
        // Each callback checks its target for null, so events that arrive after release() has
        // cleared the fields change nothing.
        flytubeView.setListener(new Flytube.FlytubeListener() {
            @Override
            public void showLoading() {
                if (loadingView != null) loadingView.setVisibility(VISIBLE);
            }

            @Override
            public void hideLoading() {
                if (loadingView != null) loadingView.setVisibility(GONE);
            }

            @Override
            public void onTitleChanged(String title) {
                if (titleText != null) titleText.setText(title);
            }

            @Override
            public void onUrlChanged(String url) {
                // Unused
            }

            @Override
            public void onLinksChanged(String[] links) {
                // Unused
            }

            @Override
            public void onDurationChanged(int duration) {
                if (seekbar != null) seekbar.setMax(duration);
            }

            @Override
            public void onPositionChanged(int position) {
                // Skipped while the user drags the thumb, so playback position updates do not pull
                // it away from the finger.
                if (seekbar != null && !seekbar.isTracking()) seekbar.setProgress(position);
            }

            @Override
            public void onPlaying() {
                if (playButton != null)
                    playButton.setImageResource(R.mipmap.ic_pause_white_24dp);
            }

            @Override
            public void onPaused() {
                if (playButton != null)
                    playButton.setImageResource(R.mipmap.ic_play_arrow_white_24dp);
            }

            // Auto-advance on end: the icon goes back to play, and the playlist is asked for its
            // next URL; a null result loads nothing and playback stays stopped.
            @Override
            public void onEnded() {
                if (playlist == null || flytubeView == null) return;
                playButton.setImageResource(R.mipmap.ic_play_arrow_white_24dp);
                String nextUrl = playlist.next();
                if (nextUrl != null) flytubeView.load(nextUrl);
            }
        });

        overlayView = findViewById(R.id.overlay);

        controlsView = findViewById(R.id.controls);
        headerView = findViewById(R.id.header);
        navigationView = findViewById(R.id.navigation);

        titleText = findViewById(R.id.title);

        timeText = findViewById(R.id.time);
        // Shows a zero time before any progress arrives.
        timeText.setText(DateUtils.formatElapsedTime(0));

        seekbar = findViewById(R.id.seek);
        seekbar.setSeekListener(new Seekbar.SeekListener() {
            @Override
            public void onProgressChanged(int progress, boolean fromUser) {
                // Progress is passed as seconds, so a progress of 75 is shown as 01:15.
                timeText.setText(DateUtils.formatElapsedTime(progress));
            }

            @Override
            public void onStartTrackingTouch(int progress) {
                // Holds the auto-hide while dragging so the controls cannot vanish mid-seek.
                mainHandler.removeCallbacks(hideControlsTask);
            }

            @Override
            public void onStopTrackingTouch(int progress) {
                // Re-arms the auto-hide, then seeks by substituting the value into the script,
                // e.g. progress 42 sends "seek(42);".
                mainHandler.postDelayed(hideControlsTask, 3 * 1000);
                flytubeView.runScript("seek($);".replace("$", String.valueOf(progress)));
            }
        });

        launchButton = findViewById(R.id.launch);
        launchButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Opens the current video in the YouTube app at the seek bar's position, or at
                    // 0 if the seek bar has been cleared; any failure is only printed.
                    getContext().startActivity(Intents.viewInPackage(getContext(), "com.google.android.youtube", VideoLinks.create(playlist.getVideoId(), (seekbar != null ? seekbar.getProgress() : 0))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
        // Checked once at construction; the button stays hidden if the app is absent.
        launchButton.setVisibility(PackageChecks.isInstalled(getContext(), "com.google.android.youtube") ? VISIBLE : GONE);
        //noinspection ResourceType
        ViewStyles.setBackground(launchButton, ButtonBackgrounds.circular(Color.TRANSPARENT, Colors.get(getResources(), R.color.white)));

        shareButton = findViewById(R.id.share);
        shareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The shared text is the watch address built from the current video id;
                    // failures are swallowed.
                    getContext().startActivity(Intents.share(getContext(), "https://www.youtube.com/watch?v=" + playlist.getVideoId()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception exception) {
                    // Ignored
                }
            }
        });
        //noinspection ResourceType
        ViewStyles.setBackground(shareButton, ButtonBackgrounds.circular(Color.TRANSPARENT, Colors.get(getResources(), R.color.white)));

        playButton = findViewById(R.id.play);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flytubeView == null) return;
                // Only the script is chosen here; the icon changes later through the onPlaying and
                // onPaused callbacks.
                if (flytubeView.isPlaying()) flytubeView.runScript("pause();");
                else flytubeView.runScript("play();");
            }
        });
        //noinspection ResourceType
        ViewStyles.setBackground(playButton, ButtonBackgrounds.circular(Colors.get(getResources(), R.color.video_button), Colors.get(getResources(), R.color.white)));

        previousButton = findViewById(R.id.prev);
        // Starts hidden; the playlist listener below shows it when a previous entry exists.
        previousButton.setVisibility(GONE);
        previousButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guarded by hasPrevious so previous() is only called when it has an entry to
                // return.
                if (flytubeView == null || playlist == null || !playlist.hasPrevious()) return;
                flytubeView.load(playlist.previous());
            }
        });
        //noinspection ResourceType
        ViewStyles.setBackground(previousButton, ButtonBackgrounds.circular(Colors.get(getResources(), R.color.video_button), Colors.get(getResources(), R.color.white)));

        nextButton = findViewById(R.id.next);
        // Starts hidden like the previous button and is shown by the playlist listener when
        // hasNext is true.
        nextButton.setVisibility(GONE);
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flytubeView == null || playlist == null || !playlist.hasNext()) return;
                flytubeView.load(playlist.next());
            }
        });
        //noinspection ResourceType
        ViewStyles.setBackground(nextButton, ButtonBackgrounds.circular(Colors.get(getResources(), R.color.video_button), Colors.get(getResources(), R.color.white)));

        closeButton = findViewById(R.id.close);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fullscreenCallback != null) fullscreenCallback.onClose();
            }
        });
        //noinspection ResourceType
        ViewStyles.setBackground(closeButton, ButtonBackgrounds.rectangular(Color.TRANSPARENT, Colors.get(getResources(), R.color.black_pressed)));

        fullscreenButton = findViewById(R.id.toggle);
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected state records whether the player is fullscreen; the callback can
                // veto either direction, and with no callback set the toggle never changes.
                if (fullscreenButton.isSelected()) {
                    if (fullscreenCallback == null || !fullscreenCallback.canExitFullscreen()) return;
                    fullscreenButton.setSelected(false);
                    fullscreenButton.setImageResource(R.mipmap.ic_fullscreen_white_24dp);
                } else {
                    if (fullscreenCallback == null || !fullscreenCallback.canEnterFullscreen()) return;
                    fullscreenButton.setSelected(true);
                    fullscreenButton.setImageResource(R.mipmap.ic_fullscreen_exit_white_24dp);
                }
            }
        });
        //noinspection ResourceType
        ViewStyles.setBackground(fullscreenButton, ButtonBackgrounds.rectangular(Color.TRANSPARENT, Colors.get(getResources(), R.color.black_pressed)));

        playlist = new Playlist().setListener(new Playlist.PlaylistListener() {
            @Override
            public void onChanged(Playlist list) {
                // On every playlist change the two buttons follow hasPrevious and hasNext, e.g. on
                // the last entry only the previous button shows.
                if (previousButton == null || nextButton == null) return;
                previousButton.setVisibility(list.hasPrevious() ? VISIBLE : GONE);
                nextButton.setVisibility(list.hasNext() ? VISIBLE : GONE);
            }
        });

        // Listener c makes the controls VISIBLE when d() is 1, b makes them GONE when d() is 0,
        // and a maps c() to alpha and scale: c() of 0 gives alpha 0 and scale 0.5, 0.5 gives alpha
        // 0.5 and scale 0.75, and 1 gives full size. The trailing a(0) uses the same value that
        // hideControlsTask passes to b.
        controlsSpring = springSystem.b().a(true).a(new d() {
            @Override
            public void c(e eSpring) {
                // Only switches to VISIBLE; otherwise the current visibility is kept, so hiding is
                // left to callback b.
                if (controlsView != null)
                    controlsView.setVisibility(eSpring.d() == 1 ? VISIBLE : controlsView.getVisibility());
            }

            @Override
            public void a(e eSpring) {
                if (controlsView != null) {
                    float alpha = (float) eSpring.c();
                    float scale = (float) (eSpring.c() * 0.5 + 0.5);
                    controlsView.setAlpha(alpha);
                    controlsView.setScaleY(scale);
                    controlsView.setScaleX(scale);
                }
            }

            @Override
            public void b(e eSpring) {
                if (controlsView != null)
                    controlsView.setVisibility(eSpring.d() == 0 ? GONE : controlsView.getVisibility());
            }
        }).a(0);

        // Same pattern as controlsSpring, but it drives the header and navigation views together
        // and moves them instead of fading them.
        headerSpring = springSystem.b().a(true).a(new d() {
            @Override
            public void c(e eSpring) {
                if (headerView == null || navigationView == null) return;
                headerView.setVisibility(eSpring.d() == 1 ? VISIBLE : headerView.getVisibility());
                navigationView.setVisibility(eSpring.d() == 1 ? VISIBLE : navigationView.getVisibility());
            }

            @Override
            @SuppressWarnings("deprecation")
            public void a(e eSpring) {
                if (headerView == null || navigationView == null) return;
                // The header slides up and the navigation slides down by their measured heights
                // times (1 - c()): with a height of 100, c() of 0 gives -100 and +100, and c() of
                // 1 gives 0. Before layout the measured heights are 0, so nothing moves.
                float headerMove = -(1 - (float) eSpring.c()) * headerView.getMeasuredHeight();
                headerView.setTranslationY(headerMove);
                float controllerMove = (1 - (float) eSpring.c()) * navigationView.getMeasuredHeight();
                navigationView.setTranslationY(controllerMove);
            }

            @Override
            public void b(e eSpring) {
                if (headerView == null || navigationView == null) return;
                headerView.setVisibility(eSpring.d() == 0 ? GONE : headerView.getVisibility());
                navigationView.setVisibility(eSpring.d() == 0 ? GONE : navigationView.getVisibility());
            }
        }).a(0);
    }

    /**
     * Sets GONE directly without touching the springs or the pending hide timer.
     */
    public void hideAllViews() {
        controlsView.setVisibility(GONE);
        headerView.setVisibility(GONE);
        navigationView.setVisibility(GONE);
    }

    /**
     * Uses the controls' visibility as the state: GONE means show, anything else means hide.
     */
    public void toggleControls() {
        if (controlsView.getVisibility() == GONE) showControlsTask.run();
        else hideControlsTask.run();
    }

    /**
     * Pending tasks are removed first so none can run after the spring fields below are set to
     * null.
     */
    public void release() {
        mainHandler.removeCallbacks(showControlsTask);
        mainHandler.removeCallbacks(hideControlsTask);

        controlsSpring.a();
        controlsSpring = null;

        headerSpring.a();
        headerSpring = null;

        launchButton.setOnClickListener(null);
        launchButton = null;

        shareButton.setOnClickListener(null);
        shareButton = null;

        fullscreenButton.setOnClickListener(null);
        fullscreenButton = null;

        closeButton.setOnClickListener(null);
        closeButton = null;

        nextButton.setOnClickListener(null);
        nextButton = null;

        previousButton.setOnClickListener(null);
        previousButton = null;

        playButton.setOnClickListener(null);
        playButton = null;

        seekbar.setSeekListener(null);
        seekbar = null;

        timeText = null;

        titleText = null;

        // The Flytube view is destroyed before its reference is dropped, and the playlist is
        // released the same way.
        flytubeView.destroy();
        flytubeView = null;

        playlist.release();
        playlist = null;

        controlsView = null;
        navigationView = null;
        loadingView = null;
        fullscreenCallback = null;
    }

    public Player setFullscreenCallback(FullscreenCallback fullscreenCallback) {
        this.fullscreenCallback = fullscreenCallback;
        return this;
    }

    /**
     * A null style leaves the navigation background unchanged.
     */
    public Player setNavigationStyle(NavigationStyle navigationStyle) {
        if (navigationStyle != null) navigationView.setBackgroundColor(navigationStyle.navigationColor);
        return this;
    }

    public Playlist getPlaylist() {
        return playlist;
    }

    public Flytube getFlytube() {
        return flytubeView;
    }

    /**
     * Returns the overlay view from the layout, not this Player itself.
     */
    public View getTouchableView() {
        return overlayView;
    }

    /**
     * canEnterFullscreen and canExitFullscreen return false to keep the toggle in its current
     * state; onClose is called when the close button is pressed.
     */
    public interface FullscreenCallback {

        boolean canExitFullscreen();

        boolean canEnterFullscreen();

        void onClose();
    }
}
