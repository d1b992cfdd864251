/*
 * Builds a configured PopupWindow from a layout resource or a supplied view, and wraps it with
 * placement helpers. Builder collects the settings. Its create call inflates the content, builds
 * and configures the popup, and measures the content when no full size was given. It optionally
 * sets the activity window's alpha and registers itself as the dismiss listener. It then hands the
 * content view, popup and window to a new PopupHelper and notifies the created listener. The show
 * methods place the popup next to an anchor from its on-screen position, and showLeftOf reads the
 * width that Builder stored.
 */
package f.d.a.b.d.j.time;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.FloatRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

public class PopupHelper {

    private Window window;
    private View contentView;
    private PopupWindow popupWindow;
    private PopupHelper.Builder builder;

    /**
     * Copies the references once at creation; later Builder setters do not reach a helper that
     * already exists.
     */
    private PopupHelper(PopupHelper.Builder builder) {
        this.builder = builder;
        contentView = builder.getContentView();
        popupWindow = builder.getPopupWindow();
        window = builder.getWindow();
    }

    /**
     * The content view and popup stay null here, so the size getters return 0 and the null-checked
     * show paths do nothing.
     */
    private PopupHelper() {
        builder = new PopupHelper.Builder();
    }

    /**
     * Returns the size from createPopup's measurement or from a later layout pass; the result is 0
     * when there is no popup.
     */
    public int getContentHeight() {
        if (popupWindow != null) {
            return contentView.getMeasuredHeight();
        } else {
            return 0;
        }
    }

    public int getContentWidth() {
        if (popupWindow != null) {
            return contentView.getMeasuredWidth();
        } else {
            return 0;
        }
    }

    /**
     * Creates a Builder lazily if none is held.
     */
    public Builder getBuilder() {
        if (builder == null) {
            builder = new PopupHelper.Builder();
        }
        return builder;
    }

