/*
 * Lets several lifecycle owners share one ViewModelStore. Each host passed to register is watched,
 * and when the last one reaches ON_DESTROY the store is cleared and its key is dropped from
 * VMStoreRegistry.stores. The store itself is created on first request.
 */
package com.rentefen.baselib.utils.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import unnamed.VMStoreRegistry

/**
 * 可被多个宿主共享的ViewModelStoreOwner，所有宿主销毁后清空并从注册表中移除
 */
class VMStore : ViewModelStoreOwner {

    val hosts = arrayListOf<LifecycleOwner>()

    fun register(host: LifecycleOwner) {
        // A host already in the list is ignored, so it is never observed twice.
        if (hosts.contains(host)) {
            return
        }
        hosts.add(host)
        host.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    host.lifecycle.removeObserver(this)
                    hosts.remove(host)
                    if (hosts.isEmpty()) {
                        // Clearing and unregistering happen only when the registry still maps some
                        // key to this instance; otherwise the handler stops here.
                        val entry =
                            VMStoreRegistry.stores.entries.find { it.value == this@VMStore }
                                ?: return
                        viewModelStore?.clear()
                        VMStoreRegistry.stores.remove(entry.key)
                    }
                }
            }
        })
    }

    private var viewModelStore: ViewModelStore? = null

    override fun getViewModelStore(): ViewModelStore {
        if (viewModelStore == null) {
            viewModelStore = ViewModelStore()
        }
        return viewModelStore!!
    }
}
