package app.db.mapper

import androidx.sqlite.SQLiteConnection

/**
 * Id 0 restores a saved pair, id 1 ignores its receiver and returns Unit, and any other id clears
 * goals.
 */
public class GoalMapper2(public val id: Int) : (Any?) -> Any? {
    public override fun invoke(input: Any?): Any? {
        val unit: Any?
        when (id) {
            0 -> {
                val array = input as List<Any?>
                val saver = a4.f2_2.i
                val text = array[0] as String? ?: throw NullPointerException()
                val raw = array[1]
                // A stored false is restored as null
                val value = if (raw != false) raw?.let { (saver.G as (Any?) -> Any?)(it) as a4.x2_2 } else null
                // The text must be non-null, but value may be null here when the stored slot was
                // null or false.
                return a4.h_2.a_2(text, value)
            }
            1 -> {
                val receiver = input as o3.a1_2.a_2
                unit = Unit
            }
            else -> {
                val connection = input as SQLiteConnection
                val statement = connection.prepare("DELETE FROM goals")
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
