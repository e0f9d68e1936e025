/*
 * Reads the earliest date in weight_entries and returns it as an IntTriple, or null when the table
 * is empty; kind is ignored.
 */
package app.mapping

import androidx.sqlite.SQLiteConnection
import kotlin.Function1
import kotlin.Unit

class DatabaseMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = when (kind) {
        else -> {
            // Sorting by year, then month, then day, with LIMIT 1, selects the oldest date.
            val statement = (p0 as SQLiteConnection).prepare(
                "SELECT year, month, day FROM weight_entries ORDER BY year ASC, month ASC, day ASC LIMIT 1"
            )
            try {
                // step returns false when no row exists, and the result is then null; columns 0, 1
                // and 2 fill first, second and third.
                if (statement.step()) {
                    val header = app.data.store.IntTriple()
                    header.first = statement.getLong(0).toInt()
                    header.second = statement.getLong(1).toInt()
                    header.third = statement.getLong(2).toInt()
                    header
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }
    }
}
