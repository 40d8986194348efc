/*
 * Drives an SMS-code login screen: the user enters a mobile number, requests a code through the
 * view model, types the code and, once both fields are filled and the privacy box is checked, logs
 * in and moves to MainActivity as a fresh task. setupUi binds the views into the lateinit fields
 * before any listener can fire. It sends an already logged-in user straight on, and otherwise
 * restores the saved number, privacy choice and region. The privacy choice is stored as 1 or 0,
 * and a missing value (-1) brings up a dialog. The region lives in view-model LiveData, and an
 * observer copies it into the phone-code label and flag.
 */
package com.rentefen.ticketapp.user.login

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import cn.jiguang.analytics.android.api.JAnalyticsInterface
import cn.jiguang.analytics.android.api.LoginEvent
import com.blongho.country_data.World
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizBaseActivity
import com.rentefen.ticketapp.basic.ui.CountDownTextView
import com.rentefen.ticketapp.home.MainActivity
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.qcloud.tuicore.TUILogin
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityLoginBinding
import unnamed.AppSecrets
import unnamed.ColorClickableSpan
import unnamed.DebugLog
import unnamed.KeyboardUtils
import unnamed.LoginViewModel
import unnamed.RegionCodePicker
import unnamed.TextInputUtils
import unnamed.UserPreferences
import unnamed.VersionUpgradeRepository
import java.util.Locale
import kotlin.system.exitProcess

class LoginActivity : BizBaseActivity<LoginViewModel, ActivityLoginBinding>() {
    override fun layoutId() = R.layout.activity_login

    /**
     * These alias binding views and are assigned only in setupUi, so the click lambdas and
     * onDestroy depend on setupUi having run first.
     */
    private lateinit var loginButton: TextView
    private lateinit var mobileEditText: EditText
    private lateinit var smsCodeEditText: EditText
    private lateinit var sendCodeButton: CountDownTextView

    /**
     * The countdown starts and focus moves to the code field only inside the success callback, so
     * a failed send leaves the button usable at once.
     */
    private val onSendCodeClick: (View) -> Unit = {
        val mobile = mobileEditText.text.toString()
        if (TextUtils.isEmpty(mobile)) TextInputUtils.showToast(this, "请输入手机号")
        else mViewModel.sendCode(mobile) {
            TextInputUtils.showToast(this, "验证码已发送")
            sendCodeButton.start()
            KeyboardUtils.show(smsCodeEditText)
        }
    }
    private val onLoginClick: (View) -> Unit = {
        submitLogin()
    }
    /**
     * The picked region is written back into selectedRegion, and the observer registered in
     * setupUi then updates the phone-code label and flag.
     */
    private val onRegionClick: (View) -> Unit = {
        RegionCodePicker(this, mViewModel.regionList().value, mViewModel.selectedRegion().value) {
            mViewModel.selectedRegion().value = it
        }.showAt(window)
    }
    private val onPrivacyCheckChanged: (CompoundButton, Boolean) -> Unit = { _, checked ->
        AppSecrets.putInt("privacyAgreeState", if (checked) 1 else 0)
    }

    /**
     * The privacy box is not considered here; validateInputs checks it when the user submits.
     */
    private fun updateLoginButtonEnabled() {
        mBinding.login.isEnabled =
            mBinding.username.text.toString().isNotBlank() && mBinding.smsCode.text.toString().isNotBlank()
    }

