/*
 * ImageView with three render modes chosen by drawType. Mode 0 draws normally, 1 draws the picture
 * in a circle with optional border and background rings, and 2 draws it in a rounded rectangle.
 * For modes 1 and 2 the drawable becomes a bitmap, wrapped in a clamped BitmapShader and placed by
 * a center-crop matrix. updateShader rebuilds all of this when the image, size or a styling value
 * changes. measureType separately reshapes the measured size. The constructors read attributes
 * through loadAttributes, and updateShader requests made before it finishes are deferred until it
 * does.
 */
package com.cydera.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

public class Image extends ImageView {

    // Values
    protected int colorPrimary = 0;
    /**
     * Color ints where 0 means unset. setColoringPrimary and setColoringBorder ignore 0, and
     * onDraw skips the border or background circle while its color is 0.
     */
    protected int colorBorder = 0;
    protected int colorBackground = 0;

    /**
     * drawType selects the mode: 0 plain, 1 circle, 2 rounded rectangle. measureType: 1 square
     * from width, 2 square from height, 3 drawable ratio, 4 and 5 fixed height fractions of width.
     * backgroundType: 1 square shape, 2 circle shape, applied only while drawType is 0.
     */
    protected int drawType = 0;
    protected int measureType = 0;
    protected int backgroundType = 0;

    // Dimensions
    protected int bitmapWidth, bitmapHeight;

    /**
     * radius is the corner radius for mode 2 and border the ring width for mode 1. Both change
     * only through setters that ignore values of 0 or less.
     */
    protected int radius, border;

    // Helpers
    protected Matrix matrix = new Matrix();

    /**
     * Covers the whole view once updateShader has run. It is the rounded-rectangle area and the
     * target the matrix maps the bitmap into.
     */
    protected RectF rect;

    // Rendering
    protected Paint fillPaint = new Paint();
    protected Paint borderPaint = new Paint();
    protected Paint backgroundPaint = new Paint();

    /**
     * Remains null until updateShader first completes with a usable bitmap.
     */
    protected BitmapShader shader;

    // Status
    protected boolean initialized;
    /**
     * initialized turns true at the end of loadAttributes. updateShader calls before then only set
     * pendingUpdate, so the shader is built once with every attribute applied.
     */
    protected boolean pendingUpdate;

    public Image(Context context) {
        super(context);

        // rect must exist before loadAttributes, because the deferred updateShader at its end
        // fills rect.
        rect = new RectF();

        loadAttributes(null, 0);
    }

    public Image(Context context, AttributeSet attrs) {
        super(context, attrs);

        rect = new RectF();

        loadAttributes(attrs, 0);
    }

    public Image(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        rect = new RectF();

        loadAttributes(attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Image(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        rect = new RectF();

        loadAttributes(attrs, defStyleAttr);
    }

    public void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.com_cydera_ui, defStyleAttr, 0);

        // setDrawType runs first because setBackgroundType and setColoringBackground branch on
        // drawType. The background shape is set before setColoringBackground so the color can tint
        // it.
        setDrawType(a.getInt(R.styleable.com_cydera_ui_drawType, 0));
        setMeasureType(a.getInt(R.styleable.com_cydera_ui_measureType, 0));
        setBackgroundType(a.getInt(R.styleable.com_cydera_ui_backgroundType, 0));
        setColoringPrimary(a.getColor(R.styleable.com_cydera_ui_coloringPrimary, 0));
        setColoringBorder(a.getColor(R.styleable.com_cydera_ui_coloringBorder, 0));
        setColoringBackground(a.getColor(R.styleable.com_cydera_ui_coloringBackground, 0));

        setRadius(a.getDimensionPixelSize(R.styleable.com_cydera_ui_radius, 0));
        setBorder(a.getDimensionPixelSize(R.styleable.com_cydera_ui_border, 0));

        a.recycle();

        // From here updateShader does real work, and the single deferred request from the setters
        // above runs now.
        initialized = true;

        if (pendingUpdate) {
            updateShader();
            pendingUpdate = false;
        }
    }

    /**
     * Rebuilds shader, paints and rect from the current drawable and view size, then the matrix,
     * and requests a redraw. It returns early and keeps the previous shader when the view has no
     * size yet or no usable bitmap exists. onSizeChanged calls it again once a size is known.
     */
    public void updateShader() {
        if (!initialized) {
            pendingUpdate = true;
            return;
        }

        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }

        Bitmap bitmap = getBitmap();

        if (bitmap == null) {
            return;
        }

        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setFilterBitmap(true);
        fillPaint.setShader(shader);

        borderPaint.setStyle(Paint.Style.FILL);
        borderPaint.setAntiAlias(true);
        borderPaint.setFilterBitmap(true);
        // The paints copy the current border and background colors here, which is why the color
        // setters call updateShader in modes 1 and 2.
        borderPaint.setColor(colorBorder);

        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setFilterBitmap(true);
        backgroundPaint.setColor(colorBackground);

