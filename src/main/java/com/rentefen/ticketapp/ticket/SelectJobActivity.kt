/*
 * Lets the user drill through job categories and returns the chosen job to the caller. A
 * breadcrumb holds the current path, and each push or pop shows a SelectJobFragment for that
 * crumb's data. Tabs push root crumbs for numbered services. Inside a fragment, picking a
 * ModuleEntity pushes one level deeper, while any other item ends the activity with that item as
 * its result.
 */
package com.rentefen.ticketapp.ticket

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.google.android.material.tabs.TabLayout
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizBaseActivity
import com.rentefen.ticketapp.basic.data.SelectableEntity
import com.rentefen.ticketapp.basic.ui.Breadcrumb
import unnamed.JobSubViewModel
import unnamed.ScreenMetrics
import unnamed.dp2px

class SelectJobActivity : BizBaseActivity<JobSubViewModel, ActivitySelectJobBinding>() {

    override fun layoutId(): Int {
        return R.layout.activity_select_job
    }

    /**
     * A non-null pop means the breadcrumb stepped back one level, which consumes the back press;
     * the activity closes only when there is nothing left to pop.
     */
    override fun onBackPressed() {
        if (mBinding.breadcrumb.pop() != null) {
            return
        }
        super.onBackPressed()
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        // The container height is the screen height minus 86 dp.
        mBinding.contentContainer.layoutParams
            .height = ScreenMetrics.getHeight() - 86.dp2px

        mBinding.breadcrumb.setBreadListener(object :
            Breadcrumb.BreadcrumbListener<SelectableEntity<Parcelable>> {
            override fun onCrumbPushed(duo: Breadcrumb.Duo<SelectableEntity<Parcelable>>) {
                showFragment(duo)
            }

            override fun onCrumbPopped(duo: Breadcrumb.Duo<SelectableEntity<Parcelable>>?) {
                // A null crumb leaves the current fragment in place.
                if (duo == null) return
                showFragment(duo)
            }
        })

        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {

                tab?.run {
                    // Tab position 0 becomes ServiceEntity(1, "1"), position 1 becomes
                    // ServiceEntity(2, "2"), and so on.
                    ServiceEntity(position + 1, (position + 1).toString()).let {
                        createDuo(
                            SelectableEntity(it.id, it.getDeptName(), it.id, "", it)
                        ).apply {
                            // isRoot is the only difference from the crumbs that createDuo makes.
                            isRoot = true
                        }.also {
                            mBinding.breadcrumb.push(it)
                        }
                    }
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // do nothing
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // do nothing
            }

        })

        val deptId = intent?.getStringExtra("deptId")
        if (deptId != null) {
            // This crumb's ServiceEntity id is deptId.hashCode(), unlike tab crumbs, whose ids are
            // positions plus one. Tab 0 is already selected, so selecting it only reselects it: no tab
            // crumb (a root crumb, which would clear this one) replaces the department's list.
            mBinding.breadcrumb.push(
                createDuo(
                    SelectableEntity(
                        deptId,
                        text = ServiceEntity.deptNameOf(deptId),
                        limit = 0,
                        lastText = deptId,
                        data = ServiceEntity(deptId.hashCode(), deptId)
                    )
                )
            )
            mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0))
        }
    }

    /**
     * Builds a non-root crumb labelled with the entity's text and carrying the whole entity.
     */
    private fun createDuo(entity: SelectableEntity<Parcelable>) =
        Breadcrumb.Duo(
            isRoot = false,
            text = entity.text,
            data = entity
        )

    private fun showFragment(duo: Breadcrumb.Duo<SelectableEntity<Parcelable>>) {
        // Each crumb change replaces the container with a fresh fragment and adds nothing to the
        // back stack, so back navigation runs through the breadcrumb alone.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.content_container,
                SelectJobFragment(
                    duo.data.data,
                    { /*back*/ mBinding.breadcrumb.pop() },
                    { /*push*/
                        // A ModuleEntity is pushed as a new crumb, which shows its own fragment;
                        // any other item is the final choice.
                        if (it.data is ModuleEntity) {
                            mBinding.breadcrumb.push(
                                createDuo(
                                    it
                                )
                            )
                        } else {
                            // The chosen Parcelable goes back to the caller under the "job" extra
                            // with RESULT_OK.
                            setResult(RESULT_OK, Intent().putExtra("job", it.data))
                            finish()
                        }
                    }
                )
            ).commit()
    }

}
