/*
 * Holds two unrelated restore paths, chosen by the constructor integer. With 0, it rebuilds a list
 * of AnnotatedString ranges, running each saved item through TextSavers.AnnotationRangeSaver. Any
 * other value treats the argument as a CorruptionException and returns
 * SettingsDefaults.defaultSettings.
 */
package app.db.mapper

import androidx.datastore.core.CorruptionException
import androidx.compose.ui.text.AnnotatedString
import settings.SettingsDefaults

internal class RecordListMapper(
    private val `$platformDispatcher`: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (`$platformDispatcher`) {
        0 -> {
val list = p0 as List<Any>
                // Sized to the input, so the output has exactly one range per saved item, in the
                // same order.
                val pairs = ArrayList<AnnotatedString.Range<*>>(list.size)
                for (i in 0 until list.size) {
                    val item = list[i]
                    // A saved value of false stands for null
                    val record = if (item != false && item != null) (TextSavers.AnnotationRangeSaver.restore as (Any?) -> Any?)(item) as AnnotatedString.Range<*> else null
                    // A false or null item gives null here, and the !! then throws, so every saved
                    // item must be present.
                    pairs.add(record!!)
                }
                pairs
            }
        else -> {
// The exception is only cast, never inspected; the result is the same defaults whatever the
// exception holds.
val corruptionException = p0 as CorruptionException
                SettingsDefaults.defaultSettings
            }
    }
}
