/*
 * Entry point of an analysis. analyze runs its checks in a fixed order: an entry with neither
 * photo nor name is rejected first, then a missing network, then an exhausted daily quota. Only
 * after that does it count the use, start the progress ticker on the main looper and produce the
 * thumbnail. When there is a photo, thumbnail encoding runs on AsyncTask's thread pool and
 * AnalysisResultHandler takes over; without one, that handler is called directly with null. Usage
 * is tracked in AppPreferences as an ISO date plus a counter.
 */
package app.ai;

import ai.AiAnalysisResult;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.analytics.ErrorReporter;
import app.callbacks.AiErrorReporter;
import app.di2.AppPreferences;
import app.navigation.ThumbnailEncoder;
import app.photo.PhotoState;
import app.util2.BackgroundTasks;
import app.util2.NetworkUtil;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Comparator;
import java.util.Random;

import net.dordaren.data.entities.Ingredient;
import net.dordaren.data.exceptions.DailyLimitReachedAiException;
import net.dordaren.data.exceptions.InvalidRequestAiException;
import net.dordaren.data.exceptions.OfflineAiException;

public class DefaultAiAnalyzer implements AiAnalyzer {

    public final Context context;

    /**
     * Used by AnalysisProgressTicker for its step sizes and delays.
     */
    public final Random random;

    public static final DateTimeFormatter isoDate = DateTimeFormatter.ISO_DATE;

    /**
     * reversed() applies to the combined key, so ingredients sort by weight descending and, on
     * equal weight, by health score descending.
     */
    public static final Comparator<Ingredient> ingredientOrder = Comparator.comparing(new IngredientWeightFunction()).thenComparing(new IngredientHealthScoreFunction()).reversed();

    public DefaultAiAnalyzer(Context context) {
        this.context = context;
        this.random = new Random();
    }

    @Override
    public final void analyze(AiAnalysisResult aiAnalysisResult, AiErrorReporter callback) {

        boolean noIngredientAndEmptyName = (aiAnalysisResult.ingredient == null) && (TextUtils.isEmpty(aiAnalysisResult.name) );
        if (noIngredientAndEmptyName) {
            callback.onError(new InvalidRequestAiException());
            return;
        }

        if (!NetworkUtil.isNetworkConnected(context)) {
            callback.onError(new OfflineAiException());
            return;
        }


        LocalDate now = LocalDate.now();
        String str = (String) AppPreferences.read(AppPreferences.aiMaxDailyUsageDate);
        DateTimeFormatter isoDate = DefaultAiAnalyzer.isoDate;
        LocalDate lastUsage = null;

        // An unparseable stored date is reported and treated as no date. The limit check is then
        // skipped and the counter is reset below.
        if (str != null) {
            try {
                lastUsage = LocalDate.parse(str, isoDate);

            } catch (DateTimeParseException e) {
                ErrorReporter.report(e);
            }
        }

        if (now.equals(lastUsage)) {
            Integer maxCount = (Integer) AppPreferences.read(AppPreferences.aiMaxDailyUsageCount);
            // At most 50 analyses per day: with a stored count of 49 the request proceeds and
            // raises the count to 50, and the next request that day is refused. A missing count
            // lets the request through.
            if (maxCount != null && maxCount >= 50) {
                callback.onError(new DailyLimitReachedAiException());
                return;
            }
        }

        LocalDate currentUsageDate = null;
        String savedUsageDate = (String) AppPreferences.read(AppPreferences.aiMaxDailyUsageDate);
        if (savedUsageDate != null) {
            try {
                currentUsageDate = LocalDate.parse(savedUsageDate, isoDate);
            } catch (DateTimeParseException e) {
                ErrorReporter.report(e);
            }
        }

        // Starts a new daily usage count on the first request of the day.
        if (!now.equals(currentUsageDate)) {
            AppPreferences.write(AppPreferences.aiMaxDailyUsageDate, now.format(isoDate));
            AppPreferences.write(AppPreferences.aiMaxDailyUsageCount, 0);
        }
        // The use is counted before any network call, so analyses that later fail also count
        // toward the limit.
        AppPreferences.increment(AppPreferences.aiMaxDailyUsageCount);


        Handler handler = new Handler(Looper.getMainLooper());
        // The progress display starts before the thumbnail is ready and keeps reposting itself on
        // this handler.
        handler.post(new AnalysisProgressTicker(this, callback, new Float[]{0.0F}, handler));
        PhotoState photoState = aiAnalysisResult.ingredient;
        AnalysisResultHandler callbackHandler = new AnalysisResultHandler(this, aiAnalysisResult, handler, callback);


        if (photoState != null) {
            ThumbnailEncoder thumbnailEncoder = new ThumbnailEncoder(photoState);
            BackgroundTasks.executeAsyncOn(thumbnailEncoder, callbackHandler, AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            callbackHandler.onResult(null);
        }


    }
}
