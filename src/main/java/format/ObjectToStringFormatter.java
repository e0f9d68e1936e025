package format;

import app.callback.ResultListener;
import app.di2.AppPreferences;
import app.settings2.AppSetting;
import app.store.MoodItemType;
import net.dordaren.R;

/**
 * The closing step of the toString() builders (the last number and the closing character), and
 * one stateless object that serves two small roles: the meat store item's description and the
 * premium-status setting.
 */
public final class ObjectToStringFormatter implements MoodItemType.TitleResProvider, AppSetting.SettingLoader {

    /**
     * Appends the last field's value and the closing character, then returns the whole text.
     */
    public static String format(StringBuilder builder, long value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    @Override
    public int getTitleResId() {
        return R.string.store_item_meat_description;
    }

    /** The premium-status setting: "premium", "expired" or "free", as the stored flags say. */
    @Override
    public void load(ResultListener<String> resultListener) {
        if (Boolean.TRUE.equals(AppPreferences.read(AppPreferences.isPremiumUser))) {
            resultListener.onResult("premium");
        } else if (Boolean.TRUE.equals(AppPreferences.read(AppPreferences.isPremiumExpired))) {
            resultListener.onResult("expired");
        } else {
            resultListener.onResult("free");
        }
    }
}
