package app.db.mapper

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.sqlite.SQLiteConnection

public class TextFieldMapper(public val id: Int) : (Any?) -> Any? {
    public override fun invoke(input: Any?): Any? {
        val unit: Any?
        when (id) {
            0 -> {
                val array = input as List<Any?>
                val first: Color? = when {
                    // false maps to Color.Unspecified, while null leaves first null, and that then throws
                    // at first!!.
                    array[0].let { it as Any? } == false -> {
                        Color(Color.Unspecified)
                    }

                    array[0] == null -> {
                        null
                    }

                    else -> {
                        Color(h2.n_2.c(array[0] as Int? ?: throw NullPointerException()))
                    }
                }
                val firstValue = first!!.value
                val second = array[1]?.let { a4.f2_2.x.G(it) as Offset }
                // The second and third slots must be present; a null in either throws.
                return Shadow(firstValue, second!!.a, array[2] as Float? ?: throw NullPointerException())
            }
            else -> {
                val connection = input as SQLiteConnection
                val statement = connection.prepare("DELETE FROM text_fields")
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
