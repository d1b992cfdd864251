/*
 * Maps this module's two layout resources to their binding classes. getDataBinder first turns a
 * layout id into a small local code, then checks the root view's tag against the one tag string it
 * expects, and only then builds the binding. getLayoutId maps the other way, from tag string to
 * layout id, through LayoutIdMap. convertBrIdToString maps a binding variable id to its name
 * through BindingNameMap. collectDependencies returns three further mapper instances.
 */
package com.quamerel.fms.driver.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quamerel.fms.driver.user.databinding.UserActivityLoginToBindingImpl;
import com.quamerel.fms.driver.user.databinding.UserActivityProtocolBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout this mapper doesn't handle.
   */
  private static final int LAYOUT_LOGINTO = 1;

  private static final int LAYOUT_PROTOCOL = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_login_to, LAYOUT_LOGINTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_protocol, LAYOUT_PROTOCOL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quamerel.fms.base.DataBinderMapperImpl());
    result.add(new com.quamerel.fms.driver.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id that isn't in the lookup gives 0, skips the block and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag names which variant of the layout was inflated; a known layout whose root has
      // no tag is an error, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LOGINTO: {
          // Only the tag ending in _0 is accepted. For example, a login_to layout whose root tag
          // is anything else throws, naming the tag it received.
          if ("layout/user_activity_login_to_0".equals(tag)) {
            return new UserActivityLoginToBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_login_to is invalid. Received: " + tag);
        }
        case  LAYOUT_PROTOCOL: {
          if ("layout/user_activity_protocol_0".equals(tag)) {
            return new UserActivityProtocolBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_protocol is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for a tag that isn't in the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Multi-root variant. The switch has no cases, so a known layout with a tagged first view
    // still ends in null; only a missing tag throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  public static class LayoutIdMap {

    /**
     * The keys are the same tag strings getDataBinder checks, and each value is the layout
     * resource id for that tag.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(2);

    static {
      tagToLayoutId.put("layout/user_activity_login_to_0", R.layout.user_activity_login_to);
      tagToLayoutId.put("layout/user_activity_protocol_0", R.layout.user_activity_protocol);
    }

    private LayoutIdMap() {}
  }

  public static class BindingNameMap {

    /**
     * The index is the binding variable id. Id 0 is _all, which the change handlers treat as every
     * property having changed.
     */
    public static final SparseArray<String> idToName = new SparseArray<String>(3);

    static {
      idToName.put(0, "_all");
      idToName.put(1, "data");
      idToName.put(2, "vm");
    }

    private BindingNameMap() {}
  }

  /**
   * Return the corresponding string name for a {@code BR} identifier
   * @param id the BR identifier
   * @return the corresponding string name or {@code null} if not found
   */
  @Override
  public String convertBrIdToString(int id) {
    return BindingNameMap.idToName.get(id);
  }
}
