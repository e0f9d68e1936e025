/*
 * Rebuilds an AnnotatedString from a two-element saved list. Element 0 holds the text, and element
 * 1 holds saved ranges that go through Savers.listRecordListSaver unless they are false or null.
 */
package app.db.mapper

import androidx.compose.ui.text.AnnotatedString

internal class ListPairMapper() : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
val list = p0 as List<Any?>
        val saved = list[1]
        // A saved value of false stands for null
        val records = if (saved == false || saved == null) null else (Savers.listRecordListSaver.restore as (Any?) -> Any?)(saved) as List<AnnotatedString.Range<out Any>>
        // The text is forced non-null, so a null at element 0 throws even when the ranges
        // restored.
        val stringValue = (list[0] as String?)!!

        return AnnotatedString(
                records,
                stringValue,
        )
    }
}
