/*
 * Holds the saver and converter-pair instances that text state is saved and restored with. They
 * are fields built once when the object initializes, in declaration order along with its init
 * blocks. Each Saver pairs a save function, which takes a scope and a value, with a restore
 * function, which takes the saved form. AnnotationMapper reaches back into this object through
 * saveNonNull and the style and annotation savers when it saves.
 */
package app.db.mapper

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.graphics.Color

object TextSavers {

    /**
     * Returns false both for a null value and when mapper.b yields null, so the saved form is
     * never null. For example, saveNonNull(null, ...) returns false without calling the saver.
     */
    @JvmStatic
    fun <T : Saver<Original, Saveable>, Original : Any, Saveable : Any> saveNonNull(
        value: Original?, mapper: T, scope: SaverScope
    ): Any = if (value != null) mapper.b(scope, value) ?: false else false

    init {
        // Built and not kept
        Saver(a4.x_2(), a4.z_2())
    }

    @JvmField
    val FontSizeSaver = Saver(a4.l0_2(), a4.x0_2(0))

    /**
     * AnnotationMapper kind 0 is the save side here. It looks up the other savers only when
     * called, not while this field is built.
     */
    @JvmField
    val AnnotationRangeSaver = Saver(AnnotationMapper(0), a4.v1_2(0))

    @JvmField
    val VerbatimTtsSaver = Saver(a4.y1_2(), a4.z1_2(0))

    @JvmField
    val UrlAnnotationSaver = Saver(a4.b2_2(), a4.c2_2(0))

    @JvmField
    val LinkUrlSaver = Saver(a4.i0_2(), a4.t0_2())

    @JvmField
    val LinkClickableSaver = Saver(a4.e1_2(), a4.p1_2(0))

    @JvmField
    val ParagraphStyleSaver = Saver(a4.a2_2(), a2.a_2(1))

    @JvmField
    val SpanStyleSaver = Saver(a4.d2_2(), a2.c_2(1))

    @JvmField
    val LineHeightSaver = Saver(a4.e2_2(0), a4.y_2(0))

    @JvmField
    val LetterSpacingStyleSaver = Saver(a4.a0_2(), a4.b0_2(0))

    @JvmField
    val LetterSpacingSaver = Saver(a4.c0_2(), a4.d0_2())

    @JvmField
    val TextIndentSaver = Saver(a4.e0_2(), a4.f0_2(0))

    /**
     * Restoring casts the saved form to Int for FontWeight.
     */
    @JvmField
    val FontWeightSaver = Saver(a4.g0_2(), FontWeightMapper())

    @JvmField
    val FloatValueSaver = Saver(a4.j0_2(), FastMapper(0))

    init {
        // Built and not kept
        Saver(a4.m0_2(0), a4.n0_2(0))
    }

    @JvmField
    val AnnotatedStringSaver = Saver(a4.o0_2(), a4.p0_2(0))

    /**
     * Converter pairs pair a save function with a restore function, unlike the Saver savers
     * above.
     */
    @JvmField
    val TextUnitConverter = a4.g2_2(TextUnitSaver, TextUnitRestorer)

    @JvmField
    val LocaleListConverter = a4.g2_2(a4.q0_2(0), a4.r0_2(0))

    @JvmField
    val ColorConverter = a4.g2_2(a4.s0_2(), a4.u0_2(0))

    @JvmField
    val OffsetConverterPair = a4.g2_2(a4.v0_2(), a4.w0_2(0))

    @JvmField
    val TextRangeSaver = Saver(a4.y0_2(0), a4.z0_2())

    @JvmField
    val FontFamilySaver = Saver(a4.a1_2(0), a4.b1_2(0))

    @JvmField
    val SizeConverterPair = a4.g2_2(a4.c1_2(), a4.d1_2())

    @JvmField
    val ShadowConverterPair = a4.g2_2(a4.f1_2(), a4.g1_2(0))

    /**
     * Restores with TextScalesMapper kind 0, so the saved form must be false or a list of two
     * floats.
     */
    @JvmField
    val FloatConverterPair = a4.g2_2(a4.h1_2(0), TextScalesMapper(0))

    @JvmField
    val ItemListSaver = Saver(a4.k1_2(), GoalMapper(0))

    @JvmField
    val ItemSaver = Saver(a4.m1_2(), a4.n1_2(0))

    @JvmField
    val ShadowSaver = Saver(a4.o1_2(), a4.q1_2(0))

    @JvmField
    val DrawStyleConverterPair = a4.g2_2(a4.r1_2(), a4.s1_2())

    @JvmField
    val PlaceholderConverterPair = a4.g2_2(a4.t1_2(), a4.u1_2(0))

    @JvmField
    val TextUnitStyleConverter = a4.g2_2(a4.w1(), a4.x1_2(0))

    // Packed value 16 is stored as false
    object TextUnitSaver : Function2<Any?, Any?, Any?> {
        // Casting anything but a Color throws ClassCastException.
        override fun invoke(scope: Any?, value: Any?): Any? {
            val packed = (value as Color).value
            return if (packed == 16L) false else h2.n_2.k(packed)
        }
    }

    object TextUnitRestorer : Function1<Any?, Any?> {
        /**
         * Reverses TextUnitSaver: false becomes Color.Unspecified. Any other value must be an Int, or the
         * cast throws.
         */
        override fun invoke(value: Any?): Any? {
            if (value == false) return Color(Color.Unspecified)
            val packed = h2.n_2.c(value as Int)
            return Color(packed)
        }
    }
}
