/*
 * Loads every fast row whose end year, month and day are all positive, newest end first, as
 * FastEntity objects. The query runs on the given SQLite connection. Column positions are resolved
 * by name once, and then each stepped row is copied field by field into a new entity. The
 * statement is closed whether reading succeeds or throws.
 */
package app.db.mapper

import androidx.compose.ui.text.style.BaselineShift
import app.ui.binding.UtilsHelper.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.data.store.FastEntity

class FastMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            else -> DefaultMapper(value as SQLiteConnection)
        }
    }

    private fun DefaultMapper(connection: SQLiteConnection): Any? {
        // Rows with any of end_year, end_month or end_day at 0 or below are left out. Ordering
        // compares the end parts from year down to second, so two fasts ending on the same day are
        // ordered by hour, then minute, then second, latest first.
        val statement = connection.prepare("SELECT * FROM fasts WHERE end_year>0 AND end_month>0 AND end_day>0 ORDER BY end_year DESC, end_month DESC, end_day DESC, end_hour DESC, end_minute DESC, end_second DESC")
        try {
            val results = ArrayList<FastEntity>()
            // Indexes are looked up by name rather than assumed from the SELECT * order, so a
            // change in column order leaves the mapping intact.
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val goalIndex = getColumnIndexOrThrow(statement, "goal")
            val createdAtIndex = getColumnIndexOrThrow(statement, "created_at")
            val createdAtWithOffsetIndex = getColumnIndexOrThrow(statement, "created_at_with_offset")
            val createdAtOffsetIndex = getColumnIndexOrThrow(statement, "created_at_offset")
            val startYearIndex = getColumnIndexOrThrow(statement, "start_year")
            val startMonthIndex = getColumnIndexOrThrow(statement, "start_month")
            val startDayIndex = getColumnIndexOrThrow(statement, "start_day")
            val startHourIndex = getColumnIndexOrThrow(statement, "start_hour")
            val startMinuteIndex = getColumnIndexOrThrow(statement, "start_minute")
            val startSecondIndex = getColumnIndexOrThrow(statement, "start_second")
            val endYearIndex = getColumnIndexOrThrow(statement, "end_year")
            val endMonthIndex = getColumnIndexOrThrow(statement, "end_month")
            val endDayIndex = getColumnIndexOrThrow(statement, "end_day")
            val endHourIndex = getColumnIndexOrThrow(statement, "end_hour")
            val endMinuteIndex = getColumnIndexOrThrow(statement, "end_minute")
            val endSecondIndex = getColumnIndexOrThrow(statement, "end_second")

            while (statement.step()) {
                val entity = FastEntity()
                entity.id = statement.getLong(idIndex)
                // Integer columns are read as Long and narrowed with toInt, which keeps only the
                // low 32 bits; for example 4294967297 becomes 1.
                entity.goalHours = statement.getLong(goalIndex).toInt()
                // The three created_at columns are kept as Long without narrowing.
                entity.createdAt = statement.getLong(createdAtIndex)
                entity.createdAtWithOffset = statement.getLong(createdAtWithOffsetIndex)
                entity.createdAtOffset = statement.getLong(createdAtOffsetIndex)
                entity.startYear = statement.getLong(startYearIndex).toInt()
                entity.startMonth = statement.getLong(startMonthIndex).toInt()
                entity.startDay = statement.getLong(startDayIndex).toInt()
                entity.startHour = statement.getLong(startHourIndex).toInt()
                entity.startMinute = statement.getLong(startMinuteIndex).toInt()
                entity.startSecond = statement.getLong(startSecondIndex).toInt()
                entity.endYear = statement.getLong(endYearIndex).toInt()
                entity.endMonth = statement.getLong(endMonthIndex).toInt()
                entity.endDay = statement.getLong(endDayIndex).toInt()
                entity.endHour = statement.getLong(endHourIndex).toInt()
                entity.endMinute = statement.getLong(endMinuteIndex).toInt()
                entity.endSecond = statement.getLong(endSecondIndex).toInt()
                results.add(entity)
            }

            // With no matching rows the list is empty, never null.
            return results
        } finally {
            statement.close()
        }
    }

    private fun DefaultMapper(value: Float): BaselineShift {
        return BaselineShift(value)
    }
}
