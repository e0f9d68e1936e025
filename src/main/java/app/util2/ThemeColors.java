package app.util2;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.di2.AppPreferences;

import net.dordaren.R;

/**
 * The colour themes. The user picks one of the CUSTOM colours as the app's primary colour and for
 * each tag group, scale and field; the SPECIAL colours mark predefined items and goals, ST_PATRICK
 * the holiday offer. Each theme has a main colour, a light colour that its gradients start from,
 * a deeper accent for text and strokes (all colour resources), and an app theme (a style).
 */
public enum ThemeColors {
    CUSTOM_1(1, "custom_1", R.color.theme_custom_1, R.color.theme_custom_1_light, R.color.theme_custom_1_accent, R.color.white, R.style.AppTheme_Custom1),
    CUSTOM_2(2, "custom_2", R.color.theme_custom_2, R.color.theme_custom_2_light, R.color.theme_custom_2_accent, R.color.white, R.style.AppTheme_Custom2),
    CUSTOM_3(3, "custom_3", R.color.theme_custom_3, R.color.theme_custom_3_light, R.color.theme_custom_3_accent, R.color.white, R.style.AppTheme_Custom3),
    CUSTOM_4(4, "custom_4", R.color.theme_custom_4, R.color.theme_custom_4_light, R.color.theme_custom_4_accent, R.color.white, R.style.AppTheme_Custom4),
    CUSTOM_5(5, "custom_5", R.color.theme_custom_5, R.color.theme_custom_5_light, R.color.theme_custom_5_accent, R.color.white, R.style.AppTheme_Custom5),
    CUSTOM_6(6, "custom_6", R.color.theme_custom_6, R.color.theme_custom_6_light, R.color.theme_custom_6_accent, R.color.white, R.style.AppTheme_Custom6),
    CUSTOM_7(7, "custom_7", R.color.theme_custom_7, R.color.theme_custom_7_light, R.color.theme_custom_7_accent, R.color.white, R.style.AppTheme_Custom7),
    CUSTOM_8(8, "custom_8", R.color.theme_custom_8, R.color.theme_custom_8_light, R.color.theme_custom_8_accent, R.color.white, R.style.AppTheme_Custom8),
    CUSTOM_9(9, "custom_9", R.color.theme_custom_9, R.color.theme_custom_9_light, R.color.theme_custom_9_accent, R.color.white, R.style.AppTheme_Custom9),
    CUSTOM_10(10, "custom_10", R.color.theme_custom_10, R.color.theme_custom_10_light, R.color.theme_custom_10_accent, R.color.white, R.style.AppTheme_Custom10),
    CUSTOM_11(11, "custom_11", R.color.theme_custom_11, R.color.theme_custom_11_light, R.color.theme_custom_11_accent, R.color.white, R.style.AppTheme_Custom11),
    CUSTOM_12(12, "custom_12", R.color.theme_custom_12, R.color.theme_custom_12_light, R.color.theme_custom_12_accent, R.color.black, R.style.AppTheme_Custom12),
    CUSTOM_13(13, "custom_13", R.color.theme_custom_13, R.color.theme_custom_13_light, R.color.theme_custom_13_accent, R.color.black, R.style.AppTheme_Custom13),
    CUSTOM_14(14, "custom_14", R.color.theme_custom_14, R.color.theme_custom_14_light, R.color.theme_custom_14_accent, R.color.white, R.style.AppTheme_Custom14),
    CUSTOM_15(15, "custom_15", R.color.theme_custom_15, R.color.theme_custom_15_light, R.color.theme_custom_15_accent, R.color.white, R.style.AppTheme_Custom15),
    CUSTOM_16(16, "custom_16", R.color.theme_custom_16, R.color.theme_custom_16_light, R.color.theme_custom_16_accent, R.color.white, R.style.AppTheme_Custom16),
    CUSTOM_17(17, "custom_17", R.color.theme_custom_17, R.color.theme_custom_17_light, R.color.theme_custom_17_accent, R.color.white, R.style.AppTheme_Custom17),
    CUSTOM_18(18, "custom_18", R.color.theme_custom_18, R.color.theme_custom_18_light, R.color.theme_custom_18_accent, R.color.white, R.style.AppTheme_Custom18),
    CUSTOM_19(19, "custom_19", R.color.theme_custom_19, R.color.theme_custom_19_light, R.color.theme_custom_19_accent, R.color.white, R.style.AppTheme_Custom19),
    CUSTOM_20(20, "custom_20", R.color.theme_custom_20, R.color.theme_custom_20_light, R.color.theme_custom_20_accent, R.color.white, R.style.AppTheme_Custom20),
    CUSTOM_21(21, "custom_21", R.color.theme_custom_21, R.color.theme_custom_21_light, R.color.theme_custom_21_accent, R.color.white, R.style.AppTheme_Custom21),
    CUSTOM_22(22, "custom_22", R.color.theme_custom_22, R.color.theme_custom_22_light, R.color.theme_custom_22_accent, R.color.white, R.style.AppTheme_Custom22),
    CUSTOM_23(23, "custom_23", R.color.theme_custom_23, R.color.theme_custom_23_light, R.color.theme_custom_23_accent, R.color.white, R.style.AppTheme_Custom23),
    CUSTOM_24(24, "custom_24", R.color.theme_custom_24, R.color.theme_custom_24_light, R.color.theme_custom_24_accent, R.color.white, R.style.AppTheme_Custom24),
    CUSTOM_25(25, "custom_25", R.color.theme_custom_25, R.color.theme_custom_25_light, R.color.theme_custom_25_accent, R.color.white, R.style.AppTheme_Custom25),
    SPECIAL_ORANGE(26, "special_orange", R.color.predefined_orange_gradient_bottom, R.color.predefined_orange_gradient_top, R.color.theme_special_orange_accent, R.color.white, R.style.AppTheme_SpecialOrange),
    SPECIAL_PURPLE(27, "special_purple", R.color.predefined_purple_gradient_bottom, R.color.predefined_purple_gradient_top, R.color.theme_special_purple_accent, R.color.white, R.style.AppTheme_SpecialPurple),
    SPECIAL_MINT(28, "special_mint", R.color.predefined_mint_gradient_bottom, R.color.predefined_mint_gradient_top, R.color.theme_special_mint_accent, R.color.white, R.style.AppTheme_SpecialMint),
    SPECIAL_PINK(29, "special_pink", R.color.predefined_pink_gradient_bottom, R.color.predefined_pink_gradient_top, R.color.theme_special_pink_accent, R.color.white, R.style.AppTheme_SpecialPink),
    SPECIAL_BLUE(30, "special_blue", R.color.predefined_blue_gradient_bottom, R.color.predefined_blue_gradient_top, R.color.theme_special_blue_accent, R.color.white, R.style.AppTheme_SpecialBlue),
    ST_PATRICK(31, "st_patrick", R.color.theme_st_patrick, R.color.theme_st_patrick_light, R.color.theme_st_patrick_accent, R.color.white, R.style.AppTheme_StPatrick);

