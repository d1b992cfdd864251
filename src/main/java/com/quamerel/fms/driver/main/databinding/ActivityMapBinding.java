/*
 * Base binding type for activity_map, exposing the share button and the map view; it declares no
 * variables, so there is nothing to set or observe.
 */
package com.quamerel.fms.driver.main.databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.ViewDataBinding;
import com.baidu.mapapi.map.MapView;

public abstract class ActivityMapBinding extends ViewDataBinding {
  public final Button btnMapShare;
  public final MapView mapView;

  protected ActivityMapBinding(Object bindingComponent, View root, int localFieldCount,
      Button btnMapShare, MapView mapView) {
    super(bindingComponent, root, localFieldCount);
    this.btnMapShare = btnMapShare;
    this.mapView = mapView;
  }
}
