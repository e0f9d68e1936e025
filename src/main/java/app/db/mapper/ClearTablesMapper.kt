/*
 * Deletes all rows of one table over the SQLiteConnection passed in, picking the table by variant,
 * and returns null.
 */
package app.db.mapper

import androidx.compose.ui.text.font.FontSynthesis
import androidx.sqlite.SQLiteConnection

// variant 0 wraps an Int; variant 1 clears drinks; any other variant clears goal_success_weeks
class ClearTablesMapper(@JvmField val variant: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Only variant 1 clears drinks; every other value, 0 included, clears goal_success_weeks.
        when (variant) {
            1 -> {
                val statement = (value as SQLiteConnection).prepare("DELETE FROM drinks")
                try {
                    // step runs the delete, and finally closes the statement even if step throws.
                    statement.step()
                } finally {
                    statement.close()
                }
            }
            else -> {
                val statement = (value as SQLiteConnection).prepare("DELETE FROM goal_success_weeks")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
            }
        }
        return null
    }
}
