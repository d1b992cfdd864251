/*
 * Empty ViewModel with no state or methods of its own.
 */
package com.quamerel.fms.base.bridge

import androidx.lifecycle.ViewModel

class SharedViewModel : ViewModel() {

}
