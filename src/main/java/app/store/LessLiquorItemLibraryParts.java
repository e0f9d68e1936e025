package app.store;

import androidx.camera.lifecycle.ProcessCameraProvider;

/**
 * Library callbacks that the release build had merged into LessLiquorItem: a colour-space
 * transfer function and a fixed-value function. The served libraries hold their own; nothing
 * in the app calls these, and they read library internals known only by their release names and
 * ProcessCameraProvider's sAppInstance, which the served camera-lifecycle keeps private, so this
 * file stays out of the build.
 */
final class LessLiquorItemLibraryParts {

    @Override
    public double k(double x) {
        float[] values = z2.e_2.a;
        // The argument x is passed through unchanged, together with the fixed z2.e_2.c.
        return z2.e_2.b(z2.e_2.c, x);
    }

    @Override
    public Object apply(Object obj) {
        // Ignores its argument and always returns the same x0.g_2.b.
        return ProcessCameraProvider.sAppInstance;
    }
}
