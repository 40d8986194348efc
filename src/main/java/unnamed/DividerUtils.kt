package unnamed

import com.fondesa.recyclerviewdivider.Orientation
import com.fondesa.recyclerviewdivider.Side
import java.util.EnumMap

/**
 * Creates a [DividerInfo] instance.
 * @param orientation this divider's orientation
 * @return instance of [DividerInfo].
 */
fun createDivider(grid: GridLayoutInfo, index: Int, groupCount: Int, orientation: Orientation): DividerInfo {
 return DividerInfo(grid, index, groupCount, orientation)
}


/**
 * Finds all the [Orientation.VERTICAL] and [Orientation.HORIZONTAL] dividers around the cell at the given [position].
 *-----------------------------------------------------------
 * 這個item上下左右四個分隔線
 *-----------------------------------------------------------
 * @param position position of the cell in the grid.
 * @return a map where the key is the related side, while the value is its corresponding [DividerInfo].
 */
fun dividersAroundCell(grid: GridLayoutInfo, position: Int): EnumMap<Side, DividerInfo> {
 // first is the line index, second is the cell index inside that line.
 val cellPosition = findGridPosition(grid = grid, position = position)
 val line = cellPosition.first
 val cellIndex = cellPosition.second

     //--------------------------------------------------
     //分隔線的對象信息
     //--------------------------------------------------
 return createDividerMap<DividerInfo>().apply {
         // In a vertical grid, START/END step along the cell index and TOP/BOTTOM along the line
         // index; otherwise the two are swapped. E.g. cell Pair(1, 1) vertically gets START (1,
         // 1), END (2, 1), TOP (1, 1), BOTTOM (1, 2).
         if (grid.orientation.isVertical) {//垂直水平

             //------------------------------------------------------
             //2.1左側分隔線
             //------------------------------------------------------
             put(Side.START, createDivider(grid, cellIndex,   line, Orientation.VERTICAL))
             //------------------------------------------------------
             //2.2上側
             //------------------------------------------------------
             put(Side.TOP, createDivider(grid, cellIndex, line,    Orientation.HORIZONTAL))
             //------------------------------------------------------
             //2.3右側
             //------------------------------------------------------
             put(Side.END, createDivider(grid, cellIndex + 1, line, Orientation.VERTICAL))
             //------------------------------------------------------
             //2.4下側
             //------------------------------------------------------
             put(Side.BOTTOM, createDivider(grid, cellIndex, line + 1, Orientation.HORIZONTAL))

         } else {//水平垂直
         //------------------------------------------------------
         //2.1左側
         //------------------------------------------------------
             put(Side.START, createDivider(grid, line, cellIndex,   Orientation.VERTICAL))
         //------------------------------------------------------
         //2.2上側
         //------------------------------------------------------
             put(Side.TOP, createDivider(grid, line, cellIndex, Orientation.HORIZONTAL))
         //------------------------------------------------------
         //2.3右側
         //------------------------------------------------------
             put(Side.END, createDivider(grid, line + 1, cellIndex, Orientation.VERTICAL))
         //------------------------------------------------------
         //2.4下側
         //------------------------------------------------------
             put(Side.BOTTOM, createDivider(grid, line, cellIndex + 1, Orientation.HORIZONTAL))
         }
     }
}


/**
 * Returns the [Pair] of the line index and of the index inside that line
 * of the cell at the given [position].
 *
 * #### Example
 *                                 `// Grid of 6 cells in lines of 3 cells`
 *                                 `// line 0     [position 0]   [position 1]   [position 2]`
 *                                 `// line 1     [position 3]   [position 4]   [position 5]`
 * For position 4 it returns Pair(1, 1).
 */
fun findGridPosition(grid: GridLayoutInfo, position: Int): Pair<Int, Int> {
 var lineIndex = 0
 var cellsThroughLine = 0
 grid.lines.forEach { line ->
 val count = line.cells.size
 // Cells before this line are subtracted; the value is meaningful only for the line that is
 // returned.
 val spanIndex = position - cellsThroughLine
 cellsThroughLine += count
 // cellsThroughLine now counts every cell through this line, so the first line whose total exceeds
 // position holds it. E.g. lines of 3, position 4: totals 3 then 6, giving Pair(1, 4 - 3) =
 // Pair(1, 1).
 if (cellsThroughLine > position) return lineIndex to spanIndex
 lineIndex++
 }
 // Reached when the grid has no lines or position is at least the total cell count; lines with no
 // cells are passed over.
 throw IndexOutOfBoundsException("The grid doesn't contain the item at position $position.")
}
