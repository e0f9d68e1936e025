package app.db.mapper

/**
 * Library kind that the release build had merged into ThemeMapper: Compose's line-height
 * style saver restore. The served library holds its own; nothing in the app creates this
 * kind, and it reads library internals known only by their release names, so this file stays
 * out of the build.
 */
public class ThemeMapperLibraryKind(public val id: Int) : (Any?) -> Any? {

    public override fun invoke(input: Any?): Any? {
        val unit: Any?
        when (id) {
            0 -> {
                val array = input as List<Any?>
                // All three slots must be non-null; the first missing one throws
                // NullPointerException.
                val first = array[0]?.let { a4.f2_2.B.G(it) as k4.f_2.a_2 } ?: throw NullPointerException()
                val second = array[1]?.let { a4.f2_2.C.G(it) as k4.f_2.c_2 } ?: throw NullPointerException()
                val third = array[2]?.let { a4.f2_2.D.G(it) as k4.f_2.b_2 } ?: throw NullPointerException()
                return k4.f_2(
                    first.a,
                    second.a,
                    third.a
                )
            }
        }
        return unit
    }
}
