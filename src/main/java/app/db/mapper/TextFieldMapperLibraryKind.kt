package app.db.mapper

/**
 * Library kind that the release build had merged into TextFieldMapper: Compose's shadow
 * saver restore. The served library holds its own; nothing in the app creates this kind, and
 * it reads library internals known only by their release names, so this file stays out of
 * the build.
 */
public class TextFieldMapperLibraryKind(public val id: Int) : (Any?) -> Any? {

    public override fun invoke(input: Any?): Any? {
        val unit: Any?
        when (id) {
            0 -> {
                val array = input as List<Any?>
                val first: y2.z_2? = when {
                    // false maps to y2.z_2.f, while null leaves first null, and that then throws
                    // at first!!.
                    array[0].let { it as Any? } == false -> {
                        y2.z_2(y2.z_2.f)
                    }

                    array[0] == null -> {
                        null
                    }

                    else -> {
                        y2.z_2(h2.n_2.c(array[0] as Int? ?: throw NullPointerException()))
                    }
                }
                val firstValue = first!!.a
                val second = array[1]?.let { a4.f2_2.x.G(it) as x2.b_2 }
                // The second and third slots must be present; a null in either throws.
                return y2.t0_2(firstValue, second!!.a, array[2] as Float? ?: throw NullPointerException())
            }
        }
        return unit
    }
}
