/*
 * Result handle whose pending load job is volatile, so a replaced job is visible to other threads.
 */
package unnamed

import android.view.View

class JobReference(
    view: View,
    @Volatile var job: PendingResult<out LoadResult>,
) : ResultHandle<LoadResult>
