package app.db.mapper

/**
 * Library kind that the release build had merged into LocaleMapper: Compose's locale
 * wrapper for a language tag. The served library holds its own; nothing in the app creates
 * this kind, and it reads library internals known only by their release names, so this file
 * stays out of the build.
 */
public class LocaleMapperLibraryKind(public val id: Int) : (Any?) -> Any? {

    public override fun invoke(input: Any?): Any? {
        val unit: Any?
        when (id) {
            0 -> {
                val tag = input as String
                // forLanguageTag does not throw on an ill-formed tag; parts it cannot parse are
                // dropped.
                val localeFactory = java.util.Locale.forLanguageTag(tag)
                unit = g4.b_2(localeFactory)
            }
            else -> unit = null
        }
        return unit
    }
}
