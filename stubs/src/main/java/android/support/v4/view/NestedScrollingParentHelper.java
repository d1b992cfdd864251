// Stand-in for the pre-androidx support library class the served SmartRefreshLayout kernel (io.github.scwang90:refresh-layout-kernel 2.0.5,
// built without Jetifier) references; the support library is not on the class path. Only what the kernel uses.
// Same behaviour as the androidx helper it extends.
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
