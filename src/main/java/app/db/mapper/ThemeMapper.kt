package app.db.mapper

import android.content.res.Resources
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.sqlite.SQLiteConnection

/**
 * Id 0 restores three saved parts, id 1 reports night mode, and any other id deletes draft
 * entries.
 */
public class ThemeMapper(public val id: Int) : (Any?) -> Any? {
    public override fun invoke(input: Any?): Any? {
        val unit: Any?
        when (id) {
            0 -> {
                val array = input as List<Any?>
                // All three slots must be non-null; the first missing one throws
                // NullPointerException.
                val first = array[0]?.let { a4.f2_2.B.G(it) as LineHeightStyle.Alignment } ?: throw NullPointerException()
                val second = array[1]?.let { a4.f2_2.C.G(it) as LineHeightStyle.Trim } ?: throw NullPointerException()
                val third = array[2]?.let { a4.f2_2.D.G(it) as LineHeightStyle.Mode } ?: throw NullPointerException()
                return LineHeightStyle(
                    first.a,
                    second.a,
                    third.a
                )
            }
            1 -> {
                val configuration = input as Resources
                // UI_MODE_NIGHT_MASK bits equal to UI_MODE_NIGHT_YES
                unit = (configuration.getConfiguration().uiMode and 48) == 32
            }
            else -> {
                val statement = input as SQLiteConnection
                // Only rows with is_draft = 1 are removed; other entries stay.
                val statement_3 = statement.prepare("DELETE FROM entries WHERE is_draft = 1")
                try {
                    statement_3.B0()
                } finally {
                    statement_3.close()
                }
                unit = null
            }
        }
        return unit
    }
}