    public PopupHelper showAsDropDown(View anchor) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor);
        }
        return this;
    }

    /**
     * Drops the popup below the anchor, then shifts it up by the content height plus the anchor
     * height so it sits above the anchor. For example, 300 px of content and a 48 px anchor give a
     * y offset of -348. A GONE anchor puts the popup at the window origin.
     */
    public PopupHelper showAbove(View anchor) {
        if (anchor.getVisibility() == View.GONE) {
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
        } else {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);

            if (popupWindow != null) {
                popupWindow.showAsDropDown(anchor, 0, -(getContentHeight() + anchor.getMeasuredHeight()));
            }
        }
        return this;
    }

    /**
     * Places the popup to the left with a 10 px gap at the anchor's top. For example, an anchor at
     * x 500 and a builder width of 200 give x 290.
     */
    public PopupHelper showLeftOf(View anchor) {
        if (anchor.getVisibility() == View.GONE) {
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
        } else {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);

            if (popupWindow != null) {
                popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - Builder.getWidth(builder) - 10, location[1]);
            }
        }
        return this;
    }

    /**
     * The popup starts at the anchor's right edge, level with its top.
     */
    public PopupHelper showRightOf(View anchor) {
        if (anchor.getVisibility() == View.GONE) {
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
        } else {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);

            if (popupWindow != null) {
                popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth(), location[1]);
            }
        }
        return this;
    }

    /**
     * Left edges line up and the popup's top is at the anchor's bottom edge.
     */
    public PopupHelper showBelow(View anchor) {
        if (anchor.getVisibility() == View.GONE) {
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
        } else {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);

            if (popupWindow != null) {
                int distance = anchor.getHeight();
                popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] + distance);
            }

        }
        return this;
    }

    public PopupHelper showAtLocation(View parent, int gravity, int x, int y) {
        if (popupWindow != null) {
            popupWindow.showAtLocation(parent, gravity, x, y);
        }
        return this;
    }

    /**
     * Gravity.BOTTOM with zero offsets places the popup at the bottom of the window wherever the
     * anchor is; the computed location is not used.
     */
    public PopupHelper showAtBottom(View anchor) {
        if (anchor.getVisibility() == View.GONE) {
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
        } else {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            if (popupWindow != null) {
                popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
            }
        }
        return this;
    }

    /**
     * Holds the settings and also acts as the popup's dismiss listener, restoring the window alpha
     * on close.
     */
    public static class Builder implements PopupWindow.OnDismissListener {
        private int layoutRes;
        private Context context;
        private View contentView;
        private PopupWindow popupWindow;
        private Window window;
        private PopupHelper.PopupCreatedListener listener;

        /**
         * Zero means wrap content; createPopup then overwrites both values with the measured size.
         */
        private int width;
        private int height;
        private boolean touchable = true;
        private boolean focusable = true;
        private boolean outsideTouchable = true;
        private Drawable background;
        /**
         * The value -1 leaves the PopupWindow's default animation in place.
         */
        private int animationStyle = -1;

        private boolean dimBackground = false;
        /**
         * Becomes the window alpha when dimBackground is true.
         */
        private float dimAmount = 1.0f;

        public static int getWidth(Builder builder) {
            return builder.width;
        }

        /**
         * Clearing contentView means the inflated layout wins when create runs.
         */
        public Builder setLayoutRes(@LayoutRes int layoutRes) {
            this.contentView = null;
            this.layoutRes = layoutRes;
            return this;
        }

        public void setWindow(Window window) {
            this.window = window;
        }

        /**
         * createPopup inflates whenever layoutRes is nonzero and replaces this view, so a supplied
         * view is only used while layoutRes is 0.
         */
        public void setContentView(View contentView) {
            this.contentView = contentView;
        }

        public View getContentView() {
            return contentView;
        }

        public PopupWindow getPopupWindow() {
            return popupWindow;
        }

        public Window getWindow() {
            return window;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * The context must be an Activity, because createPopup casts it. The listener runs only
         * when the content came from a layout resource.
         */
        public PopupHelper create(Context context) {
            this.context = context;
            createPopup();
            PopupHelper popupHelper = new PopupHelper(this);
            if (listener != null && this.layoutRes != 0) {
                listener.onPopupCreated(popupWindow, contentView, this.layoutRes);
            }
            return popupHelper;
        }

        private void createPopup() {
            if (this.layoutRes != 0) {
                // The layout is inflated with a null root, so no parent layout params are attached
                // to the root view.
                this.contentView = LayoutInflater.from(this.context).inflate(layoutRes, null);
            }
            // A fixed size is used only when both dimensions are nonzero; if either is zero, both
            // wrap content.
            if (width != 0 && height != 0) {
                this.popupWindow = new PopupWindow(this.contentView, width, height);
            } else {
                this.popupWindow = new PopupWindow(this.contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            this.popupWindow.setTouchable(this.touchable);
            this.popupWindow.setFocusable(this.focusable);
            this.popupWindow.setOutsideTouchable(this.outsideTouchable);

            if (this.background != null) {
                this.popupWindow.setBackgroundDrawable(this.background);
            } else {
                // A background is always set, and an empty ColorDrawable is used when none was
                // given.
                this.popupWindow.setBackgroundDrawable(new ColorDrawable());
            }

            if (this.animationStyle != -1) {
                this.popupWindow.setAnimationStyle(this.animationStyle);
            }

            // Measuring here stores the content size in the builder before the popup is shown,
            // which showLeftOf and the size getters rely on.
            if (width == 0 || height == 0) {
                measureView(this.contentView);
                this.width = popupWindow.getContentView().getMeasuredWidth();
                this.height = this.popupWindow.getContentView().getMeasuredHeight();
            }

            Activity activity = (Activity) this.context;
            if (activity != null && dimBackground) {
                float alpha;
                if (dimAmount >= 0 || dimAmount <= 1) {
                    alpha = dimAmount;
                } else {
                    alpha = 0.7f;
                }

                // The window is kept so onDismiss can restore alpha 1 later.
                window = activity.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = alpha;
                window.setAttributes(lp);
            }

            // update applies the touch, focus and background settings made above to the popup.
            this.popupWindow.setOnDismissListener(this);
            this.popupWindow.update();
        }

        // 以最大可用尺寸的 AT_MOST 模式测量内容
        private void measureView(View child) {
            child.measure(View.MeasureSpec.makeMeasureSpec(1073741823, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(1073741823, View.MeasureSpec.AT_MOST));
        }

        public Builder setDimAmount(@FloatRange(from = 0.0f, to = 1.0f) float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        public Builder setDimBackground(boolean dimBackground) {
            this.dimBackground = dimBackground;
            return this;
        }

        public void setPopupWindow(PopupWindow popupWindow) {
            this.popupWindow = popupWindow;
        }

        public Builder setTouchable(boolean touchable) {
            this.touchable = touchable;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public PopupHelper.Builder setListener(PopupHelper.PopupCreatedListener listener) {
            this.listener = listener;
            return this;
        }

        public PopupHelper.Builder setBackground(Drawable background) {
            this.background = background;
            return this;
        }

        public PopupHelper.Builder setAnimationStyle(@StyleRes int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        /**
         * Restores alpha 1 if a window was captured. dismiss is called only while the popup is
         * still showing, which avoids a second dismiss when PopupWindow calls this listener during
         * its own close.
         */
        @Override
        public void onDismiss() {
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1.0f;
                window.setAttributes(lp);
            }
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Runs after create so the caller can wire up the inflated content and adjust the popup.
     */
    public interface PopupCreatedListener {
        /**
         * 在这里进行view的初始化和listener的设置
         * 对PopupWindow 进行设置，如是否获取焦点等
         */
        void onPopupCreated(PopupWindow popupWindow, View contentView, @LayoutRes int layoutRes);
    }

}
