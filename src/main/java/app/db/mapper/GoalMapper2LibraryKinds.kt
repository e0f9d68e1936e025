package app.db.mapper

/**
 * Library kinds that the release build had merged into GoalMapper2: Compose's annotated
 * range saver restore and a receiver step that returns Unit. The served library holds its
 * own; nothing in the app creates these kinds, and they read library internals known only by
 * their release names, so this file stays out of the build.
 */
public class GoalMapper2LibraryKinds(public val id: Int) : (Any?) -> Any? {

    public override fun invoke(input: Any?): Any? {
        val unit: Any?
        when (id) {
            0 -> {
                val array = input as List<Any?>
                val saver = a4.f2_2.i
                val text = array[0] as String? ?: throw NullPointerException()
                val raw = array[1]
                // A stored false is restored as null
                val value = if (raw != false) raw?.let { (saver.G as (Any?) -> Any?)(it) as a4.x2_2 } else null
                // The text must be non-null, but value may be null here when the stored slot was
                // null or false.
                return a4.h_2.a_2(text, value)
            }
            1 -> {
                val receiver = input as o3.a1_2.a_2
                unit = Unit
            }
            else -> throw IllegalStateException("Unknown kind $id")
        }
        return unit
    }
}
