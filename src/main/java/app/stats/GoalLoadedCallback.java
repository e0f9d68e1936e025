package app.stats;

import app.callback.ResultListener;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.goals.Goal;

public final class GoalLoadedCallback implements ResultListener {
	public final MacronutrientsLoader.MacronutrientsRequest request;
	public final DateRange dateRange;
	public final ValueMapLoader valueMapLoader;

	public GoalLoadedCallback(MacronutrientsLoader macronutrientsLoader, MacronutrientsLoader.MacronutrientsRequest request,
					   DateRange dateRange, ValueMapLoader valueMapLoader) {
		this.request = request;
		this.dateRange = dateRange;
		this.valueMapLoader = valueMapLoader;
	}

	@Override
	public void onResult(Object goalResult) {
		Goal goal = (Goal) goalResult;

		// The number scale of the request's macronutrient is looked up. The loaded goal travels on
		// inside the callback.
		RequestHandler.loadNumberScaleOf(this.request.type.nutrient, new NumberScaleCallback(this, goal));
	}
}
