/*
 * A single ResultListener whose kind picks one of four behaviours: rebuilding a drink bottom
 * sheet, loading drink entries for a water goal, saving changed drink form orders, or loading
 * weight stats for a goal progress. For each kind, target and value hold different objects, and
 * onResult casts them to the types that kind expects. A wrong pairing of kind, target and value
 * therefore fails with ClassCastException only when a result arrives.
 */
package app.callbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.callback.Refreshable;
import app.callback.ResultListener;
import app.core2.DrinksModule;
import app.core2.NotificationOverviewBuilder;
import app.core2.WeightService;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.stats.MultiStepCallback;
import app.stats.RequestHandler;
import app.stats.WaterMonthlyHandler;
import app.stats.WaterTrackingCallback3;
import app.stats2.DrinkEntry2;
import app.model2.Unit;

import net.dordaren.data.entities.Drink;
import net.dordaren.data.entities.DrinkEntry;
import net.dordaren.data.entities.GoalProgress;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.NotificationOverviewActivity;

/**
 * Result callback whose behaviour is selected by {@code kind}.
 */
public final class ResultHandler implements ResultListener
{
    /**
     * 0 is the drink sheet, 1 the water goal, 2 the drink reorder, and any other value the goal
     * progress path.
     */
    public final int kind;
    public final Object target;
    public final Object value;

    public ResultHandler(int i, Object o, Object o1)
    {
        kind = i;
        target = o;
        value = o1;
    }


    /**
     * Kind 3 has no case of its own, so results are handled by the default branch and must be
     * GoalProgress objects.
     */
    public ResultHandler(NotificationOverviewBuilder builder, NotificationOverviewActivity activity, ResultListener<List> callback)
    {
        kind = 3;
        value = activity;
        target = callback;
    }

    @Override
    public final void onResult(Object obj)
    {
        int i = kind;
        Object obj1 = value;
        Object obj2 = target;
        switch(i)
        {
        // target is the DrinkListCallback and value is the drink list it received.
        case 0: // '\0'
        {
            DrinkEntry drinkEntry = (DrinkEntry)obj;
            DrinkListCallback drinkListCallback = (DrinkListCallback)obj2;
            BottomSheetPresenter presenter = drinkListCallback.presenter;
            // A missing entry still leaves the sheet valid, because it falls back to
            // DrinkEntry2.DEFAULT before the refresh.
            if(drinkEntry != null)
            {
                Unit unit = ((UnitsModule)Modules.get(UnitsModule.class)).getVolumeUnit();
                presenter.sheet = new DrinkEntry2(drinkEntry.getId(), drinkEntry.getDrink().getId(), (List)obj1, drinkEntry.getDate(), drinkEntry.getTimeNonNull(), drinkEntry.getDrink().getId(), drinkEntry.getVolume(), drinkEntry.getDrink().getMaxVolume(unit), unit);
            } else
            {
                com.google.gson.internal.ErrorLogger.log("Drink entry does not exist. Should not happen!!");
                presenter.sheet = DrinkEntry2.DEFAULT;
            }
            // Only the card handler stored in DrinkListCallback is refreshed, in both the found
            // and the missing case.
            Refreshable[] refreshables = new Refreshable[1];
            refreshables[0] = drinkListCallback.handler;
            int zero = BottomSheetPresenter.zero;
            presenter.refreshAll(refreshables);
            return;
        }

        // target is a WaterTrackingCallback3. A present goal loads all DrinkEntry entities and
        // passes this handler and the goal on. A null goal is reported through the tracker's
        // resultListener.onError, and nothing is loaded.
        case 1: // '\001'
        {
            obj = (Goal)obj;
            WaterTrackingCallback3 waterTrackingCallback3 = (WaterTrackingCallback3)obj2;
            if (obj != null) {
                WaterMonthlyHandler handler = new WaterMonthlyHandler(this, (Goal) obj);
                RequestHandler.dataRequests().loadEntities(DrinkEntry.class, handler);
            } else {
                waterTrackingCallback3.resultListener.onError("Water goal does not exist. Should not happen!");
            }
            return;
        }
        // obj is the list of drinks and value maps a drink id to its new form order. For example,
        // with A at order 1 and B at order 2 and the map {A:2, B:2}, only a copy of A with order 2
        // is collected. Drinks missing from the map are skipped.
        case 2: // '\002'
            obj = (List)obj;
            obj1 = (HashMap)obj1;
            ArrayList arrayList = new ArrayList();
            for(Iterator iterator = ((List) (obj)).iterator(); iterator.hasNext();)
            {
                Drink drink = (Drink)iterator.next();
                Integer integer = (Integer)((HashMap) (obj1)).get(drink.getId());
                if(integer != null && drink.getFormOrder() != integer.intValue())
                    arrayList.add(drink.withFormOrder(integer.intValue()));
            }

            // Nothing is saved when no order changed, so an empty map or an unchanged order makes
            // no repository call.
            if(!arrayList.isEmpty())
                ((DrinksModule)obj2).getRepository().saveDrinks(arrayList, Refreshable.defaultOptions);
            return;
        // The GoalProgress is handed with this handler to a MultiStepCallback, which receives the
        // loaded weight stats.
        default:
        {
            GoalProgress goalProgress = (GoalProgress)obj;
            WeightService weightStatsService = (WeightService)Modules.get(WeightService.class);
            MultiStepCallback q1Handler = new MultiStepCallback(this, goalProgress);
            weightStatsService.loadWeightStats(q1Handler);
            return;
        }
        }
    }
}
