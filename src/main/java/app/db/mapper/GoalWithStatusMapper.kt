/*
 * Rebuilds a value from a two-element list. The first element must be a non-null String, and the
 * second is optional and is restored through a saver.
 */
package app.db.mapper

public class GoalWithStatusMapper : (Any?) -> Any? {
    public override fun invoke(input: Any?): Any? {
        val array = input as List<Any?>
        val saver = a4.f2_2.i
        val text = array[0] as String? ?: throw NullPointerException()
        val raw = array[1]
        // A stored false is restored as null
        val value = if (raw != false) raw?.let { (saver.G as (Any?) -> Any?)(it) as a4.x2_2 } else null
        return a4.h_2.b_2(text, value)
    }
}
