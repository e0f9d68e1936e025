/*
 * Deletes all rows from goals on the given SQLiteConnection and returns null. The id is never
 * read, so every instance behaves the same.
 */
package app.db.mapper

import androidx.sqlite.SQLiteConnection

public class GoalMapper2(public val id: Int) : (Any?) -> Any? {
    public override fun invoke(input: Any?): Any? {
        val unit: Any?
        when (id) {
            else -> {
                val connection = input as SQLiteConnection
                val statement = connection.prepare("DELETE FROM goals")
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
