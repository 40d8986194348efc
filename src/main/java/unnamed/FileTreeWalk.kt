/*
 * Walks a file tree lazily as a Sequence, yielding the start file and its descendants top-down
 * (directory before its contents) or bottom-up (contents before directory). The iterator keeps a
 * stack of per-directory nodes, and each node hands out its next entry. A new node is pushed for
 * each subdirectory until the stack depth reaches maxDepth, and exhausted nodes are popped.
 * Optional callbacks run when a directory is entered (false skips it entirely), when it is left,
 * and when it cannot be listed.
 */
package unnamed

import java.io.File
import java.io.IOException
import java.util.ArrayDeque

class FileTreeWalk(
    private val start: File,
    private val direction: TraversalDirection = TraversalDirection.TOP_DOWN,
    private val onEnter: ((File) -> Boolean)?,
    private val onLeave: ((File) -> Unit)?,
    private val onFail: ((File, IOException) -> Unit)?,
    private val maxDepth: Int = Int.MAX_VALUE)
    : Sequence<File> {

    constructor(start: File, direction: TraversalDirection) : this(start, direction, null, null, null)

    override fun iterator(): Iterator<File> = WalkIterator()

    private abstract class Node(val root: File) {
        abstract fun nextFile(): File?
    }

    private abstract class DirectoryNode(rootDir: File) : Node(rootDir)

    private inner class WalkIterator : AbstractIterator<File>() {
        private val stack = ArrayDeque<Node>()
        init {
            // A start path that is neither a directory nor a file, such as a missing one, gives an
            // empty sequence.
            if (start.isDirectory)
                stack.push(directoryState(start))
            else if (start.isFile)
                stack.push(SingleFileNode(start))
            else
                done()
        }
        private fun directoryState(rootDir: File): DirectoryNode {
            return when (direction) {
                TraversalDirection.TOP_DOWN -> TopDownDirectoryNode(rootDir)
                TraversalDirection.BOTTOM_UP -> BottomUpDirectoryNode(rootDir)
            }
        }

        override fun computeNext() {
            val file = nextFile()
            if (file != null) {
                setNext(file)
            }
            else {
                done()
            }
        }

        private fun nextFile(): File? {
            while (true) {
                // An empty stack means every node is exhausted, which ends the iteration.
                val top = stack.peek() ?: return null
                val file = top.nextFile()
                if (file == null) {
                    stack.pop()
                }
                else if (file == top.root || !file.isDirectory || stack.size >= maxDepth) {
                    return file
                }
                else {
                    stack.push(directoryState(file))
                }
            }
        }

        private inner class BottomUpDirectoryNode(rootDir: File) : DirectoryNode(rootDir) {
            private var rootVisited = false
            private var fileList: Array<File>? = null
            private var fileIndex = 0
            private var failed = false

            override fun nextFile(): File? {
                // Listing happens once, on the first call. The failed flag stops a null listing
                // from retrying and calling onFail again.
                if (!failed && fileList == null) {
                    if (onEnter?.invoke(root) == false)
                        return null

                    fileList = root.listFiles()

                    if (fileList == null) {
                        onFail?.invoke(root, AccessDeniedException(root, reason = "Cannot list files in a directory"))
                        failed = true
                    }
                }
                val fileList = fileList
                // Children come first, and the root follows the last child, even when listing
                // failed. onLeave runs on the call after that.
                if (fileList != null && fileIndex < fileList.size) {
                    return fileList[fileIndex++]
                }
                else if (!rootVisited) {
                    rootVisited = true
                    return root
                }
                else {
                    onLeave?.invoke(root)
                    return null
                }
            }
        }

        private inner class TopDownDirectoryNode(rootDir: File) : DirectoryNode(rootDir) {
            private var rootVisited = false
            private var fileList: Array<File>? = null
            private var fileIndex = 0

            override fun nextFile(): File? {
                return when {
                    // The root is yielded before listing, so a false onEnter hides the directory
                    // and everything under it.
                    !rootVisited -> {
                        if (onEnter?.invoke(root) == false)
                            return null
                        rootVisited = true
                        root
                    }
                    fileList == null
                        -> {
                        // A null listing reports onFail and then, like an empty directory, ends
                        // the node at once with onLeave.
                        fileList = root.listFiles()
                        if (fileList == null)
                            onFail?.invoke(root, AccessDeniedException(root, reason = "Cannot list files in a directory"))

                        if (fileList != null &&
                            fileList!!.isNotEmpty())
                                fileList!![fileIndex++]
                        else {
                            onLeave?.invoke(root)
                            null
                        }
                    }
                    fileIndex < fileList!!.size
                        -> fileList!![fileIndex++]
                    else -> {
                        onLeave?.invoke(root)
                        null
                    }
                }
            }
        }

        /**
         * Used when start is a regular file; it yields that file exactly once.
         */
        private inner class SingleFileNode(rootFile: File) : Node(rootFile) {
            private var visited = false

            override fun nextFile(): File? {
                if (visited) return null
                else {
                    visited = true
                    return root
                }
            }
        }
    }
}
