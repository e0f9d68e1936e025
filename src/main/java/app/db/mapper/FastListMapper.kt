/*
 * Loads every row of the fasts table into a list of FastEntity objects through a given
 * SQLiteConnection. The id is not consulted, so any value runs the same query. Column positions
 * are looked up by name once, and then each step of the statement copies one row's seventeen
 * columns into a fresh entity. The statement is closed in finally whether the read finishes or
 * throws. An empty table yields an empty list rather than null.
 */
package app.db.mapper

import app.ui.binding.UtilsHelper.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.data.store.FastEntity
import java.util.ArrayList

public class FastListMapper(public val id: Int) : (Any?) -> Any? {
    public override fun invoke(input: Any?): Any? {
        when (id) {
            else -> {
                val connection = input as SQLiteConnection
                // There is no ORDER BY, so the list follows whatever order SQLite returns the rows
                // in.
                val statement = connection.prepare("SELECT * FROM fasts")
                try {
                    // Indices are resolved once, before the loop, so each row is read by position
                    // instead of looking the names up again.
                    val index = getColumnIndexOrThrow(statement, "id")
                    val index_3 = getColumnIndexOrThrow(statement, "goal")
                    val index_2 = getColumnIndexOrThrow(statement, "created_at")
                    val index_4 = getColumnIndexOrThrow(statement, "created_at_with_offset")
                    val index_5 = getColumnIndexOrThrow(statement, "created_at_offset")
                    val index_6 = getColumnIndexOrThrow(statement, "start_year")
                    val index_7 = getColumnIndexOrThrow(statement, "start_month")
                    val index_8 = getColumnIndexOrThrow(statement, "start_day")
                    val index_9 = getColumnIndexOrThrow(statement, "start_hour")
                    val index_10 = getColumnIndexOrThrow(statement, "start_minute")
                    val index_11 = getColumnIndexOrThrow(statement, "start_second")
                    val index_12 = getColumnIndexOrThrow(statement, "end_year")
                    val index_13 = getColumnIndexOrThrow(statement, "end_month")
                    val index_14 = getColumnIndexOrThrow(statement, "end_day")
                    val index_15 = getColumnIndexOrThrow(statement, "end_hour")
                    val index_16 = getColumnIndexOrThrow(statement, "end_minute")
                    val index_17 = getColumnIndexOrThrow(statement, "end_second")
                    val arrayList = ArrayList<FastEntity>()
                    // step returns true while a row is available. Each pass adds one new entity,
                    // so the list grows by exactly one per row.
                    while (statement.step()) {
                        val workSpecIdMapper = FastEntity()
                        workSpecIdMapper.id = statement.getLong(index)
                        // Long.toInt keeps only the low 32 bits, so a stored 4294967297 would
                        // become 1. The goal and the date and time parts must fit in an Int to
                        // read back unchanged.
                        workSpecIdMapper.goalHours = statement.getLong(index_3).toInt()
                        // The three created_at values stay Long, unlike the date and time fields.
                        workSpecIdMapper.createdAt = statement.getLong(index_2)
                        workSpecIdMapper.createdAtWithOffset = statement.getLong(index_4)
                        workSpecIdMapper.createdAtOffset = statement.getLong(index_5)
                        workSpecIdMapper.startYear = statement.getLong(index_6).toInt()
                        workSpecIdMapper.startMonth = statement.getLong(index_7).toInt()
                        workSpecIdMapper.startDay = statement.getLong(index_8).toInt()
                        workSpecIdMapper.startHour = statement.getLong(index_9).toInt()
                        workSpecIdMapper.startMinute = statement.getLong(index_10).toInt()
                        workSpecIdMapper.startSecond = statement.getLong(index_11).toInt()
                        workSpecIdMapper.endYear = statement.getLong(index_12).toInt()
                        workSpecIdMapper.endMonth = statement.getLong(index_13).toInt()
                        workSpecIdMapper.endDay = statement.getLong(index_14).toInt()
                        workSpecIdMapper.endHour = statement.getLong(index_15).toInt()
                        workSpecIdMapper.endMinute = statement.getLong(index_16).toInt()
                        workSpecIdMapper.endSecond = statement.getLong(index_17).toInt()
                        arrayList.add(workSpecIdMapper)
                    }
                    return arrayList
                } finally {
                    statement.close()
                }
            }
        }
    }
}
