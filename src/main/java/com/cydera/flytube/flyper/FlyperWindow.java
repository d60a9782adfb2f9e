package com.cydera.flytube.flyper;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.PowerManager;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;

import com.cydera.drag.OrientationDockView;
import com.cydera.drag.Position;
import com.cydera.drag.ScreenUtils;
import com.cydera.flytube.R;
import com.cydera.flytube.playlist.PlaylistQueue;
import com.cydera.flytube.parcelable.Video;
import com.cydera.flytube.parcelable.VideoList;
import com.cydera.flytube.preferences.WindowPreferences;
import com.cydera.flytube.view.Flytube;
import com.cydera.flytube.youtube.ActivityResolver;
import com.cydera.ui.Image;
import com.cydera.ui.Seekbar;
import com.cydera.ui.Text;
import com.cydera.ui.drawable.DrawableHelper;
import com.cydera.ui.util.BackgroundHelper;
import com.cydera.ui.util.ColorResources;
import com.cydera.ui.widget.ChoiceNotifyBuilder;
import com.cydera.ui.widget.Notify;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;

/**
 * The window that shows YouTube video content
 */
public class FlyperWindow extends OrientationDockView {

    /**
     * Handler of the UI thread of this process
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Hides window controls
     */
    Runnable hideControlsTask = new HideControlsRunnable(this);

    /**
     * Playlist queue
     */
    PlaylistQueue playlist;

    /**
     * Stored window size and position
     */
    WindowPreferences preferences;

    /**
     * Screen wakelock
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * Window animator builder
     */
    private SpringSystem animatorBuilder = SpringSystem.create();

    /**
     * Window controls animator
     */
    Spring controlsAnimator;

    /**
     * Second window animator
     */
    Spring overlayAnimator;

    /**
     * Shows window controls and schedules hiding them
     */
    private Runnable showControlsTask = new ShowControlsTask(this);

    /**
     * Indicates that window is fullscreen
     */
    boolean fullscreen;

    /**
     * YouTube player view
     */
    Flytube flytubeView;

    /**
     * Player loading view
     */
    View loadingView;

    /**
     * View that receives the touch events of the player
     */
    private View overlayView;

    /**
     * Has player controls (like: play, seekBar, etc)
     */
    View controlsView;

    /**
     * Has player title text
     */
    View headerView;

    /**
     * Player navigation view
     */
    View navigationView;

    /**
     * Player title text view
     */
    Text titleText;

    /**
     * Player elapsed time text view
     */
    Text timeText;

    /**
     * Player progress indicator
     */
    Seekbar seekbar;

    /**
     * Button for opening YouTube player
     */
    private Image launchButton;

    /**
     * Button for sharing selected video
     */
    private Image shareButton;

    /**
     * Button for playback control
     */
    Image playButton;

    /**
     * Button that plays previous video
     */
    Image prevButton;

    /**
     * Button that plays next video
     */
    Image nextButton;

    /**
     * Button to terminate the window service
     */
    private Image closeButton;

    /**
     * Button for screen size switching
     */
    Image toggleButton;

    /**
     * Creates new youtube window
     *
     * @param context context
     */
    protected FlyperWindow(Context context) {
        super(context);
    }

