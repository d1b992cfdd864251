/*
 * Routes data-binding lookups for the driver package: it lists the mappers to consult alongside
 * it, turns binding variable ids into names, and answers layout and binder queries from tables
 * that are empty here. Because tagRequiredIds and LayoutIds hold no entries, getLayoutId always
 * yields 0 and both getDataBinder overloads always return null without throwing. Only the
 * id-to-name table carries data.
 */
package com.quamerel.fms.driver;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 9 matches the nine mappers added below, and a new instance of each is created on
    // every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quamerel.fms.base.DataBinderMapperImpl());
    result.add(new com.quamerel.fms.driver.common.DataBinderMapperImpl());
    result.add(new com.quamerel.fms.driver.main.DataBinderMapperImpl());
    result.add(new com.quamerel.fms.driver.notify.DataBinderMapperImpl());
    result.add(new com.quamerel.fms.driver.task.DataBinderMapperImpl());
    result.add(new com.quamerel.fms.driver.user.DataBinderMapperImpl());
    result.add(new com.quamerel.fms.driver.vehicle.DataBinderMapperImpl());
    result.add(new com.quamerel.tms.driver.profiler.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNames.brIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so with the empty table this test is false
    // for every layoutId and the tag is never read.
    if (tagRequiredIds.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String key) {
    if (key == null) {
      return 0;
    }
    Integer layoutId = LayoutIds.layoutIds.get(key);
    // An unknown key maps to 0, the same result as a null key.
    return layoutId != null ? layoutId : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // Null or zero-length arrays return here, before view[0] is read below.
    if(view == null || view.length == 0) {
      return null;
    }
    if (tagRequiredIds.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    private LayoutIds() {}
  }

  public static class BrIdNames {
    /**
     * Ids 0 to 10 map to variable names; convertBrIdToString returns null for any other id, since
     * SparseArray.get yields null for a missing key.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(11);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "analysis");
      brIdNames.put(2, "checkedListener");
      brIdNames.put(3, "click");
      brIdNames.put(4, "clickRight");
      brIdNames.put(5, "data");
      brIdNames.put(6, "imageData");
      brIdNames.put(7, "shareEntity");
      brIdNames.put(8, "taskOnClick");
      brIdNames.put(9, "vehiche");
      brIdNames.put(10, "vm");
    }

    private BrIdNames() {}
  }
}
