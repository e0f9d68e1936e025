/*
 * Clears the entries_to_assets table through the SQLiteConnection passed to invoke, for any kind,
 * and returns null.
 */
package app.mapping

import androidx.sqlite.SQLiteConnection
import kotlin.Function1
import kotlin.Unit

class DatabaseAction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = when (kind) {
        else -> {
            val rawStatement = (p0 as SQLiteConnection)

            val _stmt =
                rawStatement.prepare("DELETE FROM entries_to_assets")
            // The finally block closes the statement even if step throws.
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
            null
        }
    }
}
