/*
 * Shows a number over two gradient images whose colours come from a SuccessfulWeekLevel. The
 * constructor inflates the layout and binds three required children, throwing if any is absent.
 * updateBadge picks the level, builds both images, sets the text and stores the number. onMeasure
 * later reads that number to size the text against the measured height. The mode argument keeps
 * the base level (1), dims the image colours (2), or looks up the level with plain colours (any
 * other value).
 */
package net.dordaren.view.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import color.ColorBlender;

import androidx.viewbinding.ViewBindings;

import ui.binding.GoalSuccessBadgeBinding;

import net.dordaren.R;

import app.util2.DrawableUtils;

import app.stats2.SuccessfulWeekLevel;

public class GoalSuccessWeekBadgeView extends RelativeLayout {
    public final GoalSuccessBadgeBinding binding;

    public int number;

    public GoalSuccessWeekBadgeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        View.inflate(context, R.layout.view_goal_success_week_badge, this);

        // missingId is moved ahead of each lookup, so the exception below names the first child
        // that is not found.
        int missingId = R.id.background;
        ImageView backgroundView = (ImageView) ViewBindings.findChildViewById(this, R.id.background);
        if (backgroundView != null) {
            missingId = R.id.number;
            TextView numberView = (TextView) ViewBindings.findChildViewById(this, R.id.number);
            if (numberView != null) {
                missingId = R.id.stroke;
                ImageView strokeView = (ImageView) ViewBindings.findChildViewById(this, R.id.stroke);
                if (strokeView != null) {
                    binding = new GoalSuccessBadgeBinding(this, backgroundView, numberView, strokeView);
                    number = 0;
                    return;
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Any mode other than 2 passes the colour through untouched; only the image colours go through
     * here, not the text colour.
     */
    public static int dimColor(@ColorInt int color, int mode, Context context) {
        // Mode 2 draws the badge faded
        if (2 == mode) {
            return ColorBlender.blend(0.4f, color, context.getColor(R.color.transparent));
        } else {
            return color;
        }
    }

    public final void updateBadge(int number, int mode) {
        this.number = number;

        Context context = getContext();
        SuccessfulWeekLevel level = SuccessfulWeekLevel.LEVEL_0;
        // Mode 1 always keeps the base level
        if (1 != mode) {
            // Takes the first level, in declaration order, whose minWeeks is at
            // least number. If none matches, LEVEL_0 stays.
            for (SuccessfulWeekLevel l : SuccessfulWeekLevel.values()) {
                if (number <= l.minWeeks) {
                    level = l;
                    break;
                }
            }
        }

        // Both images are built from pic_achi_fill: this one takes the level's stroke colours and
        // the next one its background colours.
        binding.trailingIcon.setImageDrawable(DrawableUtils.createGradientBitmap(
                context,
                R.drawable.pic_achi_fill,
                dimColor(context.getColor(level.strokeTop), mode, context),
                dimColor(context.getColor(level.strokeBottom), mode, context)
        ));

        binding.badgeIcon.setImageDrawable(DrawableUtils.createGradientBitmap(
                context,
                R.drawable.pic_achi_fill,
                dimColor(context.getColor(level.backgroundTop), mode, context),
                dimColor(context.getColor(level.backgroundBottom), mode, context)
        ));

        binding.badgeText.setText(String.valueOf(number));
        // The text colour comes straight from the level without dimColor, so mode 2 fades only the
        // images.
        binding.badgeText.setTextColor(context.getColor(level.textColor));

        invalidate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure must run first so getMeasuredHeight holds this pass's result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int height = getMeasuredHeight();

        if (height > 0) {
            // Text size is a fraction of the height in pixels: at 120px tall, 7 gives 60px, 250
            // gives 48px and 1500 gives 36px. A zero height is skipped.
            binding.badgeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * getNumberSizeFactor());
        }
    }

    private float getNumberSizeFactor() {
        if (number < 10) {
            return 0.5f;
        } else if (number < 100) {
            return 0.5f;
        } else if (number < 1000) {
            return 0.4f;
        } else {
            return 0.3f;
        }
    }

    /**
     * Mode 0 runs the level lookup and leaves the colours undimmed.
     */
    public void setNumber(int number) {
        updateBadge(number, 0);
    }
}
