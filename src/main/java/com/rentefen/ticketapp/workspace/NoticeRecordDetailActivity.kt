/*
 * Shows one notice record passed in through the "notice" intent extra, filling in its title,
 * content, publish time and an optional image. The record goes into the view model's LiveData,
 * whose observer calls bindRecord. The top bar menu sends the current value back out to
 * NoticeCreateActivity under the same key.
 */
package com.rentefen.ticketapp.workspace

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizBaseActivity
import unnamed.ActivityNoticeRecordDetailBinding
import androidx.lifecycle.MutableLiveData
import unnamed.Navigator
import unnamed.NoticeRecordDetailViewModel
import unnamed.ScopeHelper
import coil.load

class NoticeRecordDetailActivity : BizBaseActivity<NoticeRecordDetailViewModel, ActivityNoticeRecordDetailBinding>() {

    override fun layoutId() = R.layout.activity_notice_record_detail

    override fun setupUi(savedInstanceState: Bundle?) {
        setupStatusColor()
        ScopeHelper.scopeOf(this).launch {
            mViewModel.recordLiveData.observe(this@NoticeRecordDetailActivity) {
                bindRecord(it)
            }
        }

        mBinding.apply {
            topBar.setMenuText("再发一个")
            topBar.setOnMenuClick {
                val createIntent = Intent(this@NoticeRecordDetailActivity, NoticeCreateActivity::class.java)
                // The value may be null if no record arrived in the intent.
                createIntent.putExtra("notice", mViewModel.recordLiveData.value)
                startActivity(createIntent)
            }
        }

        val record = intent.getSerializableExtra("notice")
        // LiveData hands its latest value to an observer once it is active, so setting it here
        // still reaches bindRecord whatever the timing of the launched observe. A missing extra or
        // one of another type sets nothing and leaves the views as laid out.
        if (record != null && record is NoticeRecord) {
            (mViewModel.recordLiveData as MutableLiveData<NoticeRecord>).setValue(record)
        }
    }

    private fun bindRecord(record: NoticeRecord?) {
        record?.apply {
            mBinding.apply {
                tvTitle.text = title
                tvContent.text = content
                tvTime.text = publishTime
                val url = record.fileUrl
                // With no fileUrl, the image view keeps its layout visibility and gets no click
                // handler. Otherwise tapping it passes the single URL to Navigator.
                if (url != null) {
                    ivPhoto.visibility = View.VISIBLE
                    ivPhoto.load(url)
                    ivPhoto.setOnClickListener {
                        Navigator.start(this@NoticeRecordDetailActivity) {
                            urls(listOf(url))
                        }
                    }
                }
            }
        }
    }
}
