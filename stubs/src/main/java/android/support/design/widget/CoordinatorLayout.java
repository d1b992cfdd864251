// Stand-in for the pre-androidx support library class the served SmartRefreshLayout kernel (io.github.scwang90:refresh-layout-kernel 2.0.5,
// built without Jetifier) references; the support library is not on the class path. Only what the kernel uses.
// Type tests only (the app has no support-library CoordinatorLayout).
package android.support.design.widget;

import android.content.Context;
import android.view.ViewGroup;

public abstract class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
