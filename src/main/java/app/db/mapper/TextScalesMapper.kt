/*
 * Both branches do one thing and return. Restoring packs the raw bits of two floats into an
 * Offset. The table branch runs a single DELETE, closes its statement in a finally block and then
 * returns null.
 */
package app.db.mapper

import androidx.compose.ui.geometry.Offset
import androidx.sqlite.SQLiteConnection

/**
 * Kind 0 restores a packed float pair from a stored list; any other kind clears the text_scales table.
 */
class TextScalesMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> DefaultMapper(value)
        else -> {
            val statement = (value as SQLiteConnection).prepare("DELETE FROM text_scales")
            try {
                statement.step()
            } finally {
                statement.close()
            }
            null
        }
    }

    private fun DefaultMapper(value: Any?): Offset {
        if (value == false) return Offset(0x7FC00000_7FC00000L)
        val coords = value as MutableList<*>
        val x = (coords[0] as Float?)!!
        val y = (coords[1] as Float?)!!
        // x fills the high 32 bits. The mask stops the sign extension of a negative y from
        // overwriting them.
        val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
        return Offset(packed)
    }
}
