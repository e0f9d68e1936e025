/*
 * Groups several lazily run jobs behind one Function0, picking the job by kind and casting the
 * single listener object to match. Kind 0 builds an OnBackPressedDispatcher whose fallback is a
 * DispatchRunnable over the c0_2. Kind 2 checks by reflection that the FoldingFeature extension
 * class has the expected getters. Kind 3 returns the next b1_2 value as a string, and the default
 * converts camera dynamic ranges. Every Throwable inside invoke() leaves unchanged through
 * rethrow.
 */
package app.compat;

import android.graphics.Rect;
import android.os.Build;

import androidx.core.util.Preconditions;
import androidx.window.layout.SafeWindowLayoutComponentProvider;
import androidx.window.reflection.ReflectionUtils;
import app.compat.c0_2;
import androidx.activity.OnBackPressedDispatcher;

import ig.b1_2;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * The type of listener depends on kind: 0 is a c0_2, 1 a Runnable, 2 a
 * SafeWindowLayoutComponentProvider, 3 a b1_2, and any other kind a t.k_2.
 */
public final class CompatSupplier implements Function0 {

    public final Object listener;
    /**
     * Must agree with the runtime type of listener, or the cast in invoke() throws
     * ClassCastException.
     */
    public final int kind;

    public CompatSupplier(int kind, Object obj) {
        this.listener = obj;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0:
                    return new OnBackPressedDispatcher(new DispatchRunnable(0, (c0_2) listener));
                case 1:
                    ((Runnable) listener).run();
                    return Unit.INSTANCE;
                case 2:
                    // If the class is absent, loadClass throws ClassNotFoundException, which
                    // reaches the caller rather than yielding false.
                    Class loadClass = ((SafeWindowLayoutComponentProvider) listener).loader.loadClass("androidx.window.extensions.layout.FoldingFeature");
                    // getMethod finds public methods only and throws NoSuchMethodException when a
                    // getter is missing, so a missing getter ends in an exception rather than
                    // false.
                    Method method = loadClass.getMethod("getBounds", new Class[0]);
                    Method method2 = loadClass.getMethod("getType", new Class[0]);
                    Method method3 = loadClass.getMethod("getState", new Class[0]);
                    // All three getters must be public and return Rect, int and int.
                    return Boolean.valueOf(ReflectionUtils.INSTANCE.doesReturn$window_release(method, JvmClassMappingKt.getJavaClass(Reflection.getOrCreateKotlinClass(Rect.class))) && Modifier.isPublic(method.getModifiers())
                            && ReflectionUtils.INSTANCE.doesReturn$window_release(method2, JvmClassMappingKt.getJavaClass(Reflection.getOrCreateKotlinClass(int.class))) && Modifier.isPublic(method2.getModifiers())
                            && ReflectionUtils.INSTANCE.doesReturn$window_release(method3, JvmClassMappingKt.getJavaClass(Reflection.getOrCreateKotlinClass(int.class))) && Modifier.isPublic(method3.getModifiers()));
                case 3:
                    String obj = ((b1_2) listener).next().toString();
                    return obj;
                default:
                    // The Preconditions check runs after this conversion, so below API 33 it
                    // throws IllegalStateException with the given message.
                    w.e_2 dynamicRanges = w.e_2.a((v.r_2) ((t.k_2) listener).g.getValue());
                    Preconditions.checkState(Build.VERSION.SDK_INT >= 33,
                            "DynamicRangesCompat can only be converted to DynamicRangeProfiles on API 33 or higher.");
                    return dynamicRanges.a.c();
            }
        } catch (Throwable thrown) {
            // rethrow itself throws, so this outer throw is never reached; it only marks the
            // branch as ending.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call and the cast is erased, so the original
        // exception passes through with its own type and stack trace.
        throw (T) thrown;
    }
}
