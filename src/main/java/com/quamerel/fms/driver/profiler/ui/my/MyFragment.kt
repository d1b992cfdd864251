/*
 * Profile tab fragment, registered under the router path below, that shows the driver's grade and
 * base information and links to the profiler detail and about screens. getViewConfig binds a
 * NavigationHandler and the view model to the layout. loadData registers observers that copy each
 * LiveData value into the view model's observable fields, which the layout reads. onResume calls
 * loadUserBaseInfo, so the base information is requested again every time the fragment resumes.
 */
package com.quamerel.fms.driver.profiler.ui.my

import com.alibaba.android.arouter.facade.annotation.Route
import com.quamerel.fms.base.ui.fragment.BaseMvvmFragment
import com.quamerel.fms.driver.profiler.bridge.state.MyViewModel
import com.quamerel.fms.driver.profiler.ui.about.AboutActivity
import com.quamerel.fms.driver.profiler.ui.detail.ProfilerActivity
import com.quamerel.tms.driver.profiler.R
import com.quamerel.tms.driver.profiler.databinding.ProfilerFragmentMineBinding
import app.databinding.BindingVariables
import app.ext.doubleToIntOrDefault
import app.ext.integerOrDefault
import app.util2.ClickUtils
import com.quamerel.fms.driver.BR
import org.jetbrains.anko.internals.AnkoInternals

@Route(path = "/profiler/my")
class MyFragment : BaseMvvmFragment<ProfilerFragmentMineBinding, MyViewModel>() {
    override fun isRefreshable(): Boolean {
        return true
    }

    override fun isLazyLoad(): Boolean {
        return true
    }
    override fun createViewModel(): MyViewModel {
        return getFragmentViewModel(MyViewModel::class.java)
    }

    override fun getViewConfig(): BindingVariables {
        return BindingVariables(R.layout.profiler_fragment_mine)
            .setVariable(BR.presenter, NavigationHandler())
            .setVariable(BR.viewModel, viewModel)
    }
    override fun loadData() {
        viewModel.grade.observe(this) {
            // A null grade reaches integerOrDefault and doubleToIntOrDefault as null, leaving the
            // fallback to those extensions; totalScore is converted from a double to an int before
            // it is stored in entityType.
            viewModel.gradeId.set(it?.num.integerOrDefault())
            viewModel.entityType.set(
                it?.totalScore.doubleToIntOrDefault()
            )
        }
        // Copies name into userName, phone into idNumber and fleetName into address; a missing
        // value becomes an empty string, so this observer never sets null.
        viewModel.userBaseInfo.observe(this) {
            viewModel.userName.set(it?.name ?: "")
            viewModel.idNumber.set(it?.phone ?: "")
            viewModel.address.set(it?.fleetName ?: "")
        }
        viewModel.userDetail.observe(this) {
            // Unlike the other observers, photo is set as it is, so a null detail or a null photo
            // leaves department null.
            viewModel.department.set(it?.photo)
        }
    }
    override fun onResume() {
        super.onResume()
        viewModel.loadUserBaseInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
    /**
     * Click targets for the layout's presenter variable; each opens its screen only when
     * ClickUtils.isIntervalElapsed returns true, so taps within the interval are dropped, and
     * createIntent with an empty array builds an intent with no extras.
     */
    inner class NavigationHandler {
        fun navigateToProfiler() {
            if (ClickUtils.isIntervalElapsed()) {
                startActivity(
                    AnkoInternals.createIntent(
                        requireContext(),
                        ProfilerActivity::class.java,
                        arrayOf()
                    )
                )
            }
        }
        fun navigateToAbout() {
            if (ClickUtils.isIntervalElapsed()) {
                startActivity(
                    AnkoInternals.createIntent(
                        requireContext(),
                        AboutActivity::class.java,
                        arrayOf()
                    )
                )
            }
        }
    }
}
