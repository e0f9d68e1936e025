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
import app.ui.binding.PromoCard;

import anonymization.Supplier;

import fasting.onboarding.FastingOnboardingScreen3;

import entry.EntryValuable;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import report.Charsets;
import report.MemoryRegion;

import chart.ChartFactory;

import net.dordaren.R;

import androidx.sqlite.SQLiteStatement;

import camera.CaptureUtils;

/**
 * Stateless apart from type, which only get() reads to choose what it builds.
 */
public final class MultiAdapter implements Nameable, MoodItemType.TitleResProvider,
  ChartFactory.ValueListener, Supplier, Unit.Formatter, EntryValuable.RequestHandler, AppSetting.SettingLoader, CaptureUtils.EntryValuable.CaptureHandler {

	public final int type;

	public MultiAdapter(int type) {
		this.type = type;
	}

	// Closes or releases the resource depending on its runtime type; executors other than the common pool are shut down and awaited.
	public static void closeResource(SQLiteStatement obj) throws Exception {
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
					throw new IllegalArgumentException();
				}
				((MediaDrm) (Object) obj).release();
			}
			return;
		}
		ExecutorService executorService = (ExecutorService) obj;
		// The shared common pool must never be shut down, and an executor that has already
		// terminated needs no waiting.
		if (executorService == ForkJoinPool.commonPool() || executorService.isTerminated()) {
			return;
		}
		executorService.shutdown();
		boolean isTerminated = false;
		boolean interrupted = false;
		// Waits in one-day slices until every task has finished. The first interrupt cancels
		// running tasks with shutdownNow, and the loop still waits for termination afterwards.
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
		// The catch swallowed the interrupt, so the flag is set again for the caller to see.
		if (interrupted) {
			Thread.currentThread().interrupt();
		}
	}

	@Override
	public boolean matches(TotalCaptureResult result) {
		return CaptureUtils.checkCaptureResult(result, false);
	}

	@Override
	public Object readRegion(JsonReader jsonReader) throws IOException {
		jsonReader.beginObject();
		long baseAddress = 0;
		long size = 0;
		// Bit 1 is set once baseAddress was read, bit 2 once size was read.
		byte setFlags = 0;
		String name = null;
		String uuid = null;
		while (jsonReader.hasNext()) {
			String key = jsonReader.nextName();
			// Unknown keys are mapped to "-1", which matches no case below, so their values are
			// skipped.
			switch (key) {
				case "size":
				case "uuid":
				case "name":
				case "baseAddress":
					break;
				default:
					key = "-1";
					break;
			}
			switch (key) {
				case "baseAddress":
					baseAddress = jsonReader.nextLong();
					setFlags = (byte) (setFlags | 1);
					break;
				case "size":
					size = jsonReader.nextLong();
					setFlags = (byte) (setFlags | 2);
					break;
				case "uuid":
					Charset charset = Charsets.DEFAULT;
					// Flag 2 is Base64.NO_WRAP. The decoded bytes become the uuid text through
					// Charsets.DEFAULT.
					byte[] bytes = Base64.decode(jsonReader.nextString(), 2);
					uuid = new String(bytes, charset);
					break;
				case "name":
					name = jsonReader.nextString();
					if (name == null) {
						throw new NullPointerException("Null name");
					}
					break;
				default:
					jsonReader.skipValue();
					break;
			}
		}
		jsonReader.endObject();
		// The value 3 means both baseAddress and size were read. uuid is optional and may stay
		// null.
		if (setFlags == 3 && name != null) {
			return new MemoryRegion(baseAddress, size, name, uuid);
		}
		// Each absent required field is appended with a leading space, so a missing size and name
		// give " size name".
		StringBuilder missing = new StringBuilder();
		if ((setFlags & 1) == 0) {
			missing.append(" baseAddress");
		}
		if ((setFlags & 2) == 0) {
			missing.append(" size");
		}
		if (name == null) {
			missing.append(" name");
		}
		throw new IllegalStateException(PromoCard.concatWithBuilder("Missing required properties:", missing));
	}

	@Override
	public String targetSdkString(Context context) {
		ApplicationInfo applicationInfo = context.getApplicationInfo();
		// Gives an empty string when no application info is available.
		return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
	}

	@Override
	public Object get() {
		// Type 4 builds the statistics object; every other value builds the onboarding screen.
		switch (this.type) {
			case 4:
				return new CaloriesDailyAverageStatistics();
			default:
				return new FastingOnboardingScreen3();
		}
	}

	@Override
	public void load(ResultListener resultListener) {
		resultListener.onResult(Modules.get(FastingPresenter.class).isFastingActive() ? "enabled" : "disabled");
	}

	@Override
	public int getTitleResId() {
		MoodItemType moodItemType = MoodItemType.MOOD;
		return R.string.store_item_exercises_description;
	}

	@Override
	public String getName(Context context) {
		return context.getString(R.string.object_limit_fast_food);
	}

	@Override
	public String format(Context context, Locale locale, Unit unit, float value, boolean flag) {
		return Unit.formatValue(context, locale, unit, value, flag, 0);
	}
}
