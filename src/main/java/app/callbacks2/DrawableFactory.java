package app.callbacks2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;

import java.util.Locale;

import app.callback.ResultListener;
import app.di2.AppPreferences;
import app.model2.Unit;
import app.notification.Reminder;
import app.settings2.AppSetting;
import app.store.MoodItemType;
import app.util2.PendingIntentFactory;

import net.dordaren.R;
import net.dordaren.receivers.StreakLostReceiver;

/**
 * Static helpers for shape drawables and value types, and one stateless object that serves
 * several small roles: the kilogram formatter, the fast-food store label, the pin-lock setting
 * and the streak-lost reminder's intent.
 */
public final class DrawableFactory implements Unit.Formatter, MoodItemType.TitleResProvider,
        AppSetting.SettingLoader, Reminder.PendingIntentFactory {
    /** Request code of the streak-lost broadcast, kept apart from the other reminders' codes. */
    private static final int STREAK_LOST_REQUEST_CODE = 500000;

    /**
     * A new, mutable GradientDrawable of the given shape (GradientDrawable.RECTANGLE, OVAL, ...),
     * for callers that set its colour, stroke and corners themselves.
     */
    public static GradientDrawable createGradient(int shape) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        return drawable;
    }

    /**
     * The type id of a stored value: 1 Boolean, 2 String, 3 Long, 4 Double, and 0 for null or any
     * other type, which cannot be compared.
     */
    public static int typeOf(Object value) {
        if (value instanceof Boolean) {
            return 1;
        }
        if (value instanceof String) {
            return 2;
        }
        if (value instanceof Long) {
            return 3;
        }
        if (value instanceof Double) {
            return 4;
        }
        return 0;
    }

    /** Kilograms are shown with one decimal. */
    @Override
    public String format(Context context, Locale locale, Unit unit, float value, boolean withAbbreviation) {
        return Unit.formatDecimals(context, locale, unit, value, withAbbreviation, 1);
    }

    @Override
    public int getTitleResId() {
        return R.string.store_item_fast_food_description;
    }

    /** The pin-lock setting is "enabled" while a PIN is stored. */
    @Override
    public void load(ResultListener<String> resultListener) {
        resultListener.onResult(AppPreferences.read(AppPreferences.pin) != null ? "enabled" : "disabled");
    }

    /** The broadcast that lets StreakLostReceiver tell the user a streak is about to end. */
    @Override
    public PendingIntent createPendingIntent(Context context) {
        return PendingIntentFactory.createBroadcastIntent(context, STREAK_LOST_REQUEST_CODE,
                new Intent(context, StreakLostReceiver.class), 0);
    }
}
