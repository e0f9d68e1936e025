package app.callbacks;

import android.text.TextUtils;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import actions.DialogAction;
import analytics.EventTracker;
import app.ui4.TextItemBinder.ClickListener;
import app.callback.ConfirmListener;
import callback.Filter;
import app.color.TransferFunction;
import color.TransferParameters;
import app.di2.AppPreferences;
import app.di2.Modules;
import dialogs.AppDialog;
import icons.IconPanel;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import outcome.OutcomeCallback;
import purchases.PurchaseFlowCallback;
import app.data.store.GoalRecord;
import reminders.BackupReminder;
import app.core2.AppDatabaseAccess;
import services.BackupNowAction;
import app.core2.DataRequests;
import app.ui3.FormAdapter.ItemListener;
import app.navigation.EntityActionsSheet;
import app.navigation.TypeSelectionSheet;
import app.ui.state.GoalState;
import tasks.ValueLoader;
import ui.DialogQueue;
import app.ui4.WeightGoalController;
import app.util2.DialogFactory;
import app.util2.NotificationHelper;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.FormValue;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.AiMacronutrientUpdateHandler;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.activities.EditTagGroupActivity;
import net.dordaren.view.activities.FormAiActivity;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.WeightGoalAccomplishedActivity;
import net.dordaren.view.activities.plus.PlusThankYouActivity;
import net.dordaren.view.activities.purchases.PurchaseOfferActivity;
import net.dordaren.view.activities.stats_detail.TagStatsDetailActivity;
import net.dordaren.view.custom_views.HeaderView;

/**
 * The colour-space transfer curve that the release build had merged into MultiActionHandler (the
 * graphics library's parametric transfer function). The served library holds its own; nothing in
 * the app creates this one, so this file stays out of the build.
 */
final class MultiActionHandlerLibraryKinds implements TransferFunction {
    public final Object target;

    @Override
    public double evaluateCurve(double x_value) {
        // Piecewise curve: (multiplier*x + offset)^exponent + powerOffset from threshold up, and
        // linearSlope*x + linearOffset below it. With multiplier 1, offset 0, exponent 2,
        // powerOffset 0 and threshold 0.5, x = 0.5 takes the power branch and gives 0.25.
        TransferParameters owner = (TransferParameters) this.target;
        double amplitude1 = owner.multiplier;
        double verticalShift1 = owner.offset;
        double lambda2 = owner.linearSlope;
        double threshold = owner.threshold;
        double amplitude2 = owner.powerOffset;
        double verticalShift2 = owner.linearOffset;
        double k_value = owner.exponent;
        // x equal to threshold uses the power branch. A negative base with a fractional exponent
        // makes Math.pow return NaN.
        if (x_value >= threshold) {
            return Math.pow(amplitude1 * x_value + verticalShift1, k_value) + amplitude2;
        }
        return lambda2 * x_value + verticalShift2;
    }

}
