/*
 * Stops both the pull-to-refresh and the load-more animations once a refresh reports that it has
 * finished.
 */
package com.rentefen.ticketapp.home

class RefreshDoneCallback(private val fragment: HomeFragment) : () -> Unit {
    fun refreshFinished() {
        fragment.mBinding.refreshLayout.finishRefresh()
        fragment.mBinding.refreshLayout.finishLoadMore()
    }

    override fun invoke(): Unit = refreshFinished()
}
