/*
 * Adds Fragments to a container, and shows or hides them, through either a Fragment's child
 * manager or an Activity's support manager. Both paths lead to the same private helpers. The shown
 * Fragment is capped at RESUMED and every hidden one at STARTED, so only the visible page gets
 * resumed. Adding and switching are queued with commit rather than run at once.
 */
package app.ext

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle

/**
 * Runs the caller's steps on a new transaction and commits it synchronously, without throwing if
 * the state was already saved.
 */
fun FragmentManager.inTransaction(func: FragmentTransaction.() -> Unit) {
    val ft = beginTransaction()
    ft.func()
    ft.commitNowAllowingStateLoss()
}

/**
 * load fragments
 */
fun Fragment.loadFragments(
    @IdRes containerViewId: Int, showPosition: Int = 0, vararg fragments: Fragment
) {
    val fragmentManager = childFragmentManager
    addFragments(containerViewId, showPosition, fragmentManager, *fragments)
}

/**
 * load fragments
 */
fun FragmentActivity.loadFragments(
    @IdRes containerViewId: Int, showPosition: Int = 0, vararg fragments: Fragment
) {
    val fragmentManager = supportFragmentManager
    addFragments(containerViewId, showPosition, fragmentManager, *fragments)
}

private fun addFragments(
    @IdRes containerViewId: Int, showPosition: Int, fragmentManager: FragmentManager, vararg fragments: Fragment
) {
    if (fragments.isEmpty()) {
        throw IllegalStateException("fragments must not empty")
    }
    val fragmentTransaction = fragmentManager.beginTransaction()
    // Each fragment is tagged with its class name, so two fragments of the same class share a tag.
    // With three fragments and showPosition 1, index 1 stays visible at RESUMED, while indexes 0
    // and 2 are hidden at STARTED. A showPosition outside 0..2 leaves all three hidden.
    fragments.forEachIndexed { index, fragment ->
        fragmentTransaction.add(containerViewId, fragment, fragment::class.java.name)
        if (showPosition == index) {
            fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        } else {
            fragmentTransaction.hide(fragment)
            fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
        }
    }
    fragmentTransaction.commit()
}

/**
 * load root fragment
 */
fun Fragment.loadRootFragment(@IdRes containerViewId: Int, rootFragment: Fragment) {
    val fragmentManager = childFragmentManager
    addFragments(containerViewId, 0, fragmentManager, rootFragment)
}

/**
 * load root fragment
 */
fun FragmentActivity.loadRootFragment(@IdRes containerViewId: Int, rootFragment: Fragment) {
    val fragmentManager = supportFragmentManager
    addFragments(containerViewId, 0, fragmentManager, rootFragment)
}

/**
 * only show specific fragment
 */
fun Fragment.showHideFragment(showFragment: Fragment) {
    val fragmentManager = childFragmentManager
    showOnlyFragment(fragmentManager, showFragment)
}

/**
 * only show specific fragment
 */
fun FragmentActivity.showHideFragment(showFragment: Fragment) {
    val fragmentManager = supportFragmentManager
    showOnlyFragment(fragmentManager, showFragment)
}

private fun showOnlyFragment(fragmentManager: FragmentManager, showFragment: Fragment) {
    val fragmentTransaction = fragmentManager.beginTransaction()
    fragmentTransaction.show(showFragment)
    fragmentTransaction.setMaxLifecycle(showFragment, Lifecycle.State.RESUMED)
    // fragments lists everything this manager holds, so a fragment added here by any other code is
    // hidden as well.
    fragmentManager.fragments.forEach {
        if (it != showFragment) {
            fragmentTransaction.hide(it)
            fragmentTransaction.setMaxLifecycle(it, Lifecycle.State.STARTED)
        }
    }
    fragmentTransaction.commit()
}
