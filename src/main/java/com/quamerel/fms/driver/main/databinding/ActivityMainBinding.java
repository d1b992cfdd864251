/*
 * Base binding type for activity_main: it holds the pager and the tab layout found in the layout,
 * plus the vm variable, whose setter the concrete binding implements so that each assignment marks
 * the view model dirty and schedules a rebind.
 */
package com.quamerel.fms.driver.main.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;
import com.quamerel.fms.driver.main.bridge.MainViewModel;
import com.quamerel.fms.driver.main.weigets.CanScrollViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public final CanScrollViewPager mainPage;
  public final TabLayout tabLayout;

  @Bindable
  protected MainViewModel mVm;

  protected ActivityMainBinding(Object bindingComponent, View root, int localFieldCount,
      CanScrollViewPager mainPage, TabLayout tabLayout) {
    super(bindingComponent, root, localFieldCount);
    this.mainPage = mainPage;
    this.tabLayout = tabLayout;
  }

  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }
}
