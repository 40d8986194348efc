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

    /** What the viewer shows: the images and the one to start at. */
    class Options {
        var urls: List<String> = emptyList()
        var index = 0

        fun urls(list: List<String>) {
            urls = list
        }
    }

    /** Shows the images full screen; a tap moves to the next one, back closes. */
    fun start(context: android.content.Context, block: Options.() -> Unit) {
        val options = Options().apply(block)
        if (options.urls.isEmpty()) return
        var current = options.index.coerceIn(0, options.urls.size - 1)
        val image = android.widget.ImageView(context).apply { setBackgroundColor(android.graphics.Color.BLACK) }
        val show = { coil.Coil.imageLoader(context).enqueue(coil.request.ImageRequest.Builder(context).data(options.urls[current]).target(image).build()) }
        image.setOnClickListener {
            current = (current + 1) % options.urls.size
            show()
        }
        show()
        android.app.Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply { setContentView(image); show() }
    }
}
