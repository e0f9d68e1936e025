/*
 * Converts values for two unrelated callers, chosen by kind. Kind 0 saves one annotated-text item:
 * it tags the object in value.a by its runtime style or annotation type, converts it with the
 * matching TextSavers saver, and passes the tag, the result, value.b, value.c and value.d to
 * dj.a_2.b. Any other kind adds a coroutine context element to a context.
 */
package app.db.mapper

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.StringAnnotation
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement

class AnnotationMapper(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, value: Any?): Any? {
        return when (kind) {
            0 -> DefaultMapper(scope as SaverScope, value as a4.b_2.b_3)
            else -> DefaultMapper(scope as CoroutineContext, value as CoroutineContext.Element)
        }
    }

    private fun DefaultMapper(scope: SaverScope, value: a4.b_2.b_3): Any? {
        val storedValue = value.a

        // An object of any type not listed here throws UnsupportedOperationException, so nothing
        // is saved for it.
        val typeKey = when (storedValue) {
            is ParagraphStyle -> a4.e_2.Paragraph
            is SpanStyle -> a4.e_2.Span
            is VerbatimTtsAnnotation -> a4.e_2.VerbatimTts
            is UrlAnnotation -> a4.e_2.Url
            is LinkAnnotation.Url -> a4.e_2.Link
            is LinkAnnotation.Clickable -> a4.e_2.Clickable
            is StringAnnotation -> a4.e_2.String
            else -> throw UnsupportedOperationException()
        }

        val serializedValue = when (typeKey) {
            a4.e_2.Paragraph -> TextSavers.saveNonNull(storedValue as ParagraphStyle, TextSavers.ParagraphStyleSaver, scope)
            a4.e_2.Span -> TextSavers.saveNonNull(storedValue as SpanStyle, TextSavers.SpanStyleSaver, scope)
            a4.e_2.VerbatimTts -> TextSavers.saveNonNull(storedValue as VerbatimTtsAnnotation, TextSavers.VerbatimTtsSaver, scope)
            a4.e_2.Url -> TextSavers.saveNonNull(storedValue as UrlAnnotation, TextSavers.UrlAnnotationSaver, scope)
            a4.e_2.Link -> TextSavers.saveNonNull(storedValue as LinkAnnotation.Url, TextSavers.LinkUrlSaver, scope)
            a4.e_2.Clickable -> TextSavers.saveNonNull(storedValue as LinkAnnotation.Clickable, TextSavers.LinkClickableSaver, scope)
            // String annotations are stored as their raw value. Every other tag goes through
            // saveNonNull, which yields false if the saver returns null.
            a4.e_2.String -> (storedValue as StringAnnotation).value
        }

        return dj.a_2.b(typeKey, serializedValue, value.b, value.c, value.d)
    }

    private fun DefaultMapper(scope: CoroutineContext, value: CoroutineContext.Element): Any? {
        if (value !is CopyableThreadContextElement<*>) {
            return scope + value
        }

        // A copyable thread context element is copied with copyForChild before it is added, so the
        // result holds its own copy. In both branches plus replaces any element in scope that has
        // the same key.
        return scope + value.copyForChild()
    }
}