    /**
     * Called when an window is starting. Inflates view and initializes window
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // Must run before any findView call below, since every lookup reads from this layout.
        inflateLayout(R.layout.flyper_window);

        loadingView = findView(R.id.load);

        flytubeView = (Flytube) findView(R.id.flytube);
        flytubeView.setListener(new PlayerViewListener(this));

        overlayView = findView(R.id.overlay);
        controlsView = findView(R.id.controls);
        headerView = findView(R.id.header);
        navigationView = findView(R.id.navigation);
        titleText = (Text) findView(R.id.title);

        timeText = (Text) findView(R.id.time);
        // Shows a zero elapsed time, "00:00", until the player reports progress.
        timeText.setText(DateUtils.formatElapsedTime(0));

        seekbar = (Seekbar) findView(R.id.seek);
        seekbar.setValueCallback(new SeekBarListener(this));

        launchButton = (Image) findView(R.id.launch);
        launchButton.setOnClickListener(new OpenInYoutubeClickListener(this));
        // Hidden when the YouTube app package is not installed.
        launchButton.setVisibility(ActivityResolver.isPackageInstalled(getContext(), "com.google.android.youtube") ? View.VISIBLE : View.GONE);
        BackgroundHelper.setBackground(launchButton, DrawableHelper.createSelector(0, ColorResources.getColorCompat(getResources(), R.color.white)));

        shareButton = (Image) findView(R.id.share);
        shareButton.setOnClickListener(new ShareClickListener(this));
        BackgroundHelper.setBackground(shareButton, DrawableHelper.createSelector(0, ColorResources.getColorCompat(getResources(), R.color.white)));

        playButton = (Image) findView(R.id.play);
        playButton.setOnClickListener(new PlayPauseClickListener(this));
        BackgroundHelper.setBackground(playButton, DrawableHelper.createSelector(ColorResources.getColorCompat(getResources(), R.color.video_button), ColorResources.getColorCompat(getResources(), R.color.white)));

        prevButton = (Image) findView(R.id.prev);
        // The previous and next buttons start hidden; PlaylistListener toggles them as the queue
        // changes.
        prevButton.setVisibility(View.GONE);
        prevButton.setOnClickListener(new PreviousClickListener(this));
        BackgroundHelper.setBackground(prevButton, DrawableHelper.createSelector(ColorResources.getColorCompat(getResources(), R.color.video_button), ColorResources.getColorCompat(getResources(), R.color.white)));

        nextButton = (Image) findView(R.id.next);
        nextButton.setVisibility(View.GONE);
        nextButton.setOnClickListener(new NextClickListener(this));
        BackgroundHelper.setBackground(nextButton, DrawableHelper.createSelector(ColorResources.getColorCompat(getResources(), R.color.video_button), ColorResources.getColorCompat(getResources(), R.color.white)));

        closeButton = (Image) findView(R.id.close);
        closeButton.setOnClickListener(new CloseClickListener(this));
        BackgroundHelper.setBackground(closeButton, DrawableHelper.createSimpleSelector(0, ColorResources.getColorCompat(getResources(), R.color.black_pressed)));

        toggleButton = (Image) findView(R.id.toggle);
        toggleButton.setOnClickListener(new FullscreenToggleListener(this));
        BackgroundHelper.setBackground(toggleButton, DrawableHelper.createSimpleSelector(0, ColorResources.getColorCompat(getResources(), R.color.black_pressed)));

        playlist = new PlaylistQueue().setListener(new PlaylistListener(this));

        controlsAnimator = animatorBuilder.createSpring()
                .setOvershootClampingEnabled(true)
                .addListener(new ControlsAnimatorListener(this))
                .setCurrentValue(0d);

        overlayAnimator = animatorBuilder.createSpring()
                .setOvershootClampingEnabled(true)
                .addListener(new VisibilityAnimatorListener(this))
                .setCurrentValue(0d);

        preferences = new WindowPreferences(getContext());

        // SCREEN_BRIGHT_WAKE_LOCK with ACQUIRE_CAUSES_WAKEUP turns the screen on at full
        // brightness when acquired. Creating it here does not acquire it.
        wakeLock = ((PowerManager) getContext().getSystemService(Context.POWER_SERVICE))
                .newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP,
                        "com.cydera.flytube.POWER_TAG");
    }

    /**
     * Hides the controls, the header and the navigation when the window is attached
     */
    @Override
    public boolean onAttached() {
        // Controls, header and navigation start hidden on attach; the first short click brings the
        // controls in.
        controlsView.setVisibility(View.GONE);
        headerView.setVisibility(View.GONE);
        navigationView.setVisibility(View.GONE);
        return super.onAttached();
    }

