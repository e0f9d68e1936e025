package app.db.mapper

/**
 * Library kind that the release build had merged into LongPairMapper: Compose's text-indent
 * saver restore. The served library holds its own; nothing in the app creates this kind, and
 * it reads library internals known only by their release names, so this file stays out of
 * the build.
 */
class LongPairMapperLibraryKind(@JvmField val variant: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> {
                val list = value as List<*>
                // Both entries must be non-null and go through OffsetConverterPair; a null entry
                // throws NullPointerException.
                val a = list[0]?.let { TextSavers.OffsetConverterPair.converter(it) as l4.o_2? }!!.a
                val a2 = list[1]?.let { TextSavers.OffsetConverterPair.converter(it) as l4.o_2? }!!.a
                return k4.n_2(a, a2)
            }
        }
    }
}
