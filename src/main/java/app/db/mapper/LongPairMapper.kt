package app.db.mapper

import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import androidx.sqlite.SQLiteConnection

// variant 0 restores a pair of values from a list; any other variant clears entries_to_text_scale_values
class LongPairMapper(@JvmField val variant: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (variant) {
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
