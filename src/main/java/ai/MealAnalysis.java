/*
 * Holds a meal's nutrition totals plus a per-ingredient breakdown, with each field mapped to a
 * JSON key through SerializedName and also written out by hand in toJson. The nested
 * IngredientAnalysis carries the same figures plus a weight, and the meal's toJson calls each
 * ingredient's toJson to build the allIngredients array. Values are set only through the
 * constructors, because neither class has setters.
 */
package ai;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import anonymization.JsonConvertible;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MealAnalysis implements JsonConvertible {
	
	@SerializedName("name")
	private String m_name;
	
	@SerializedName("healthScore")
	private int m_healthScore;
	
	@SerializedName("calories")
	private int m_calories;
	
	@SerializedName("carbs")
	private int m_carbs;
	
	@SerializedName("proteins")
	private int m_proteins;
	
	@SerializedName("fats")
	private int m_fats;
	
	@SerializedName("allIngredients")
	private List<IngredientAnalysis> m_allIngredients;
	
	/**
	 * Per-ingredient figures, using the meal's keys plus weight; toJson writes the same key names
	 * as the SerializedName annotations.
	 */
	public static class IngredientAnalysis implements JsonConvertible {
		
		@SerializedName("name")
		private String m_name;
		
		@SerializedName("weight")
		private int m_weight;
		
		@SerializedName("healthScore")
		private int m_healthScore;
		
		@SerializedName("calories")
		private int m_calories;
		
		@SerializedName("carbs")
		private int m_carbs;
		
		@SerializedName("proteins")
		private int m_proteins;
		
		@SerializedName("fats")
		private int m_fats;
		
		public IngredientAnalysis(
			String name,
			int weight,
			int healthScore,
			int calories,
			int carbs,
			int proteins,
			int fats
		) {
			m_name = name;
			m_weight = weight;
			m_healthScore = healthScore;
			m_calories = calories;
			m_carbs = carbs;
			m_proteins = proteins;
			m_fats = fats;
		}
		
		public final int getCalories() {
			return m_calories;
		}
		
		public final int getCarbs() {
			return m_carbs;
		}
		
		public final int getFats() {
			return m_fats;
		}
		
		public final int getHealthScore() {
			return m_healthScore;
		}
		
		public final int getProteins() {
			return m_proteins;
		}
		
		public final int getWeight() {
			return m_weight;
		}
		
		public final String getName() {
			return m_name;
		}
		
		@Override // anonymization.JsonConvertible
		public final JSONObject toJson() throws JSONException {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("name", m_name);
			jsonObject.put("weight", m_weight);
			jsonObject.put("healthScore", m_healthScore);
			jsonObject.put("calories", m_calories);
			jsonObject.put("carbs", m_carbs);
			jsonObject.put("proteins", m_proteins);
			jsonObject.put("fats", m_fats);
			return jsonObject;
		}
	}
	
	/**
	 * The raw ArrayList is stored by reference, so later changes to it show up here; toJson casts
	 * each element to IngredientAnalysis, so other element types fail with ClassCastException
	 * there.
	 */
	public MealAnalysis(
		String name,
		int healthScore,
		int calories,
		int carbs,
		int proteins,
		int fats,
		ArrayList list
	) {
		m_name = name;
		m_healthScore = healthScore;
		m_calories = calories;
		m_carbs = carbs;
		m_proteins = proteins;
		m_fats = fats;
		m_allIngredients = list;
	}
	
	public final int getCalories() {
		return m_calories;
	}
	
	public final int getCarbs() {
		return m_carbs;
	}
	
	public final int getFats() {
		return m_fats;
	}
	
	public final int getHealthScore() {
		return m_healthScore;
	}
	
	public final List<IngredientAnalysis> getAllIngredients() {
		return m_allIngredients;
	}
	
	public final int getProteins() {
		return m_proteins;
	}
	
	public final String getName() {
		return m_name;
	}
	
	@Override // anonymization.JsonConvertible
	public final JSONObject toJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("name", m_name);
		jsonObject.put("healthScore", m_healthScore);
		jsonObject.put("calories", m_calories);
		jsonObject.put("carbs", m_carbs);
		jsonObject.put("proteins", m_proteins);
		jsonObject.put("fats", m_fats);
		// A null list throws NullPointerException here, and an empty list leaves the
		// allIngredients key out, so readers must treat a missing key as no ingredients; for
		// example, two ingredients give a two-element array in list order.
		if (!m_allIngredients.isEmpty()) {
			JSONArray jsonArray = new JSONArray();
			for (IngredientAnalysis ingredientAnalysis : m_allIngredients) {
				JSONObject jsonObj = ingredientAnalysis.toJson();
				jsonArray.put(jsonObj);
			}
			jsonObject.put("allIngredients", jsonArray);
		}
		return jsonObject;
	}
}
