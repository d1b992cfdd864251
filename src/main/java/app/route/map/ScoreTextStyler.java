/*
 * Styles a TextView as a score. The constructor picks a vertical two-colour gradient by score
 * band, applies a bold condensed typeface loaded from assets, and shows the score rounded to a
 * whole number. The object keeps no state afterwards.
 */
package app.route.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.widget.TextView;

import com.quamerel.fms.driver.task.R;

/**
 * ScoreTextStyler
 * <p>
 * Description: 按分数区间给文本设置渐变色、字体并显示取整后的分数
 */

public class ScoreTextStyler {

    @SuppressLint("DefaultLocale")
    public ScoreTextStyler(TextView textView, double score, Context context) {

        // The bands are 80 to 100 blue, 40 up to but not including 80 yellow, and below 40 grey; a
        // score above 100, or NaN, sets no shader, so any shader already on the paint stays.
        if (score >= 80 && score <= 100) {
            // The gradient spans y from 0 to the text size, and CLAMP holds the end colours beyond
            // that span.
            LinearGradient shader = new LinearGradient(
                    0, 0,
                    0, textView.getPaint().getTextSize(),
                    context.getResources().getColor(R.color.common_task_blue_shallow),
                    context.getResources().getColor(R.color.common_task_blue_deep),
                    Shader.TileMode.CLAMP
            );
            textView.getPaint().setShader(shader);
        } else if (score >= 40 && score < 80) {
            LinearGradient shader = new LinearGradient(
                    0, 0,
                    0, textView.getPaint().getTextSize(),
                    context.getResources().getColor(R.color.common_task_yellow_shallow),
                    context.getResources().getColor(R.color.common_task_yellow_deep),
                    Shader.TileMode.CLAMP
            );
            textView.getPaint().setShader(shader);
        } else if (score < 40) {
            LinearGradient shader = new LinearGradient(
                    0, 0,
                    0, textView.getPaint().getTextSize(),
                    context.getResources().getColor(R.color.common_task_gery_shallow),
                    context.getResources().getColor(R.color.common_task_gery_deep),
                    Shader.TileMode.CLAMP
            );
            textView.getPaint().setShader(shader);
        }
        textView.invalidate();
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font/Roboto-BoldCondensed.ttf");
        textView.setTypeface(typeface);
        // The band uses the raw score but the text is rounded, so 79.6 gets the yellow gradient
        // yet displays 80.
        textView.setText(String.format("%.0f", score));
    }
}
