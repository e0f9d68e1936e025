package app.db.mapper

/**
 * Library kind that the release build had merged into FastListMapper: Compose's text-range
 * saver restore. The served library holds its own; nothing in the app creates this kind, and
 * it reads library internals known only by their release names, so this file stays out of
 * the build.
 */
public class FastListMapperLibraryKind(public val id: Int) : (Any?) -> Any? {

    public override fun invoke(input: Any?): Any? {
        when (id) {
            0 -> {
                val array = input as List<Any?>
                // Both list slots must be non-null Ints; a null slot throws NullPointerException
                // instead of defaulting.
                val start = array[0] as Int? ?: throw NullPointerException()
                val end = array[1] as Int? ?: throw NullPointerException()
                val value = a4.z2_2.b(start, end)
                return a4.y2_2(value)
            }
        }
    }
}
