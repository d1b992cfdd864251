/*
 * Binding for activity_map that only locates the map view and the share button by their ids;
 * nothing is bound, so a rebind does nothing and every variable is refused.
 */
package com.quamerel.fms.driver.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.baidu.mapapi.map.MapView;
import com.quamerel.fms.driver.main.R;

public class ActivityMapBindingImpl extends ActivityMapBinding {
  /**
   * Maps a view id to its slot in the array that mapBindings returns: 1 for the map and 2 for the
   * button, with the root at 0. The casts in the private constructor rely on these numbers.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray(2);

  static {
    sViewsWithIds.put(R.id.mapView, 1);
    sViewsWithIds.put(R.id.btnMapShare, 2);
  }

  public ActivityMapBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivityMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields: nothing is observed, so onFieldChange never has work to do.
    super(bindingComponent, root, 0, (Button) bindings[2], (MapView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
