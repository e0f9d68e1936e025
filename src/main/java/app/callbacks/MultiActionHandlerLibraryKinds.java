package app.callbacks;

import analytics.EventTracker;
import callback.Filter;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;
import icons.IconPanel;
import outcome.OutcomeCallback;
import reminders.BackupReminder;
import tasks.ValueLoader;
import ui.DialogQueue;

/**
 * The colour-space transfer curve that the release build had merged into MultiActionHandler (the
 * graphics library's parametric transfer function). The served library holds its own; nothing in
 * the app creates this one, so this file stays out of the build.
 */
final class MultiActionHandlerLibraryKinds implements DoubleFunction {
    public final Object target;

    MultiActionHandlerLibraryKinds(Object target) {
        this.target = target;
    }

    @Override
    public double invoke(double x_value) {
        // Piecewise curve: (multiplier*x + offset)^exponent + powerOffset from threshold up, and
        // linearSlope*x + linearOffset below it. With multiplier 1, offset 0, exponent 2,
        // powerOffset 0 and threshold 0.5, x = 0.5 takes the power branch and gives 0.25.
        TransferParameters owner = (TransferParameters) this.target;
        double amplitude1 = owner.getA();
        double verticalShift1 = owner.getB();
        double lambda2 = owner.getC();
        double threshold = owner.getD();
        double amplitude2 = owner.getE();
        double verticalShift2 = owner.getF();
        double k_value = owner.getGamma();
        // x equal to threshold uses the power branch. A negative base with a fractional exponent
        // makes Math.pow return NaN.
        if (x_value >= threshold) {
            return Math.pow(amplitude1 * x_value + verticalShift1, k_value) + amplitude2;
        }
        return lambda2 * x_value + verticalShift2;
    }

}
