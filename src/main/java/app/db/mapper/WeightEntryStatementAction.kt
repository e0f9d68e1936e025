/*
 * Deletes every row of weight_entries through the given SQLiteConnection and returns null. The
 * constructor integer has no effect because only the else branch exists, and the statement is
 * closed in finally even if step throws.
 */
package app.db.mapper

import androidx.sqlite.SQLiteConnection

internal class WeightEntryStatementAction(
    private val `$platformDispatcher`: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (`$platformDispatcher`) {
        else -> {
val statementAndroid = p0 as SQLiteConnection
                val _stmt = statementAndroid.prepare("DELETE FROM weight_entries")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                null
            }
    }
}
