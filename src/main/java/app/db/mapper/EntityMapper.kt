/*
 * Reads the date of the most recent weight entry from an open SQLite connection. The query sorts
 * by year, month and then day, all descending, and keeps one row, which becomes an IntTriple of
 * (year, month, day).
 */
package app.db.mapper

import androidx.sqlite.SQLiteConnection
import app.data.store.IntTriple

class EntityMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            else -> {
                val statement = (value as SQLiteConnection)
                    .prepare("SELECT year, month, day FROM weight_entries ORDER BY year DESC, month DESC, day DESC LIMIT 1")
                try {
                    var result: IntTriple? = null
                    // An empty table leaves step false, so the result is null.
                    if (statement.step()) {
                        val container = IntTriple()
                        container.first = statement.getLong(0).toInt()
                        container.second = statement.getLong(1).toInt()
                        container.third = statement.getLong(2).toInt()
                        result = container
                    }
                    result
                } finally {
                    statement.close()
                }
            }
            // 700 ms enter and exit transitions
        }
    }
}
