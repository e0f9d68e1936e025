/*
 * Gathers stateless helpers with a small class whose behaviour is selected by `kind`. As a
 * Transformer and h0_2, an instance's `a()` picks one of two lookups by that number, and `apply`
 * casts its input before calling c on it. The companion's layout helpers share findRootLayout.
 * boundsInRoot and getClippedBounds measure a node's box in the root's space, and getClippedBounds
 * then maps that box to window space. measureSize builds on computeOffset for indicator sizing.
 * The remaining helpers run and report SQLite statements and turn KClass references into Java
 * classes.
 */
package app.concurrent

import android.database.SQLException
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.sqlite.SQLiteConnection
import data.adapter.a_2
import com.google.android.gms.internal.measurement.gc_2
import com.google.android.gms.internal.measurement.vc_2
import com.google.android.gms.internal.measurement.wc_2
import com.google.android.gms.internal.play_billing.g8_2
import com.rd.animation.type.AnimationType
import com.rd.draw.data.Indicator
import com.rd.draw.data.Orientation
import fj.b_2
import hj.m_2
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import com.google.android.datatransport.Transformer
import androidx.compose.ui.node.NodeCoordinator
import app.measurement.h0_2
import app.measurement.n0_2

@Suppress("unused")
class MiscUtils(@JvmField val kind: Int) : Transformer, h0_2 {

    /**
     * Kind 7 takes the first branch, and every other value, including the 8 of remoteConfig, takes
     * the second; both read n0_2.a before their lookup.
     */
    override fun a(): Any = when (kind) {
        7 -> {
            n0_2.a
            gc_2.G.get().F()
        }
        else -> {
            n0_2.a
            (vc_2.G.q.q as wc_2).c()
        }
    }

    /**
     * A null input or one that is not a g8_2 fails the cast and throws before c is called.
     */
    override fun apply(u: Any?): Any? = (u as g8_2).c()

