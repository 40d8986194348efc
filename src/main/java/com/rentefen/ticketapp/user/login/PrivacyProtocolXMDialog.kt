/*
 * Shows a non-cancelable privacy consent dialog. Its body text turns every occurrence of the
 * policy title into a tappable link, and a separate line holds one more link. onContentViewCreated
 * finds the views, builds both spanned texts and connects the buttons to the companion handlers;
 * onStart then sizes and centers the window. The close handler dismisses and notifies
 * onCloseListener. The agree handler goes on only when the check box is ticked: it stores
 * privacyAgreeState = 1, then notifies onAgreeListener.
 */
package com.rentefen.ticketapp.user.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.rentefen.ticketapp.R
import unnamed.AppPreferences
import unnamed.BaseDialog
import unnamed.ColoredClickableSpan
import unnamed.Logger
import unnamed.ScreenMetrics
import unnamed.ThemeDrawables
import unnamed.ToastHelper

class PrivacyProtocolXMDialog(context: Context) : BaseDialog(context, R.layout.dialog_privacy_protocol) {
    companion object {
        /**
         * Dismisses first, then passes the stored closeButton to the listener, not the tapped
         * view; with a null listener, closing only dismisses.
         */
        private fun onCloseClick(dialog: PrivacyProtocolXMDialog, v: View) {
            dialog.dismiss()
            dialog.onCloseListener?.onClick(dialog.closeButton)
        }

        private fun onAgreeClick(dialog: PrivacyProtocolXMDialog, btnAgree: Button, v: View) {
            // agreeCheckBox is assigned in onContentViewCreated, so the !! throws unless that has
            // run first. An unticked box only shows a toast and leaves the dialog open.
            if (!dialog.agreeCheckBox!!.isChecked) {
                ToastHelper.show("您还未同意《隐私政策》", false, 0)
            } else {
                dialog.dismiss()
                // The consent flag is written before the agree listener runs, so the listener
                // already finds it stored.
                AppPreferences.instance.put("privacyAgreeState", 1)
                dialog.onAgreeListener?.let { onAgreeListener ->
                    onAgreeListener.onClick(btnAgree)
                }
            }
        }
    }

    var onCloseListener: View.OnClickListener? = null
    var onAgreeListener: View.OnClickListener? = null

    private var closeButton: Button? = null
    private var agreeCheckBox: CheckBox? = null

    private val privacyList = HashSet<Any>()

    /**
     * The wrapped dialog is made non-cancelable, leaving the close and agree handlers as the way
     * to dismiss it.
     */
    init {
        dialog.setCancelable(false)
    }

    override fun onContentViewCreated(v: View) {
        val tvTitle = v.findViewById<TextView>(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_title)
        closeButton = v.findViewById<Button>(R.id.btn_close)
        val btnAgree = v.findViewById<Button>(R.id.btn_agree)
        val tvPrivacyContent = v.findViewById<TextView>(R.id.tv_privacy_content)
        val tvPrivacyLink = v.findViewById<TextView>(R.id.tv_privacy_link)
        agreeCheckBox = v.findViewById<CheckBox>(R.id.agree_box)

        val keyStr = context.getString(R.string.title_privacy_policy)
        val allStr = context.getString(R.string.privacy_policy_tips)
        val spannableString = SpannableString(allStr)
        val startPos = mutableListOf<Int>()

        // Collects the start of every non-overlapping occurrence of keyStr. For example, a
        // six-character key found at 10 and 30 makes the search resume at 16 and then 36, and
        // startPos ends as [10, 30].
        var index = 0
        while (true) {
            val which = allStr.indexOf(keyStr, index)
            Logger.log("index = $which")
            if (which == -1) {
                break
            }
            startPos.add(which)
            index = which + keyStr.length
        }

        for (pos in startPos) {
            val clickableSpan = ColoredClickableSpan(context.getColor(R.color.privacy_color)) {
                val uri = Uri.parse("https://privacy.example/app_privacy.html")
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
            // Each span covers [pos, pos + keyStr.length), and every occurrence opens the same
            // policy page.
            spannableString.setSpan(clickableSpan, pos, keyStr.length + pos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        tvPrivacyContent.text = spannableString
        // LinkMovementMethod is what lets taps reach the ClickableSpans; without it the links are
        // drawn but do nothing.
        tvPrivacyContent.movementMethod = LinkMovementMethod.getInstance()
        tvPrivacyLink.text = this.buildPrivacyLink()
        tvPrivacyLink.movementMethod = LinkMovementMethod.getInstance()

        closeButton?.setOnClickListener { view -> onCloseClick(this, view) }
        btnAgree.setOnClickListener { view -> onAgreeClick(this, btnAgree, view) }
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start; if the dialog or its window is null, the background and size are
        // left unchanged.
        dialog?.let { dialogInstance ->
            dialogInstance.window?.let { window ->
                window.setBackgroundDrawable(ThemeDrawables.getDrawable(context, R.drawable.base_dialog_corner))
                val layoutParams = window.attributes
                // 85% of screen width, e.g. 1080 px gives 918 px.
                layoutParams.width = (ScreenMetrics.getScreenWidth() * 0.85).toInt()
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                layoutParams.gravity = Gravity.CENTER
                window.attributes = layoutParams
            }
        }
    }

    fun buildPrivacyLink(): SpannableString {
        val privacy = "《隐私政策》"
        val spannableString = SpannableString(privacy)
        val clickableSpan = ColoredClickableSpan(context.getColor(R.color.privacy_color)) {
            val uri = Uri.parse("https://privacy.example/app_privacy.html")
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        // indexOf of the string within itself is 0, so the span runs from 0 to 6 and covers the
        // whole six-character text.
        spannableString.setSpan(clickableSpan, privacy.indexOf(privacy), privacy.indexOf(privacy) + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * Replaces both listeners at once; passing null clears one, and that button then only
     * dismisses.
     */
    fun setListeners(onCloseListener: View.OnClickListener?, onAgreeListener: View.OnClickListener?) {
        this.onCloseListener = onCloseListener
        this.onAgreeListener = onAgreeListener
    }
}
