/*
 * Reads every row of the goals table into a list of GoalRecord objects, whatever the kind. Each
 * column index is resolved by name before stepping, and then each row is copied into a new record.
 * The statement is closed in a finally block, so it is released even when a lookup or a read
 * throws.
 */
package app.db.mapper

import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import app.ui.binding.UtilsHelper.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.data.store.GoalRecord

class GoalMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {

            else -> {
                val statement = (value as SQLiteConnection).prepare("SELECT * FROM goals")
                try {
                    // The string passed to each lookup, not the variable name, decides the column:
                    // offsetIndex holds created_at_with_offset, endIndex holds start_year and
                    // baseIndex2 holds configuration.
                    val goalIndex = getColumnIndexOrThrow(statement, "id_goal")
                    val namedIndex = getColumnIndexOrThrow(statement, "objective")
                    val someIndex = getColumnIndexOrThrow(statement, "start_value")
                    val res = getColumnIndexOrThrow(statement, "target_value")
                    val statementIndex = getColumnIndexOrThrow(statement, "end_value")
                    val diffIndex = getColumnIndexOrThrow(statement, "state")
                    val atIndex = getColumnIndexOrThrow(statement, "created_at")
                    val offsetIndex =
                        getColumnIndexOrThrow(statement, "created_at_with_offset")
                    val baseIndex = getColumnIndexOrThrow(statement, "created_at_offset")
                    val endIndex = getColumnIndexOrThrow(statement, "start_year")
                    val rawMoveIndex = getColumnIndexOrThrow(statement, "start_month")
                    val createdAtIndex = getColumnIndexOrThrow(statement, "start_day")
                    val localIndex = getColumnIndexOrThrow(statement, "end_year")
                    val offsetIndex2 = getColumnIndexOrThrow(statement, "end_month")
                    val atIndex2 = getColumnIndexOrThrow(statement, "end_day")
                    val baseIndex2 = getColumnIndexOrThrow(statement, "configuration")
                    val results = ArrayList<GoalRecord>()

                    while (statement.step()) {
                        val goalRecord = GoalRecord()
                        goalRecord.goalId = statement.getLong(goalIndex)
                        // Only objective and configuration are checked for NULL and may come back
                        // as null; every other column is read directly.
                        goalRecord.objectiveName =
                            if (statement.isNull(namedIndex)) null else statement.getText(namedIndex)
                        // The three value columns are read as Double and narrowed to Float, so
                        // precision is lost; 1234567.89 comes back as 1234567.875.
                        goalRecord.startValue = statement.getDouble(someIndex).toFloat()
                        goalRecord.targetValue = statement.getDouble(res).toFloat()
                        goalRecord.endValue = statement.getDouble(statementIndex).toFloat()
                        goalRecord.state = statement.getLong(diffIndex).toInt()
                        goalRecord.createdAtMillis = statement.getLong(atIndex)
                        // created_at_with_offset fills localMillis and created_at_offset fills
                        // offsetMillis. Both, like created_at, stay Long.
                        goalRecord.localMillis = statement.getLong(offsetIndex)
                        goalRecord.offsetMillis = statement.getLong(baseIndex)
                        // Date parts are narrowed from Long with toInt, keeping only the low 32
                        // bits.
                        goalRecord.startYear = statement.getLong(endIndex).toInt()
                        goalRecord.startMonth = statement.getLong(rawMoveIndex).toInt()
                        goalRecord.startDay = statement.getLong(createdAtIndex).toInt()
                        goalRecord.endYear = statement.getLong(localIndex).toInt()
                        goalRecord.endMonth = statement.getLong(offsetIndex2).toInt()
                        goalRecord.endDay = statement.getLong(atIndex2).toInt()
                        goalRecord.configurationJson =
                            if (statement.isNull(baseIndex2)) null else statement.getText(
                                baseIndex2
                            )
                        results.add(goalRecord)
                    }
                    // No rows gives an empty list rather than null.
                    return results
                } finally {
                    statement.close()
                }
            }

        }
    }
}
