/*
 * Builds the workspace screen from two three-column grids of UnreadNotice entries: topListData
 * above and the longer listData below. Each grid has divider lines between rows and between
 * columns. Both grids share onItemClickListener. It maps an entry's id to an activity through
 * RouteTable and launches it, asking for a result when the entry's maxCount is positive. Any
 * result intent carrying a "code" string is passed to TextInputUtils.fillCode along with this
 * fragment.
 */
package com.rentefen.ticketapp.home

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.rentefen.baselib.AbstractBaseFragment
import com.rentefen.baselib.BaseViewModel
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.databinding.WorkSpaceBinding
import unnamed.RouteTable
import unnamed.UnreadNoticeAdapter
import unnamed.TextInputUtils
import unnamed.UnreadNotice

class WorkSpaceFragment : AbstractBaseFragment<BaseViewModel, WorkSpaceBinding>() {

    override fun layoutId(): Int {
        return R.layout.work_space
    }

    /**
     * Set from the tapped entry's maxCount before launching; the onActivityResult parameter of the
     * same name shadows it.
     */
    private var requestCode: Int = -1

    private var menuId: Int = -1

    /**
     * The first three listData entries repeat these same ids, titles, icons and maxCount.
     */
    private val topListData =
        arrayListOf(
            UnreadNotice(1, "工单管理", "工单首页", R.mipmap.icon_workbench_ticket_manager),
            UnreadNotice(2, "扫一扫", "扫码干活", R.mipmap.icon_workbench_scan, maxCount = 1001),
            UnreadNotice(3, "现场视频", "查看现场", R.mipmap.icon_workbench_live_video)
        )

    private val listData =
        arrayListOf(
            UnreadNotice(1, "工单管理", "工单首页", R.mipmap.icon_workbench_ticket_manager),
            UnreadNotice(2, "扫一扫", "扫码干活", R.mipmap.icon_workbench_scan, maxCount = 1001),
            UnreadNotice(3, "现场视频", "查看现场", R.mipmap.icon_workbench_live_video),
            UnreadNotice(4, "开门码", "扫码开门", R.mipmap.icon_workbench_open_door),
            UnreadNotice(5, "人工报事", "报告问题", R.mipmap.icon_workbench_report),
            UnreadNotice(10, "设备详情", "设备详情", R.mipmap.icon_workbench_report),
        )

    /**
     * A tap on an entry whose id RouteTable cannot map does nothing.
     */
    private val onItemClickListener: (UnreadNotice) -> Unit = {
        val activityClass = RouteTable.findActivityClass(it.id)
        if (null != activityClass) {
            // For the scan entry this stores 1001, which is also the request code passed below.
            requestCode = it.maxCount
            menuId = it.id
            // Only a positive maxCount asks for a result; zero or below starts the activity
            // plainly.
            if (it.maxCount > 0) {
                startActivityForResult(Intent(requireActivity(), activityClass), requestCode)
            } else {
                startActivity(Intent(requireActivity(), activityClass))
            }
        }
    }

    /**
     * true gives VERTICAL, which draws lines between rows; the default false gives HORIZONTAL,
     * which draws lines between columns. The colour comes from the passed context, the decoration
     * itself from the activity.
     */
    private fun generateDivider(
        context: Context,
        orientation: Boolean = false
    ) =
        DividerItemDecoration(
            requireActivity(),
            if (orientation) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        ).apply {
            setDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.devider)))
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Neither the request code nor the result code is checked, so any returning intent with a
        // "code" extra is filled in.
        if (null != data) {
            val code = data.getStringExtra("code")
            if (null != code)
                TextInputUtils.fillCode(this, code)
        }
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        mBinding.recyclerView.run {
            // Lets RecyclerView skip measuring itself again when the adapter's contents change.
            setHasFixedSize(true)
            // With 3 columns, topListData fills one row and the six entries of listData fill two
            // rows.
            layoutManager = GridLayoutManager(requireActivity(), 3)
            adapter = UnreadNoticeAdapter(topListData).apply { setOnItemClickListener(onItemClickListener) }
            // Adding both orientations draws lines between columns and between rows, forming a
            // grid.
            addItemDecoration(generateDivider(requireContext()))
            addItemDecoration(generateDivider(requireContext(), true))
        }
        // Set up like the top grid, but with listData and the same click listener.
        mBinding.secondRecyclerView.run {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(requireActivity(), 3)
            adapter = UnreadNoticeAdapter(listData).apply { setOnItemClickListener(onItemClickListener) }
            addItemDecoration(generateDivider(requireContext()))
            addItemDecoration(generateDivider(requireContext(), true))
        }

    }
}
