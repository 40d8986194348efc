package unnamed

import android.os.Bundle

/**
 * A page builds its views in setupUi, once its binding exists.
 */
interface ViewSetup {
    fun setupUi(savedInstanceState: Bundle? = null)
}