    /**
     * Restores activity state from the given {@code data}
     *
     * @param data state {@code Parcelable}
     */
    @Override
    public void onRestoreState(Parcelable data) {
        super.onRestoreState(data);
        // Stops here if the window was destroyed, since the views used below are nulled by
        // onDestroy.
        if (destroyed) return;
        if (data instanceof Video) {
            Video video = (Video) data;
            // While a video plays, the user chooses between playing the new one and appending it,
            // instead of losing the current video.
            if (flytubeView.isPlaying()) {
                new ChoiceNotifyBuilder(getContext())
                        .setTextColor(style.textColor)
                        .setMessage(R.string.choose)
                        .setFirstText(R.string.action_play)
                        .setSecondText(R.string.action_append)
                        .setSystemAlert(isShowWhenLocked())
                        .setListener(new PlaylistAddListener(this).setVideoId(video.getVideoId()))
                        .build()
                        .show();
            } else {
                // When nothing is playing, the queue is replaced by this single video, which loads
                // at once.
                if (!playlist.isEmpty()) playlist.clear();
                playlist.add(video.getVideoId());
                flytubeView.loadVideo(video.getVideoId());
            }
        } else if (data instanceof VideoList) {
            // A VideoList always replaces the whole queue and loads its current entry.
            if (!playlist.isEmpty()) playlist.clear();
            for (String id : ((VideoList) data).getVideoIds()) playlist.add(id);
            flytubeView.loadVideo(playlist.current());
        }
    }

    /**
     * Centers the pivot of the content view
     *
     * @return always {@code true}
     */
    @Override
    public boolean isPivotLocked() {
        // Pivot sits at the content centre, so a 400x300 window pivots at (200, 150). Integer
        // division turns an odd 401 into 200.
        if (!destroyed && contentView != null) {
            View root = contentView.getView();
            root.setPivotX(width / 2);
            root.setPivotY(height / 2);
        }
        return true;
    }

    /**
     * Called when the size of the window has changed. Stores the size when it fits
     * the screen and the window is not fullscreen
     */
    @Override
    public void onSizeChanged() {
        super.onSizeChanged();
        // Stored only when both sides are at least the minimum and no larger than the longer
        // screen side, so a size valid in either orientation is kept. On a 1080x1920 screen a
        // 1500-wide window is kept. Fullscreen sizes are never stored.
        if (width >= minWidth && height >= minHeight &&
                width <= Math.max(screenWidth, screenHeight) &&
                height <= Math.max(screenWidth, screenHeight) && !fullscreen) {
            preferences.setWidth(width).setHeight(height);
        }
    }

    /**
     * Toggles the window controls on a short click
     *
     * @return {@code true} if this event has been consumed, {@code false} otherwise
     */
    @Override
    public boolean onShortClickDefault() {
        // Hidden controls run showControlsTask, which brings them in and restarts the 3000 ms
        // timer; visible controls run hideControlsTask at once.
        if (controlsView.getVisibility() == View.GONE) showControlsTask.run();
        else {
            hideControlsTask.run();
        }
        return true;
    }

    /**
     * After moving the window stores the last position
     *
     * @return {@code true} if the automatic movement of window should be blocked
     */
    @Override
    public boolean isSettleBlocked() {
        // Position is saved only outside fullscreen, so the pinned (0, 0) never overwrites the
        // floating position.
        if (!fullscreen) preferences.setX(posX).setY(posY);
        return super.isSettleBlocked();
    }

    /**
     * After moving the window stores the last position
     *
     * @param dragging was dragged window
     * @return {@code true} if window is still dragging
     */
    @Override
    public boolean setDragging(boolean dragging) {
        // Same rule as isSettleBlocked: fullscreen positions are not stored.
        if (!fullscreen) preferences.setX(posX).setY(posY);
        return super.setDragging(dragging);
    }

