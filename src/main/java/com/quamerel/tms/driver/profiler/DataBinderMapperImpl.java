/*
 * Connects the profiler module's seven layouts to their binding classes for the data binding
 * runtime. LAYOUT_IDS turns an R.layout id into a local constant from 1 to 7. getDataBinder
 * switches on that constant, checks the root view's tag against the one expected string and builds
 * the matching binding. getLayoutId goes the other way, from a tag string to an R.layout id,
 * through InnerLayoutIdLookup. convertBrIdToString names variable ids through BrIdMap. All lookup
 * state is static, filled once in static initializers and only read afterwards.
 */
package com.quamerel.tms.driver.profiler;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quamerel.tms.driver.profiler.databinding.ProfilerActivityAboutBindingImpl;
import com.quamerel.tms.driver.profiler.databinding.ProfilerActivityCertImageBindingImpl;
import com.quamerel.tms.driver.profiler.databinding.ProfilerActivityEditPhoneBindingImpl;
import com.quamerel.tms.driver.profiler.databinding.ProfilerActivityProfilerBindingImpl;
import com.quamerel.tms.driver.profiler.databinding.ProfilerActivityProfilerEditBindingImpl;
import com.quamerel.tms.driver.profiler.databinding.ProfilerActivityProfilerEditRadioBindingImpl;
import com.quamerel.tms.driver.profiler.databinding.ProfilerFragmentMineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not one of these layouts" in the > 0 tests of both getDataBinder overloads.
   */
  private static final int LAYOUT_ID_ABOUT = 1;

  private static final int LAYOUT_ID_CERT_IMAGE = 2;

  private static final int LAYOUT_ID_EDIT_PHONE = 3;

  private static final int LAYOUT_ID_PROFILER = 4;

  private static final int LAYOUT_ID_PROFILER_EDIT = 5;

  private static final int LAYOUT_ID_PROFILER_EDIT_RADIO = 6;

  private static final int LAYOUT_ID_FRAGMENT_MINE = 7;

  /**
   * Keyed by R.layout id, with the local constant as the value; the capacity of 7 matches the
   * seven puts below.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(7);

  static {
    LAYOUT_IDS.put(com.quamerel.tms.driver.profiler.R.layout.profiler_activity_about, LAYOUT_ID_ABOUT);
    LAYOUT_IDS.put(com.quamerel.tms.driver.profiler.R.layout.profiler_activity_cert_image, LAYOUT_ID_CERT_IMAGE);
    LAYOUT_IDS.put(com.quamerel.tms.driver.profiler.R.layout.profiler_activity_edit_phone, LAYOUT_ID_EDIT_PHONE);
    LAYOUT_IDS.put(com.quamerel.tms.driver.profiler.R.layout.profiler_activity_profiler, LAYOUT_ID_PROFILER);
    LAYOUT_IDS.put(com.quamerel.tms.driver.profiler.R.layout.profiler_activity_profiler_edit, LAYOUT_ID_PROFILER_EDIT);
    LAYOUT_IDS.put(com.quamerel.tms.driver.profiler.R.layout.profiler_activity_profiler_edit_radio, LAYOUT_ID_PROFILER_EDIT_RADIO);
    LAYOUT_IDS.put(com.quamerel.tms.driver.profiler.R.layout.profiler_fragment_mine, LAYOUT_ID_FRAGMENT_MINE);
  }

  /**
   * Lists the mappers of the base adapters library and two other modules, so their layouts and
   * variable ids can be resolved alongside these; a new list and new mapper instances are built on
   * each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quamerel.fms.base.DataBinderMapperImpl());
    result.add(new com.quamerel.fms.driver.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * SparseArray.get returns null for any id outside the eight registered in BrIdMap.
   */
  @Override
  public String convertBrIdToString(int localizedId) {
    return BrIdMap.BR_NAMES.get(localizedId);
  }

  /**
   * Example: a view inflated from profiler_activity_about is looked up to 1, passes the tag check
   * in case LAYOUT_ID_ABOUT and yields a new ProfilerActivityAboutBindingImpl. A layout id not in
   * LAYOUT_IDS looks up to 0 and returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // A missing tag fails with RuntimeException, while a tag for a different layout fails with
      // IllegalArgumentException in its case. Either way a view is never wrapped in the binding
      // class of another layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ID_ABOUT: {
          if("layout/profiler_activity_about_0".equals(tag)) {
            return new ProfilerActivityAboutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profiler_activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_CERT_IMAGE: {
          if("layout/profiler_activity_cert_image_0".equals(tag)) {
            return new ProfilerActivityCertImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profiler_activity_cert_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_EDIT_PHONE: {
          if("layout/profiler_activity_edit_phone_0".equals(tag)) {
            return new ProfilerActivityEditPhoneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profiler_activity_edit_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_PROFILER: {
          if("layout/profiler_activity_profiler_0".equals(tag)) {
            return new ProfilerActivityProfilerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profiler_activity_profiler is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_PROFILER_EDIT: {
          if("layout/profiler_activity_profiler_edit_0".equals(tag)) {
            return new ProfilerActivityProfilerEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profiler_activity_profiler_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_PROFILER_EDIT_RADIO: {
          if("layout/profiler_activity_profiler_edit_radio_0".equals(tag)) {
            return new ProfilerActivityProfilerEditRadioBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profiler_activity_profiler_edit_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_FRAGMENT_MINE: {
          if("layout/profiler_fragment_mine_0".equals(tag)) {
            return new ProfilerFragmentMineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profiler_fragment_mine is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check above: maps the exact tag string to its R.layout id, and returns 0
   * for a null tag or any string not in sKeys.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * For null or empty input this returns null at once. For a known layout it only checks that the
   * first view carries a tag, throwing if it does not, and then returns null in every case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds only the static tag-to-layout table; the private constructor keeps it from being
   * instantiated.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/profiler_activity_about_0", com.quamerel.tms.driver.profiler.R.layout.profiler_activity_about);
      sKeys.put("layout/profiler_activity_cert_image_0", com.quamerel.tms.driver.profiler.R.layout.profiler_activity_cert_image);
      sKeys.put("layout/profiler_activity_edit_phone_0", com.quamerel.tms.driver.profiler.R.layout.profiler_activity_edit_phone);
      sKeys.put("layout/profiler_activity_profiler_0", com.quamerel.tms.driver.profiler.R.layout.profiler_activity_profiler);
      sKeys.put("layout/profiler_activity_profiler_edit_0", com.quamerel.tms.driver.profiler.R.layout.profiler_activity_profiler_edit);
      sKeys.put("layout/profiler_activity_profiler_edit_radio_0", com.quamerel.tms.driver.profiler.R.layout.profiler_activity_profiler_edit_radio);
      sKeys.put("layout/profiler_fragment_mine_0", com.quamerel.tms.driver.profiler.R.layout.profiler_fragment_mine);
    }

    private InnerLayoutIdLookup() {}
  }

  public static class BrIdMap {
    /**
     * Index is the BR id (com.quamerel.fms.driver.BR, shared by every module), for the variables this module's
     * bindings accept. Id 0, "_all", is the field id meaning "the whole value changed".
     */
    public static final SparseArray<String> BR_NAMES = new SparseArray<String>(8);

    static {
      BR_NAMES.put(com.quamerel.fms.driver.BR._all, "_all");
      BR_NAMES.put(com.quamerel.fms.driver.BR.checkedChangeListener, "checkedChangeListener");
      BR_NAMES.put(com.quamerel.fms.driver.BR.clickHandler, "clickHandler");
      BR_NAMES.put(com.quamerel.fms.driver.BR.clickRight, "clickRight");
      BR_NAMES.put(com.quamerel.fms.driver.BR.imageData, "imageData");
      BR_NAMES.put(com.quamerel.fms.driver.BR.handler, "handler");
      BR_NAMES.put(com.quamerel.fms.driver.BR.presenter, "presenter");
      BR_NAMES.put(com.quamerel.fms.driver.BR.viewModel, "viewModel");
    }

    private BrIdMap() {}
  }
}
