/*
 * By kind: 0 wraps an Int in a LineBreak, 1 packs two coordinates into a Long for l4.l_2, and any
 * other kind passes the value to x3.f0_2.c and returns Unit.
 */
package app.db.mapper

import androidx.compose.ui.text.style.LineBreak

class OffsetConverter(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                return LineBreak(value as Int)
            }

            1 -> {
                val parts = value as h1.q_2
                val horizontal = saturatedCoordinate(parts.a)
                val vertical = saturatedCoordinate(parts.b)

                // The first coordinate fills the high 32 bits and the second the low ones. For
                // a=3.6 and b=-2.2 the values round to 4 and -2, the -2 is clamped to 0, and the
                // result is 4 shl 32.
                return l4.l_2(
                    (horizontal.toLong() shl 32) or (vertical.toLong() and 0xffffffffL)
                )
            }

            else -> {
                x3.f0_2.c(value as x3.i0_2)
                return Unit
            }
        }
    }

    // Rounds and clamps negative results to 0
    private fun saturatedCoordinate(value: Float): Int {
        val rounded = Math.round(value).takeIf { it >= 0 } ?: 0

        return rounded
    }
}
