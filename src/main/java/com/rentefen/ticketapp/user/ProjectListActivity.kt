/*
 * Lists projects so the user can switch between them. setupUi wires pull-to-refresh to
 * ProjectViewModel.loadProjects and feeds the projects LiveData into ProjectAdapter. Tapping a
 * project whose blockId differs from the stored one calls changeProject. Its callback logs out of
 * V2TIMManager, and either outcome leads to logoutAndRestart, which logs out of IM, cancels
 * notifications, ends this task and starts MainActivity in a fresh task.
 */
package com.rentefen.ticketapp.user

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizBaseActivity
import com.rentefen.ticketapp.home.MainActivity
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import unnamed.ImManager
import unnamed.ProjectAdapter
import unnamed.ProjectListBinding
import unnamed.ProjectViewModel
import unnamed.AppSecrets
import unnamed.UserPreferences
import unnamed.setupPreDraw

class ProjectListActivity : BizBaseActivity<ProjectViewModel, ProjectListBinding>() {

    /**
     * This getter reads mViewModel each time it is accessed, so the adapter's listener sees the
     * view model that is current when a project is tapped.
     */
    private val requireViewModel: ProjectViewModel
        get() = mViewModel
    /**
     * The adapter is created on first access, at setAdapter in setupUi, so its listener is
     * attached before any project data arrives.
     */
    private val adapter by lazy {
        ProjectAdapter().apply {
            setListener {
                // A project with a null blockId ignores the tap entirely.
                it.blockId?.let { blockId ->
                    if (blockId == UserPreferences.getBlockId()) {  // 与已选择的项目相同,则返回
                        return@let
                    }
                    requireViewModel.changeProject(blockId) {
                        // Both callbacks lead to the same restart, so a failed IM logout does not
                        // stop the project switch from completing.
                        V2TIMManager.getInstance().logout(object : V2TIMCallback {
                            override fun onSuccess() {
                                onLogoutResult()
                            }

                            override fun onError(code: Int, desc: String?) {
                                onLogoutResult()
                            }
                        })
                    }
                }
            }
        }
    }

    override fun layoutId(): Int = R.layout.project_list

    @SuppressLint("ClickableViewAccessibility")
    override fun setupUi(savedInstanceState: Bundle?) {
        val refreshLayout = mBinding.refreshLayout
        val recyclerView = mBinding.recyclerView
        setupStatusColor()
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // finishRefresh(300) runs in loadProjects' callback and ends the refresh animation
                // after a 300 ms delay.
                requireViewModel.loadProjects(true) { refreshLayout.finishRefresh(300) }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {}
        })
        // With load-more disabled, only a pull-down refresh triggers loading.
        refreshLayout.setEnableLoadMore(false)
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        recyclerView.setAdapter(adapter)

        recyclerView.setupPreDraw()

        // Each list emitted by the view model replaces the adapter's data, and the observer stops
        // with this activity's lifecycle.
        mViewModel.projects.observe(this) { observeProjects(it) }
    }

    private fun observeProjects(it: ArrayList<ProjectEntity>) {
        adapter.setData(it)
    }

    private fun onLogoutResult() {
        logoutAndRestart()
    }

    fun logoutAndRestart() {
        // 1.退出IM
        ImManager.logout()
        // 2.退出到首页
        AppSecrets.put("lastTab", 0)   // 退出登录要从home选项卡开始
        // Cancels every notification this app has posted.
        NotificationManagerCompat.from(this).cancelAll()
        // 3.结束并移除当前任务
        finishAndRemoveTask()

        // 4.回到首页
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK takes effect only together with NEW_TASK; with both, MainActivity becomes the
        // root of a cleared task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }
}
