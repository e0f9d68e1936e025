package app.model2;

import android.annotation.SuppressLint;
import android.content.Context;

import anonymization.Named;

import app.callbacks2.DrawableFactory;
import app.callbacks2.StoreItemDescriptor;

import charts.ChartFactory;

import com.google.android.gms.internal.measurement.CoffeeDrinksCaloriesHourConstants;

import app.compat.ToStringHelper;

import app.util.MultiAdapter;

import fasting.ConfigValueReader;

import java.util.Locale;

import net.dordaren.R;

import app.store.ExerciseBodyPartsItem;
import app.store.ExerciseItem;

/**
 * Represents a measurement unit with its abbreviation, full name, conversion factor,
 * and a formatter to convert a float to a displayable string in that unit.
 */
public enum Unit implements Named {
	/**
	 * factor is one unit's size in the stored base unit, and display divides by it. For example,
	 * 100 stored kcal shows as 418.4 kJ (100 / 0.239006).
	 */
	KILO_CALORIES(1, R.string.unit_kcal, R.string.kilocalories, 1.0f, new ToStringHelper()),
	KILO_JOULE(2, R.string.unit_kj, R.string.kilojoules, 0.239006f, new ToStringHelper()),
	POUNDS(3, R.string.unit_lbs, R.string.unit_pounds, 0.453592f, new com.google.gson.internal.SymptomsTrendingTagsPoundsConstants()),
	KILOGRAM(4, R.string.unit_kg, R.string.unit_kilograms, 1.0f, new DrawableFactory()),
	/**
	 * US and UK ounces share their short name; their long names and factors tell them apart.
	 */
	US_OUNCE(5, R.string.unit_oz, R.string.unit_ounces_us, 29.573f, new StoreItemDescriptor()),
	UK_OUNCE(6, R.string.unit_oz, R.string.unit_ounces_uk, 28.413f, new ExerciseBodyPartsItem()),
	LITER(7, R.string.unit_l, R.string.unit_liters, 1.0f, new ExerciseItem()),
	MILLILITER(8, R.string.unit_ml, R.string.unit_milliliters, 1.0f, new ConfigValueReader(6)),
	/**
	 * MILLILITER_OR_LITER reuses the millilitre strings and factor 1; any different output comes
	 * from its formatter.
	 */
	MILLILITER_OR_LITER(9, R.string.unit_ml, R.string.unit_milliliters, 1.0f, new ChartFactory(5)),
	CUP(10, R.string.unit_cups, R.string.unit_cups, 1.0f, new MultiAdapter(5)),
	HOUR(11, R.string.unit_hr, R.string.unit_hours, 1.0f, new CoffeeDrinksCaloriesHourConstants(5)),
	STONES(12, R.string.unit_st, R.string.unit_stones, 6.350288f, new com.google.gson.internal.PriceLevelMacronutrientsStonesConstants(4)),
	GRAM(13, R.string.unit_gr, R.string.unit_grams, 1.0f, new com.google.gson.internal.SingleParamEventLogger(6)),
	@SuppressLint("DefaultLocale") HOURS_COLON_MINUTES(14, R.string.unit_min, R.string.unit_minutes, 1.0f,
		new com.google.gson.internal.FoodAllergiesTagListHoursConstants(5));

	public final int id;
	public final int abbrevRes;
	public final int nameRes;
	public final float factor;
	public final Formatter formatter;

	Unit(int id, int abbrevRes, int nameRes, float factor, Formatter formatter) {
		this.id = id;
		this.abbrevRes = abbrevRes;
		this.nameRes = nameRes;
		this.factor = factor;
		this.formatter = formatter;
	}

	public static String formatDecimals(Context context, Locale locale, Unit unit, float toFormat, boolean withAbbreviation, int decimals) {
		String format = "%." + decimals + "f %s";
		if (withAbbreviation) {
			// Passing the locale sets the decimal separator, so a German locale prints a comma.
			return String.format(locale, format, toFormat, context.getString(unit.abbrevRes));
		}
		return String.format(locale, "%." + decimals + "f", toFormat);
	}

	public static String formatRounded(Context context, Locale locale, Unit unit, float toFormat, boolean withAbbreviation) {
		// Math.round rounds halves upward: 2.5 gives 3 and -2.5 gives -2.
		int rounded = Math.round(toFormat);
		if (withAbbreviation) {
			return String.format(locale, "%d %s", rounded, context.getString(unit.abbrevRes));
		} else {
			return String.format(locale, "%d", rounded);
		}
	}

	/**
	 * Gets matching {@link Unit} based on parameter id.
	 *
	 * @param id Identifier for the case.
	 * @return Corresponding {@link Unit} static instance.
	 */
	public static Unit fromId(int id) {
		// Unknown ids fall back to MILLILITER without any report.
		for (Unit unit : Unit.values()) {
			if (unit.id == id) {
				return unit;
			}
		}

		return MILLILITER;
	}

	@Override
	public final String getName(Context context) {
		return context.getString(nameRes);
	}

	public final String formatWithUnit(float toFormat, Context context, Locale locale) {
		return formatOptional(toFormat, context, locale, true);
	}

	public final String formatOptional(float toFormat, Context context, Locale locale, boolean withAbbreviation) {
		// Every constant's factor is nonzero. For example, POUNDS turns 45.3592 into 100.0 before
		// formatting.
		float converted = toFormat / factor;
		return formatter.format(
			context,
			locale,
			this,
			converted,
			withAbbreviation
		);
	}

	/**
	 * Formatter interface to implement per-unit formatting behavior.
	 */
	public interface Formatter {
		/**
		 * Formats a float value in the given unit to a string, optionally with the unit abbreviation.
		 *
		 * @param context          Context for accessing string resources.
		 * @param locale           Locale for formatting.
		 * @param unit             The unit instance.
		 * @param value            The value to format.
		 * @param withAbbreviation Whether to append the unit abbreviation.
		 */
		String format(Context context, Locale locale, Unit unit, float value, boolean withAbbreviation);
	}
}
