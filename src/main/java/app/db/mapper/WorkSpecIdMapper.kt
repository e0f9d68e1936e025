/*
 * Runs one of two read queries, picked by id. Id 1 collects the distinct work_spec_id values from
 * SystemIdInfo into a list of strings. Any other id loads the fast with the earliest start into a
 * FastEntity, or returns null if fasts has no rows. Each branch prepares a statement on the given
 * SQLiteConnection, steps through its results and closes the statement in finally, including when
 * it returns from inside the try.
 */
package app.db.mapper

import androidx.compose.ui.text.style.TextAlign
import app.ui.binding.UtilsHelper.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.data.store.FastEntity
import java.util.ArrayList

public class WorkSpecIdMapper(public val id: Int) : (Any?) -> Any? {
    public override fun invoke(input: Any?): Any? {
        when (id) {
            1 -> {
                val statement = input as SQLiteConnection
                // DISTINCT collapses repeated ids, so each value appears once. An empty table
                // gives an empty list, not null.
                val statement_2 = statement.prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo")
                try {
                    val element = ArrayList<String>()
                    while (statement_2.step()) {
                        // The query selects a single column, so index 0 is always work_spec_id.
                        val bindingAdapter4 = statement_2.getText(0)
                        element.add(bindingAdapter4)
                    }
                    return element
                } finally {
                    statement_2.close()
                }
            }
            else -> {
                val statement = input as SQLiteConnection
                // Ordering is by start_year, then month, day, hour, minute and second, each
                // ascending. On the same day, a fast with start_hour 6 comes before one with
                // start_hour 9. Unlike the latest-end query in FastMapper2, no WHERE clause
                // filters rows here, so rows with zero start parts sort before any positive ones.
                val statement_3 = statement.prepare("SELECT * FROM fasts ORDER BY start_year ASC, start_month ASC, start_day ASC, start_hour ASC, start_minute ASC, start_second ASC LIMIT 1")
                try {
                    // Column positions are looked up by name, so the reads below do not depend on
                    // the table's column order.
                    val index = getColumnIndexOrThrow(statement_3, "id")
                    val index_2 = getColumnIndexOrThrow(statement_3, "goal")
                    val index_3 = getColumnIndexOrThrow(statement_3, "created_at")
                    val index_4 = getColumnIndexOrThrow(statement_3, "created_at_with_offset")
                    val index_5 = getColumnIndexOrThrow(statement_3, "created_at_offset")
                    val index_6 = getColumnIndexOrThrow(statement_3, "start_year")
                    val index_7 = getColumnIndexOrThrow(statement_3, "start_month")
                    val index_8 = getColumnIndexOrThrow(statement_3, "start_day")
                    val index_9 = getColumnIndexOrThrow(statement_3, "start_hour")
                    val index_10 = getColumnIndexOrThrow(statement_3, "start_minute")
                    val index_11 = getColumnIndexOrThrow(statement_3, "start_second")
                    val index_12 = getColumnIndexOrThrow(statement_3, "end_year")
                    val index_13 = getColumnIndexOrThrow(statement_3, "end_month")
                    val index_14 = getColumnIndexOrThrow(statement_3, "end_day")
                    val index_15 = getColumnIndexOrThrow(statement_3, "end_hour")
                    val index_16 = getColumnIndexOrThrow(statement_3, "end_minute")
                    val index_17 = getColumnIndexOrThrow(statement_3, "end_second")
                    // One step is enough because of LIMIT 1. It returns false only when fasts is
                    // empty.
                    return if (statement_3.step()) {
                        val fastEntity = FastEntity()
                        fastEntity.id = statement_3.getLong(index)
                        // Each Int field takes the low 32 bits of the stored Long through toInt.
                        // The three created_at fields keep their full Long value.
                        fastEntity.goalHours = statement_3.getLong(index_2).toInt()
                        fastEntity.createdAt = statement_3.getLong(index_3)
                        fastEntity.createdAtWithOffset = statement_3.getLong(index_4)
                        fastEntity.createdAtOffset = statement_3.getLong(index_5)
                        fastEntity.startYear = statement_3.getLong(index_6).toInt()
                        fastEntity.startMonth = statement_3.getLong(index_7).toInt()
                        fastEntity.startDay = statement_3.getLong(index_8).toInt()
                        fastEntity.startHour = statement_3.getLong(index_9).toInt()
                        fastEntity.startMinute = statement_3.getLong(index_10).toInt()
                        fastEntity.startSecond = statement_3.getLong(index_11).toInt()
                        fastEntity.endYear = statement_3.getLong(index_12).toInt()
                        fastEntity.endMonth = statement_3.getLong(index_13).toInt()
                        fastEntity.endDay = statement_3.getLong(index_14).toInt()
                        fastEntity.endHour = statement_3.getLong(index_15).toInt()
                        fastEntity.endMinute = statement_3.getLong(index_16).toInt()
                        fastEntity.endSecond = statement_3.getLong(index_17).toInt()
                        fastEntity
                    } else null
                } finally {
                    statement_3.close()
                }
            }
        }
    }
}
