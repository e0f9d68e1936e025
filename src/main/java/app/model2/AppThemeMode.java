/*
 * Maps each stored theme-mode id to a label and a label provider, and picks which modes the device
 * may offer. getAvailable decides the list from the Android API level, and fromId only resolves
 * ids that appear in that list. getCurrent reads the saved preference and passes it through
 * fromId, so an unknown or unavailable id yields the platform default.
 */
package app.model2;

import android.os.Build;

import app.callbacks2.NightTimeChecker;
import app.crashlytics.WorkSpecConverter;
import app.di2.AppPreferences;

import java.util.Arrays;
import java.util.List;

import net.dordaren.R;

public enum AppThemeMode {
	LIGHT(0, new com.google.gson.internal.WeightHistoryPainLevelLightThemeConstants(), R.string.light),
	DARK(1, new WorkSpecConverter(), R.string.dark),
	SYSTEM_DEFAULT(2, new com.google.gson.internal.CaloriesOverviewCarbDaySystemThemeConstants(), R.string.system_default),
	BATTERY_SAVER(3, new com.google.gson.internal.CaloriesDailyHungerBatteryThemeConstants(), R.string.set_by_battery_saver),
	SCHEDULED(4, new NightTimeChecker(), R.string.color_mode_scheduled);

	public final int id;
	public final LabelProvider labelProvider;
	public final int labelRes;

	private AppThemeMode(int id, LabelProvider labelProvider, int labelRes) {
		this.id = id;
		this.labelProvider = labelProvider;
		this.labelRes = labelRes;
	}

	public static AppThemeMode fromId(int id) {
		// The fallback is SYSTEM_DEFAULT on API 29 and up, else LIGHT.
		AppThemeMode appThemeMode = Build.VERSION.SDK_INT >= 29 ? SYSTEM_DEFAULT : LIGHT;
		// Only modes in getAvailable are matched. For example, fromId(3) on API 29+ finds no
		// BATTERY_SAVER entry and returns SYSTEM_DEFAULT.
		for (AppThemeMode appThemeMode2 : getAvailable()) {
			if (appThemeMode2.id == id) {
				return appThemeMode2;
			}
		}
		return appThemeMode;
	}

	public static List<AppThemeMode> getAvailable() {
		int sdkInt = Build.VERSION.SDK_INT;
		AppThemeMode appThemeMode = SCHEDULED;
		AppThemeMode appThemeMode2 = DARK;
		AppThemeMode appThemeMode3 = LIGHT;
		// API 29+ offers SYSTEM_DEFAULT in the third slot. Older versions offer BATTERY_SAVER
		// there, so the two are never listed together.
		return sdkInt >= 29
			? Arrays.asList(appThemeMode3, appThemeMode2, SYSTEM_DEFAULT, appThemeMode)
			: Arrays.asList(appThemeMode3, appThemeMode2, BATTERY_SAVER, appThemeMode);
	}

	public static AppThemeMode getCurrent() {
		return fromId(AppPreferences.read(AppPreferences.colorMode).intValue());
	}

	public interface LabelProvider {
		int getLabel();
	}
}
