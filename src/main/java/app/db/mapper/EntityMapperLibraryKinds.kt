package app.db.mapper

/**
 * Library kinds that the release build had merged into EntityMapper: Compose's saver
 * restore steps, an offset packer and the 700 ms enter and exit transitions. The served
 * libraries hold their own; nothing in the app creates these kinds, and they read library
 * internals known only by their release names, so this file stays out of the build.
 */
class EntityMapperLibraryKinds(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> DefaultMapper(value)
            1 -> {
                // Packs a and b the same way as TextScalesMapper: a high, b low.
                val vector = value as h1.q_2
                val packed = (vector.a.toRawBits().toLong() shl 32) or (vector.b.toRawBits().toLong() and 0xFFFFFFFFL)
                x2.b_2(packed)
            }
            2 -> Unit
            // 700 ms enter and exit transitions
            else -> g1.g0_2(g1.k0_2.a(h1.n_2.c(700, 6, null)), g1.k0_2.b(h1.n_2.c(700, 6, null)))
        }
    }

    private fun DefaultMapper(value: Any?): a4.v_2 {
        val processedValue = value as List<Any>
        // The list holds a non-null Boolean at 0 and the saved entity at 1.
        val isMetric = (processedValue[0] as Boolean?)!!
        val rawEntity = processedValue[1]
        val saver = a4.q2_2.b

        val namedField = if (rawEntity == false || rawEntity == null) {
            null
        } else {
            (saver.G as (Any?) -> Any?).invoke(rawEntity) as a4.g_2?
        }

        // A false or null entity leaves namedField null, so this throws. The entity is required.
        return a4.v_2(namedField!!.a, isMetric)
    }
}
