/*
 * A SeekBar drawn from a disc thumb, a progress fill and a track background, with the fill and
 * track stacked in a LayerDrawable. Colours come from styled attributes. Each colour setter
 * rebuilds every drawable through updateDrawables, so the constructor builds them three times. A
 * SeekChangeListener created with this view is registered last.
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

public class Seek extends SeekBar {

    protected int thumbColor;
    protected int progressColor;
    protected int trackColor;
    protected int progressOffset;
    protected boolean tracking;

    protected SeekThumbDrawable thumbDrawable;
    protected SeekProgressDrawable progressFill;
    protected SeekBackgroundDrawable barBackground;
    protected SeekProgressCallback progressCallback;

    public Seek(Context context) {
        this(context, null);
    }

    public Seek(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Seek(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = this.getContext()
                .obtainStyledAttributes(attrs, R.styleable.com_cydera_ui, defStyleAttr, 0);

        // Missing attributes fall back to black for thumb and fill and grey for the track; the
        // first two calls build drawables while trackColor is still 0.
        setThumbColor(typedArray.getColor(R.styleable.com_cydera_ui_coloringPrimary, Color.BLACK));
        setProgressColor(typedArray.getColor(R.styleable.com_cydera_ui_coloringPrimaryDark, Color.BLACK));
        setTrackColor(typedArray.getColor(R.styleable.com_cydera_ui_coloringBackground, Color.GRAY));

        typedArray.recycle();

        setOnSeekBarChangeListener(new SeekChangeListener(this));
    }

    @Override
    public synchronized void setProgress(int progress) {
        // Every value is shifted by progressOffset first: with an offset of 10, setProgress(5)
        // stores 15.
        super.setProgress(progressOffset + progress);
    }

    public Seek setThumbColor(final int color) {
        // A colour of 0 is ignored and the previous colour kept, so fully transparent black cannot
        // be chosen through these setters.
        if (color != 0) {
            this.thumbColor = color;
            updateDrawables();
        }
        return this;
    }

    public Seek setProgressColor(final int color) {
        if (color != 0) {
            this.progressColor = color;
            updateDrawables();
        }
        return this;
    }

    public Seek setTrackColor(final int color) {
        if (color != 0) {
            this.trackColor = color;
            updateDrawables();
        }
        return this;
    }



    private void updateDrawables() {
        // draw the DISC thumb
        thumbDrawable = new SeekThumbDrawable(getContext(), thumbColor);
        setThumb(thumbDrawable);
        // make the thumb overlapping the side
        int left = -getContext().getResources().getDimensionPixelSize(Dimens.seek_thumb);
        setThumbOffset(left);

        // create the drawable fill
        progressFill = new SeekProgressDrawable(getContext(), new ColorDrawable(progressColor), 0);

        // background of the progress bar, which is the background
        barBackground = new SeekBackgroundDrawable(getContext(), trackColor, 0.0F);

        // add the drawables into the array
        Drawable[] drawables = new Drawable[2];
        // The track goes first so that the fill draws on top of it.
        drawables[0] = barBackground;
        drawables[1] = progressFill;

        // render the progress bar using layer drawable
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        // These ids let ProgressBar find the background and progress layers; it updates the layer
        // tagged progress as the value changes.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.progress);

        // set the progress
        setProgressDrawable(layerDrawable);
    }
}