    /**
     * Stored in preferences and in the database.
     */
    public final int id;
    /**
     * Written to backups and exports (JSON) and read back by fromKey.
     */
    public final String key;
    /**
     * The main colour; gradients end in it.
     */
    public final int colorRes;
    /**
     * The light colour that gradients start from.
     */
    public final int secondaryColorRes;
    /**
     * The deeper colour for text, icons and strokes drawn in the theme colour.
     */
    public final int accentColorRes;
    /**
     * The colour for text and icons drawn on the accent colour.
     */
    public final int onAccentColorRes;
    /**
     * The app theme in this colour (a style resource), set by each screen before it inflates its
     * views.
     */
    public final int primaryTheme;

    ThemeColors(int id, String key, int colorRes, int secondaryColorRes, int accentColorRes, int onAccentColorRes, int primaryTheme) {
        this.id = id;
        this.key = key;
        this.colorRes = colorRes;
        this.secondaryColorRes = secondaryColorRes;
        this.accentColorRes = accentColorRes;
        this.onAccentColorRes = onAccentColorRes;
        this.primaryTheme = primaryTheme;
    }

    /**
     * The app's primary colour, as the user chose it. ThemeModule sets it back to the default
     * when premium ends.
     */
    public static ThemeColors current() {
        return fromId(AppPreferences.read(AppPreferences.primaryColor));
    }

    /**
     * The colour of a free installation, also used where an item has no colour of its own.
     */
    public static ThemeColors getDefault() {
        return CUSTOM_20;
    }

    /**
     * The theme with the given id, or the default for an id that no theme has.
     */
    public static ThemeColors fromId(int id) {
        for (ThemeColors themeColors : values()) {
            if (themeColors.id == id) {
                return themeColors;
            }
        }
        return getDefault();
    }

    /**
     * The theme with the given key, or the default for a key that no theme has.
     */
    public static ThemeColors fromKey(String key) {
        for (ThemeColors themeColors : values()) {
            if (themeColors.key.equals(key)) {
                return themeColors;
            }
        }
        return getDefault();
    }

    /**
     * The colours a user can pick, in the order of the colour picker.
     */
    public static List<ThemeColors> getAll() {
        ArrayList<ThemeColors> all = new ArrayList<>(Arrays.asList(values()));
        all.removeAll(Arrays.asList(SPECIAL_ORANGE, SPECIAL_PURPLE, SPECIAL_MINT, SPECIAL_PINK, SPECIAL_BLUE, ST_PATRICK));
        return all;
    }

    /**
     * The light colour as a colour value: the fill of a bar or button whose label and icon are
     * drawn in the main colour.
     */
    public final int resolveColor(Context context) {
        return context.getColor(this.secondaryColorRes);
    }

    /**
     * The accent colour as a colour value.
     */
    public final int getAccentColor(Context context) {
        return context.getColor(this.accentColorRes);
    }

    /**
     * A translucent tint of the main colour, laid over a form card to flash it when the user is
     * taken to it.
     */
    public final int getHighlightColor(Context context) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(context.getColor(this.colorRes), 0x40);
    }

    /**
     * The colour that marks invalid input next to this theme's colours. The red themes would not
     * stand out from it, so they mark errors in dark gray.
     */
    public final int getErrorColor(Context context) {
        boolean red = this == CUSTOM_1 || this == CUSTOM_19 || this == CUSTOM_15;
        return context.getColor(red ? R.color.dark_gray : R.color.negative);
    }
}
