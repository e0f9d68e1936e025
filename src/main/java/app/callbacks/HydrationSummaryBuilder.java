/*
 * Turns a loaded Drink into slider settings for its hydration value and passes them to the edit
 * handler.
 */
package app.callbacks;

import android.content.Context;

import app.callback.ResultListener;
import app.listeners.EditSpecificDrinkSecondaryHandler;
import app.ui4.DataLoaderPresenter;

import net.dordaren.R;
import net.dordaren.data.entities.Drink;

public final class HydrationSummaryBuilder implements ResultListener {
	public final Context context;
	public final EditSpecificDrinkSecondaryHandler callback;

	public HydrationSummaryBuilder(Context context, EditSpecificDrinkSecondaryHandler callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void onResult(Object drink) {
		int minValue = -300;
		int maxValue = 100;
		int stepValue = 1;

		// Scaled to a percentage and clamped to -300..100 with step 1: 0.85 becomes 85, -4 becomes
		// -400 and is raised to -300, and 1.5 becomes 150 and is cut to 100.
		int hydrationPercentage = Math.round(((Drink) drink).getHydration() * 100 / 1);
		hydrationPercentage = Math.max(minValue, Math.min(maxValue, hydrationPercentage));
		DataLoaderPresenter.LoaderData result = new DataLoaderPresenter.LoaderData(minValue, maxValue, stepValue,
				hydrationPercentage, context.getString(R.string.hydration), "%");
		callback.onResult(result);
	}
}
