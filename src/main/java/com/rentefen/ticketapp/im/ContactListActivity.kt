/*
 * Shows the contacts of one department, or all contacts, depending on the `deptId` and `deptName`
 * extras it is started with. Each edit of the keyword box runs a search in the view model, limited
 * to the current department. Each list the view model publishes is ordered by index letter before
 * it reaches the list view. Tapping a contact opens its profile.
 */
package com.rentefen.ticketapp.im

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizBaseActivity
import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.IndexBar.helper.IndexBarDataHelperImpl
import unnamed.ContactListBinding
import unnamed.ContactListViewModel
import unnamed.KeyboardUtils

class ContactListActivity : BizBaseActivity<ContactListViewModel, ContactListBinding>() {

    override fun layoutId(): Int = R.layout.contact_list
    override fun setupUi(savedInstanceState: Bundle?) {
        // A missing or empty `deptId` means no department filter. `ContactServiceListActivity`
        // sends "" for all contacts.
        val deptId = intent.getStringExtra("deptId")
        val deptName = intent.getStringExtra("deptName")
        mViewModel.deptId.value = deptId
        mBinding.toolbar.title = deptName ?: "通讯录"
        mBinding.contactList.setOnItemClickListener(object : SfContactListView.OnItemClickListener {
            override fun onItemClick(position: Int, contact: Contact?) {
                startActivity(Intent(this@ContactListActivity, ProfileActivity::class.java).apply {
                    putExtra("userId", contact?.userId)
                })
                overridePendingTransition(R.anim.slide_in_right, 0)
            }
        })

        mBinding.etKeyWords.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every change triggers a new search with the trimmed text, so an empty box searches
            // with "".
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    mViewModel.search(
                        it.toString().trim(),
                        mViewModel.deptId.value.let {
                            // A null or empty department id is passed as "", so search always gets
                            // a non-null string.
                            if (TextUtils.isEmpty(it)) {
                                ""
                            } else {
                                it!!
                            }
                        }
                    )
                }
            }

        })

        mViewModel.contacts.observe(this) {
            val helper = IndexBarDataHelperImpl()
            // Ordering happens on each emission, before the same list is handed to the view.
            helper.sortSourceDatas(it)
            mBinding.contactList.setContacts(it)
        }
        // The load starts after the observer is registered, so its first result is shown.
        mViewModel.loadContacts()
        // The keyboard opens straight away only for the all-contacts list, where typing a search
        // is expected.
        if (TextUtils.isEmpty(deptId)) {
            KeyboardUtils.showSoftInput(mBinding.etKeyWords)
        }
    }

}
