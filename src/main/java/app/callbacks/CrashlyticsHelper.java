/*
 * Serves two unrelated callbacks through one stored target. onSuccess turns an App Check token
 * result into the token string that an AI request builder waits for. accept opens an energy-value
 * edit dialog whose range comes from a number scale, converted into the user's energy unit. The
 * first constructor ignores its presenter argument and stores the DeepLinkCallback that accept
 * needs.
 */
package app.callbacks;


import com.google.firebase.FirebaseException;

import app.ai.AiService;
import app.analytics.ErrorReporter;
import app.appcheck.TokenResult;
import app.callback.PairConsumer;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.listeners.CaloriesValueCallback;
import app.listeners.DeepLinkCallback;
import app.model2.Unit;
import com.google.android.gms.tasks.OnSuccessListener;
import app.util2.DialogFactory;

import java.util.regex.Pattern;

import net.dordaren.R;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.NumberScaleValue;
import net.dordaren.view.activities.FormAiActivity;

import app.ai.RequestBuilderCallback;

/**
 * The target's type depends on constructor and method. It is an AiService.RequestBuilderCallback
 * for onSuccess and a DeepLinkCallback for accept.
 */
public final class CrashlyticsHelper implements PairConsumer, OnSuccessListener {
    public final Object target;

    public CrashlyticsHelper(FormAiPresenter formAiPresenter, DeepLinkCallback deepLinkCallback) {
        this.target = deepLinkCallback;
    }

    @Override
    public void onSuccess(Object obj) {
        Pattern pattern;
        TokenResult tokenResult = (TokenResult) obj;
        RequestBuilderCallback requestBuilderCallback = (RequestBuilderCallback) this.target;
        // A null result is reported and still completes the request with a null token, so the
        // caller receives an answer on every path.
        if (tokenResult == null) {
            ErrorReporter.report(new RuntimeException("App check token object is null. Should not happen!"));
            requestBuilderCallback.onResult(null);
            return;
        }
        String token = tokenResult.getToken();
        pattern = AiService.JWT_PATTERN;
        // A token that fails the JWT pattern is only reported and is still delivered below.
        if (!pattern.matcher(token).matches()) {
            ErrorReporter.report(new Exception("App check token has not valid pattern. Suspicious!"));
        }
        // An error attached to the result is reported as well, but the token is passed on either
        // way.
        FirebaseException error = tokenResult.getError();
        if (error != null) {
            ErrorReporter.report(error);
        }
        requestBuilderCallback.onResult(token);
    }

    @Override
    public void accept(Object obj, Object obj2) {
        boolean z6;
        NumberScale numberScale = (NumberScale) obj;
        NumberScaleValue numberScaleValue = (NumberScaleValue) obj2;
        Unit energyUnit = Modules.get(UnitsModule.class).getEnergyUnit();
        // Stored values are divided by this factor to get values in the chosen energy unit.
        float f = energyUnit.factor;
        if (Unit.KILO_CALORIES.equals(energyUnit)) {
            z6 = true;
        } else {
            z6 = false;
        }
        Integer num = null;
        // An empty value leaves num null, and null is what the dialog receives as its current
        // value.
        if (!numberScaleValue.isEmpty()) {
            num = Integer.valueOf(Math.round(numberScaleValue.getValue().floatValue() / f));
        }
        int i = 1;
        // Without a scale the minimum is 1; with one it is the scale minimum divided by the factor
        // and rounded, e.g. 500 with factor 0.25 gives 2000.
        if (numberScale != null) {
            i = Math.round(numberScale.getMinimum() / f);
        }
        // Default maximum when no scale is set: 10000 kcal or 40000 kJ
        int i3 = 10000;
        if (numberScale != null) {
            i3 = Math.round(numberScale.getMaximum() / f);
        } else if (!z6) {
            i3 = 40000;
        }
        DeepLinkCallback deepLinkCallback = (DeepLinkCallback) this.target;
        Unit unit = Unit.KILO_CALORIES;
        boolean equals = unit.equals(energyUnit);
        FormAiActivity editPlanActivity = (FormAiActivity) deepLinkCallback.tracker;
        CaloriesValueCallback calorieCallback = new CaloriesValueCallback(deepLinkCallback, energyUnit, numberScaleValue);
        // The maximum is raised to the current value so it always lies inside the range, e.g.
        // maximum 10000 and value 12000 give 12000.
        if (num != null) {
            i3 = Math.max(i3, num.intValue());
        }
        // The unit label is the calories string for kilocalories and the kilojoules string
        // otherwise; the entered value reaches calorieCallback through the wrapper.
        DialogFactory.buildEditValueDialog(editPlanActivity, num, i, i3, editPlanActivity.getString(equals ? R.string.number_scale_calories : R.string.kilojoules), editPlanActivity.getString(R.string.enter_value), true, true, new com.google.gson.internal.PurchaseCalendarAndDialogCallbacks(10, calorieCallback)).show();
    }

    /**
     * Stores any target; the caller must pass the type that the method it will use casts to.
     */
    public CrashlyticsHelper(Object obj) {
        this.target = obj;
    }
}
