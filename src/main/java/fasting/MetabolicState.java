/*
 * Lists metabolic stages in order of rising thresholdHours, each with title and description
 * strings and an emoji icon.
 */
package fasting;

import app.model2.Emoji;

import net.dordaren.R;

public enum MetabolicState {
	ANABOLIC(R.string.anabolic, R.string.anabolic_description, Emoji.RED_APPLE, 4),
	CATABOLIC(R.string.catabolic, R.string.catabolic_description, Emoji.HIGH_VOLTAGE_SIGN, 13),
	FAT_BURNING(R.string.fat_burning, R.string.fat_burning_description, Emoji.FIRE, 24),
	KETOSIS(R.string.ketosis, R.string.ketosis_description, Emoji.RECYCLING_SYMBOL, 72),
	/**
	 * Integer.MAX_VALUE makes the last stage open-ended, so any hour count falls at or below some
	 * threshold.
	 */
	DEEP_KETOSIS(R.string.deep_ketosis, R.string.deep_ketosis_description, Emoji.RECYCLING_SYMBOL, Integer.MAX_VALUE);

	public final int thresholdHours;
	public final int titleResId;
	public final int descriptionResId;
	public final Emoji icon;

	MetabolicState(int titleResId, int descriptionResId, Emoji icon, int thresholdHours) {
		this.titleResId = titleResId;
		this.descriptionResId = descriptionResId;
		this.icon = icon;
		this.thresholdHours = thresholdHours;
	}
}
