package app.db.mapper

import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import androidx.sqlite.SQLiteConnection

// variant 0 restores a pair of values from a list; any other variant clears entries_to_text_scale_values
class LongPairMapper(@JvmField val variant: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> {
                val list = value as List<*>
                // Both entries must be non-null and go through OffsetConverterPair; a null entry
                // throws NullPointerException.
                val a = list[0]?.let { EntityMappers.OffsetConverterPair.converter(it) as TextUnit? }!!.a
                val a2 = list[1]?.let { EntityMappers.OffsetConverterPair.converter(it) as TextUnit? }!!.a
                return TextIndent(a, a2)
            }
            else -> {
                val statement = (value as SQLiteConnection).prepare("DELETE FROM entries_to_text_scale_values")
                try {
                    // One step runs the DELETE, and the statement is closed even if it throws.
                    statement.step()
                } finally {
                    statement.close()
                }
                return null
            }
        }
    }
}
