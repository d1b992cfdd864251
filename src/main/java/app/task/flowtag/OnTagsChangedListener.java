package app.task.flowtag;

import com.quamerel.fms.driver.task.weigets.flowtag.FlowTagLayout;

import java.util.List;

/**
 * The interface OnTagsChangedListener.
 */
public interface OnTagsChangedListener {
    /**
     * Fired when selection status changed
     *
     * @param parent    the FlowTagLayout
     * @param positions selected position list
     */
    void onTagsChanged(FlowTagLayout parent, List<Integer> positions);

}