    companion object {
        // Shared instance whose a() takes the kind-7 branch.
        @JvmField
        val featureFlags: MiscUtils = MiscUtils(7)

        // Shared instance whose a() falls through to the second branch.
        @JvmField
        val remoteConfig: MiscUtils = MiscUtils(8)

        // Climbs to the topmost ancestor, then, if that is a NodeCoordinator, follows its wrappedBy
        // chain to the last link.
        @JvmStatic
        fun findRootLayout(startNode: LayoutCoordinates): LayoutCoordinates {
            var currentNode = startNode
            var parentNode = currentNode.parentLayoutCoordinates
            // Each pass moves up one level and stops at the first null parent, so currentNode ends
            // on the last non-null ancestor.
            while (true) {
                val ancestor = parentNode ?: break
                currentNode = ancestor
                parentNode = currentNode.parentLayoutCoordinates
            }

            // A topmost node that is not a NodeCoordinator is returned as it is, which is startNode itself
            // when it has no parent.
            val rootLayoutNode = currentNode as? NodeCoordinator ?: return currentNode
            // When rootLayoutNode has no wrappedBy, the loop never runs and rootLayoutNode itself
            // is returned.
            var next = rootLayoutNode.wrappedBy
            var result = rootLayoutNode
            while (next != null) {
                result = next
                next = result.wrappedBy
            }
            return result
        }

        // ---- SQLite helpers ----
        @JvmStatic
        fun SQLiteConnection.execSql(sql: String) {
            // use closes the statement even when step throws; only one step runs and its result is
            // dropped, so nothing reads rows the statement returns.
            prepare(sql).use { it.step() }
        }

        // ---- Size/layout helpers ----
        @JvmStatic
        fun Indicator?.measureSize(scrollX: Int): Int {
            // A null indicator measures as zero.
            if (this == null) return 0

            // Whichever orientation is set, start comes from computeOffset(scrollX), because each
            // inner test repeats its outer one.
            val start = if (orientation == Orientation.HORIZONTAL) {
                if (orientation == Orientation.HORIZONTAL)
                    computeOffset(scrollX)
                else radius * (if (animationType == AnimationType.DROP) 3 else 1)
            } else {
                if (orientation == Orientation.HORIZONTAL)
                    radius * (if (animationType == AnimationType.DROP) 3 else 1)
                else computeOffset(scrollX)
            }

            // A horizontal indicator adds its left padding and any other orientation adds its top
            // padding.
            val end = if (orientation == Orientation.HORIZONTAL) paddingLeft else paddingTop
            return start + end
        }

        @JvmStatic
        fun Indicator.computeOffset(scrollX: Int): Int {
            // Example with stroke 4, radius 6, padding 8: mid is 8 for index 0, 32 for index 1 and
            // 56 for index 2, each 2·radius + padding + 2·(stroke/2) = 24 beyond the last;
            // stroke/2 uses integer division.
            val limit = count
            val spacing = radius
            val base = stroke
            val tail = padding
            var acc = 0

            for (i in 0 until limit) {
                val mid = (base / 2) + spacing + acc
                // The first index equal to scrollX returns at once, so acc only matters when no
                // index matches.
                if (scrollX == i) return mid
                acc = spacing + tail + (base / 2) + mid
            }

            // With count 3 in the example and a scrollX outside 0 until count, such as -1, acc
            // ends at 72, or 84 when DROP adds two radii; a count of 0 gives 0, or 12 with DROP.
            return if (animationType == AnimationType.DROP) spacing * 2 + acc else acc
        }

        // ---- Misc / exceptions ----
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        val KClass<*>.javaObjectType: Class<Any>
            get() {
                // The cast throws ClassCastException for a KClass that is not class-based.
                // Primitive classes map by name to their boxed type, e.g. int to Integer.
                // Non-primitive classes, and any primitive name not listed, come back as the same
                // class.
                val o = (this as ClassBasedDeclarationContainer).jClass
                return (if (o.isPrimitive) when (o.name) {
                    "boolean" -> java.lang.Boolean::class.java
                    "char" -> Character::class.java
                    "byte" -> java.lang.Byte::class.java
                    "short" -> java.lang.Short::class.java
                    "int" -> Integer::class.java
                    "float" -> java.lang.Float::class.java
                    "long" -> java.lang.Long::class.java
                    "double" -> java.lang.Double::class.java
                    "void" -> Void::class.java
                    else -> null
                } ?: o else o) as Class<Any>
            }

        @JvmStatic
        fun throwSqlError(resultCode: Int, message: String?) {
            // Resulting text is, e.g., "Error code: 19, message: x", or just "Error code: 19" when
            // message is null.
            val errorMessage = buildString {
                append("Error code: ")
                append(resultCode)
                if (message != null) {
                    append(", message: ").append(message)
                }
            }
            // The function always ends by throwing, so callers never get a normal return.
            throw SQLException(errorMessage)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T : Any> KClass<T>.getJavaClass(): Class<T> {
            // Returns jClass without the boxing that javaObjectType applies, so a primitive class
            // stays primitive; the cast fails for a KClass that is not class-based.
            return (this as ClassBasedDeclarationContainer).jClass as Class<T>
        }

        @JvmStatic
        fun b_2.putValue(m: m_2, value: Any): a_2 {
            m.e.r(null, value)
            throw NullPointerException()
        }

        @JvmStatic
        fun LayoutCoordinates.boundsInRoot(): Rect {
            // A node with a parent is measured in its root's space with clipping on. A node with
            // no parent is its own root, so a 100×40 node gives Rect(0, 0, 100, 40).
            val parent = parentLayoutCoordinates
            if (parent != null) {
                return findRootLayout(this).localBoundingBoxOf(this, true)
            }

            val width = size.width.toFloat()
            val height = size.height.toFloat()
            return Rect(0f, 0f, width, height)
        }

        @JvmStatic
        fun LayoutCoordinates.getClippedBounds(
            clampValues: Boolean
        ): Rect {
            val root = findRootLayout(this)

            val rootWidth = root.size.width.toFloat()
            val rootHeight = root.size.height.toFloat()

            // clampValues also serves as the clip flag, so without it the box may extend beyond
            // the root.
            val rootCoordinates = root.localBoundingBoxOf(this, clampValues)

            var bottom = rootCoordinates.bottom
            var right = rootCoordinates.right
            var top = rootCoordinates.top
            var left = rootCoordinates.left

            // Clamp left / top / right / bottom if requested
            if (clampValues) {
                // Example with rootWidth 100: left -5 becomes 0, left 130 becomes 100, and left 40
                // is kept.
                left = if (left < 0f) 0f else if (left > rootWidth) rootWidth else left
            }
            if (clampValues) {
                top = if (top < 0f) 0f else if (top > rootHeight) rootHeight else top
            }
            if (clampValues) {
                right = if (right < 0f) 0f else if (right > rootWidth) rootWidth else right
            }
            if (clampValues) {
                bottom = if (bottom < 0f) 0f else if (bottom > rootHeight) rootHeight else bottom
            }

            // A box that collapses to zero width or height is returned as Rect.Zero before any
            // window mapping. For example, a box lying wholly right of the root collapses this
            // way, because its left and right both clamp to rootWidth.
            if (left == right || top == bottom) {
                return Rect.Zero
            }

            // All four corners go through localToWindow, so the box still encloses them if the
            // mapping rotates or scales.
            val tl = root.localToWindow(Offset(left, top))
            val tr = root.localToWindow(Offset(right, top))
            val br = root.localToWindow(Offset(right, bottom))
            val bl = root.localToWindow(Offset(left, bottom))

            // The result is the axis-aligned box bounded by the smallest and largest mapped x and
            // y of the four corners.
            return Rect(
                Math.min(
                    tl.x,
                    Math.min(
                        tr.x,
                        Math.min(
                            bl.x,
                            br.x
                        )
                    )
                ),
                Math.min(
                    tl.y,
                    Math.min(
                        tr.y,
                        Math.min(
                            bl.y,
                            br.y
                        )
                    )
                ),
                Math.max(
                    tl.x,
                    Math.max(
                        tr.x,
                        Math.max(
                            bl.x,
                            br.x
                        )
                    )
                ),
                Math.max(
                    tl.y,
                    Math.max(
                        tr.y,
                        Math.max(
                            bl.y,
                            br.y
                        )
                    )
                )
            )
        }
    }
}
