/*
 * Resolves data binding objects for the four notify layouts. getDataBinder turns a layout resource
 * id into a local code through layoutCodeByResId, checks that the root view's tag is the expected
 * "layout/<name>_0" string, and constructs the matching binding implementation; other ids yield
 * null. getLayoutId works the other way, from a tag string to a resource id through
 * InnerLayoutIdLookup, and convertBrIdToString turns a variable id into its name through
 * InnerBrLookup. collectDependencies returns the mappers of the base adapters library and two
 * other modules so their layouts can be resolved alongside these.
 */
package com.quamerel.fms.driver.notify;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quamerel.fms.driver.notify.databinding.NotifyActivityTaskMsgBindingImpl;
import com.quamerel.fms.driver.notify.databinding.NotifyFragmentBindingImpl;
import com.quamerel.fms.driver.notify.databinding.NotifyFragmentNewestBindingImpl;
import com.quamerel.fms.driver.notify.databinding.NotifyFragmentTaskBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 in
   * getDataBinder means the layout is not one of these four.
   */
  private static final int ID_ACTIVITY_TASK_MSG = 1;

  private static final int ID_FRAGMENT = 2;

  private static final int ID_FRAGMENT_NEWEST = 3;

  private static final int ID_FRAGMENT_TASK = 4;

  // maps a layout resource id to the local code used below
  private static final SparseIntArray layoutCodeByResId;

  static {
    layoutCodeByResId = new SparseIntArray(4);
    layoutCodeByResId.put(R.layout.notify_activity_task_msg, ID_ACTIVITY_TASK_MSG);
    layoutCodeByResId.put(R.layout.notify_fragment, ID_FRAGMENT);
    layoutCodeByResId.put(R.layout.notify_fragment_newest, ID_FRAGMENT_NEWEST);
    layoutCodeByResId.put(R.layout.notify_fragment_task, ID_FRAGMENT_TASK);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quamerel.fms.base.DataBinderMapperImpl());
    result.add(new com.quamerel.fms.driver.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a resource id from another module is absent, get returns 0, the branch is skipped
    // and the method returns null.
    int localizedLayoutId = layoutCodeByResId.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is an error rather than a null result, since the
      // tag is what selects the binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  ID_ACTIVITY_TASK_MSG: {
          // Only this exact tag is accepted; any other non-null tag throws
          // IllegalArgumentException with the received value in the message.
          if("layout/notify_activity_task_msg_0".equals(tag)) {
            return new NotifyActivityTaskMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notify_activity_task_msg is invalid. Received: " + tag);
        }
        case  ID_FRAGMENT: {
          if("layout/notify_fragment_0".equals(tag)) {
            return new NotifyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notify_fragment is invalid. Received: " + tag);
        }
        case  ID_FRAGMENT_NEWEST: {
          if("layout/notify_fragment_newest_0".equals(tag)) {
            return new NotifyFragmentNewestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notify_fragment_newest is invalid. Received: " + tag);
        }
        case  ID_FRAGMENT_TASK: {
          if("layout/notify_fragment_task_0".equals(tag)) {
            return new NotifyFragmentTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notify_fragment_task is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Tags missing from the table map to 0, as a null tag does above.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids other than 0, 1 and 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodeByResId.get(layoutId);
    // For a known layout a missing tag on the first view still throws, but every path then returns
    // null since no case here builds a binding from several root views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings getDataBinder compares against, so the two tables must change
     * together.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/notify_activity_task_msg_0", R.layout.notify_activity_task_msg);
      sKeys.put("layout/notify_fragment_0", R.layout.notify_fragment);
      sKeys.put("layout/notify_fragment_newest_0", R.layout.notify_fragment_newest);
      sKeys.put("layout/notify_fragment_task_0", R.layout.notify_fragment_task);
    }

    private InnerLayoutIdLookup() {}
  }

  public static class InnerBrLookup {
    /**
     * Index 0 is "_all"; the other names match the variables vm and click that the bindings'
     * setVariable methods accept.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "vm");
    }

    private InnerBrLookup() {}
  }
}
