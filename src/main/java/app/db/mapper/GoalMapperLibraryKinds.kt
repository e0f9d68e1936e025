package app.db.mapper

/**
 * Library kinds that the release build had merged into GoalMapper: Compose's locale-list
 * saver and a preferences write. The served libraries hold their own; nothing in the app
 * creates these kinds, and they read library internals known only by their release names, so
 * this file stays out of the build.
 */
class GoalMapperLibraryKinds(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Entries are restored through ItemSaver in list order; the output list is sized
                // to match up front.
                val targets = value as List<Any?>
                val mappedList = ArrayList<g4.b_2>(targets.size)
                var index = 0
                while (index < targets.size) {
                    val next = targets[index]
                    val next2 = TextSavers.ItemSaver
                    val check =
                        if (next == false || next == null) null
                        else (next2.G as (Any?) -> Any?).invoke(next) as g4.b_2?

                    mappedList.add(check!!)
                    index++
                }
                return g4.c_2(mappedList)
            }
            else -> {
                // Any kind other than 0 and 1 sets the x3.b0_2.l_3 preference to true and returns
                // Unit.
                val preferences = value as x3.i0_2
                preferences.f(x3.b0_2.l_3, true)
                return Unit
            }
        }
    }
}
