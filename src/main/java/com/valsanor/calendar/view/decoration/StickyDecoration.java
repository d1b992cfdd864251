/*
 * Decorates a RecyclerView by reserving a fixed-height band above each item and painting a titled
 * bar there, with the text taken from the DecorationTitleProvider for each adapter position.
 * Callers configure it only through Builder, which writes straight into one decoration.
 * getItemOffsets makes the room, and onDrawOver paints after the items so the pinned bar covers
 * them. drawTitle splits each band into background and divider and centers the text vertically.
 */
package com.valsanor.calendar.view.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import lib.calendar.core.decoration.callback.DecorationTitleProvider;

/**
 * Draws a title bar above every item (one month each) with a divider under it. The bar of the first visible item
 * stays pinned at the top until the next item's bar pushes it up.
 */
public class StickyDecoration extends RecyclerView.ItemDecoration {
    private final DecorationTitleProvider titleProvider;
    private final Paint backgroundPaint = new Paint();
    private final Paint dividerPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Bar height in px, divider included; it stays 0 until setHeight, which means no room and no
     * visible bar.
     */
    private int height;
    private int dividerHeight;
    private int textPadding;

    private StickyDecoration(DecorationTitleProvider titleProvider) {
        this.titleProvider = titleProvider;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Every item is pushed down by the full bar height, and the bar is painted in that band.
        outRect.top = height;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Children without an adapter position, such as views being removed, get no bar.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // A bar that is not pinned sits in the band reserved above its child.
            int top = child.getTop() - height;
            // Example with height 40 and no top padding: a child at top 10 and bottom 100 gives
            // max(-30, 0) = 0, so the bar is pinned; once the child's bottom is at 30 the bar
            // moves to min(0, -10) = -10 and follows the item out of view.
            if (i == 0) {
                // pinned: at the top, or pushed up by the end of the first item
                top = Math.min(Math.max(top, parent.getPaddingTop()), child.getBottom() - height);
            }
            drawTitle(c, left, right, top, titleProvider.getTitle(position));
        }
    }

    private void drawTitle(Canvas c, int left, int right, int top, String title) {
        // The first height - dividerHeight px are background and the last dividerHeight px are the
        // divider.
        c.drawRect(left, top, right, top + height - dividerHeight, backgroundPaint);
        c.drawRect(left, top + height - dividerHeight, right, top + height, dividerPaint);
        float x;
        // Text padding is measured from the side the text is aligned to; centered text ignores it.
        if (textPaint.getTextAlign() == Paint.Align.CENTER) {
            x = (left + right) / 2f;
        } else if (textPaint.getTextAlign() == Paint.Align.RIGHT) {
            x = right - textPadding;
        } else {
            x = left + textPadding;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Centers the text in the background part: with height 40, divider 2, ascent -20 and
        // descent 6, the baseline is top + 19 + 7 = top + 26.
        float baseline = top + (height - dividerHeight) / 2f - (fm.ascent + fm.descent) / 2f;
        // A null title from the provider draws as empty text, so the bar still shows.
        c.drawText(title == null ? "" : title, x, baseline, textPaint);
    }

    /**
     * Every setter writes straight into one decoration, which build returns; the builder is the
     * only way to create one, since the constructor is private.
     */
    public static class Builder {
        private final StickyDecoration decoration;

        private Builder(DecorationTitleProvider titleProvider) {
            decoration = new StickyDecoration(titleProvider);
        }

        public static Builder init(DecorationTitleProvider titleProvider) {
            return new Builder(titleProvider);
        }

        public Builder setBackgroundColor(int color) {
            decoration.backgroundPaint.setColor(color);
            return this;
        }

        public Builder setHeight(int height) {
            decoration.height = height;
            return this;
        }

        public Builder setDividerColor(int color) {
            decoration.dividerPaint.setColor(color);
            return this;
        }

        public Builder setDividerHeight(int height) {
            decoration.dividerHeight = height;
            return this;
        }

        public Builder setTextColor(int color) {
            decoration.textPaint.setColor(color);
            return this;
        }

        public Builder setTypeface(Typeface typeface) {
            decoration.textPaint.setTypeface(typeface);
            return this;
        }

        public Builder setTextSize(int size) {
            decoration.textPaint.setTextSize(size);
            return this;
        }

        public Builder setTextPadding(int padding) {
            decoration.textPadding = padding;
            return this;
        }

        public Builder setTextAlign(Paint.Align align) {
            decoration.textPaint.setTextAlign(align);
            return this;
        }

        /**
         * Returns the same instance each time, so setters called after build still change a
         * decoration that is already in use.
         */
        public StickyDecoration build() {
            return decoration;
        }
    }
}
