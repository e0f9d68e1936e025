package app.db.mapper

import androidx.compose.ui.text.style.TextMotion
import androidx.sqlite.SQLiteConnection

/**
 * Each id selects an unrelated mapping; every id other than 0 or 1 runs the delete branch.
 */
public class EntryTagCleanupMapper(public val id: Int) : (Any?) -> Any? {
    public override fun invoke(input: Any?): Any? {
        val unit: Any?
        when (id) {
            0 -> {
                val entry = input as a4.o_2
                // For b=2 and c=5 this renders "[2, 5)".
                return "[${entry.b}, ${entry.c})"
            }
            1 -> {
                val intValue = input as Int
                unit = TextMotion.Linearity(intValue)
            }
            else -> {
                val connection = input as SQLiteConnection
                val statement = connection.prepare("DELETE FROM entries_to_tags")
                try {
                    statement.B0()
                } finally {
                    statement.close()
                }
                unit = null
            }
        }
        return unit
    }
}
