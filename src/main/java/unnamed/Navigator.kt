package unnamed

/**
 * Full-screen image viewer. NavigatorHost holds the loader settings and the listener that App
 * installs at start.
 */
object Navigator {
    object NavigatorHost {
        lateinit var config: NavigatorConfig
            private set
        var listener: NavigatorListener? = null
            private set

        fun init(config: NavigatorConfig, listener: NavigatorListener?) {
            this.config = config
            this.listener = listener
        }
    }
}
