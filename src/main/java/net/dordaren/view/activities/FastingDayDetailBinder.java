/*
 * Fills the fasting day detail screen from one ViewComponents result. It fills the date header
 * through the activity's DateStateBinder: month and year, a capitalized weekday name, and the day
 * of the month. It shows the goal-hours row only when there are hours. Then it passes the circle
 * view data, the circle info and the log list to their own views and controllers.
 */
package net.dordaren.view.activities;

import android.view.View;
import android.widget.TextView;

import app.callback.ResultListener;
import app.ui4.DateStateBinder;
import app.util2.DateFormats;
import app.util2.TextFormatUtils;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;

import net.dordaren.R;

import ui.binding.FastingHistoryBinding;

public final class FastingDayDetailBinder implements ResultListener<FastingDayDetailActivity.ViewComponents> {

		public final FastingDayDetailActivity activity;

		public FastingDayDetailBinder(FastingDayDetailActivity activity) {
            this.activity = activity;
        }

		@Override
        public void onResult(FastingDayDetailActivity.ViewComponents comp) {
			DateStateBinder headerController = activity.headerController;
			DateStateBinder.DateState headerTexts = comp.headerTexts;
			// setData runs before the text overrides below, so the texts written here replace
			// whatever setData put into the same views.
			headerController.setData(headerTexts);
			headerController.binding.text5.setVisibility(View.VISIBLE);
			headerController.binding.text4.setVisibility(View.VISIBLE);
			headerController.binding.text1.setVisibility(View.VISIBLE);
			TextView monthYearText = headerController.binding.text5;
			LocalDate date = headerTexts.date;
			// The month-year text is built from a YearMonth taken from the header date, so the day
			// part is dropped before formatting.
			monthYearText.setText(DateFormats.formatMonthYear(YearMonth.from(date)));
			TextView dayOfWeekText = headerController.binding.text4;
			DayOfWeek dayOfWeek = date.getDayOfWeek();
			dayOfWeekText.setText(TextFormatUtils.capitalizeFirst(DateFormats.getWeekdayFormatter().format(dayOfWeek)));
			headerController.binding.text1.setText(String.valueOf(date.getDayOfMonth()));
			// The hours row is only shown when there is at least one hour to display
			if (headerController.data.goalHours > 0) {
				headerController.binding.text2.setVisibility(View.VISIBLE);
				headerController.binding.text3.setVisibility(View.VISIBLE);
				// The hour count and the hour label string are joined directly, with no separator
				// added here.
				headerController.binding.text2.setText(headerTexts.goalHours + headerController.getString(R.string.label_hour));
			} else {
				// INVISIBLE keeps the two views' layout space, so the header does not shift when
				// the hours row is hidden.
				headerController.binding.text2.setVisibility(View.INVISIBLE);
				headerController.binding.text3.setVisibility(View.INVISIBLE);
			}
			((FastingHistoryBinding) activity.binding).fastingCircle.setData(comp.circleView);
			activity.circleController.setData(comp.circleInfo);
			activity.headerTextsController.showItems(comp.logList);
        }
	}
