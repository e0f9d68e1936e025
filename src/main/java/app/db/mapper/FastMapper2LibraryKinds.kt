package app.db.mapper

/**
 * Library kinds that the release build had merged into FastMapper2: Compose's text-direction
 * wrapper, a fixed-value step and the keyframes of a 6000 ms rotation. The served library
 * holds its own; nothing in the app creates these kinds, and they read Compose internals known
 * only by their release names and ProcessCameraProvider's sAppInstance, which the served
 * camera-lifecycle keeps private, so this file stays out of the build.
 */
public class FastMapper2LibraryKinds(public val id: Int) : (Any?) -> Any? {

    public override fun invoke(input: Any?): Any? {
        val unit: Any?
        when (id) {
            0 -> {
                val intValue = input as Int
                unit = k4.j(intValue)
            }
            2 -> {
                val void = input as Void?
                unit = androidx.camera.lifecycle.ProcessCameraProvider.sAppInstance
            }
            else -> {
                val config = input as h1.v0_2.b_2
                // Keyframes at 90, 180, 270 and 360 over 6000 ms
                config.a = 6000
                // Only the first keyframe, at 300 ms, gets c2.h_2.a assigned to b.
                config.a(90f, 300).b = c2.h_2.a
                // Equal angles in pairs hold each step. 90 holds from 300 to 1500 ms and 180 from
                // 1800 to 3000 ms, so each move takes 300 ms and each pause 1200 ms.
                config.a(90f, 1500)
                config.a(180f, 1800)
                config.a(180f, 3000)
                config.a(270f, 3300)
                config.a(270f, 4500)
                config.a(360f, 4800)
                // The last keyframe time matches the 6000 ms total set above.
                config.a(360f, 6000)
                unit = Unit
            }
        }
        return unit
    }
}
