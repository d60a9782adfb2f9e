/*
 * A SeekBar built from a CircleDrawable thumb with normal and pressed sizes, an InsetClipDrawable
 * fill and a SeekTrackDrawable track, with the fill and track stacked in a LayerDrawable. Sizes
 * and colours come from styled attributes. Each setter stores its value and rebuilds all drawables
 * through updateDrawables, so after any effective change the drawables reflect every current
 * field. A SeekbarChangeListener created with this view is registered at the end of the
 * constructor.
 */
package com.cydera.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class Seekbar extends SeekBar {

    protected boolean tracking;
    protected int primaryDarkColor;
    protected int primaryColor;
    protected int trackColor;
    protected int thumbSize;
    protected int thumbPressedSize;
    protected int barHeight;

    protected CircleDrawable thumbDrawable;
    protected InsetClipDrawable progressDrawable;
    protected SeekTrackDrawable barBackground;

    protected SeekTrackingCallback valueCallback;

    public Seekbar(Context context) {
        this(context, null);
    }

    public Seekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Seekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = this.getContext()
                .obtainStyledAttributes(attrs, R.styleable.com_cydera_ui, defStyleAttr, 0);

        // Each of the six setters rebuilds the drawables, and the early builds run with zero
        // colours and sizes not yet read. Bar height and thumb size default to Dimens values, and
        // the pressed thumb defaults to the normal thumb size.
        setBarHeight(typedArray.getDimensionPixelSize(R.styleable.com_cydera_ui_bar,
                getContext().getResources().getDimensionPixelSize(Dimens.seek_progress)));
        setThumbSize(typedArray.getDimensionPixelSize(R.styleable.com_cydera_ui_thumb,
                getContext().getResources().getDimensionPixelSize(Dimens.seek_thumb)));
        setThumbPressedSize(typedArray.getDimensionPixelSize(R.styleable.com_cydera_ui_thumbPressed,
                getContext().getResources().getDimensionPixelSize(Dimens.seek_thumb)));
        // Colours default to black for thumb and fill and grey for the track.
        setPrimaryColor(typedArray.getColor(R.styleable.com_cydera_ui_coloringPrimary, Color.BLACK));
        setPrimaryDarkColor(typedArray.getColor(R.styleable.com_cydera_ui_coloringPrimaryDark, Color.BLACK));
        setTrackColor(typedArray.getColor(R.styleable.com_cydera_ui_coloringBackground, Color.GRAY));

        typedArray.recycle();

        // listen for seek changes
        setOnSeekBarChangeListener(new SeekbarChangeListener(this));
    }

    public Seekbar setThumbSize(int thumbSize) {
        // Sizes are taken as given, 0 included, unlike the colour setters.
        this.thumbSize = thumbSize;
        updateDrawables();
        return this;
    }

    public Seekbar setThumbPressedSize(int thumbPressedSize) {
        this.thumbPressedSize = thumbPressedSize;
        updateDrawables();
        return this;
    }

    public Seekbar setBarHeight(int barHeight) {
        this.barHeight = barHeight;
        updateDrawables();
        return this;
    }

    public Seekbar setPrimaryColor(int primaryColor) {
        // A colour of 0 is ignored and the old colour kept.
        if (primaryColor != 0) {
            this.primaryColor = primaryColor;
            updateDrawables();
        }
        return this;
    }

    public Seekbar setPrimaryDarkColor(int primaryDarkColor) {
        if (primaryDarkColor != 0) {
            this.primaryDarkColor = primaryDarkColor;
            updateDrawables();
        }
        return this;
    }

    public Seekbar setTrackColor(int trackColor) {
        if (trackColor != 0) {
            this.trackColor = trackColor;
            updateDrawables();
        }
        return this;
    }

    public Seekbar setValueCallback(final SeekTrackingCallback valueCallback) {
        this.valueCallback = valueCallback;
        return this;
    }

    private void updateDrawables() {
        thumbDrawable = new CircleDrawable(thumbSize, thumbPressedSize, primaryColor);
        setThumb(thumbDrawable);
        // make the thumb overlapping the side
        setThumbOffset(-thumbSize / 2);


        // background of the progress bar, which is the background
        barBackground = new SeekTrackDrawable(barHeight, trackColor, 0.0F);

        // create the drawable fill
        progressDrawable = new InsetClipDrawable(new ColorDrawable(primaryDarkColor), barHeight, 0);

        // add the drawables into the array
        Drawable[] drawables = new Drawable[2];
        // The track is layer 0 so that the fill draws on top of it.
        drawables[0] = barBackground;
        drawables[1] = progressDrawable;

        // render the progress bar using layer drawable
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        // ProgressBar finds layers by these ids and changes the layer tagged progress as the value
        // moves.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.progress);

        // set the progress
        setProgressDrawable(layerDrawable);
    }

    /**
     * Returns the protected tracking field as it was last set.
     */
    public boolean isTracking() {
        return tracking;
    }
}
