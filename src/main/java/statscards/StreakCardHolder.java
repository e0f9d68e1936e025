/*
 * Fills a two-column streak card from a week-streak result. The left column shows the current
 * streak with an orange-tinted flame, the right the longest streak with a blue-tinted flame, and a
 * fixed hint text sits below.
 */
package statscards;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.stats.StatsRequest;
import app.stats.StatsValue;
import app.stats.WeekStreakLoader;
import app.util2.DrawableUtils;

import net.dordaren.R;
import net.dordaren.view.custom_views.StatsCardView;

import ui.binding.CardStreakBinding;
import ui.binding.ContactItemBinding;

public final class StreakCardHolder extends StatsDetailCardRenderer {
    @Override
    public final boolean shouldUseCache() {
        return false;
    }

    @Override
    public final View createContent(ViewGroup container, StatsRequest request, StatsValue data) {
        // The casts throw ClassCastException if the renderer is given another request or result
        // type; the request itself is not read further.
        WeekStreakLoader.WeekStreakRequest requestData = (WeekStreakLoader.WeekStreakRequest) request;
        WeekStreakLoader.WeekStreakResult streak = (WeekStreakLoader.WeekStreakResult) data;
        CardStreakBinding binding = CardStreakBinding.inflate(inflater, container);
        ContactItemBinding currentBinding = (ContactItemBinding) binding.streakLeft;
        int iconRes = R.drawable.ic_16_flame;
        int iconColor = R.color.streak_flame_orange;
        Context context = this.context;
        // Both columns use the same flame drawable, told apart only by the tint color.
        Drawable icon = DrawableUtils.getTintedDrawableByResId(iconRes, iconColor, context);
        currentBinding.icon.setImageDrawable(icon);
        ContactItemBinding bestBinding = (ContactItemBinding) binding.streakRight;
        int iconRes2 = R.drawable.ic_16_flame;
        int iconColor2 = R.color.streak_flame_blue;
        Drawable icon2 = DrawableUtils.getTintedDrawableByResId(iconRes2, iconColor2, context);
        bestBinding.icon.setImageDrawable(icon2);
        currentBinding.name.setText(R.string.current_streak);
        currentBinding.number.setText("0");
        bestBinding.name.setText(R.string.top_streak);
        bestBinding.number.setText("0");
        // Counts are shown as plain integers through String.valueOf, with no locale formatting;
        // the zeros set just above are replaced here.
        currentBinding.number.setText(String.valueOf(streak.currentStreak));
        bestBinding.number.setText(String.valueOf(streak.longestStreak));
        ((TextView) binding.textDescription).setText(R.string.weight_yourself_to_keep_streak);
        return (LinearLayout) binding.root;
    }

    public StreakCardHolder(StatsCardView statsCardView) {
        super(statsCardView);
    }
}
