package app.db.mapper

/**
 * Library kinds that the release build had merged into EntryTagCleanupMapper: a text range's
 * string form and a font-weight wrapper. The served library holds its own; nothing in the app
 * creates these kinds, and they read library internals known only by their release names, so
 * this file stays out of the build.
 */
public class EntryTagCleanupMapperLibraryKinds(public val id: Int) : (Any?) -> Any? {

    public override fun invoke(input: Any?): Any? {
        val unit: Any?
        when (id) {
            0 -> {
                val entry = input as a4.o_2
                // For b=2 and c=5 this renders "[2, 5)".
                return "[${entry.b}, ${entry.c})"
            }
            1 -> {
                val intValue = input as Int
                unit = k4.o_2.a_2(intValue)
            }
        }
        return unit
    }
}
