/*
 * With constructor value 0, rebuilds one AnnotatedString.Range from a five-element saved list. The
 * AnnotationType at element 0 picks the saver by its ordinal, element 1 is the saved item, and
 * elements 2 to 4 pass unchanged as the Range's other three arguments. Any other constructor value
 * casts the argument to SQLiteStatement and returns the Boolean from a single step() call.
 */
package app.db.mapper

import androidx.sqlite.SQLiteStatement
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotationType
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.StringAnnotation
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation

internal class RecordRowMapper(
    private val `$platformDispatcher`: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (`$platformDispatcher`) {
        0 -> {
val list = p0 as List<Any>
                // Elements 0, 2, 3 and 4 are all forced non-null with !!, so a null in any of them
                // throws before a range is built.
                val recordType = (list[0] as AnnotationType?)!!
                val key = list[1]
                val index = (list[2] as Int?)!!
                val start = (list[3] as Int?)!!
                val end = (list[4] as String?)!!
                // A saved value of false stands for null
                when (recordType.ordinal) {
                    0 -> {
                        // In this branch and the next five, a false or null key gives null, and
                        // the !! then throws, so the saved item is required.
                        val item = if (key != false && key != null) (TextSavers.ParagraphStyleSaver.restore as (Any?) -> Any?)(key) as ParagraphStyle else null
                        AnnotatedString.Range(item!!, index, start, end)
                    }
                    1 -> {
                        val item = if (key != false && key != null) (TextSavers.SpanStyleSaver.restore as (Any?) -> Any?)(key) as SpanStyle else null
                        AnnotatedString.Range(item!!, index, start, end)
                    }
                    2 -> {
                        val item = if (key != false && key != null) (TextSavers.VerbatimTtsSaver.restore as (Any?) -> Any?)(key) as VerbatimTtsAnnotation else null
                        AnnotatedString.Range(item!!, index, start, end)
                    }
                    3 -> {
                        val item = if (key != false && key != null) (TextSavers.UrlAnnotationSaver.restore as (Any?) -> Any?)(key) as UrlAnnotation else null
                        AnnotatedString.Range(item!!, index, start, end)
                    }
                    4 -> {
                        val item = if (key != false && key != null) (TextSavers.LinkUrlSaver.restore as (Any?) -> Any?)(key) as LinkAnnotation.Url else null
                        AnnotatedString.Range(item!!, index, start, end)
                    }
                    5 -> {
                        val item = if (key != false && key != null) (TextSavers.LinkClickableSaver.restore as (Any?) -> Any?)(key) as LinkAnnotation.Clickable else null
                        AnnotatedString.Range(item!!, index, start, end)
                    }
                    6 -> {
                        // Ordinal 6 has no saver: the key itself must be a non-null String, which
                        // is wrapped directly as a StringAnnotation.
                        AnnotatedString.Range(
                            StringAnnotation((key as String?)!!),
                            index,
                            start,
                            end,
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        else -> {
// The statement is stepped once and not closed here, so the caller still owns it and must close
// it.
val statementAndroid = p0 as SQLiteStatement
                statementAndroid.step()
            }
    }
}
