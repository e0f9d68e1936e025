/*
 * Finds the single fast with the latest end and reads it into a FastEntity, or returns null when
 * no row qualifies. The id is never read. The query keeps only rows with a positive end year,
 * month or day, sorts them by their end parts in descending order and takes one. Columns are
 * looked up by name, one step reads at most one row, and the statement is closed in finally on
 * every path.
 */
package app.db.mapper

import androidx.camera.lifecycle.ProcessCameraProvider
import app.ui.binding.UtilsHelper.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.data.store.FastEntity

public class FastMapper2(public val id: Int) : (Any?) -> Any? {
    public override fun invoke(input: Any?): Any? {
        val unit: Any?
        when (id) {
            else -> {
                val statement = input as SQLiteConnection
                // Sorting compares end_year first and falls back to month, day, hour, minute and
                // second only on ties. For two rows sharing year and month, end_day 10 wins over
                // end_day 5. A row whose three end date parts are all 0 is excluded even if its
                // end time parts are set.
                val statement_2 = statement.prepare("SELECT * FROM fasts WHERE end_year>0 OR end_month>0 OR end_day>0 ORDER BY end_year DESC, end_month DESC, end_day DESC, end_hour DESC, end_minute DESC, end_second DESC LIMIT 1")
                try {
                    val index = getColumnIndexOrThrow(statement_2, "id")
                    val index_2 = getColumnIndexOrThrow(statement_2, "goal")
                    val index_3 = getColumnIndexOrThrow(statement_2, "created_at")
                    val index_4 = getColumnIndexOrThrow(statement_2, "created_at_with_offset")
                    val index_5 = getColumnIndexOrThrow(statement_2, "created_at_offset")
                    val index_6 = getColumnIndexOrThrow(statement_2, "start_year")
                    val index_7 = getColumnIndexOrThrow(statement_2, "start_month")
                    val index_8 = getColumnIndexOrThrow(statement_2, "start_day")
                    val index_9 = getColumnIndexOrThrow(statement_2, "start_hour")
                    val index_10 = getColumnIndexOrThrow(statement_2, "start_minute")
                    val index_11 = getColumnIndexOrThrow(statement_2, "start_second")
                    val index_12 = getColumnIndexOrThrow(statement_2, "end_year")
                    val index_13 = getColumnIndexOrThrow(statement_2, "end_month")
                    val index_14 = getColumnIndexOrThrow(statement_2, "end_day")
                    val index_15 = getColumnIndexOrThrow(statement_2, "end_hour")
                    val index_16 = getColumnIndexOrThrow(statement_2, "end_minute")
                    val index_17 = getColumnIndexOrThrow(statement_2, "end_second")
                    // A single step is enough because of LIMIT 1. A false result means no row
                    // passed the WHERE filter, and the method returns null.
                    return if (statement_2.step()) {
                        val fastEntity = FastEntity()
                        fastEntity.id = statement_2.getLong(index)
                        // toInt keeps only the low 32 bits of the stored Long, so values must fit
                        // in an Int to read back unchanged.
                        fastEntity.goalHours = statement_2.getLong(index_2).toInt()
                        fastEntity.createdAt = statement_2.getLong(index_3)
                        fastEntity.createdAtWithOffset = statement_2.getLong(index_4)
                        fastEntity.createdAtOffset = statement_2.getLong(index_5)
                        fastEntity.startYear = statement_2.getLong(index_6).toInt()
                        fastEntity.startMonth = statement_2.getLong(index_7).toInt()
                        fastEntity.startDay = statement_2.getLong(index_8).toInt()
                        fastEntity.startHour = statement_2.getLong(index_9).toInt()
                        fastEntity.startMinute = statement_2.getLong(index_10).toInt()
                        fastEntity.startSecond = statement_2.getLong(index_11).toInt()
                        fastEntity.endYear = statement_2.getLong(index_12).toInt()
                        fastEntity.endMonth = statement_2.getLong(index_13).toInt()
                        fastEntity.endDay = statement_2.getLong(index_14).toInt()
                        fastEntity.endHour = statement_2.getLong(index_15).toInt()
                        fastEntity.endMinute = statement_2.getLong(index_16).toInt()
                        fastEntity.endSecond = statement_2.getLong(index_17).toInt()
                        fastEntity
                    } else null
                } finally {
                    // Closing here also covers the early return from inside the try.
                    statement_2.close()
                }
            }
        }
        return unit
    }
}