    private fun buildPrivacyAgreementText(): SpannableString {
        val preText = "阅读并同意"
        val xmText = "《隐私政策》"
        val rawText = "${preText}${xmText}"
        val spannable = SpannableString(rawText)
        // The span covers exactly the bracketed title: preText is 5 characters, so startIndex is 5
        // and the span runs to 5 + 6 = 11, the end of the string.
        val startIndex = rawText.indexOf(xmText)
        spannable.setSpan(ColorClickableSpan(getColor(R.color.privacy_color)) {
            Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-agreement.example/app_privacy.html")).run {
                startActivity(this)
            }
        }, startIndex, startIndex + xmText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    private fun completeLogin() {
        TextInputUtils.showToast(this, "登录成功")
        // Every "+" is removed from the phone code, so "+86" is stored as "86". The region lookup
        // in setupUi strips "+" from both sides, so either form matches.
        AppSecrets.saveLoginAccount(
            mBinding.phoneCode.text.toString().replace("+", ""),
            mobileEditText.text.toString().trim()
        )
        Intent(this, MainActivity::class.java).also { intent ->
            intent.putExtra("account", mobileEditText.text.toString())
            // CLEAR_TASK together with NEW_TASK empties the task, so Back from MainActivity cannot
            // return here. finish() also ends this instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
        finish()
    }

    private fun submitLogin() {
        // The checks stop at the first missing item and show a single toast: number, then code,
        // then privacy consent.
        if (validateInputs()) {
            KeyboardUtils.hide(this)
            mBinding.errorTip.text = ""
            // The callback runs only on success, which logs the analytics event before navigating
            // away.
            mViewModel.login(mobileEditText.text.toString(), smsCodeEditText.text.toString()) {
                JAnalyticsInterface.onEvent(this@LoginActivity, LoginEvent("SMS", true).addKeyValue("account", mobileEditText.text.toString()))
                completeLogin()
            }
        }
    }

    private fun validateInputs(): Boolean {
        if (TextUtils.isEmpty(mobileEditText.text.toString())) {
            TextInputUtils.showToast(this, "请输入手机号")
            return false
        }
        if (TextUtils.isEmpty(smsCodeEditText.text.toString())) {
            TextInputUtils.showToast(this, "请输入验证码")
            return false
        }
        if (!mBinding.privacyCheck.isChecked) {
            TextInputUtils.showToast(this, "请勾选阅读并同意《隐私政策》")
            return false
        }
        return true
    }

    override fun isFinishWhenSignOut(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // sendCodeButton is assigned before the logged-in early return in setupUi, so it is
        // initialised even when that redirect finishes the activity.
        sendCodeButton.reset()
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        World.init(this)
        statusBarOnly {
            fitWindow = false
            color = Color.TRANSPARENT
            light = true
            lvlColor = Color.GRAY
        }
        mBinding.versionText.text = "版本：0.0.15(27)"
        loginButton = mBinding.login
        mobileEditText = mBinding.username
        smsCodeEditText = mBinding.smsCode
        sendCodeButton = mBinding.btnSendCode
        sendCodeButton.setOnClickListener(onSendCodeClick)
        loginButton.setOnClickListener(onLoginClick)
        mobileEditText.setText(AppSecrets.getSavedMobile())
        // Caps the number at 25 characters, applied before the logged-in check, like the prefill
        // above.
        TextInputUtils.addFilter(mobileEditText, InputFilter.LengthFilter(25))
        // Returning here skips every later step: text watchers, privacy dialog, upgrade check, IM
        // logout and region loading.
        if (UserPreferences.isLoggedIn()) {
            Intent(this, MainActivity::class.java).also { intent ->
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            }
            finish()
            return
        }
        mobileEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateLoginButtonEnabled()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        smsCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateLoginButtonEnabled()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        mBinding.regionLayout.setOnClickListener(onRegionClick)
        mBinding.privacyText.text = buildPrivacyAgreementText()
        mBinding.privacyText.movementMethod = LinkMovementMethod.getInstance()
        val agreePrivacyState = AppSecrets.getInt("privacyAgreeState", -1)
        mBinding.privacyCheck.isChecked = (agreePrivacyState == 1)
        // -1 is the default when nothing was stored, meaning the user has never answered.
        // Declining in the dialog kills the process. Accepting checks the box, which runs
        // onPrivacyCheckChanged and stores 1, because that listener is registered below before any
        // dialog click can happen.
        if (agreePrivacyState == -1) {
            val dialog = PrivacyProtocolXMDialog(this)
            dialog.setListeners({
                dialog.dismiss()
                exitProcess(0)
            }, {
                mBinding.privacyCheck.isChecked = true
                dialog.dismiss()
            })
            dialog.show()
        }
        // This is registered after the restored state is applied, so restoring the checkbox does
        // not write the value back.
        mBinding.privacyCheck.setOnCheckedChangeListener(onPrivacyCheckChanged)
        // The delay sits in lifecycleScope, so the upgrade fetch is cancelled if the activity is
        // destroyed within the 2 seconds.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Check for an upgrade shortly after startup
                delay(2000)
                VersionUpgradeRepository.fetchUpgrade()
            }
        }
        lifecycleScope.launchWhenStarted {
            // Logs out any IM session that is still open once the activity first reaches STARTED.
            // The result is only logged either way.
            if (TUILogin.isUserLogined() || TUILogin.getLoginUser() != null) {
                TUILogin.logout(object : V2TIMCallback {
                    override fun onSuccess() {
                        DebugLog.e("IM Logout success")
                    }

                    override fun onError(code: Int, desc: String) {
                        DebugLog.d("IM Logout failed: $code , $desc")
                    }
                })
            }
            mViewModel.selectedRegion().observe(this@LoginActivity) {
                // firstOrNull below can assign null when nothing matches, and then the label and
                // flag keep their current values.
                if (it != null) {
                    mBinding.phoneCode.text = it.regionPhoneCode
                    mBinding.regionFlag.setImageResource(World.getFlagOf(it.regionCode))
                }
            }
            // With no saved area code, the device locale's country is matched case-insensitively
            // against regionCode, so "CN" matches "cn".
            mViewModel.loadRegions {
                val areaCode = AppSecrets.getSavedAreaCode()
                if (TextUtils.isEmpty(areaCode)) {
                    val defaultRegionCode = Locale.getDefault().country
                    mViewModel.selectedRegion().value = mViewModel.regionList().value?.firstOrNull {
                        it.regionCode.equals(defaultRegionCode, true)
                    }
                } else {
                    mViewModel.selectedRegion().value = mViewModel.regionList().value?.firstOrNull {
                        // Both sides are stripped of "+", so a saved "86" matches a region whose
                        // regionPhoneCode is "+86".
                        it.regionPhoneCode.replace("+", "").equals(areaCode?.replace("+", ""), true)
                    }
                }
            }
        }
    }

}
