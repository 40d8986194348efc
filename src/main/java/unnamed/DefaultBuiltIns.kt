package unnamed

class DefaultBuiltIns(withBuiltInsModule: Boolean = true) : KotlinBuiltIns(NamedStorageManager("DefaultBuiltIns")) {

    companion object {

        /**
         * Shared instance returned by instance, built once with its built-ins module.
         */
        private val DEFAULT: DefaultBuiltIns = DefaultBuiltIns()

        @JvmStatic
        val instance: DefaultBuiltIns
            get() = DEFAULT
    }

    init {
        if (withBuiltInsModule) createBuiltInsModule(false)
    }
}
