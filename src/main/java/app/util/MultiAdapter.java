/*
 * Implements several small callback interfaces in one class; the type field, set at construction,
 * chooses what get() builds. The other callbacks return fixed strings or resource ids regardless
 * of type. The static closeResource releases a resource according to its runtime type and is the
 * method ArrayUtils.closeFinally calls.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.TypedArray;
import android.hardware.camera2.TotalCaptureResult;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.util.Base64;
import android.util.JsonReader;

import app.callback.Nameable;
import app.callback.ResultListener;
import app.core2.FastingPresenter;
import app.di2.Modules;
import app.model2.Unit;
import app.settings2.AppSetting;
import app.stats.CaloriesDailyAverageStatistics;
import app.store.MoodItemType;

import anonymization.Supplier;

import fasting.onboarding.FastingOnboardingScreen3;


import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;



import net.dordaren.R;

import androidx.sqlite.SQLiteStatement;


public final class MultiAdapter implements Nameable, MoodItemType.TitleResProvider,
  Supplier, Unit.Formatter, AppSetting.SettingLoader {

	/**
	 * Selects what get() creates: 4 gives calories statistics, and any other value gives the
	 * onboarding screen.
	 */
	public final int type;

	public MultiAdapter(int type) {
		this.type = type;
	}

	// Closes or releases the resource depending on its runtime type; executors other than the common pool are shut down and awaited.
	public static void closeResource(SQLiteStatement obj) throws Exception {
		// AutoCloseable is checked first, so a type that also matches a later case is closed
		// rather than recycled or released.
		if (obj instanceof AutoCloseable) {
			obj.close();
			return;
		}
		if (!(obj instanceof ExecutorService)) {
			if (obj instanceof TypedArray) {
				((TypedArray) obj).recycle();
			} else if (obj instanceof MediaMetadataRetriever) {
				((MediaMetadataRetriever) obj).release();
			} else {
				if (!((Object) obj instanceof MediaDrm)) {
					// Any type with no release path is rejected.
					throw new IllegalArgumentException();
				}
				((MediaDrm) (Object) obj).release();
			}
			return;
		}
		ExecutorService executorService = (ExecutorService) obj;
		// The common pool is shared and is not shut down here, and a terminated executor needs no
		// further work.
		if (executorService == ForkJoinPool.commonPool() || executorService.isTerminated()) {
			return;
		}
		executorService.shutdown();
		boolean isTerminated = false;
		boolean interrupted = false;
		// Waits in one-day steps until termination. On the first interrupt it calls shutdownNow
		// once, then keeps waiting.
		while (!isTerminated) {
			try {
				isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
			} catch (InterruptedException e) {
				if (!interrupted) {
					executorService.shutdownNow();
					interrupted = true;
				}
			}
		}
		if (interrupted) {
			// Restores the interrupt status the wait consumed, so the caller can still see it.
			Thread.currentThread().interrupt();
		}
	}

	@Override
	public Object get() {
		switch (this.type) {
			case 4:
				return new CaloriesDailyAverageStatistics();
			default:
				return new FastingOnboardingScreen3();
		}
	}

	@Override
	public void load(ResultListener resultListener) {
		// Reports "enabled" or "disabled" depending on whether the FastingPresenter from Modules
		// has an active fast.
		resultListener.onResult(Modules.get(FastingPresenter.class).isFastingActive() ? "enabled" : "disabled");
	}

	@Override
	public int getTitleResId() {
		MoodItemType moodItemType = MoodItemType.MOOD;
		// Returns the same resource id whatever the type.
		return R.string.store_item_exercises_description;
	}

	@Override
	public String getName(Context context) {
		return context.getString(R.string.object_limit_fast_food);
	}

	@Override
	public String format(Context context, Locale locale, Unit unit, float value, boolean flag) {
		return Unit.formatDecimals(context, locale, unit, value, flag, 0);
	}
}
