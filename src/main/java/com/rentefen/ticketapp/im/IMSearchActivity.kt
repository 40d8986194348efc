/*
 * Shows a keyword search screen whose results come back as two lists, contact messages and group
 * messages, each shown in its own RecyclerView through a separate SearchResultAdapter. setupUi
 * wires the back and search buttons and attaches the adapters, then observes the view model's two
 * LiveData lists. A search click trims the keyword and passes it to the view model, and each list
 * update is pushed into its adapter through submitList.
 */
package com.rentefen.ticketapp.im

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizBaseActivity
import unnamed.ActivityImSearchBinding
import unnamed.IMSearchViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import unnamed.SearchResultAdapter

/**
 * des：IM 全文搜索
 */
@Route(path = "/ticket/im_search")
class IMSearchActivity : BizBaseActivity<IMSearchViewModel, ActivityImSearchBinding>() {

    /**
     * Two separate adapter instances keep each list's items apart; lazy creates each one on first
     * access inside setupUi.
     */
    private val groupMsgAdapter: SearchResultAdapter by lazy { SearchResultAdapter() }
    private val clientMsgAdapter: SearchResultAdapter by lazy { SearchResultAdapter() }

    override fun layoutId(): Int = R.layout.activity_im_search

    override fun setupUi(savedInstanceState: Bundle?) {
        mBinding.apply {
            ivBack.setOnClickListener(::onBackClick)
            // The binding is passed in explicitly because onSearchClick reads the keyword field
            // from it.
            btnSearch.setOnClickListener { onSearchClick(mBinding, it) }

            rvClientMsg.layoutManager = LinearLayoutManager(this@IMSearchActivity)
            rvClientMsg.adapter = clientMsgAdapter
            rvGroupMsg.layoutManager = LinearLayoutManager(this@IMSearchActivity)
            rvGroupMsg.adapter = groupMsgAdapter
        }

        // These observers are tied to the activity lifecycle, so results are only delivered while
        // the screen is started.
        mViewModel.clientMsgList.observe(this, {
            onClientMsgChanged(it)
        })
        mViewModel.groupMsgList.observe(this, {
            onGroupMsgChanged(it)
        })
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 搜索按钮点击事件
     */
    private fun onSearchClick(binding: ActivityImSearchBinding, view: View) {
        var keyword = binding.etKeyword.text.toString().trim()
        // Input that is only whitespace trims to empty and is dropped without a query.
        if (TextUtils.isEmpty(keyword)) return
        mViewModel.search(keyword)
    }

    /**
     * IM联系人搜索结果列表改变
     */
    private fun onClientMsgChanged(data: List<SearchResultEntity>?) {
        clientMsgAdapter.submitList(data)
    }

    /**
     * 群组搜索结果列表改变
     */
    private fun onGroupMsgChanged(data: List<SearchResultEntity>?) {
        groupMsgAdapter.submitList(data)
    }
}
