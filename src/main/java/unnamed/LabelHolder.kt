/*
 * Subclasses Session.Config; the name parameter is not stored.
 */
package unnamed

class LabelHolder(name: String) : Session.Config()
