package app.db.mapper

import app.data.store.LegacyWeightEntryRecord

/**
 * Id 0 wraps a locale, id 1 clears entries, and any other id loads the earliest water entry.
 */
public class LocaleMapper(public val id: Int) : (Any?) -> Any? {
    public override fun invoke(input: Any?): Any? {
        val unit: Any?
        when (id) {
            0 -> {
                val tag = input as String
                // forLanguageTag does not throw on an ill-formed tag; parts it cannot parse are
                // dropped.
                val localeFactory = java.util.Locale.forLanguageTag(tag)
                unit = g4.b_2(localeFactory)
            }
            1 -> {
                val connection = input as p7.a_2
                val statement = connection.J0("DELETE FROM entries")
                try {
                    statement.B0()
                } finally {
                    statement.close()
                }
                unit = null
            }
            else -> {
                val statement = input as p7.a_2
                // Ordering by year, month and day with LIMIT 1 gives the oldest dated row. Rows on
                // the same day come back in no fixed order.
                val statement_3 = statement.J0("SELECT * FROM water_entries ORDER BY year ASC, month ASC, day ASC LIMIT 1")
                try {
                    val index = ff.q_2.n(statement_3, "id")
                    val index_5 = ff.q_2.n(statement_3, "created_at")
                    val index_3 = ff.q_2.n(statement_3, "created_at_with_offset")
                    val index_4 = ff.q_2.n(statement_3, "created_at_offset")
                    val index_6 = ff.q_2.n(statement_3, "year")
                    val index_7 = ff.q_2.n(statement_3, "month")
                    val index_8 = ff.q_2.n(statement_3, "day")
                    val index_9 = ff.q_2.n(statement_3, "volume")
                    // Returns null when water_entries is empty.
                    return if (statement_3.B0()) {
                        val legacyWeightEntryRecord = LegacyWeightEntryRecord()
                        legacyWeightEntryRecord.id = statement_3.getLong(index)
                        legacyWeightEntryRecord.createdAt = statement_3.getLong(index_5)
                        legacyWeightEntryRecord.createdAtWithOffset = statement_3.getLong(index_3)
                        legacyWeightEntryRecord.createdAtOffset = statement_3.getLong(index_4)
                        legacyWeightEntryRecord.year = statement_3.getLong(index_6).toInt()
                        legacyWeightEntryRecord.month = statement_3.getLong(index_7).toInt()
                        legacyWeightEntryRecord.day = statement_3.getLong(index_8).toInt()
                        // The volume column is read as Double and narrowed to Float.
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
