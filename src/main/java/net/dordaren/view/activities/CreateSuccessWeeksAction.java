/*
 * Sets up test data for a goal. First it moves the goal's start date back and saves the goal. Once
 * that save completes, it builds one GoalSuccessWeek for each of weeksBack consecutive weeks and
 * saves them as a batch. A toast confirms the result. Every week is measured from one Week
 * captured at the start, so all steps agree on the current week.
 */
package net.dordaren.view.activities;

import android.widget.Toast;

import app.callback.Refreshable;
import app.goals.GoalSuccessWeek;

import java.time.LocalDate;
import java.util.ArrayList;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.IsoWeekYear;
import net.dordaren.data.entities.Week;
import net.dordaren.data.entities.goals.Goal;

public final class CreateSuccessWeeksAction implements Refreshable {

		public final int weeksBack;
		public final boolean includeCurrent;
		public final Goal goal;

		public final DebugGoalsActivity activity;

		public CreateSuccessWeeksAction(DebugGoalsActivity activity, int weeksBack, boolean includeCurrent, Goal goal) {
            this.weeksBack = weeksBack;
            this.includeCurrent = includeCurrent;
            this.goal = goal;

            this.activity = activity;
        }

		@Override
        public void refresh() {
			Week currentWeek = Week.now();
			// With weeksBack 3, the start moves 4 weeks back when includeCurrent is true and 5
			// weeks back when it is false. In both cases the start lands two weeks before the
			// oldest success week.
			int weekDifferenceNeeded = weeksBack + (includeCurrent ? 1 : 2);
			LocalDate startDate = currentWeek.minusWeeks(weekDifferenceNeeded).getFrom();
			Goal updatedGoal = goal.withStartDate(startDate);
			// Success weeks are built only inside the save callback, after the goal with its new
			// start date has been saved.
			activity.secondaryGoalManager.saveGoal(updatedGoal, new Refreshable() {
				@Override
				public void refresh() {
					ArrayList<GoalSuccessWeek> weeks = new ArrayList<>();
					for(int i=0; i<weeksBack; i++) {
						// With includeCurrent false, offsets start at 1, so weeksBack 3 yields the
						// weeks 1, 2 and 3 before the current week. A weeksBack of 0 saves an
						// empty list.
						int weekDifference = i + (includeCurrent ? 0 : 1);
						DateRange week = currentWeek.minusWeeks(weekDifference);
						GoalSuccessWeek successWeek = new GoalSuccessWeek(
								IsoWeekYear.fromDate(week.getFrom()),
								updatedGoal.getSuccessWeeksId(),
								LocalDate.now()
						);
						weeks.add(successWeek);
					}
					activity.secondaryGoalManager.saveEntities(weeks, new Refreshable() {
						@Override
						public void refresh() {
							Toast.makeText(activity, "Success weeks created.", Toast.LENGTH_SHORT).show();
						}
					});
				}
			});
        }
	}
