// Stand-in for the pre-androidx support library class the served SmartRefreshLayout kernel (io.github.scwang90:refresh-layout-kernel 2.0.5,
// built without Jetifier) references; the support library is not on the class path. Only what the kernel uses.
// Type tests only: androidx views do not implement it.
package android.support.v4.view;

public interface ScrollingView {
}
