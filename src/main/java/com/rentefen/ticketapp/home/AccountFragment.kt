/*
 * Builds the account page, which shows the stored user's name, phone and avatar, a fixed list of
 * workspace entries, and buttons for settings, QR scanning and the profile screen. setupUi
 * attaches every click listener and observer first and then seeds userLiveData from
 * UserPreferences.user, so the observer that is already attached draws that user. Scanned QR text
 * goes through SignatureUtils.parseQrCode and can open the device detail screen with the parsed
 * id. A tap on a list item is resolved through RouteTable by the item's id. A logged-out signal
 * sends the user to login.
 */
package com.rentefen.ticketapp.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jiguang.analytics.android.api.JAnalyticsInterface
import coil.request.ImageRequest
import com.rentefen.baselib.AbstractBaseFragment
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.im.ProfileActivity
import com.rentefen.ticketapp.user.SettingsActivity
import com.rentefen.ticketapp.user.login.LoginActivity
import com.rentefen.ticketapp.workspace.DeviceInformationDetailActivity
import unnamed.AccountViewModel
import unnamed.AppSecrets
import unnamed.AvatarTransformation
import unnamed.CoilLoaders
import unnamed.DebugLog
import unnamed.FragmentAccountBinding
import unnamed.ParamBuilder
import unnamed.RouteTable
import unnamed.ScanCodeContract
import unnamed.SignatureUtils
import unnamed.UnreadNotice
import unnamed.UnreadNoticeAdapter
import unnamed.UserPreferences
import unnamed.showToast

class AccountFragment : AbstractBaseFragment<AccountViewModel, FragmentAccountBinding>() {
    /**
     * Must be declared above scanCodeLauncher: property initializers run in order, and the
     * launcher registration reads this field.
     */
    private val scanCodeContract = ScanCodeContract()
    override fun onPause() {
        super.onPause()
        // Uses the same canonical name as onPageStart in onResume, so analytics can pair page
        // start and end.
        JAnalyticsInterface.onPageEnd(requireActivity(), AccountFragment::class.java.canonicalName)
    }

    override fun onResume() {
        super.onResume()
        JAnalyticsInterface.onPageStart(requireActivity(), AccountFragment::class.java.canonicalName)
    }

    override fun layoutId(): Int = R.layout.fragment_account

    /**
     * The ids are keys for RouteTable.findActivity when an item is tapped.
     */
    private val listData = arrayListOf(
        UnreadNotice(
            1, "工单管理", "工单首页", R.drawable.ic_workspace_dashboard
        ),
        UnreadNotice(
            5, "人工报事", "报告问题", R.drawable.ic_workspace_people_reporting
        ),
        UnreadNotice(
            id = 12,
            label = "移动报表",
            remark = "",
            idRes = R.drawable.ic_workspace_mobile_reports,
        )
    )

    /**
     * Registered as a property initializer, so it runs before the fragment is created, as
     * registerForActivityResult requires. A null parse ends the callback, and a type other than 1
     * or 2 does nothing.
     */
    private val scanCodeLauncher = registerForActivityResult(scanCodeContract) {
        DebugLog.log(it)
        val entity = SignatureUtils.parseQrCode(it) ?: return@registerForActivityResult
        when (entity.type) {
            1 -> {
                startActivity(
                    Intent(requireActivity(), DeviceInformationDetailActivity::class.java)
                        .putExtra("deviceId", entity.id)
                )
            }
            2 -> {
                startActivity(
                    Intent(requireActivity(), DeviceInformationDetailActivity::class.java)
                        .putExtra("deviceId", entity.id)
                )
            }
        }

    }

    /**
     * If RouteTable has no activity for the id, the tap does nothing, and that includes the
     * scanner case.
     */
    private val onItemClickListener: (UnreadNotice) -> Unit = { item: UnreadNotice ->
        RouteTable.findActivity(item.id)?.let { activityClass ->
            when (item.maxCount) {
                // 1001 opens the QR scanner instead of the routed activity
                1001 -> {
                    scanCodeLauncher.launch(null)
                }
                else -> {
                    startActivity(Intent(requireActivity(), activityClass))
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setupUi(savedInstanceState: Bundle?) {
        mBinding.btnSettings.setOnClickListener {
            startActivity(Intent(requireActivity(), SettingsActivity::class.java))
        }
        mBinding.btnScan.setOnClickListener {
            scanCodeLauncher.launch(null)
        }
        mBinding.ivAvatar.setOnClickListener {
            startActivity(
                Intent(requireActivity(), ProfileActivity::class.java)
                    .putExtra("userId", UserPreferences.user?.userId)
            )
            // Slides the new screen in from the right; 0 gives the current screen no exit
            // animation.
            requireActivity().overridePendingTransition(R.anim.right_in, 0)
        }
        // Runs on every user emission and reloads the avatar each time.
        mViewModel.userLiveData.observe(this) {
            mBinding.tvName.text = it.name
            mBinding.tvPhone.text = it.phone
            val avatarView = mBinding.ivAvatar
            val imageLoader = CoilLoaders.imageLoader(avatarView.context)
            val request = ImageRequest.Builder(avatarView.context)
                .data(it.userIcon)
                .target(avatarView)
            // The default avatar is shown while loading and when userIcon fails to load.
            request.placeholder(com.tencent.qcloud.tuicore.R.drawable.ic_default_avatar)
            request.error(com.tencent.qcloud.tuicore.R.drawable.ic_default_avatar)
            request.transformations(AvatarTransformation())
            imageLoader.enqueue(request.build())
        }
        mViewModel.observeLoggedOut { isLoggedOut ->
            if (isLoggedOut) {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
                // Finishing the host activity keeps Back from returning to this account page.
                requireActivity().finish()
            }
        }

        mBinding.recyclerViewWorkspace.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = UnreadNoticeAdapter(listData).apply {
                setOnItemClickListener(onItemClickListener)
            }
            ParamBuilder.addDivider(this, 1)
        }

        // Shows the push registration id; tapping the label copies that id to the clipboard.
        val jpushId = AppSecrets.getRegistrationId()
        mBinding.tvJpush.text = "JPUSH: $jpushId"
        mBinding.tvJpush.setOnClickListener {
            ParamBuilder.copyToClipboard(requireActivity(), "jpushRegistrationId", AppSecrets.getRegistrationId()!!)
            this@AccountFragment.showToast("已复制")
        }

        // Set last so the observer registered above is already attached when the stored user
        // arrives.
        mViewModel.userLiveData.value = UserPreferences.user
    }

}
