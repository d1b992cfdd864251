/*
 * Resolves the three activity layouts of this module to their binding classes. A layout resource
 * id is first narrowed to a local number from 1 to 3, the root view's tag is then checked against
 * that layout, and the matching binding is built. Layouts not listed here give null from
 * getDataBinder and 0 from getLayoutId, which leaves them to the mappers returned by
 * collectDependencies. convertBrIdToString turns the variable ids this module knows back into
 * names.
 */
package com.quamerel.fms.driver.main;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quamerel.fms.driver.main.databinding.ActivityMainBindingImpl;
import com.quamerel.fms.driver.main.databinding.ActivityMapBindingImpl;
import com.quamerel.fms.driver.main.databinding.ActivitySplashBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The mapper of the main module: activity_main, activity_map and activity_splash. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 is read
   * as a layout that is not from this module.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;
  private static final int LAYOUT_ACTIVITYMAP = 2;
  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);
  private static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<>(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map, LAYOUT_ACTIVITYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    TAG_TO_LAYOUT.put("layout/activity_main_0", R.layout.activity_main);
    TAG_TO_LAYOUT.put("layout/activity_map_0", R.layout.activity_map);
    TAG_TO_LAYOUT.put("layout/activity_splash_0", R.layout.activity_splash);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 means the id is not one of the three layouts, and returning null lets another mapper build
    // it.
    if (localizedLayoutId == 0) {
      return null;
    }
    // The root tag must equal the one expected for the layout, e.g. "layout/activity_main_0" for
    // activity_main; a known layout id with any other tag falls through the switch to the
    // IllegalArgumentException below.
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    switch (localizedLayoutId) {
      case LAYOUT_ACTIVITYMAIN:
        if ("layout/activity_main_0".equals(tag)) return new ActivityMainBindingImpl(component, view);
        break;
      case LAYOUT_ACTIVITYMAP:
        if ("layout/activity_map_0".equals(tag)) return new ActivityMapBindingImpl(component, view);
        break;
      case LAYOUT_ACTIVITYSPLASH:
        if ("layout/activity_splash_0".equals(tag)) return new ActivitySplashBindingImpl(component, view);
        break;
    }
    throw new IllegalArgumentException("The tag for this layout is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Always null, so views passed as an array are never bound by this mapper.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, the same "not mine" value that getDataBinder uses.
    Integer layoutId = tag == null ? null : TAG_TO_LAYOUT.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only two ids are known: 0 is the "_all" id used for whole-object changes and BR.vm is the
    // one variable; any other id gives null.
    return id == 0 ? "_all" : id == com.quamerel.fms.driver.BR.vm ? "vm" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper and the common module's mapper are consulted for layouts that this
    // one answers with null or 0.
    ArrayList<DataBinderMapper> result = new ArrayList<>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quamerel.fms.driver.common.DataBinderMapperImpl());
    return result;
  }
}
