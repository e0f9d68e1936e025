package fasting;

import android.content.Context;
import android.util.JsonReader;

import java.io.IOException;
import java.util.Locale;

import app.callback.Nameable;

import app.store.MoodItemType;

import app.stats.ScaleTrendCard;

import anonymization.Supplier;

import app.model2.Unit;

import fasting.onboarding.FastingOnboardingScreen1;

import functions.Mapper;

import app.ui.binding.PromoCard;

import net.dordaren.R;

import reportjson.ReportJsonTransform;

import rollouts.RolloutEntry;
import rollouts.VariantInfo;

/**
 * One class serving several unrelated interfaces. Each method ignores type unless it reads it.
 */
public final class ConfigValueReader implements Mapper, Nameable, MoodItemType.TitleResProvider, ReportJsonTransform.ValueListener, Supplier, Unit.Formatter {
    public final int type;

    public ConfigValueReader(int type) {
        this.type = type;
    }

    /**
     * Only 1 and 2 are valid. Any other value throws NullPointerException.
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
     * 1 is the elapsed label and 2 the remaining label. Anything else throws NullPointerException.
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
        // Identity mapping: returns the input unchanged.
        return value;
    }

    @Override
    public Object readFromJson(JsonReader reader) throws IOException {
        RolloutEntry.Builder builder = new RolloutEntry.Builder();
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "parameterKey":
                    String string = reader.nextString();
                    if (string == null) {
                        throw new NullPointerException("Null parameterKey");
                    }
                    builder.parameterKey = string;
                    break;
                case "rolloutVariant":
                    VariantInfo object;
                    String rolloutId = null;
                    String variantId = null;
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.nextName()) {
                            case "rolloutId":
                                String string2 = reader.nextString();
                                if (string2 == null) {
                                    throw new NullPointerException("Null rolloutId");
                                }
                                rolloutId = string2;
                                break;
                            case "variantId":
                                String string3 = reader.nextString();
                                if (string3 == null) {
                                    throw new NullPointerException("Null variantId");
                                }
                                variantId = string3;
                                break;
                            default:
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    // Both ids are required. The exception lists every one that is missing, for
                    // example "Missing required properties: rolloutId variantId".
                    if (rolloutId != null && variantId != null) {
                        object = new VariantInfo(rolloutId, variantId);
                    } else {
                        StringBuilder sb2 = new StringBuilder();
                        if (rolloutId == null) {
                            sb2.append(" rolloutId");
                        }
                        if (variantId == null) {
                            sb2.append(" variantId");
                        }
                        throw new IllegalStateException(PromoCard.concatWithBuilder("Missing required properties:", sb2));
                    }
                    builder.variant = object;
                    break;
                case "parameterValue":
                    String string4 = reader.nextString();
                    if (string4 == null) {
                        throw new NullPointerException("Null parameterValue");
                    }
                    builder.parameterValue = string4;
                    break;
                case "templateVersion":
                    builder.templateVersion = reader.nextLong();
                    // Bit 1 records that templateVersion was present.
                    builder.setFlags |= 1;
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        return builder.build();
    }

    @Override
    public Object get() {
        // Only type 5 gives ScaleTrendCard. Every other type, including unknown ones, gives
        // FastingOnboardingScreen1.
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
        // The trailing 0 is passed as a fixed argument for every call.
        return Unit.formatDecimals(context, locale, unit, value, flag, 0);
    }
}
