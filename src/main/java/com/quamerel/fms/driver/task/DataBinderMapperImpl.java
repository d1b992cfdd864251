/*
 * Maps layout resource ids and view tags to binding classes for the task module's eleven layouts.
 * A layout id is first turned into a small local index through layoutIdMap. The root view's tag is
 * then checked against the expected "layout/<name>_0" string, and if it matches the right
 * BindingImpl is built. getLayoutId does the reverse lookup from tag to layout id,
 * convertBrIdToString names variable ids, and collectDependencies lists three other mappers to be
 * consulted alongside this one.
 */
package com.quamerel.fms.driver.task;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quamerel.fms.driver.task.databinding.TaskActivityDetailInfoBindingImpl;
import com.quamerel.fms.driver.task.databinding.TaskActivitySearchListBindingImpl;
import com.quamerel.fms.driver.task.databinding.TaskActivityTaskBindingImpl;
import com.quamerel.fms.driver.task.databinding.TaskActivityTaskHistoryBindingImpl;
import com.quamerel.fms.driver.task.databinding.TaskActivityTaskSearchBindingImpl;
import com.quamerel.fms.driver.task.databinding.TaskActivityTaskTrackBindingImpl;
import com.quamerel.fms.driver.task.databinding.TaskFragmentCurrentBindingImpl;
import com.quamerel.fms.driver.task.databinding.TaskFragmentEventListBindingImpl;
import com.quamerel.fms.driver.task.databinding.TaskFragmentListBindingImpl;
import com.quamerel.fms.driver.task.databinding.TaskItemCurrentBindingImpl;
import com.quamerel.fms.driver.task.databinding.TaskTotalListFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the local indexes 1 to 11. No index is 0, so a lookup
   * result of 0 (SparseIntArray's default for a missing key) means this mapper does not handle the
   * layout.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(11);

  /**
   * These local indexes serve only as switch labels in getDataBinder, and each must match exactly
   * one entry put into layoutIdMap.
   */
  private static final int LAYOUT_TASKDETAILINFO = 1;

  private static final int LAYOUT_TASKSEARCHLIST = 2;

  private static final int LAYOUT_TASKACTIVITY = 3;

  private static final int LAYOUT_TASKHISTORY = 4;

  private static final int LAYOUT_TASKSEARCH = 5;

  private static final int LAYOUT_TASKTRACK = 6;

  private static final int LAYOUT_FRAGMENTCURRENT = 7;

  private static final int LAYOUT_FRAGMENTEVENTLIST = 8;

  private static final int LAYOUT_FRAGMENTLIST = 9;

  private static final int LAYOUT_ITEMCURRENT = 10;

  private static final int LAYOUT_TOTALLISTFRAGMENT = 11;

  static {
    // Adding a layout means adding a line here, a matching case in getDataBinder and a key in
    // InnerLayoutIdLookup.
    layoutIdMap.put(R.layout.task_activity_detail_info, LAYOUT_TASKDETAILINFO);
    layoutIdMap.put(R.layout.task_activity_search_list, LAYOUT_TASKSEARCHLIST);
    layoutIdMap.put(R.layout.task_activity_task, LAYOUT_TASKACTIVITY);
    layoutIdMap.put(R.layout.task_activity_task_history, LAYOUT_TASKHISTORY);
    layoutIdMap.put(R.layout.task_activity_task_search, LAYOUT_TASKSEARCH);
    layoutIdMap.put(R.layout.task_activity_task_track, LAYOUT_TASKTRACK);
    layoutIdMap.put(R.layout.task_fragment_current, LAYOUT_FRAGMENTCURRENT);
    layoutIdMap.put(R.layout.task_fragment_event_list, LAYOUT_FRAGMENTEVENTLIST);
    layoutIdMap.put(R.layout.task_fragment_list, LAYOUT_FRAGMENTLIST);
    layoutIdMap.put(R.layout.task_item_current, LAYOUT_ITEMCURRENT);
    layoutIdMap.put(R.layout.task_total_list_fragment, LAYOUT_TOTALLISTFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.task_item_current gives 10 here, while a layout from another module
    // gives 0, skips the block and falls through to return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked before the switch, so a known layout whose root view has no tag fails
      // with RuntimeException rather than IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's tag with the _0 suffix; a known layout carrying
      // any other tag, such as one for a different layout, throws IllegalArgumentException naming
      // the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_TASKDETAILINFO: {
          if("layout/task_activity_detail_info_0".equals(tag)) {
            return new TaskActivityDetailInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_activity_detail_info is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKSEARCHLIST: {
          if("layout/task_activity_search_list_0".equals(tag)) {
            return new TaskActivitySearchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_activity_search_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKACTIVITY: {
          if("layout/task_activity_task_0".equals(tag)) {
            return new TaskActivityTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_activity_task is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKHISTORY: {
          if("layout/task_activity_task_history_0".equals(tag)) {
            return new TaskActivityTaskHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_activity_task_history is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKSEARCH: {
          if("layout/task_activity_task_search_0".equals(tag)) {
            return new TaskActivityTaskSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_activity_task_search is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKTRACK: {
          if("layout/task_activity_task_track_0".equals(tag)) {
            return new TaskActivityTaskTrackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_activity_task_track is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCURRENT: {
          if("layout/task_fragment_current_0".equals(tag)) {
            return new TaskFragmentCurrentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_fragment_current is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTLIST: {
          if("layout/task_fragment_event_list_0".equals(tag)) {
            return new TaskFragmentEventListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_fragment_event_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIST: {
          if("layout/task_fragment_list_0".equals(tag)) {
            return new TaskFragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCURRENT: {
          if("layout/task_item_current_0".equals(tag)) {
            return new TaskItemCurrentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_item_current is invalid. Received: " + tag);
        }
        case  LAYOUT_TOTALLISTFRAGMENT: {
          if("layout/task_total_list_fragment_0".equals(tag)) {
            return new TaskTotalListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_total_list_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once, before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // For a known layout only the first view's tag is checked, and a missing tag throws; otherwise
    // the method still returns null, since no case here builds a binding from several views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly, and an unknown tag also gives 0 through the null check below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // For example, "layout/task_fragment_list_0" returns R.layout.task_fragment_list.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for ids outside 0 to 5; for example, 5 yields "vm" and 0 yields "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call, ordered as the data binding base adapters, then the base
    // module, then the common module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quamerel.fms.base.DataBinderMapperImpl());
    result.add(new com.quamerel.fms.driver.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for variable ids 0 to 5, keyed by integer id; within this mapper only
   * convertBrIdToString reads it.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "clickRight");
      sKeys.put(3, "data");
      sKeys.put(4, "taskOnClick");
      sKeys.put(5, "vm");
    }

    private InnerBrLookup() {}
  }

  /**
   * Tag-to-layout table for getLayoutId. Its keys are the same tag strings that getDataBinder
   * compares against, so both must change together when a layout is added or renamed.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/task_activity_detail_info_0", R.layout.task_activity_detail_info);
      sKeys.put("layout/task_activity_search_list_0", R.layout.task_activity_search_list);
      sKeys.put("layout/task_activity_task_0", R.layout.task_activity_task);
      sKeys.put("layout/task_activity_task_history_0", R.layout.task_activity_task_history);
      sKeys.put("layout/task_activity_task_search_0", R.layout.task_activity_task_search);
      sKeys.put("layout/task_activity_task_track_0", R.layout.task_activity_task_track);
      sKeys.put("layout/task_fragment_current_0", R.layout.task_fragment_current);
      sKeys.put("layout/task_fragment_event_list_0", R.layout.task_fragment_event_list);
      sKeys.put("layout/task_fragment_list_0", R.layout.task_fragment_list);
      sKeys.put("layout/task_item_current_0", R.layout.task_item_current);
      sKeys.put("layout/task_total_list_fragment_0", R.layout.task_total_list_fragment);
    }

    /**
     * The private constructor keeps this a static holder that cannot be instantiated from outside.
     */
    private InnerLayoutIdLookup() {}
  }
}
