package app.task.flowtag;

import android.view.View;

import com.quamerel.fms.driver.task.weigets.flowtag.FlowTagLayout;

/**
 * Description: OnTagClickListener
 */
public interface OnTagClickListener {
    /**
     * Fired when item clicked
     *
     * @param parent   the FlowTagLayout
     * @param view     the clicked view
     * @param position the clicked item position
     */
    void onTagClick(FlowTagLayout parent, View view, int position);

}
