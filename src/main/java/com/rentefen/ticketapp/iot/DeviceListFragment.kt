/*
 * Shows the devices of one setup status in a two-column grid with pull-to-refresh, and opens a
 * setup screen for the tapped device. The status reaches DeviceListViewModel through
 * customFactory. setupUi wires the refresh listener, adapter and spacing, subscribes the adapter
 * to the view model's devices LiveData and starts a first load. Each load callback only ends the
 * refresh animation or redraws the grid, because the item list itself arrives through the
 * observer.
 */
package com.rentefen.ticketapp.iot

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.rentefen.baselib.AbstractBaseFragment
import com.rentefen.ticketapp.R
import unnamed.DeviceAdapter
import unnamed.DeviceListViewModel
import unnamed.FragmentDeviceListBinding
import unnamed.ScreenMetrics
import unnamed.SpaceItemDecoration
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. The status is
 * kept in the arguments, which the system hands back to a fragment it recreates through it.
 * customFactory hands this value to DeviceListViewModel.
 */
class DeviceListFragment(setupStatus: Int = DeviceSetupItem.setupStatusNotSet) :
    AbstractBaseFragment<DeviceListViewModel, FragmentDeviceListBinding>() {

    init {
        arguments = Bundle().apply { putInt("setupStatus", setupStatus) }
    }

    /**
     * Reading the status from arguments on each access lets the value survive recreation, and
     * requireArguments throws IllegalStateException if the arguments are null.
     */
    private val setupStatus: Int get() = requireArguments().getInt("setupStatus")

    /**
     * Built lazily on first use in setupUi. The click handler opens ModbusSetupDetailsActivity for
     * typeModhub and SensorSetupGuideActivity for every other type. It passes the MAC under the
     * same "mac" key the detail screen reads.
     */
    private val deviceAdapter by lazy { 
        DeviceAdapter().apply {
            setOnItemClick { item ->
                val intent = Intent(requireActivity(), 
                    if (item.type == DeviceSetupItem.typeModhub) 
                        ModbusSetupDetailsActivity::class.java 
                    else 
                        SensorSetupGuideActivity::class.java)
                intent.putExtra("mac", item.mac)
                startActivity(intent)
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_device_list

    override fun setupUi(savedInstanceState: Bundle?) {
        val refreshLayout: SmartRefreshLayout = mBinding.refreshLayout
        val recyclerView: RecyclerView = mBinding.recyclerView
        
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Once load calls back, finishRefresh(300) ends the pull animation after a 300 ms
                // delay.
                mViewModel.load {
                    refreshLayout.finishRefresh(300)
                }
            }
            
            // Pulling up to load more runs no code here.
            override fun onLoadMore(refreshLayout: RefreshLayout) {}
        })
        
        recyclerView.layoutManager = GridLayoutManager(requireActivity(), 2)
        recyclerView.adapter = deviceAdapter
        // A spacing of 10 dp, converted to pixels, is passed for both gaps, and the span count 2
        // matches the GridLayoutManager above.
        recyclerView.addItemDecoration(SpaceItemDecoration(2, ScreenMetrics.dpToPx(10), ScreenMetrics.dpToPx(10)))
        
        // 观察数据变化
        mViewModel.devices().observe(this) { items ->
            deviceAdapter.setItems(items)
        }
        
        // 初始加载数据
        mViewModel.load {
            // Redraws the whole grid after the first load, while the items themselves reach the
            // adapter through the devices observer.
            deviceAdapter.notifyDataSetChanged()
        }
    }

    override fun customFactory(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Only DeviceListViewModel or one of its supertypes can be built, and any other
                // class requested from this factory throws IllegalArgumentException.
                if (modelClass.isAssignableFrom(DeviceListViewModel::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    return DeviceListViewModel(setupStatus) as T
                }
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
