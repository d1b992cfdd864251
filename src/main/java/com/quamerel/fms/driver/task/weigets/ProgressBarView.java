/*
 * Draws a rounded grey track across the whole view and a blue bar over it from the left edge,
 * whose length is the view width times progress / 100. setProgress keeps the value within 0..100
 * and redraws, and onDraw reads only the view size and that value.
 */
package com.quamerel.fms.driver.task.weigets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A flat horizontal bar showing a progress of 0..100 (playback position of the track).
 */
public class ProgressBarView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public ProgressBarView(Context context) {
        this(context, null);
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFE1E4EA);
        barPaint.setColor(0xFF1E6FD9);
    }

    /** Values outside 0..100 are clamped. */
    public void setProgress(int progress) {
        // For example 140 becomes 100 and -5 becomes 0, so the bar never runs past the track or
        // backwards.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        // A corner radius of half the height gives both shapes fully round ends.
        float r = h / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), h, r, r, trackPaint);
        // With a width of 300 and progress 40 the bar ends at x = 120; at 0 it has zero width.
        canvas.drawRoundRect(0, 0, getWidth() * progress / 100f, h, r, r, barPaint);
    }
}
