/*
 * Converts the input according to id. Id 0 wraps an Int in LineHeightStyle.Trim, and any other id
 * casts the input and returns Unit.
 */
package app.db.mapper

import androidx.compose.ui.text.style.LineHeightStyle

public class BoundedIntMapper(public val id: Int) : (Any?) -> Any? {
    public override fun invoke(input: Any?): Any? {
        val unit: Any?
        when (id) {
            0 -> {
                val intValue = input as Int
                unit = LineHeightStyle.Trim(intValue)
            }
            else -> {
                val receiver = input as o3.a1_2.a_2
                unit = Unit
            }
        }
        return unit
    }
}
