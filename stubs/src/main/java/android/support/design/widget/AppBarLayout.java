// Stand-in for the pre-androidx support library class the served SmartRefreshLayout kernel (io.github.scwang90:refresh-layout-kernel 2.0.5,
// built without Jetifier) references; the support library is not on the class path. Only what the kernel uses.
// Type tests only (the app has no support-library AppBarLayout).
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context) {
        super(context);
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    public int getTotalScrollRange() {
        return 0;
    }
}