        rect.set(0, 0, getWidth(), getHeight());

        updateMatrix();

        invalidate();
    }

    /**
     * Center-crop. The scale is the larger of the two axis ratios, so the bitmap covers rect, and
     * the overflow is split evenly. Example: a 200x100 bitmap in a 100x100 rect gives 200*100 >
     * 100*100, so scale = 100/100 = 1 and dx = (100 - 200)*0.5 = -50, which shows the middle half.
     * It needs shader and the bitmap sizes already set, as updateShader does just before calling
     * it.
     */
    public void updateMatrix() {
        float scale;
        float dx = 0;
        float dy = 0;

        matrix.set(null);

        if (bitmapWidth * rect.height() > rect.width() * bitmapHeight) {
            scale = rect.height() / (float) bitmapHeight;
            dx = (rect.width() - scale * bitmapWidth) * 0.5f;
        } else {
            scale = rect.width() / (float) bitmapWidth;
            dy = (rect.height() - scale * bitmapHeight) * 0.5f;
        }

        matrix.setScale(scale, scale);
        // Offsets are truncated to whole pixels after adding 0.5, then moved to rect's origin.
        matrix.postTranslate((int) (dx + 0.5f) + rect.left, (int) (dy + 0.5f) + rect.top);

        shader.setLocalMatrix(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A new size changes rect and the crop, so the shader is rebuilt in modes 1 and 2. Before
        // the first layout, updateShader returned early on the zero size.
        if (drawType != 0) {
            updateShader();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Adjusts what ImageView measured; values other than 1 to 5 keep it. Cases 4 and 5 keep
        // the width and set height to 0.5625 or 0.625 of it: width 320 gives 180 or 200.
        switch (measureType) {
            case 1:
                setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
                break;
            case 2:
                setMeasuredDimension(getMeasuredHeight(), getMeasuredHeight());
                break;
            case 3:
                if (getDrawable() != null) {
                    // The ratio is height over width: a 100x50 drawable at width 400 gives 0.5 and
                    // a height of 200. With no drawable the ImageView measurement stands.
                    float scale = (float) getDrawable().getIntrinsicHeight() / (float) getDrawable().getIntrinsicWidth();
                    setMeasuredDimension(getMeasuredWidth(), (int) (scale * getMeasuredWidth()));
                }
                break;
            case 4:
                setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() * 0.5625f));
                break;
            case 5:
                setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() * 0.625f));
                break;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        switch (drawType) {
            case 1: {
                // Circle mode. radius is half the shorter side and hides the field, which only
                // mode 2 uses. The border circle is drawn full size underneath, and the background
                // and image circles shrink by twice border. A 100x60 view with border 4 gives a 30
                // ring and a 22 image circle, leaving 8 pixels of border visible.
                float centerX = getWidth() / 2f;
                float centerY = getHeight() / 2f;
                float radius = Math.min(centerX, centerY);

                if (colorBorder != 0 && border > 0) {
                    canvas.drawCircle(centerX, centerY, radius, borderPaint);
                }

                if (colorBackground != 0) {
                    canvas.drawCircle(centerX, centerY, radius - border * 2, backgroundPaint);
                }

                canvas.drawCircle(centerX, centerY, radius - border * 2, fillPaint);
                break;
            }
            case 2:
                // Rounded mode draws the background and then the image over the whole rect with
                // the same corners. Unlike circle mode, the background is drawn without a check
                // for color 0.
                canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
                canvas.drawRoundRect(rect, radius, radius, fillPaint);
                break;
            default:
                try {
                    // Plain mode. A BitmapDrawable is drawn only while its bitmap exists and isn't
                    // recycled, since drawing a recycled bitmap throws. Any exception during
                    // drawing is swallowed and the draw is skipped.
                    if (getDrawable() != null && getDrawable() instanceof BitmapDrawable) {
                        BitmapDrawable drawable = (BitmapDrawable) getDrawable();

                        if (drawable != null && drawable.getBitmap() != null && !drawable.getBitmap().isRecycled()) {
                            super.onDraw(canvas);
                        }
                    } else {
                        super.onDraw(canvas);
                    }
                } catch (Exception e) {
                    // Drawing failures are ignored
                }
                break;
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);

        // Each image setter reapplies the stored tint to the new drawable and then rebuilds the
        // shader in modes 1 and 2. With a tint set, setColoringPrimary has already rebuilt it
        // once, and while colorPrimary is 0 it does nothing.
        setColoringPrimary(colorPrimary);

        if (drawType != 0) {
            updateShader();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);

        setColoringPrimary(colorPrimary);

        if (drawType != 0) {
            updateShader();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);

        setColoringPrimary(colorPrimary);

        if (drawType != 0) {
            updateShader();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);

        setColoringPrimary(colorPrimary);

        if (drawType != 0) {
            updateShader();
        }
    }

    /**
     * Turns the drawable into a bitmap for the shader. It returns null when there is no drawable
     * or either intrinsic size is 0 or less. A BitmapDrawable's own bitmap is reused. Other
     * drawables are rendered into a new RGB_565 bitmap of their intrinsic size, which keeps no
     * transparency. Either result goes through applyPadding.
     */
    public Bitmap getBitmap() {
        Bitmap bitmap = null;

        if (getDrawable() == null || getDrawable().getIntrinsicWidth() <= 0 || getDrawable().getIntrinsicHeight() <= 0) {
            return null;
        }

        if (getDrawable() instanceof BitmapDrawable) {
            bitmap = applyPadding(((BitmapDrawable) getDrawable()).getBitmap());
        } else {
            try {
                if (getDrawable() instanceof ColorDrawable) {
                    bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.RGB_565);
                } else {
                    bitmap = Bitmap.createBitmap(getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight(), Bitmap.Config.RGB_565);
                }

                Canvas canvas = new Canvas(bitmap);

                // The drawable is sized to cover the whole new bitmap before it is drawn.
                getDrawable().setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                getDrawable().draw(canvas);
                bitmap = applyPadding(bitmap);
            } catch (Exception e) {
                // A rendering failure yields null, so updateShader keeps the previous shader.
                e.printStackTrace();
                bitmap = null;
            }
        }

        return bitmap;
    }

    public void setColoringPrimary(int color) {
        // 0 is ignored, so a set tint can't be removed here. The drawable is mutated before
        // filtering so other users of the same drawable state keep their colors.
        if (color != 0) {
            this.colorPrimary = color;

            if (getDrawable() != null) {
                getDrawable().mutate().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            }

            if (drawType != 0) {
                updateShader();
            }

            invalidate();
        }
    }

    public void setColoringBorder(int color) {
        if (color != 0) {
            colorBorder = color;

            if (drawType != 0) {
                updateShader();
            }

            invalidate();
        }
    }

    /**
     * Unlike the other color setters, 0 is accepted here. In modes 1 and 2 the color reaches
     * backgroundPaint through updateShader. In plain mode it multiplies into the view's background
     * drawable, such as the shape set by setBackgroundType.
     */
    public void setColoringBackground(int color) {
        colorBackground = color;

        if (drawType != 0) {
            updateShader();
        } else if (getBackground() != null) {
            getBackground().mutate().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }

        invalidate();
    }

    /**
     * Switching to mode 1 or 2 builds the shader at once if size and bitmap allow; switching back
     * to 0 leaves the old shader unused.
     */
    public void setDrawType(int type) {
        drawType = type;

        if (drawType != 0) {
            updateShader();
        }

        invalidate();
    }

    public void setMeasureType(int type) {
        measureType = type;

        // Only invalidates, which redraws without asking for a new layout, so the new rule takes
        // effect at the next measure pass.
        invalidate();
    }

    public void setBackgroundType(int type) {
        backgroundType = type;

        // Acts only in plain mode; other type values, including 0, keep the current background.
        if (drawType == 0) {
            switch (type) {
                case 1:
                    setBackgroundResource(R.drawable.shape_square);
                    break;
                case 2:
                    setBackgroundResource(R.drawable.shape_circle);
                    break;
            }

            invalidate();
        }
    }

    public void setRadius(int value) {
        // Values of 0 or less are ignored, so an unset attribute, which reads as 0, keeps the
        // current value.
        if (value > 0) {
            radius = value;

            if (drawType != 0) {
                updateShader();
            }

            invalidate();
        }
    }

    public void setBorder(int value) {
        if (value > 0) {
            border = value;

            if (drawType != 0) {
                updateShader();
            }

            invalidate();
        }
    }

    public Bitmap applyPadding(Bitmap bitmap) {
        // Without padding the bitmap is returned unchanged. Otherwise it is copied onto a larger
        // transparent ARGB_8888 bitmap, offset by the left and top padding: a 100x100 bitmap with
        // 10 on every side becomes 120x120 with the picture at 10,10. The crop then scales this
        // padded bitmap, so padding shrinks the picture inside the shape.
        if (getPaddingLeft() != 0 || getPaddingRight() != 0 || getPaddingTop() != 0 || getPaddingBottom() != 0) {
            Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth() + getPaddingLeft() + getPaddingRight(), bitmap.getHeight() + getPaddingTop() + getPaddingBottom(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(bitmap, getPaddingLeft(), getPaddingTop(), null);

            bitmap = newBitmap;
        }

        return bitmap;
    }

}
