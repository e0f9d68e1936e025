/*
 * Applies a node update picked by kind: 0 sets T on the argument (as i_2) and returns Unit; any
 * other kind copies param1's U into the argument's T.
 */
package app.mapping

import app.mapping.i_2
import kotlin.Function1
import n1.w_2
import q3.w1
import q3.x1_2

class ModifierAction(val kind: Int, val param1: Any?) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                (p0 as x1_2 as i_2).T = true
                Unit
            }
            else -> {
                val f1: w_2 = param1 as w_2
                val a: w_2 = p0 as x1_2 as w_2
                val insets = f1.U
                // l1 is called only when T changes; SkipSubtreeAndContinueTraversal is returned
                // either way.
                if (a.T != insets) {
                    a.T = insets

                    a.l1()
                }

                w1.SkipSubtreeAndContinueTraversal
            }
        }
    }
}
