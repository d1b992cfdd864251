/*
 * Draws a filled sine wave clipped to a circle or to the whole view, then strokes the shape's
 * outline on top. Each setter stores one value and redraws. onDraw turns waterLevelRatio into the
 * wave's rest line and amplitudeRatio into its height (only while showWave is on). It turns
 * waveShiftRatio into a phase offset, so changing the shift over time moves the wave sideways.
 */
package com.quamerel.fms.driver.task.weigets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A water level drawn as a sine wave inside a circle or square: waterLevelRatio 0..1 is the fill height, amplitude
 * and shift animate the wave (see WaveAnimator, which sets them by property name).
 */
public class WaveView extends View {

    public enum ShapeType { CIRCLE, SQUARE }

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ShapeType shapeType = ShapeType.CIRCLE;
    private float waterLevelRatio = 0.5f;
    private float amplitudeRatio = 0.05f;
    private float waveShiftRatio;
    private boolean showWave;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4f);
        borderPaint.setColor(0xFF6FA8F5);
        wavePaint.setColor(0x881E6FD9);
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public ShapeType getShapeType() {
        return shapeType;
    }

    /** Clamped to 0..1. */
    public void setWaterLevelRatio(float ratio) {
        this.waterLevelRatio = Math.max(0f, Math.min(1f, ratio));
        invalidate();
    }

    public float getWaterLevelRatio() {
        return waterLevelRatio;
    }

    /**
     * Unlike the water level, the amplitude and the shift are stored as given, without clamping.
     */
    public void setAmplitudeRatio(float ratio) {
        this.amplitudeRatio = ratio;
        invalidate();
    }

    public float getAmplitudeRatio() {
        return amplitudeRatio;
    }

    public void setWaveShiftRatio(float ratio) {
        this.waveShiftRatio = ratio;
        invalidate();
    }

    public float getWaveShiftRatio() {
        return waveShiftRatio;
    }

    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
        invalidate();
    }

    public boolean isShowWave() {
        return showWave;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight();
        // The circle uses the smaller side, so in a non-square view it is centered with empty
        // space on the long sides; the square shape ignores r and clips to the whole view.
        float r = Math.min(w, h) / 2f;
        Path clip = new Path();
        if (shapeType == ShapeType.CIRCLE) clip.addCircle(w / 2f, h / 2f, r, Path.Direction.CW);
        else clip.addRect(0, 0, w, h, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        // The rest line, measured from the top: a ratio of 0.5 on a height of 200 puts it at y =
        // 100, and 1 puts it at the top edge.
        float level = h * (1f - waterLevelRatio);
        // With showWave off the amplitude is 0 and the surface is a flat line at the rest level.
        float amp = showWave ? h * amplitudeRatio : 0f;
        Path wave = new Path();
        wave.moveTo(0, h);
        // Samples every 4 px, starting from the bottom-left corner; the last sample is the largest
        // multiple of 4 not above the width, and the lineTo after the loop reaches the right edge.
        for (int x = 0; x <= (int) w; x += 4) {
            // One full sine period spans the width, and a shift of 0.25 moves the wave by a
            // quarter period. Math.max keeps a zero width from dividing by zero.
            double phase = 2 * Math.PI * (x / Math.max(1f, w) + waveShiftRatio);
            wave.lineTo(x, level + (float) (amp * Math.sin(phase)));
        }
        // Closing along the bottom turns the curve into the filled water body below it.
        wave.lineTo(w, h);
        wave.close();
        canvas.drawPath(wave, wavePaint);
        canvas.restore();
        // The 4 px stroke is centered on the path, so a radius of r - 2 keeps the ring's outer
        // edge at r.
        if (shapeType == ShapeType.CIRCLE) canvas.drawCircle(w / 2f, h / 2f, r - 2f, borderPaint);
        else canvas.drawRect(0, 0, w, h, borderPaint);
    }
}
