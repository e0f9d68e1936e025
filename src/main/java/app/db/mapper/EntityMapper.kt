package app.db.mapper

import androidx.compose.ui.geometry.Offset
import androidx.sqlite.SQLiteConnection
import app.data.store.IntTriple

class EntityMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            else -> {
                // Reads only the latest date. The result stays null when the table is empty.
                val statement = (value as SQLiteConnection)
                    .prepare("SELECT year, month, day FROM weight_entries ORDER BY year DESC, month DESC, day DESC LIMIT 1")
                try {
                    var result: IntTriple? = null
                    if (statement.step()) {
                        val container = IntTriple()
                        // Columns are read by position in the SELECT list: year, month, day.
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

    private fun DefaultMapper(value: Any?): a4.v_2 {
        val processedValue = value as List<Any>
        // The list holds a non-null Boolean at 0 and the saved entity at 1.
        val isMetric = (processedValue[0] as Boolean?)!!
        val rawEntity = processedValue[1]
        val saver = a4.q2_2.b

        val namedField = if (rawEntity == false || rawEntity == null) {
            null
        } else {
            (saver.G as (Any?) -> Any?).invoke(rawEntity) as a4.g_2?
        }

        // A false or null entity leaves namedField null, so this throws. The entity is required.
        return a4.v_2(namedField!!.a, isMetric)
    }
}
