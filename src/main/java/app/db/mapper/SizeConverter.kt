/*
 * By kind: 0 wraps an Int in a4.g_2, 1 packs a rounded pair into l4.j, and any other kind builds a
 * fixed g1.g0_2.
 */
package app.db.mapper

class SizeConverter(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> DefaultMapper(value as Int)
            1 -> DefaultMapper(value as h1.q_2)
            // 700 ms enter and exit transitions
            else -> g1.g0_2(g1.k0_2.a(h1.n_2.c(700, 6, null)), g1.k0_2.b(h1.n_2.c(700, 6, null)))
        }
    }

    private fun DefaultMapper(value: Int): a4.g_2 {
        return a4.g_2(value)
    }

    private fun DefaultMapper(value: h1.q_2): l4.j {
        val width = value.a
        val height = value.b
        // Masking keeps a negative height from overwriting the width. For example, 10.4 and -1.6
        // round to 10 and -2, which pack to (10 shl 32) or 0xFFFFFFFE.
        val packedValue =
            (Math.round(width).toLong() shl 32) or (Math.round(height).toLong() and 0xFFFFFFFFL)

        return l4.j(packedValue)
    }
}
