/*
 * Keeps the drink-entry bottom sheet's edit state in one immutable DrinkEntry2 held in the field
 * sheet. Every edit swaps in a new copy and then calls refreshUi, which notifies the observers.
 * Loading first resets sheet to DEFAULT and then asks the subscription service for drinks through
 * a callback. Until that callback fills sheet, most edit methods log and do nothing.
 * createDayAdapter turns the current sheet into the PaywallModel the view draws. Volume edits and
 * saving also turn off the swipe-hint preference that the model reads.
 */
package app.callbacks;

import android.content.Context;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.dordaren.R;
import net.dordaren.data.entities.Drink;

import app.analytics.ErrorReporter;
import app.base.BaseController;
import app.base.Presenter;
import app.callback.Refreshable;
import app.core2.FooterBinding3;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.html.EmojiText;
import app.model2.Emoji;
import app.model2.Unit;
import app.stats2.DrinkEntry2;
import app.ui.CardActionHandler;
import app.ui4.DateTimeSection;
import app.ui4.DrinkCirclesPresenter;
import app.ui4.DrinkActionCallbacks;
import app.ui4.ItemListPresenter;
import app.ui4.PaywallHolder;
import app.ui4.ScaleBarBinder;
import app.ui4.TextIntItem;
import app.util2.DateFormats;
import app.util2.DrinkStats;
import app.util2.LocaleUtils;

public class BottomSheetPresenter extends BaseController implements FastingDayView2 {
    public static final int DEFAULT_CODE = 0;

	public static final int zero = 0;

	/**
	 * DEFAULT marks "nothing loaded". The guards below compare against it with equals, so any copy
	 * that happens to equal DEFAULT is treated as empty too.
	 */
	public DrinkEntry2 sheet = DrinkEntry2.DEFAULT;

	@Override
	public final void refreshView() {
		// Throws away the current edit so observers see the empty state, where createDayAdapter
		// returns EMPTY.
		sheet = DrinkEntry2.DEFAULT;

		refreshUi();
	}

	@Override
	public final void showEmptyState() {
		// Reloads the drink list and keeps every other field. If the selected drink is still
		// present, maxAmount is recomputed for the current unit. An empty list resets sheet to
		// DEFAULT. Observers are notified in both cases.
		getSubscriptionService().searchDrinks("bottom sheet module - on edited", result -> {
			List<Drink> drinks = (List<Drink>) result;
			if (!drinks.isEmpty()) {
				sheet = new DrinkEntry2(sheet.id, sheet.parentId, drinks, sheet.date, sheet.time, sheet.drinkId, sheet.amount, sheet.maxAmount, sheet.unit);
				Drink drink = drinks.stream()
					.filter(o -> o.getId() == sheet.drinkId)
					.findFirst()
					.orElse(null);
				if (drink != null) {
					sheet = new DrinkEntry2(sheet.id, sheet.parentId, sheet.drinks, sheet.date, sheet.time, sheet.drinkId, sheet.amount, drink.getMaxVolume(sheet.unit), sheet.unit);
				}
			} else {
				com.google.gson.internal.ErrorLogger.log("Drinks are empty. Suspicious!");
				sheet = DrinkEntry2.DEFAULT;
			}

			refreshUi();
		});
	}

	/**
	 * Tells the sheet's observers that the edited drink entry changed, so they redraw it.
	 */
	public final void refreshUi() {
		notifyObservers();
	}

	@Override
	public final long getCurrentId() {
		// Returns -1 when nothing is loaded, and the drink id for a saved entry. For an unsaved
		// entry it returns -1000 only when the install date is today, and -1 otherwise. -1000 is
		// also the id of the leading add/edit circle built in createDayAdapter.
		if (DrinkEntry2.DEFAULT.equals(sheet)) {
			return -1L;
		}

		if (sheet.hasId()) {
			return sheet.drinkId;
		}

		LocalDate date = LocalDate.now();
		LocalDate installDate = DateFormats.getAppInstallTime().toLocalDate();
		long days = ChronoUnit.DAYS.between(date, installDate);
		// DAYS.between on two LocalDates counts whole calendar days, so the result is 0 only when
		// the install date is today.
		if (Math.abs(Math.abs(days)) < 1) {
			return -1000L;
		}

		return -1L;
	}

