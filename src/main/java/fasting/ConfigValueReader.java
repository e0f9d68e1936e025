/*
 * Collects several single-method implementations in one class, keyed by an int type: an identity
 * transform, a supplier that builds a card or onboarding screen, fixed string resources for a
 * title and a name, and a formatter delegating to Unit.formatDecimals.
 */
package fasting;

import android.content.Context;

import java.util.Locale;

import app.callback.Nameable;

import app.store.MoodItemType;

import app.stats.ScaleTrendCard;

import anonymization.Supplier;

import app.model2.Unit;

import fasting.onboarding.FastingOnboardingScreen1;

import functions.Transform;

import net.dordaren.R;

public final class ConfigValueReader implements Transform, Nameable, MoodItemType.TitleResProvider, Supplier, Unit.Formatter {
    public final int type;

    public ConfigValueReader(int type) {
        this.type = type;
    }

    /**
     * Accepts only 1 and 2 and returns them unchanged; any other value throws a
     * NullPointerException.
     */
    public static int normalizeType(int type) {
        switch (type) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                throw null;
        }
    }

    /**
     * Maps type 1 to the elapsed label and type 2 to the remaining label; other values throw a
     * NullPointerException.
     */
    public static int getLabelResId(int type) {
        switch (type) {
            case 1:
                return R.string.elapsed;
            case 2:
                return R.string.remaining;
            default:
                throw null;
        }
    }

    @Override
    public Object apply(Object value) {
        return value;
    }

    @Override
    public Object get() {
        // Only type 5 gives a ScaleTrendCard; every other type, including 1 and 2, gives the
        // onboarding screen.
        switch (this.type) {
            case 5:
                return new ScaleTrendCard();
            default:
                return new FastingOnboardingScreen1();
        }
    }

    @Override
    public int getTitleResId() {
        MoodItemType moodItemType = MoodItemType.MOOD;
        return R.string.store_item_party_night_description;
    }

    @Override
    public String getName(Context context) {
        return context.getString(R.string.object_eat_homemade_food);
    }

    @Override
    public String format(Context context, Locale locale, Unit unit, float value, boolean flag) {
        return Unit.formatDecimals(context, locale, unit, value, flag, 0);
    }
}
