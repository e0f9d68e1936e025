/*
 * Turns a view click into one of five screen actions, chosen by the int passed to the constructor.
 * Kind 0 opens the red-dots debug screen. Kind 1 shows a single-choice dialog listing every
 * PromoApp constant. Kind 2 loads the daily goal into the shared NumberPickerState and opens the
 * number picker sheet. Kind 3 requests product details. Any other kind opens the purchase screen
 * from the top bar. The target object is cast only when clicked, to whatever type the chosen
 * branch needs.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import dialogs.AppDialog;
import app.model2.Unit;
import app.navigation.LegacyNumberPickerSheet;
import app.stats2.PromoApp;
import app.ui.state.NumberPickerState;
import app.ui4.TopBarPresenter;
import app.util2.DialogFactory;
import app.util2.ScreenNavigator;
import app.util2.TextFormatUtils;
import net.dordaren.R;
import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.DebugFlagsActivity;
import net.dordaren.view.activities.DebugRedDotsActivity;
import net.dordaren.view.activities.purchases.PurchaseExpiredActivity;

/**
 * The kind and the target type must match. A wrong pairing is not caught when the listener is
 * built; it fails with a ClassCastException on the first click.
 */
public final class ActionClickListener3 implements View.OnClickListener {
    public final int kind;
    /**
     * The target stays strongly reachable for as long as a view holds this listener.
     */
    public final Object target;

    public ActionClickListener3(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any kind outside 0 to 3 falls to the default branch, which expects a TopBarPresenter.
        switch (this.kind) {
            case 0: {
                DebugActivity debugActivity = (DebugActivity) this.target;
                int i = DebugActivity.DEFAULT_CODE;
                debugActivity.startActivity(new Intent(debugActivity, (Class<?>) DebugRedDotsActivity.class));
                return;
            }

            case 1: {
                DebugFlagsActivity debugFlagsActivity = (DebugFlagsActivity) this.target;
                int i = DebugFlagsActivity.INITIAL_VALUE;
                // The same collection is also handed to MultiCallback, so the dialog rows and the
                // callback follow one order: PromoApp.values().
                Collection<PromoApp> collection = Arrays.asList(PromoApp.values());
                AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(debugFlagsActivity);
                builder.content = "Which banner to show?";
                List<String> names = new ArrayList<>();
                if (collection != null) {
                    for (PromoApp promoApp : collection) {
                        // Each constant name is lowercased and then passed to capitalizeFirst for
                        // display. Null results are dropped.
                        String name = TextFormatUtils.capitalizeFirst(promoApp.name().toLowerCase());
                        if (name != null) {
                            names.add(name);
                        }
                    }
                }
                builder.items(names);
                MultiCallback choiceCallback = new MultiCallback(debugFlagsActivity, collection);
                // No row starts selected. Clearing listCallback leaves singleChoiceCallback as the
                // only handler for the pick.
                builder.selectedIndex = -1;
                builder.listCallback = null;
                builder.singleChoiceCallback = choiceCallback;
                builder.show();
                return;
            }

            case 2: {
                MeasureUnitActivity measureUnitActivity = (MeasureUnitActivity) this.target;
                Unit defaultUnit = measureUnitActivity.unitPreferences.getDefaultUnit();
                // The stored amount is divided by the default unit's factor, so the picker works
                // in that unit. For example, a factor of 2 turns an amount of 3 into 1.5.
                float amount = measureUnitActivity.getAmount() / defaultUnit.factor;
                // The value snaps to the nearest multiple of tinyStep and is then
                // clamped between smallStep and largeStep. With amount 1.37 and step 0.25:
                // round(5.48) = 5, giving 1.25, which then lies inside the bounds.
                measureUnitActivity.viewModel.value = Math.min(measureUnitActivity.largeStep, Math.max(measureUnitActivity.smallStep, Math.round(amount / measureUnitActivity.tinyStep) * measureUnitActivity.tinyStep));
                NumberPickerState numberPickerState = measureUnitActivity.viewModel;
                // The picker's bounds and step reuse the values from the clamp above, so the
                // starting value lies inside the range the sheet offers.
                numberPickerState.minimum = measureUnitActivity.smallStep;
                numberPickerState.maximum = measureUnitActivity.largeStep;
                numberPickerState.step = measureUnitActivity.tinyStep;
                numberPickerState.title = measureUnitActivity.getString(R.string.daily_goal);
                measureUnitActivity.viewModel.unitString = measureUnitActivity.getString(measureUnitActivity.unitPreferences.getDefaultUnit().abbrevRes);
                // MoreMenuClickListener's kind 4 sends this request code back to the sheet's
                // ValueListener together with the chosen value. That lets the receiver tell this
                // daily-goal picker apart from other pickers.
                measureUnitActivity.viewModel.requestCode = 1013;
                new LegacyNumberPickerSheet().showInActivityTagged(measureUnitActivity, "daily_goal");
                return;
            }

            case 3: {
                PurchaseExpiredActivity purchaseExpiredActivity = (PurchaseExpiredActivity) this.target;
                int i = PurchaseExpiredActivity.DEFAULT_CODE;
                // The activity's data goes to handleProductDetails, with a b8_2 built around the
                // same activity as the second argument.
                purchaseExpiredActivity.callbacks.handleProductDetails(purchaseExpiredActivity.data, new com.google.android.gms.internal.measurement.b8_2(purchaseExpiredActivity));
                return;
            }

            default:
                TopBarPresenter topBarPresenter = (TopBarPresenter) this.target;
                // The string "top_bar_premium_icon" is passed as the source of the purchase screen
                // visit.
                ScreenNavigator.openPurchaseDefault(topBarPresenter.activity, "top_bar_premium_icon");
                return;
        }
    }
}
