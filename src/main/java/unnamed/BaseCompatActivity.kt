package unnamed

import androidx.appcompat.app.AppCompatActivity

/**
 * Common base of the app's activities.
 */
abstract class BaseCompatActivity : AppCompatActivity()

/** The developer screens name it BaseActivity. */
typealias BaseActivity = BaseCompatActivity
