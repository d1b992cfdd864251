/*
 * Base binding type for activity_splash, which exposes no views and declares no variables.
 */
package com.quamerel.fms.driver.main.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  protected ActivitySplashBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