	@Override
	public final List<Presenter> getDependencies() {
		return Collections.singletonList(getSubscriptionService());
	}

	@Override
	public final LocalDate getSelectedDate() {
		return sheet.date;
	}

	@Override
	public final void setSelectedDate(LocalDate date) {
		if (DrinkEntry2.DEFAULT.equals(sheet)) {
			com.google.gson.internal.ErrorLogger.log("Sheet data is empty. Suspicious!");
			return;
		}

		// Only the date changes. Drinks, time, amount and unit carry over unchanged into the new
		// copy.
		sheet = new DrinkEntry2(sheet.id, sheet.parentId, sheet.drinks, date, sheet.time, sheet.drinkId, sheet.amount, sheet.maxAmount, sheet.unit);
		refreshUi();
	}

	@Override
	public final LocalTime getStartTime() {
		return sheet.time;
	}

	@Override
	public final void setStartTime(LocalTime time) {
		if (DrinkEntry2.DEFAULT.equals(sheet)) {
			com.google.gson.internal.ErrorLogger.log("Sheet data is empty. Suspicious!");
			return;
		}

		sheet = new DrinkEntry2(sheet.id, sheet.parentId, sheet.drinks, sheet.date, time, sheet.drinkId, sheet.amount, sheet.maxAmount, sheet.unit);
		refreshUi();
	}

	@Override
	public final long getFastId() {
		if (DrinkEntry2.DEFAULT.equals(sheet)) {
			return -1;
		}
		return sheet.drinkId;
	}

	@Override
	public final void setProgressFraction(float fraction) {
		if (DrinkEntry2.DEFAULT.equals(sheet)) {
			com.google.gson.internal.ErrorLogger.log("Sheet data is empty. Suspicious!");
			return;
		}

		// Scales the fraction to maxAmount, clamps it, then snaps it to the unit's step. For
		// example, maxAmount 500 mL with fraction 0.437 gives 218.5, and Math.round(21.85) = 22
		// gives 220 mL. A fraction of 1.3 clamps to 500. Ounces snap to whole numbers, and an
		// unknown unit keeps the unrounded value.
		float value = sheet.maxAmount * fraction;
		value = Math.max(0.0F, Math.min(sheet.maxAmount, value));
		Unit measureUnit = sheet.unit;
		if (Unit.MILLILITER.equals(measureUnit)) {
			value = Math.round(value / 10f) * 10f;
		} else if (Unit.UK_OUNCE.equals(measureUnit)) {
			value = Math.round(value);
		} else if (Unit.US_OUNCE.equals(measureUnit)) {
			value = Math.round(value);
		} else {
			com.google.gson.internal.ErrorLogger.log("Unknown measure unit detected. Should not happen!");
		}
		sheet = sheet.withAmount(value);
		// Any direct volume change turns off the "swipe or tap" hint for good, because the
		// preference is stored, not kept in memory.
		AppPreferences.write(AppPreferences.isDrinkSheetTipVisible, false);

		refreshUi();
	}

	@Override
	public final void setSelectedTab(int tab) {
		if (DrinkEntry2.DEFAULT.equals(sheet)) {
			com.google.gson.internal.ErrorLogger.log("Sheet data is empty. Suspicious!");
			return;
		}
		AppPreferences.write(AppPreferences.isDrinkSheetTipVisible, false);

		// The tab number counts unit steps. Tab 3 sets the amount to three times the unit's
		// factor, with no clamping against maxAmount.
		sheet = sheet.withAmount(tab * sheet.unit.factor);

		refreshUi();
	}

	@Override
	public final void loadFastsForDate(LocalDate date, CardActionHandler context) {
		// Resetting before the query means edits stay blocked by the DEFAULT guards until
		// DrinkLoadCallback supplies fresh data.
		sheet = DrinkEntry2.DEFAULT;
		getSubscriptionService().searchDrinks("bottom sheet module - date flow", new DrinkLoadCallback(this, date, context));
	}

	@Override
	public final void loadFastById(long id, CardActionHandler context) {
		sheet = DrinkEntry2.DEFAULT;
		// Same pattern as the date flow, but DrinkListCallback loads the entry with the given id.
		getSubscriptionService().searchDrinks("bottom sheet module - entry flow", new DrinkListCallback(this, id, context));
	}

