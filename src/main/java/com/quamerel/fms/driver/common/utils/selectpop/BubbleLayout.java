/*
 * Draws a bubble background behind its children: a rounded rectangle filled with the background
 * colour and a soft shadow, plus a triangular arrow on one side. The padding on the arrow's side
 * is the arrow's room. The rectangle is inset by all four paddings, the triangle's base equals
 * that padding, and its depth is half of it. onSizeChanged places the arrow at the middle of the
 * chosen side and applies the offset, and onDraw rebuilds the path from those values on each draw.
 */
package com.quamerel.fms.driver.common.utils.selectpop;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.quamerel.fms.driver.common.R;

public class BubbleLayout extends FrameLayout {
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_TOP = 2;
    public static final int DIRECTION_RIGHT = 3;
    public static final int DIRECTION_BOTTOM = 4;

    private int radius;

    @BubbleDirection
    private int direction;

    /**
     * Pixel shift of the arrow along its side: a positive value moves it right on the top and
     * bottom sides and down on the left and right sides.
     */
    private int offset;

    private Paint paint;

    private RectF rect;

    private Path path;

    /**
     * Midpoint of the arrow's base on the rectangle edge. It stays at (0,0) before onSizeChanged
     * runs, and also for a direction outside the four constants.
     */
    private Point arrowPoint;

    public BubbleLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rect.left = getPaddingLeft();
        rect.top = getPaddingTop();
        rect.right = w - getPaddingRight();
        rect.bottom = h - getPaddingBottom();

        switch (direction) {
            case DIRECTION_BOTTOM:
                // For example, w=200, h=100 and bottom padding 20 give a rect bottom of 80 and an
                // arrow point of (100, 80); an offset of 15 moves it to (115, 80).
                arrowPoint.x = w / 2;
                arrowPoint.y = h - getPaddingBottom();
                break;
            case DIRECTION_LEFT:
                arrowPoint.x = getPaddingLeft();
                arrowPoint.y = h / 2;
                break;
            case DIRECTION_TOP:
                arrowPoint.x = w / 2;
                arrowPoint.y = getPaddingTop();
                break;
            case DIRECTION_RIGHT:
                arrowPoint.x = w - getPaddingRight();
                arrowPoint.y = h / 2;
                break;
        }

        if (offset != 0) {
            adjustArrowOffset();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Skips drawing before layout, for an unknown direction, and when the point sits on the
        // view's left or top edge; for example, DIRECTION_LEFT with zero left padding gives x = 0.
        if (arrowPoint.x <= 0 || arrowPoint.y <= 0) {
            return;
        }

        // The Path object is reused, so without the reset each draw would add another rectangle
        // and triangle.
        path.reset();
        switch (direction) {
            case DIRECTION_BOTTOM:
                drawBottomArrow(canvas);
                break;
            case DIRECTION_LEFT:
                drawLeftArrow(canvas);
                break;
            case DIRECTION_TOP:
                drawTopArrow(canvas);
                break;
            case DIRECTION_RIGHT:
                drawRightArrow(canvas);
                break;
        }
    }

    private void drawLeftArrow(Canvas canvas) {
        int paddingLeft = getPaddingLeft();
        if (paddingLeft == 0) {
            return;
        }
        path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
        path.moveTo(arrowPoint.x, arrowPoint.y - paddingLeft / 2);
        path.lineTo(arrowPoint.x - paddingLeft / 2, arrowPoint.y);
        path.lineTo(arrowPoint.x, arrowPoint.y + paddingLeft / 2);
        path.close();
        canvas.drawPath(path, paint);
    }

    private void drawTopArrow(Canvas canvas) {
        int paddingTop = getPaddingTop();
        if (paddingTop == 0) {
            return;
        }
        path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
        path.moveTo(arrowPoint.x + paddingTop / 2, arrowPoint.y);
        path.lineTo(arrowPoint.x, arrowPoint.y - paddingTop / 2);
        path.lineTo(arrowPoint.x - paddingTop / 2, arrowPoint.y);
        path.close();
        canvas.drawPath(path, paint);
    }

