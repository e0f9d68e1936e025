/*
 * Runs one of two database jobs chosen by id. Id 1 deletes every row from entries and returns
 * null. Any other id reads the earliest water_entries row into a LegacyWeightEntryRecord, or
 * returns null if the table is empty. Both branches close their prepared statement in finally, so
 * it is released on success, on return and on exception.
 */
package app.db.mapper

import androidx.compose.ui.text.intl.Locale
import app.ui.binding.UtilsHelper.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.data.store.LegacyWeightEntryRecord

public class LocaleMapper(public val id: Int) : (Any?) -> Any? {
    public override fun invoke(input: Any?): Any? {
        val unit: Any?
        when (id) {
            1 -> {
                val connection = input as SQLiteConnection
                val statement = connection.prepare("DELETE FROM entries")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                unit = null
            }
            else -> {
                val statement = input as SQLiteConnection
                // Rows are ordered by year, then month, then day, all ascending. Rows on the same
                // day have no defined order, so which of them comes back is up to SQLite.
                val statement_3 = statement.prepare("SELECT * FROM water_entries ORDER BY year ASC, month ASC, day ASC LIMIT 1")
                try {
                    val index = getColumnIndexOrThrow(statement_3, "id")
                    val index_5 = getColumnIndexOrThrow(statement_3, "created_at")
                    val index_3 = getColumnIndexOrThrow(statement_3, "created_at_with_offset")
                    val index_4 = getColumnIndexOrThrow(statement_3, "created_at_offset")
                    val index_6 = getColumnIndexOrThrow(statement_3, "year")
                    val index_7 = getColumnIndexOrThrow(statement_3, "month")
                    val index_8 = getColumnIndexOrThrow(statement_3, "day")
                    val index_9 = getColumnIndexOrThrow(statement_3, "volume")
                    // Only the first row is read, since LIMIT 1 leaves nothing for a second step.
                    return if (statement_3.step()) {
                        val legacyWeightEntryRecord = LegacyWeightEntryRecord()
                        legacyWeightEntryRecord.id = statement_3.getLong(index)
                        legacyWeightEntryRecord.createdAt = statement_3.getLong(index_5)
                        legacyWeightEntryRecord.createdAtWithOffset = statement_3.getLong(index_3)
                        legacyWeightEntryRecord.createdAtOffset = statement_3.getLong(index_4)
                        legacyWeightEntryRecord.year = statement_3.getLong(index_6).toInt()
                        legacyWeightEntryRecord.month = statement_3.getLong(index_7).toInt()
                        legacyWeightEntryRecord.day = statement_3.getLong(index_8).toInt()
                        // The volume column is read as a Double and narrowed to Float, which can
                        // lose precision beyond about seven significant digits.
                        legacyWeightEntryRecord.weight = statement_3.getDouble(index_9).toFloat()
                        legacyWeightEntryRecord
                    } else null
                } finally {
                    statement_3.close()
                }
            }
        }
        return unit
    }
}