	@Override
	public final void hideProgress() {
		// Only dismisses the hint. The sheet itself is left unchanged, and then the view is
		// redrawn.
		AppPreferences.write(AppPreferences.isDrinkSheetTipVisible, false);

		refreshUi();
	}

	@Override
	public final void deleteFast(long id) {
		if (DrinkEntry2.DEFAULT.equals(sheet)) {
			com.google.gson.internal.ErrorLogger.log("Sheet data is empty. Suspicious!");
			return;
		}

		// Despite its name, this selects the drink with the given id. An unsaved entry also takes
		// that drink's default volume from FooterBinding3 for the current unit. A saved entry
		// keeps its amount.
		sheet = sheet.selectDrink(id);
		if (!sheet.hasId()) {
			sheet = sheet.withAmount(
				Modules.get(FooterBinding3.class).getVolume(
					id, sheet.unit
				));
		}

		refreshUi();
	}

	@Override
	public final void showDialog(DrinkActionCallbacks.DeleteCallback context) {
		// Deletes by the entry id (sheet.id), not by drinkId. The result goes to the supplied
		// callback.
		getSubscriptionService().deleteDrink(sheet.id, context);
	}

	@Override
	public final void showFastingHistory(Refreshable fastDiffCardView) {
		if (DrinkEntry2.DEFAULT.equals(sheet)) {
			// Reports the problem but still calls refresh, so the caller is not left waiting for a
			// save that never happens.
			ErrorReporter.report(new RuntimeException("Sheet data is empty. Suspicious!"));
			fastDiffCardView.refresh();
			return;
		}

		AppPreferences.write(AppPreferences.isDrinkSheetTipVisible, false);

		Unit measureUnit = sheet.unit;
		// Saves the amount snapped to whole multiples of the unit factor. With a factor of 10, an
		// amount of 237 becomes round(23.7) = 24, times 10 = 240.
		float value = Math.round(sheet.amount / measureUnit.factor);
		value = value * measureUnit.factor;
		getSubscriptionService().saveDrinkEntry(sheet.id, sheet.drinkId, sheet.date, sheet.time, value, fastDiffCardView);
	}

