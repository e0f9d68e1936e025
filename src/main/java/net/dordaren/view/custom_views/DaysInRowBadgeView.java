/*
 * Shows a streak achievement badge as three stacked images, each tinted with a top-to-bottom
 * gradient pair. The constructor inflates the layout and fails fast if any of the three required
 * children is missing. updateBadge then picks one colour set from the achievement's unlocked state
 * and required day count and rebuilds all three images. No state is kept beyond the binding, so
 * each updateBadge call fully replaces the previous look.
 */
package net.dordaren.view.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.internal.ErrorLogger;

import app.ui.binding.UtilsHelper;

import ui.binding.DaysInRowBadgeBinding;

import net.dordaren.R;

import app.achievements.DaysAchievement;

import app.util2.DrawableUtils;

public class DaysInRowBadgeView extends RelativeLayout {

    /**
     * Assigned only after all three lookups succeed, and the constructor throws otherwise, so a
     * constructed view always has it.
     */
    public final DaysInRowBadgeBinding binding;

    /**
     * Inflates R.layout.view_days_in_row_badge and looks up background, number and stroke, in that
     * order.
     */
    public DaysInRowBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View.inflate(context, R.layout.view_days_in_row_badge, this);
        // Advanced before each lookup so that, on failure, it names the first view that was not
        // found.
        int missingId = R.id.background;
        ImageView background = (ImageView) UtilsHelper.findViewByIdRecursive(this, R.id.background);
        if (background != null) {
            missingId = R.id.number;
            ImageView number = (ImageView) UtilsHelper.findViewByIdRecursive(this, R.id.number);
            if (number != null) {
                missingId = R.id.stroke;
                ImageView stroke = (ImageView) UtilsHelper.findViewByIdRecursive(this, R.id.stroke);
                if (stroke != null) {
                    binding = new DaysInRowBadgeBinding(this, background, number, stroke);
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of
        // missingId.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Chooses six colours, a top and a bottom for each of stroke, background and number, then
     * builds the three images with DrawableUtils.createGradientBitmap. The stroke and background
     * pairs go over R.drawable.pic_achi_fill and the number pair over the achievement's own icon
     * resource. achievement must not be null.
     */
    public final void updateBadge(DaysAchievement achievement) {
        Context context = getContext();
        // The colour tier comes from the number of days the achievement requires.
        int daysInRow = achievement.getDaysRequired();

        int strokeColorTop;
        int strokeColorBottom;
        int backgroundColorTop;
        int backgroundColorBottom;
        int numberColorTop;
        int numberColorBottom;

        // Locked achievements take the inactive colours whatever their day count.
        if (achievement.isUnlocked()) {
            // Upper bounds are inclusive and checked in rising order, so the first match wins.
            // Anything at or below 30, including 0, lands in the up-to-30 tier; 31 and 200 in
            // up-to-200; 365 in up-to-365; 1000 in up-to-1000; 2000 in up-to-2000.
            if (daysInRow <= 30) {
                strokeColorTop = context.getColor(R.color.days_in_row_up_to_30_stroke_top);
                strokeColorBottom = context.getColor(R.color.days_in_row_up_to_30_stroke_bottom);
                backgroundColorTop = context.getColor(R.color.days_in_row_up_to_30_background_top);
                backgroundColorBottom = context.getColor(R.color.days_in_row_up_to_30_background_bottom);
                numberColorTop = context.getColor(R.color.days_in_row_up_to_30_number_top);
                numberColorBottom = context.getColor(R.color.days_in_row_up_to_30_number_bottom);
            } else if (daysInRow <= 200) {
                strokeColorTop = context.getColor(R.color.days_in_row_up_to_200_stroke_top);
                strokeColorBottom = context.getColor(R.color.days_in_row_up_to_200_stroke_bottom);
                backgroundColorTop = context.getColor(R.color.days_in_row_up_to_200_background_top);
                backgroundColorBottom = context.getColor(R.color.days_in_row_up_to_200_background_bottom);
                numberColorTop = context.getColor(R.color.days_in_row_up_to_200_number_top);
                numberColorBottom = context.getColor(R.color.days_in_row_up_to_200_number_bottom);
            } else if (daysInRow <= 365) {
                strokeColorTop = context.getColor(R.color.days_in_row_up_to_365_stroke_top);
                strokeColorBottom = context.getColor(R.color.days_in_row_up_to_365_stroke_bottom);
                backgroundColorTop = context.getColor(R.color.days_in_row_up_to_365_background_top);
                backgroundColorBottom = context.getColor(R.color.days_in_row_up_to_365_background_bottom);
                numberColorTop = context.getColor(R.color.days_in_row_up_to_365_number_top);
                numberColorBottom = context.getColor(R.color.days_in_row_up_to_365_number_bottom);
            } else if (daysInRow <= 1000) {
                strokeColorTop = context.getColor(R.color.days_in_row_up_to_1000_stroke_top);
                strokeColorBottom = context.getColor(R.color.days_in_row_up_to_1000_stroke_bottom);
                backgroundColorTop = context.getColor(R.color.days_in_row_up_to_1000_background_top);
                backgroundColorBottom = context.getColor(R.color.days_in_row_up_to_1000_background_bottom);
                numberColorTop = context.getColor(R.color.days_in_row_up_to_1000_number_top);
                numberColorBottom = context.getColor(R.color.days_in_row_up_to_1000_number_bottom);
            } else if (daysInRow <= 2000) {
                strokeColorTop = context.getColor(R.color.days_in_row_up_to_2000_stroke_top);
                strokeColorBottom = context.getColor(R.color.days_in_row_up_to_2000_stroke_bottom);
                backgroundColorTop = context.getColor(R.color.days_in_row_up_to_2000_background_top);
                backgroundColorBottom = context.getColor(R.color.days_in_row_up_to_2000_background_bottom);
                numberColorTop = context.getColor(R.color.days_in_row_up_to_2000_number_top);
                numberColorBottom = context.getColor(R.color.days_in_row_up_to_2000_number_bottom);
            } else {
                // Unlocked counts above 2000 have no tier of their own. They get the inactive
                // colours, and the case is passed to ErrorLogger.log.
                strokeColorTop = context.getColor(R.color.days_in_row_inactive_stroke_top);
                strokeColorBottom = context.getColor(R.color.days_in_row_inactive_stroke_bottom);
                backgroundColorTop = context.getColor(R.color.days_in_row_inactive_background_top);
                backgroundColorBottom = context.getColor(R.color.days_in_row_inactive_background_bottom);
                numberColorTop = context.getColor(R.color.days_in_row_inactive_number_top);
                numberColorBottom = context.getColor(R.color.days_in_row_inactive_number_bottom);

                ErrorLogger.log("Such number is not defined yet!");
            }
        } else {
            // These are the same six inactive colour resources as in the over-2000 branch, so a
            // locked badge and an unlocked badge above 2000 look the same.
            strokeColorTop = context.getColor(R.color.days_in_row_inactive_stroke_top);
            strokeColorBottom = context.getColor(R.color.days_in_row_inactive_stroke_bottom);
            backgroundColorTop = context.getColor(R.color.days_in_row_inactive_background_top);
            backgroundColorBottom = context.getColor(R.color.days_in_row_inactive_background_bottom);
            numberColorTop = context.getColor(R.color.days_in_row_inactive_number_top);
            numberColorBottom = context.getColor(R.color.days_in_row_inactive_number_bottom);
        }

        ((ImageView) binding.icon3).setImageDrawable(DrawableUtils.createGradientBitmap(context, R.drawable.pic_achi_fill, strokeColorTop, strokeColorBottom));
        ((ImageView) binding.icon1).setImageDrawable(DrawableUtils.createGradientBitmap(context, R.drawable.pic_achi_fill, backgroundColorTop, backgroundColorBottom));
        ((ImageView) binding.icon2).setImageDrawable(DrawableUtils.createGradientBitmap(context, achievement.getIconRes(), numberColorTop, numberColorBottom));
    }
}
