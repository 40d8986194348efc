package unnamed

import android.app.Application
import com.rentefen.ticketapp.R

/**
 * Gives the application its theme before any screen starts.
 */
object AppTheme {
    fun init(application: Application) {
        application.setTheme(R.style.AppTheme)
    }
}