	@Override
	public final PaywallHolder.PaywallModel createDayAdapter(Context context) {
		if (DrinkEntry2.DEFAULT.equals(sheet)) {
			return PaywallHolder.PaywallModel.EMPTY;
		}

		Collection<Drink> drinks = sheet.drinks;
		ArrayList<Drink> filtered = new ArrayList<>();
		if (drinks != null) {
			for (Drink drink : drinks) {
				// Hidden drinks are skipped, except the one whose id equals parentId, which stays
				// listed.
				if (!drink.isVisible() && sheet.parentId != drink.getId()) {
					continue;
				}
				filtered.add(drink);
			}
		}

		Drink selected = filtered.stream()
			.filter(o -> sheet.drinkId == o.getId())
			.findFirst()
			.orElse(null);

		// When the selected drink is not among the filtered drinks, the first one is chosen, so at
		// least one drink must survive the filter. The choice is also written back into sheet, so
		// building the model has the side effect of changing the edit state.
		if (selected == null) {
			selected = filtered.get(0);
			sheet = sheet.selectDrink(selected.getId());
			if (!sheet.hasId()) {
				sheet = sheet.withAmount(
					Modules.get(FooterBinding3.class).getVolume(
						selected.getId(), sheet.unit
					));
			}
		}

		DateTimeSection.DateTimeModel date = new DateTimeSection.DateTimeModel();
		date.date = sheet.date;
		date.time = sheet.time;
		// The date/time section counts as set only for an entry that already has an id.
		date.isSet = sheet.hasId();

		ArrayList<ItemListPresenter.Item> itemList = new ArrayList<>();

		for (Drink drink : filtered) {
			boolean activeIdea = drink.equals(selected);
			// Only the selected drink's circle gets its drink colour and the active flag; the
			// others are grey.
			int textColor = activeIdea ? DrinkStats.getDrinkColor(drink) : context.getColor(R.color.text_gray);
			itemList.add(new ItemListPresenter.Item(drink.getId(), DrinkStats.getDrinkIconRes(context, drink), -1, drink.getName(context), textColor, activeIdea));
		}

		String add = context.getString(R.string.add);
		String edit = context.getString(R.string.edit);
		String text = add + "/" + edit;
		int translucent = context.getColor(R.color.black_transparent_90);
		int textGray1 = context.getColor(R.color.text_gray);
		// Two identical add/edit circles wrap the drink list: one first with id -1000 and one last
		// with id -1001, so they never collide with real drink ids.
		itemList.add(0, new ItemListPresenter.Item(-1000L, R.drawable.ic_menu_plus, translucent, text, textGray1, false));
		itemList.add(new ItemListPresenter.Item(-1001L, R.drawable.ic_menu_plus, translucent, text, textGray1, false));

		int color = DrinkStats.getDrinkColor(selected);
		DrinkCirclesPresenter.DrinkCirclesState drinkList = new DrinkCirclesPresenter.DrinkCirclesState();
		drinkList.circles = itemList;

		// The scale bar position is the amount divided by the selected drink's max volume for this
		// unit, clamped to the range 0 to 1.
		float value = Math.min(1.0f, Math.max(0.0f, sheet.amount / selected.getMaxVolume(sheet.unit)));

		float maxAmount = sheet.maxAmount;
		Unit measureUnit = sheet.unit;
		if (Unit.MILLILITER.equals(measureUnit)) {
			// millilitres are counted in steps of 10 when the maximum is a multiple of 10
			if ((float) ((int) (maxAmount / 10f)) != (maxAmount / 10f)) {
				maxAmount = (int) maxAmount;
			} else {
				maxAmount = (int) (maxAmount / 10f);
			}
		} else if (Unit.UK_OUNCE.equals(measureUnit)) {
			maxAmount = (int) maxAmount;
		} else if (Unit.US_OUNCE.equals(measureUnit)) {
			maxAmount = (int) maxAmount;
		} else {
			com.google.gson.internal.ErrorLogger.log("Unknown measure unit detected. Should not happen!");
		}
		ScaleBarBinder.ScaleBarState bar = new ScaleBarBinder.ScaleBarState(value, color, (int) maxAmount);

		Locale locale = LocaleUtils.getLocale();
		Unit measureUnit4 = sheet.unit;
		// Uses the same snapping as saving, so the shown volume text matches what would be stored.
		float v = Math.round(sheet.amount / measureUnit4.factor);
		v = v * measureUnit4.factor;
		String daysCount = measureUnit4.formatWithUnit(v, context, locale);
		TextIntItem.TextIntModel textInt = new TextIntItem.TextIntModel();
		textInt.value = color;
		textInt.text = daysCount;

		// A saved entry shows "Save". A new entry shows "+ drink name", with the volume repeated
		// as the subtitle.
		String add2 = sheet.hasId() ?
			context.getString(R.string.save) :
			"+ " + selected.getName(context);
		String drinkDetails = sheet.hasId() ? null : daysCount;
		Unit measureUnit5 = sheet.unit;
		float value3 = Math.round(sheet.amount / measureUnit5.factor);
		// Saving is enabled only when the amount rounds to at least one unit step and the entry's
		// date and time are not in the future.
		final boolean showFooter = value3 >= 1 && !LocalDateTime.of(sheet.date, sheet.time).isAfter(LocalDateTime.now());

		CharSequence additionalInfo = null;
		// The hint appears only until one of the volume or save methods above clears the
		// preference.
		if ((boolean) AppPreferences.read(AppPreferences.isDrinkSheetTipVisible)) {
			additionalInfo = EmojiText.format(context.getString(R.string.swipe_or_tap_number_to_set_volume) + '\u00a0' + Emoji.BACKHAND_INDEX_POINTING_DOWN);
		}

		PaywallHolder.PaywallModel paywallState = new PaywallHolder.PaywallModel();
		paywallState.dateTime = date;
		paywallState.drinkCircles = drinkList;
		paywallState.scaleBar = bar;
		paywallState.volumeText = textInt;
		paywallState.hint = additionalInfo;
		paywallState.buttonText = add2;
		paywallState.subtitle = drinkDetails;
		paywallState.isSaveEnabled = showFooter;
		return paywallState;
	}


}
