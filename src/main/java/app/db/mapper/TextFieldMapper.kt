/*
 * Empties the text_fields table through the SQLiteConnection passed in, for any id, and returns
 * null. The input must be a SQLiteConnection, or the cast throws ClassCastException.
 */
package app.db.mapper

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.sqlite.SQLiteConnection

public class TextFieldMapper(public val id: Int) : (Any?) -> Any? {
    public override fun invoke(input: Any?): Any? {
        val unit: Any?
        when (id) {
            else -> {
                val connection = input as SQLiteConnection
                val statement = connection.prepare("DELETE FROM text_fields")
                // The finally block closes the statement even when step fails.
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
