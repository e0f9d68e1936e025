package app.db.mapper

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles

/**
 * Library kind that the release build had merged into AssetQueryFunction: Compose's saver
 * restore of four span-style bundles. The served library holds its own; nothing in the app
 * creates this kind, and it reads library internals known only by their release names, so
 * this file stays out of the build.
 */
internal class AssetQueryFunctionLibraryKind(private val `$platformDispatcher`: Int) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? = when (`$platformDispatcher`) {
        0 -> {
// The list needs at least four elements. Each slot may be false or null and then stays null,
// unlike the record mappers, which reject a missing item.
val list = p0 as List<Any?>
                // A saved value of false stands for null
                val first = list[0]
                // One restore function is shared by all four slots.
                val restore = TextSavers.SpanStyleSaver.restore as (Any?) -> Any?
                val spanStyleBundle0 = if (first == false || first == null) null else restore(first) as SpanStyle
                val second = list[1]
                val spanStyleBundle1 = if (second == false || second == null) null else restore(second) as SpanStyle
                val third = list[2]
                val spanStyleBundle2 = if (third == false || third == null) null else restore(third) as SpanStyle
                val fourth = list[3]
                val spanStyleBundle3 = if (fourth != false && fourth != null) restore(fourth) as SpanStyle else null

                // Arguments keep the saved order, from element 0 through element 3.
                TextLinkStyles(spanStyleBundle0,spanStyleBundle1,spanStyleBundle2, spanStyleBundle3)
            }
        else -> null
    }
}
