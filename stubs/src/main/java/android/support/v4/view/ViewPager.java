// Stand-in for the pre-androidx support library class the served SmartRefreshLayout kernel (io.github.scwang90:refresh-layout-kernel 2.0.5,
// built without Jetifier) references; the support library is not on the class path. Only what the kernel uses.
// Type tests only: the app's pagers are androidx ViewPagers, which the kernel then treats as plain content.
package android.support.v4.view;

import android.content.Context;
import android.view.ViewGroup;

public abstract class ViewPager extends ViewGroup {
    public ViewPager(Context context) {
        super(context);
    }
}
