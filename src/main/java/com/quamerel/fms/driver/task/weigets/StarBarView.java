/*
 * Draws five stars in a row, each first in the empty color and then, clipped to a part of its
 * width, in the filled color. setStarMark keeps the mark within 0..5 and redraws. onDraw gives
 * each star a square cell, takes its fill from how far the mark reaches into that star, and builds
 * the outline with star().
 */
package com.quamerel.fms.driver.task.weigets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five stars, filled up to the mark (0..5, halves and other fractions fill part of a star).
 */
public class StarBarView extends View {

    private static final int STARS = 5;
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float starMark;

    public StarBarView(Context context) {
        this(context, null);
    }

    public StarBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(0xFFE1E4EA);
        fullPaint.setColor(0xFFF5A623);
    }

    /** Clamped to 0..5. */
    public void setStarMark(float mark) {
        this.starMark = Math.max(0f, Math.min(STARS, mark));
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each cell is as wide as the smaller of the height and a fifth of the width, e.g. 200 x
        // 30 gives 30; the row starts at the left edge.
        float size = Math.min(getHeight(), getWidth() / (float) STARS);
        for (int i = 0; i < STARS; i++) {
            Path star = star(i * size + size / 2f, getHeight() / 2f, size / 2f);
            canvas.drawPath(star, emptyPaint);
            // How much of star i the mark covers: a mark of 3.5 gives 1 for stars 0 to 2, 0.5 for
            // star 3 and 0 for star 4.
            float fill = Math.max(0f, Math.min(1f, starMark - i));
            if (fill > 0f) {
                canvas.save();
                // The clip lets the filled paint cover only the left fill part of the cell, over
                // the empty star already drawn; save and restore undo the clip before the next
                // star.
                canvas.clipRect(i * size, 0, i * size + size * fill, getHeight());
                canvas.drawPath(star, fullPaint);
                canvas.restore();
            }
        }
    }

    /**
     * Builds a closed ten-point outline around (cx, cy) that alternates outer points at radius r
     * with inner points at 0.45 r.
     */
    private static Path star(float cx, float cy, float r) {
        Path p = new Path();
        for (int k = 0; k < 10; k++) {
            // Starts at 90 degrees and steps 36 degrees per point; y is subtracted because screen
            // y grows downward, so point 0 is the top tip.
            double a = Math.PI / 2 + k * Math.PI / 5;
            float rr = k % 2 == 0 ? r : r * 0.45f;
            float x = cx + (float) (rr * Math.cos(a)), y = cy - (float) (rr * Math.sin(a));
            if (k == 0) p.moveTo(x, y); else p.lineTo(x, y);
        }
        p.close();
        return p;
    }
}
