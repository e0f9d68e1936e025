/*
 * Holds one ingredient's name, its weight in kilograms, a health score, and carbs, fats, proteins
 * and calories as ints. It converts to and from a JSON object with fixed keys. It can also return
 * a copy whose name is replaced by a random string of equal length, and it formats its weight in
 * grams for display. Parceling comes from the @Parcel annotation together with
 * Ingredient$$Parcelable, whose read order follows this constructor's parameter order.
 */
package net.dordaren.data.entities;

import android.content.Context;

import java.math.BigDecimal;
import java.util.Objects;

import anonymization.JsonConvertible;
import app.di2.RandomStringGenerator;
import app.model2.Unit;
import app.util2.LocaleUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class Ingredient implements JsonConvertible {
	private static final String JSON_CALORIES = "calories";
	private static final String JSON_CARBS = "carbs";
	private static final String JSON_FATS = "fats";
	private static final String JSON_HEALTH_SCORE = "health_score";

	private static final String JSON_NAME = "name";
	private static final String JSON_PROTEINS = "proteins";
	private static final String JSON_WEIGHT = "weight";

	private int calories; // energy
	private int carbs;
	private int fats;
	private int healthScore;
	private String name;
	private int proteins;
	private float weight; // in kg

	public Ingredient(final String name, final float weight, final int healthScore, final int carbs, final int fats,
			final int proteins, final int calories) {
		this.name = name;
		this.weight = weight;
		this.healthScore = healthScore;
		this.carbs = carbs;
		this.fats = fats;
		this.proteins = proteins;
		this.calories = calories;
	}

	/**
	 * Every key must be present, because org.json throws JSONException for a missing or
	 * unconvertible value. The weight double passes through BigDecimal.valueOf before narrowing to
	 * float, so 0.25 becomes 0.25f.
	 */
	public static Ingredient fromJson(final JSONObject json) throws JSONException {
		return new Ingredient(
			json.getString(JSON_NAME),
			BigDecimal.valueOf(json.getDouble(JSON_WEIGHT)).floatValue(),
			json.getInt(JSON_HEALTH_SCORE),
			json.getInt(JSON_CARBS),
			json.getInt(JSON_FATS),
			json.getInt(JSON_PROTEINS),
			json.getInt(JSON_CALORIES));
	}

	public Object anonymize() {
		return anonymized();
	}

	/**
	 * Only the name changes, and its replacement keeps the original length. All numbers are copied
	 * unchanged, so the nutrition values of the copy still match the source.
	 */
	public Ingredient anonymized() {
		return new Ingredient(new RandomStringGenerator(this.name.length()).generate(), this.weight, this.healthScore, this.carbs, this.fats,
				this.proteins, this.calories);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Ingredient)) {
			return false;
		}
		final Ingredient that = (Ingredient) o;
		// Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This matches
		// how the boxed Float in hashCode compares, which keeps equals and hashCode consistent.
		return Float.compare(getWeight(), that.getWeight()) == 0 && getHealthScore() == that.getHealthScore() && getCarbs() == that.getCarbs() && 
				getFats() == that.getFats() && getProteins() == that.getProteins() && getCalories() == that.getCalories() && Objects
				.equals(getName(), that.getName());
	}

	public int getCalories() {
		return calories;
	}

	public int getCarbs() {
		return carbs;
	}

	public int getFats() {
		return fats;
	}

	public int getHealthScore() {
		return healthScore;
	}

	public String getName() {
		return name;
	}

	/**
	 * Joins the name and the gram-formatted weight with a single space.
	 */
	public String getNameWithWeightFormatted(final Context context) {
		return this.name + " " + this.getWeightFormatted(context);
	}

	public int getProteins() {
		return proteins;
	}

	/**
	 * Return weight in kg.
	 */
	public float getWeight() {
		return weight;
	}

	/**
	 * Return weight formatted in grams.
	 */
	public String getWeightFormatted(final Context context) {
		// Kilograms are scaled to grams before formatting, so a weight of 0.25 is passed on as
		// 250.
		return Unit.GRAM.formatWithUnit(this.weight * 1000, context, LocaleUtils.getLocale());
	}

	@Override
	public int hashCode() {
		return Objects
				.hash(getName(), getWeight(), getHealthScore(), getCarbs(), getFats(), getProteins(), getCalories());
	}

	@Override
	public JSONObject toJson() throws JSONException {
		final JSONObject result = new JSONObject();
		result.put(JSON_NAME, this.name);
		// These keys match the ones fromJson reads, so toJson output can be read back into an
		// equal Ingredient.
		result.put(JSON_WEIGHT, this.weight);
		result.put(JSON_HEALTH_SCORE, this.healthScore);
		result.put(JSON_FATS, this.fats);
		result.put(JSON_CARBS, this.carbs);
		result.put(JSON_PROTEINS, this.proteins);
		result.put(JSON_CALORIES, this.calories);
		return result;
	}

	@Override
	public String toString() {
		// Labels carry an m_ prefix that the field names themselves do not have.
		return new StringBuilder("Ingredient{, m_name='").append(name).append("', m_weight=")
				.append(weight).append(", m_healthScore=").append(healthScore).append(", m_carbs=").append(carbs)
				.append(", m_fats=").append(fats).append(", m_proteins=").append(proteins).append(", m_calories=")
				.append(calories).append('}').toString();
	}
}
