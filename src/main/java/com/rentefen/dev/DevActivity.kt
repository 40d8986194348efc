package com.rentefen.dev

import android.os.Bundle
import unnamed.ActivityDevBinding
import unnamed.BaseActivity
import unnamed.BindingUtils

class DevActivity : BaseActivity() {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityDevBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = BindingUtils.setContentView(this, R.layout.activity_dev)
        mBinding.devButton.setOnClickListener {
        }
    }
}
