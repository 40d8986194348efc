/*
 * Lists departments as entry points into the contact list. Tapping a department, or the
 * all-contacts button, opens `ContactListActivity` with the department id and name, or with an
 * empty id. Departments come from the view model's `services` data. Each run of `setupUi` also
 * queues a one-time `ContactWorker` request tagged "updateContact".
 */
package com.rentefen.ticketapp.im

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizBaseActivity
import com.rentefen.ticketapp.basic.data.ContactWorker
import com.rentefen.ticketapp.workspace.DeptEntity
import unnamed.ContactListViewModel
import unnamed.ContactServiceAdapter
import unnamed.ContactServiceListBinding
import unnamed.setupRecycler

class ContactServiceListActivity : BizBaseActivity<ContactListViewModel, ContactServiceListBinding>() {

    /**
     * Built on first use in `setupUi`. A click passes both id and name, and the name becomes the
     * next screen's title.
     */
    private val serviceAdapter by lazy {
        ContactServiceAdapter().apply {
            setOnItemClickListener { service: DeptEntity ->
                startActivity(Intent(this@ContactServiceListActivity, ContactListActivity::class.java).apply {
                    putExtra("deptId", service.deptId)
                    putExtra("deptName", service.deptName)
                })
            }
        }
    }

    override fun layoutId(): Int = R.layout.contact_service_list

    override fun setupUi(savedInstanceState: Bundle?) {

        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ContactServiceListActivity)
            adapter = serviceAdapter
            setupRecycler()
        }

        mBinding.allContactsButton.setOnClickListener {
            startActivity(Intent(this@ContactServiceListActivity, ContactListActivity::class.java).apply {
                // An empty id selects all contacts. No name is sent, so the next screen uses its
                // default title.
                putExtra("deptId", "")
            })
        }

        mViewModel.services.observe(this) {
            serviceAdapter.setData(it)
        }
        mViewModel.loadServices()

        // The request is not unique work, so each time this screen is created another update is
        // queued.
        WorkManager.getInstance(this)
            .beginWith(
                OneTimeWorkRequest.Builder(ContactWorker::class.java).addTag("updateContact").build()
            )
            .enqueue()
    }
}
