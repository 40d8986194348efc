/*
 * Three rendering modes, PRETTY, DEBUG and NONE, with no behavior of their own.
 */
package unnamed

enum class RenderMode {
  PRETTY,
  DEBUG,
  NONE,
  ;
}