    private void drawRightArrow(Canvas canvas) {
        int paddingRight = getPaddingRight();
        if (paddingRight == 0) {
            return;
        }
        path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
        path.moveTo(arrowPoint.x, arrowPoint.y - paddingRight / 2);
        path.lineTo(arrowPoint.x + paddingRight / 2, arrowPoint.y);
        path.lineTo(arrowPoint.x, arrowPoint.y + paddingRight / 2);
        path.close();
        canvas.drawPath(path, paint);
    }

    private void drawBottomArrow(Canvas canvas) {
        int paddingBottom = getPaddingBottom();
        // With no padding on the arrow side there is no room for the arrow, so neither the arrow
        // nor the rectangle is drawn.
        if (paddingBottom == 0) {
            return;
        }
        path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
        // In the 200x100 case with bottom padding 20, the triangle runs from (110,80) to (100,90)
        // to (90,80). That is a 20 px base on the rectangle edge and a tip 10 px below it.
        path.moveTo(arrowPoint.x + paddingBottom / 2, arrowPoint.y);
        path.lineTo(arrowPoint.x, arrowPoint.y + paddingBottom / 2);
        path.lineTo(arrowPoint.x - paddingBottom / 2, arrowPoint.y);
        path.close();
        canvas.drawPath(path, paint);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BubbleLayout);
        int backgroundColor = typedArray.getColor(R.styleable.BubbleLayout_background_color, Color.WHITE);
        int shadowColor = typedArray.getColor(R.styleable.BubbleLayout_shadow_color, Color.parseColor("#FFFFFF"));
        // COMPLEX_UNIT_PX returns the value unchanged, so the default shadow size is 4 px at any
        // screen density.
        float dimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 4, getResources().getDisplayMetrics());
        int shadowSize = typedArray.getDimensionPixelSize(R.styleable.BubbleLayout_shadow_size, (int) dimension);
        radius = typedArray.getDimensionPixelSize(R.styleable.BubbleLayout_radius, 0);
        direction = typedArray.getInt(R.styleable.BubbleLayout_direction, DIRECTION_BOTTOM);
        offset = typedArray.getDimensionPixelOffset(R.styleable.BubbleLayout_offset, 0);
        typedArray.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(backgroundColor);
        paint.setShadowLayer(shadowSize, 0, 0, shadowColor);

        path = new Path();
        rect = new RectF();
        arrowPoint = new Point();

        // ViewGroups skip onDraw by default. Clearing this flag makes onDraw run, and because it
        // paints before the children, they appear on top of the bubble.
        setWillNotDraw(false);
        // Before API 28, Paint shadow layers on drawing other than text are not rendered under
        // hardware acceleration.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private void adjustArrowOffset() {
        switch (direction) {
            case DIRECTION_BOTTOM:
                // Adds to the current point rather than to the side's midpoint, so each call
                // shifts it again. onSizeChanged re-centres the point before applying the offset
                // once.
                arrowPoint.x = arrowPoint.x + offset;
                break;
            case DIRECTION_LEFT:
                arrowPoint.y = arrowPoint.y + offset;
                break;
            case DIRECTION_RIGHT:
                arrowPoint.y = arrowPoint.y + offset;
                break;
            case DIRECTION_TOP:
                arrowPoint.x = arrowPoint.x + offset;
                break;
        }
    }

    public void setTriangleOffset(int offset) {
        // Two calls with 10 leave the arrow 20 px from the midpoint until the next size change.
        this.offset = offset;
        adjustArrowOffset();
        this.invalidate();
    }


    @IntDef({DIRECTION_TOP, DIRECTION_RIGHT, DIRECTION_BOTTOM, DIRECTION_LEFT})
    public @interface BubbleDirection {
    }
}
