/*
 * Clears every row of entries_to_tags through the given connection, whatever the id, and returns
 * null.
 */
package app.db.mapper

import androidx.compose.ui.text.style.TextMotion
import androidx.sqlite.SQLiteConnection

public class EntryTagCleanupMapper(public val id: Int) : (Any?) -> Any? {
    public override fun invoke(input: Any?): Any? {
        val unit: Any?
        when (id) {
            else -> {
                val connection = input as SQLiteConnection
                val statement = connection.prepare("DELETE FROM entries_to_tags")
                // The statement is closed in finally, so it is released even if step throws.
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                unit = null
            }
        }
        return unit
    }
}
