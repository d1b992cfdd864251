/*
 * Replaces a span of text with the same characters drawn in textColor on a rounded rectangle
 * filled with backgroundColor; getSize tells the layout how much horizontal room to reserve and
 * draw paints into that room.
 */
package app.route.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * RoundBackgroundSpan
 *
 * Description: 实现圆角背景字体
 */
public class RoundBackgroundSpan extends ReplacementSpan {

    private int backgroundColor;

    private int textColor;

    public RoundBackgroundSpan(int backgroundColor, int textColor) {
        super();
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }


    @Override
    public void draw(@NonNull Canvas canvas,
                     CharSequence text,
                     int start,
                     int end,
                     float x, int top,
                     int y,
                     int bottom,
                     @NonNull Paint paint) {
        int w = (int) paint.measureText(text, start, end);
        // The background runs from x to the text width plus 40 px, inset 1 px top and bottom, and
        // the text starts 20 px in; for text measuring 100 px the box is 140 px wide.
        RectF rect = new RectF(x, top + 1, x + w + 40, bottom - 1);
        // 获取之前画笔原来的颜色
        int color = paint.getColor();
        // 设置背景颜色
        paint.setColor(backgroundColor);
        // 绘制圆角矩形背景
        canvas.drawRoundRect(rect, 20f, 20f, paint);
        paint.setColor(textColor);
        // 绘制圆角矩形中的文本
        canvas.drawText(text, start, end, x + 20f, y, paint);
        // 画完恢复之前的颜色
        paint.setColor(color);
    }

    @Override
    public int getSize(@NonNull Paint paint,
                       CharSequence text,
                       int start,
                       int end,
                       @Nullable Paint.FontMetricsInt fm) {
        // The reported width is the text plus 60 px, which is 20 px more than the drawn box: 100
        // px of text reserves 160 px.
        return (int) paint.measureText(text, start, end) + 60;
    }
}
