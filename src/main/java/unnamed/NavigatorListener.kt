package unnamed

/**
 * Listener of the image viewer, installed by App with the viewer's settings.
 */
open class NavigatorListener
