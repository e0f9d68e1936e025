package app.listeners;

import java.util.List;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import app.config.Codecs;
import app.config.Value;
import app.stats.WeightGoalDetailLoader2;
import app.supply.InstanceSupplier;
import app.text.Encodings;
import app.transform.Converter;
import app.transform.ValueTransformer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kinds and helpers that the release build had merged into MultiCallbackHelper: Kotlin's null-check
 * and string helpers, a settings value encoder, an sRGB transfer curve (the served libraries hold
 * their own) and a supplier of WeightGoalDetailLoader2 that nothing in this version asks for.
 * Nothing in the app creates them, and they name types that exist nowhere in the tree (Codecs,
 * Encodings, ValueTransformer, InstanceSupplier) and an Intrinsics helper that the served Kotlin
 * standard library keeps private, so this file stays out of the build.
 */
final class MultiCallbackHelperOtherKinds implements ValueTransformer, InstanceSupplier, Converter, DoubleFunction {
    public final int kind;

    MultiCallbackHelperOtherKinds(int kind) {
        this.kind = kind;
    }

    /**
     * Appends the three strings in order and returns the builder's whole content, including
     * anything already in it. For example, sb holding "a" plus "b", "c", "d" gives "abcd".
     */
    public static String a(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    /**
     * Throws only when i is 0; any other value returns normally. The stack trace is passed through
     * NullChecks.sanitizeStackTrace before the throw.
     */
    public static void b(int i, String str) {
        if (i == 0) {
            NullPointerException nullPointerException = new NullPointerException(Intrinsics.createParameterIsNullExceptionMessage(str));
            Intrinsics.sanitizeStackTrace(nullPointerException, Intrinsics.class.getName());
            throw nullPointerException;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 2: {
                Value value = (Value) obj;
                Codecs.defaultInstance.getClass();
                // Encodes to a string, then to bytes in Encodings.DEFAULT_CHARSET. Each result
                // goes through NullChecks before it is used.
                String s = Codecs.encoder.encode(value);
                Intrinsics.checkNotNullExpressionValue(s, "encode(...)");
                value.getClass();
                byte[] bytes = s.getBytes(Encodings.DEFAULT_CHARSET);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                return bytes;
            }
            default: {
                List list = (List) obj;
                // Every kind other than 2 returns null, whatever list is passed.
                return null;
            }
        }
    }

    @Override
    public Object create() {
        return new WeightGoalDetailLoader2();
    }

    // sRGB encoding curve, applied to the magnitude while keeping the sign.
    @Override
    public double invoke(double d) {
        double abs;
        if (d < 0.0d) {
            abs = -d;
        } else {
            abs = d;
        }
        double scale;
        // Dividing by these scales gives the standard 1.055 factor minus 0.055 above the
        // breakpoint and the 12.92 slope below it. For example, 1.0 maps to 1.0 and 0.001 to
        // 0.01292.
        if (abs >= 0.0031308049535603718d) {
            abs = Math.pow(abs, 0.4166666666666667d) - 0.05213270142180095d;
            scale = 0.9478672985781991d;
        } else {
            scale = 0.07739938080495357d;
        }
        // copySign gives negative inputs a negative result, so -1.0 maps to -1.0.
        return Math.copySign(abs / scale, d);
    }
}
