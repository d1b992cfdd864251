/*
 * Empty view model; any behavior it has comes from BaseViewModel.
 */
package com.quamerel.fms.driver.main.bridge

import com.quamerel.fms.base.bridge.BaseViewModel

class MainMapViewModel : BaseViewModel()