    /**
     * Applies the navigation background color from the preferences
     *
     * @return {@code true} if preferences was applied
     */
    @Override
    public boolean onApplyStyle() {
        navigationView.setBackgroundColor(preferences.getColoring(getContext(), 1).primary);
        return super.onApplyStyle();
    }

    /**
     * Called when this window has detached
     */
    @Override
    public boolean onDestroy() {
        try {
            // Released before nulling, so a held screen lock does not outlive the window.
            // Exceptions are ignored so the rest of destroy still runs.
            if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
            wakeLock = null;
        } catch (Exception ignored) {
        }
        // mainHandler is static and outlives the window, so pending tasks are removed first. A
        // queued task could otherwise reach the animators nulled below.
        mainHandler.removeCallbacks(showControlsTask);
        mainHandler.removeCallbacks(hideControlsTask);
        controlsAnimator.destroy();
        controlsAnimator = null;
        overlayAnimator.destroy();
        overlayAnimator = null;
        preferences = null;
        // Listeners are cleared before each button is dropped, so the views no longer point back
        // at this window.
        launchButton.setOnClickListener(null);
        launchButton = null;
        shareButton.setOnClickListener(null);
        shareButton = null;
        toggleButton.setOnClickListener(null);
        toggleButton = null;
        closeButton.setOnClickListener(null);
        closeButton = null;
        nextButton.setOnClickListener(null);
        nextButton = null;
        prevButton.setOnClickListener(null);
        prevButton = null;
        playButton.setOnClickListener(null);
        playButton = null;
        seekbar.setValueCallback(null);
        seekbar = null;
        timeText = null;
        titleText = null;
        // The player is destroyed before its reference is dropped.
        flytubeView.destroy();
        flytubeView = null;
        controlsView = null;
        navigationView = null;
        loadingView = null;
        return super.onDestroy();
    }

    /**
     * Keeps a fullscreen window over the whole visible frame
     *
     * @param rotation rotation of content
     */
    @Override
    public void onRotationChanged(int rotation) {
        if (fullscreen) {
            // After a rotation a fullscreen window is resized to the new visible frame and pinned
            // back to the origin.
            setRequestedSize(ScreenUtils.getVisibleFrame(contentView));
            setPosition(new Position(0, 0));
        }
    }

    /**
     * Releases the wakelock
     *
     * @return always {@code true}
     */
    @Override
    public boolean onScreenOnHook() {
        try {
            // Screen back on: the lock taken in onScreenOffHook is released if still held.
            if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
        } catch (Exception ignored) {
        }
        return true;
    }

    /**
     * Acquires the wakelock and shows a notice
     *
     * @return always {@code true}
     */
    @Override
    public boolean onScreenOffHook() {
        try {
            // Acquired without a timeout, so it is held until onScreenOnHook or onDestroy releases
            // it; acquiring wakes the screen. Any failure is swallowed and the hook still returns
            // true.
            if (wakeLock != null) wakeLock.acquire();
            Notify.showResource(getContext(), R.string.tos, isShowWhenLocked());
        } catch (Exception ignored) {
        }
        return true;
    }

    /**
     * Called when window is receiving drag
     *
     * @param motion motion event
     * @return {@code true} to receivable motion event
     */
    @Override
    public boolean onDrag(MotionEvent motion) {
        // Every drag event is accepted.
        return true;
    }

    /**
     * Called when window configuration changes
     *
     * @param newConfig new configuration
     * @return {@code true} to consume this change
     */
    @Override
    public boolean consumeConfigChange(Configuration newConfig) {
        // Configuration changes are never consumed here.
        return false;
    }

    /**
     * Called when window has touch event, returns view that will receive something motion events
     *
     * @param focusable focusable view
     * @return view that have touch events focus
     */
    @Override
    public View resolveTouchable(View focusable) {
        // The overlay always receives touches, whatever view has focus.
        return overlayView;
    }
}
