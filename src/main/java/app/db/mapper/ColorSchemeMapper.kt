/*
 * Rebuilds a value from its stored form, chosen by id. Id 0 turns a two-element list into a
 * TextMotion, id 1 copies four fields of the input into a new object, and other ids hand the input
 * map to o2.h_2.
 */
package app.db.mapper

import androidx.compose.ui.text.style.TextMotion

public class ColorSchemeMapper(public val id: Int) : (Any?) -> Any? {
    public override fun invoke(input: Any?): Any? {
        val unit: Any?
        when (id) {
            0 -> {
                val array = input as List<Any?>
                val saver = a4.q2_2.e
                // A stored false is restored as null
                val restored = if (array[0] == false) null else array[0]?.let { (saver.G as (Any?) -> Any?)(it) as TextMotion.Linearity }
                // The second list element must be a non-null Boolean. A null there throws
                // NullPointerException instead of falling back to a default.
                return TextMotion(restored!!.a, array[1] as Boolean? ?: throw NullPointerException())
            }
            1 -> {
                val vector = input as h1.s_2
                unit = x2.c_2(vector.a, vector.b, vector.c, vector.d)
            }
            else -> {
                val map = input as Map<*, *>
                unit = o2.h_2(map)
            }
        }
        return unit
    }
}
