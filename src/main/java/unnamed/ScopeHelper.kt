package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs page work in the owner's lifecycle scope: now, or once the owner has started. */
class ScopeHelper {
    class Scope(private val owner: LifecycleOwner) {
        fun launch(block: suspend CoroutineScope.() -> Unit) = owner.lifecycleScope.launch(block = block)
        fun launchOnStart(block: suspend CoroutineScope.() -> Unit) = owner.lifecycleScope.launchWhenStarted(block)
    }

    companion object {
        fun scopeOf(owner: LifecycleOwner) = Scope(owner)
    }
}
