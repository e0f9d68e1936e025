/*
 * Defines four fixed form groups, each with a numeric id, a string key, a title, an icon, square
 * and rectangle images and a theme color, and maps stored ids back to a group.
 */
package form;

import com.google.gson.internal.ErrorLogger;

import net.dordaren.R;

import app.util2.ThemeColors;

public enum FormGroup {
    /**
     * fromId matches on ids 1 to 4, so changing an id changes which group an already stored id
     * resolves to.
     */
    MEALS(1, "form_group_meals", R.string.meals, R.drawable.pic_placeholder_banana, R.drawable.img_store_food_square, R.drawable.img_store_food_rectangle, ThemeColors.SPECIAL_MINT),
    SUPPLEMENTS(2, "form_group_supplements", R.string.supplements, R.drawable.ic_32_item_pills, R.drawable.img_store_vitamins_square, R.drawable.img_store_vitamins_rectangle, ThemeColors.SPECIAL_MINT),
    ACTIVITY(3, "form_group_activity", R.string.activity, R.drawable.ic_32_item_barbell, R.drawable.img_store_exercise_square, R.drawable.img_store_exercise_rectangle, ThemeColors.SPECIAL_ORANGE),
    SYMPTOMS(4, "form_group_symptoms", R.string.object_symptoms, R.drawable.ic_32_item_pain, R.drawable.img_store_symptoms_square, R.drawable.img_store_symptoms_rectangle, ThemeColors.SPECIAL_PINK);

    public final int id;
    public final String key;
    public final int titleRes;
    public final int iconRes;
    public final int squareImageRes;
    public final int rectangleImageRes;
    public final ThemeColors color;

    FormGroup(int id, String key, int titleRes, int iconRes, int squareImageRes, int rectangleImageRes, ThemeColors color) {
        this.id = id;
        this.key = key;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.squareImageRes = squareImageRes;
        this.rectangleImageRes = rectangleImageRes;
        this.color = color;
    }

    /**
     * Scans values() in declaration order and returns the first group whose id matches; the result
     * is never null.
     */
    public static FormGroup fromId(int id) {
        FormGroup group = null;
        for (var currGroup : values()) {
            if (currGroup.id == id) {
                group = currGroup;
                break;
            }
        }
        // An unknown id is logged and falls back to MEALS, so fromId(7) returns the same group as
        // fromId(1).
        if (group == null) {
            ErrorLogger.log("No group found for the given id. Should not happen!");
            group = MEALS;
        }
        return group;
    }
}
