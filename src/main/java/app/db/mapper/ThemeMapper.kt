/*
 * Does one of two jobs chosen by id. Id 1 reads a Resources object and returns a Boolean computed
 * from its uiMode bits. Any other id deletes draft rows from entries and returns null.
 */
package app.db.mapper

import android.content.res.Resources
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.sqlite.SQLiteConnection

public class ThemeMapper(public val id: Int) : (Any?) -> Any? {
    public override fun invoke(input: Any?): Any? {
        val unit: Any?
        when (id) {
            1 -> {
                val configuration = input as Resources
                // UI_MODE_NIGHT_MASK bits equal to UI_MODE_NIGHT_YES
                unit = (configuration.getConfiguration().uiMode and 48) == 32
            }
            else -> {
                val statement = input as SQLiteConnection
                // Only rows whose is_draft equals 1 are removed. Rows holding 0 or NULL stay,
                // because NULL = 1 is not true in SQL.
                val statement_3 = statement.prepare("DELETE FROM entries WHERE is_draft = 1")
                try {
                    statement_3.step()
                } finally {
                    statement_3.close()
                }
                unit = null
            }
        }
        return unit
    }
}
