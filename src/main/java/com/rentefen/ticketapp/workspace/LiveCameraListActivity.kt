/*
 * Shows a fixed, in-memory list of camera entries in a two-column grid and opens a details screen
 * for whichever entry is tapped. setupUi builds everything in one pass: a two-span
 * GridLayoutManager, a LiveCameraAdapter over items, a click listener that sends the tapped
 * entry's id to LiveCameraDetailsActivity, and a spacing decoration.
 */
package com.rentefen.ticketapp.workspace

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizBaseActivity
import com.rentefen.ticketapp.basic.BizViewModel
import unnamed.ActivityLiveCameraListBinding
import unnamed.GridSpacingItemDecoration
import unnamed.LiveCameraAdapter
import unnamed.ScreenMetrics

class LiveCameraListActivity : BizBaseActivity<BizViewModel, ActivityLiveCameraListBinding>() {

    /**
     * The grid's only data source, built once per activity instance; ids run 1 to 20 with no
     * repeats, so each tile passes a distinct id.
     */
    private val items = arrayListOf(
        LiveCameraItem(1, "青禾-云庭2期", "A栋垃圾点", "2021/11/22"),
        LiveCameraItem(2, "青禾-云庭2期", "B栋垃圾点", "2021/11/20"),
        LiveCameraItem(3, "青禾-云庭2期", "C栋垃圾点", "2021/11/19"),
        LiveCameraItem(4, "青禾-云庭2期", "D栋垃圾点", "2021/11/18"),
        LiveCameraItem(5, "青禾-云庭2期", "E栋垃圾点", "2021/11/17"),
        LiveCameraItem(6, "青禾-云庭2期", "F栋垃圾点", "2021/11/22"),

        LiveCameraItem(7, "青禾-云庭2期", "A栋垃圾点", "2021/11/22"),
        LiveCameraItem(8, "青禾-云庭2期", "A栋垃圾点", "2021/11/22"),
        LiveCameraItem(9, "青禾-云庭2期", "A栋垃圾点", "2021/11/22"),
        LiveCameraItem(10, "青禾-云庭2期", "A栋垃圾点", "2021/11/22"),
        LiveCameraItem(11, "青禾-云庭2期", "A栋垃圾点", "2021/11/22"),
        LiveCameraItem(12, "青禾-云庭2期", "A栋垃圾点", "2021/11/22"),
        LiveCameraItem(13, "青禾-云庭2期", "A栋垃圾点", "2021/11/22"),
        LiveCameraItem(14, "青禾-云庭2期", "A栋垃圾点", "2021/11/22"),
        LiveCameraItem(15, "青禾-云庭2期", "A栋垃圾点", "2021/11/22"),
        LiveCameraItem(16, "青禾-云庭2期", "A栋垃圾点", "2021/11/22"),
        LiveCameraItem(17, "青禾-云庭2期", "A栋垃圾点", "2021/11/22"),
        LiveCameraItem(18, "青禾-云庭2期", "A栋垃圾点", "2021/11/22"),
        LiveCameraItem(19, "青禾-云庭2期", "A栋垃圾点", "2021/11/22"),
        LiveCameraItem(20, "青禾-云庭2期", "A栋垃圾点", "2021/11/22")
    )

    override fun layoutId(): Int = R.layout.activity_live_camera_list

    override fun setupUi(savedInstanceState: Bundle?) {
        val recyclerView = mBinding.recyclerView
        // The span count 2 is repeated as the decoration's first argument below; change both
        // together.
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        val adapter = LiveCameraAdapter(items)

        adapter.setOnItemClickListener {
            val intent = Intent(this@LiveCameraListActivity, LiveCameraDetailsActivity::class.java)
            // Stored under the key "id"; the details screen must read that same key.
            intent.putExtra("id", it.id)
            startActivity(intent)
        }

        recyclerView.adapter = adapter

        val decoration = GridSpacingItemDecoration(2, ScreenMetrics.dpToPx(16), true)
        recyclerView.addItemDecoration(decoration)
    }
}
