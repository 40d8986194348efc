/*
 * Activity that inflates activity_dev through data binding and keeps the binding in mBinding for
 * access to views such as devButton.
 */
package com.rentefen.dev

import android.os.Bundle
import unnamed.ActivityDevBinding
import unnamed.BaseActivity
import androidx.databinding.DataBindingUtil

class DevActivity : BaseActivity() {
    lateinit var mBinding: ActivityDevBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mBinding is lateinit, so reading it before this assignment throws
        // UninitializedPropertyAccessException.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_dev)
        mBinding.devButton.setOnClickListener {
        }
    }
}
