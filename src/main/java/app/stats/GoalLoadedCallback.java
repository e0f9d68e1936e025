package app.stats;

import app.callback.ResultListener;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.goals.Goal;

public final class GoalLoadedCallback implements ResultListener {
	public final MacronutrientsLoader.MacronutrientsRequest goal;
	public final DateRange owner;
	public final ValueMapLoader loader;

	public GoalLoadedCallback(MacronutrientsLoader macronutrientsLoader, MacronutrientsLoader.MacronutrientsRequest goal,
					   DateRange owner, ValueMapLoader loader) {
		this.goal = goal;
		this.owner = owner;
		this.loader = loader;
	}

	@Override
	public void onResult(Object goalResult) {
		Goal goal = (Goal) goalResult;

		// The value is looked up by the request's filter target key. The loaded goal travels on
		// inside the callback.
		RequestHandler.getRepository().loadForKey(this.goal.filter.target.key, new NumberScaleCallback(this, goal));
	}
}
