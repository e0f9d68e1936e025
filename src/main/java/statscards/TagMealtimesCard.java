/*
 * Renders the top tags per mealtime. createContent sets the title color and subtitle, then walks
 * data.entriesByMealTime. For each mealtime that has a day count in data.countsByMealTime, it
 * appends a divider and a row to the inflated root. Each row shows the mealtime name, a
 * days-out-of-total count and a single row of tag chips, each with the tag icon and a quantity
 * badge tinted with the data color. Rows that have tags also get an arrow and a click listener
 * that hands over the row's mealtime.
 */
package statscards;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nex3z.flowlayout.FlowLayout;

import app.listeners.DebugResultHandler;
import app.model2.Emoji;
import graphics.DrawableLoader;
import app.stats.MealTimeStats;
import app.stats.StatsRequest;
import app.stats.StatsValue;
import app.store.DateTimeValue;
import app.ui.binding.UtilsHelper;
import app.ui3.ActionClickListener4;
import app.util2.DrawableUtils;
import app.views.TagRowView;

import java.util.List;
import java.util.Map;

import net.dordaren.R;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagWithQuantity;
import net.dordaren.view.custom_views.StatsCardView;

import ui.binding.DividerBinding;
import ui.binding.ValueAndTrendBinding;

public final class TagMealtimesCard extends StatsDetailCardRenderer {
    public DebugResultHandler mealtimeAdapter;

    public TagMealtimesCard(StatsCardView cardView) {
        super(cardView);
    }

    @Override
    public final boolean shouldUseCache() {
        return false;
    }

    @Override
    public final Emoji getEmptyIcon() {
        return Emoji.THINKING;
    }

    @Override
    public final String getEmptyMessage() {
        return context.getString(R.string.no_data_in_this_period);
    }

    @Override
    public final View createContent(
            ViewGroup parent,
            StatsRequest statsKey,
            StatsValue statsValue
    ) {
        MealTimeStats.MealTimeParams key = (MealTimeStats.MealTimeParams) statsKey;
        MealTimeStats.MealTimeData data = (MealTimeStats.MealTimeData) statsValue;
        int totalDays = data.totalCount;
        // color holds a color resource id, not a resolved color: it is resolved with getColor for
        // the title and the badges, and passed as a resource id when tinting tag icons.
        int color = data.color.colorRes;
        cardView.setTitleColor(context.getColor(color));
        cardView.setSubtitle(R.string.top_tags_per_mealtime);
        View view = inflater.inflate(R.layout.card_content_stats_tag_mealtimes, parent, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        LinearLayout rootView = (LinearLayout) view;
        Map<DateTimeValue, List<TagWithQuantity>> tagsByKey = data.entriesByMealTime;
        // Rows appear in the map's own iteration order.
        for (Map.Entry<DateTimeValue, List<TagWithQuantity>> entry : tagsByKey.entrySet()) {
            DateTimeValue dateTimeValue = entry.getKey();
            List<TagWithQuantity> tags = entry.getValue();
            Integer days = (Integer) data.countsByMealTime.get(dateTimeValue);
            // A mealtime without a count is logged and skipped before any view is added, so it
            // leaves no divider or row behind.
            if (days == null) {
                com.google.gson.internal.ErrorLogger.log("Days is null. Should not happen!");
                continue;
            }
            // Attached directly, so each row, the first one included, is preceded by a divider.
            DividerBinding.inflate(inflater, rootView, true);
            // Inflated without attaching and then added by hand so that layout is the item's own
            // root; inflating with attach set would return rootView instead.
            View layout = inflater.inflate(R.layout.list_item_stats_detail_mealtime, rootView, false);
            rootView.addView(layout);
            View containerView = UtilsHelper.findViewByIdRecursive(layout, R.id.clickable);
            FlowLayout tagsFlowLayout = (FlowLayout) UtilsHelper.findViewByIdRecursive(layout, R.id.container);
            View gradientView = UtilsHelper.findViewByIdRecursive(layout, R.id.container_gradient);
            ImageView iconArrowImageView = (ImageView) UtilsHelper.findViewByIdRecursive(layout, R.id.icon_arrow);
            RelativeLayout layoutContainerView = (RelativeLayout) UtilsHelper.findViewByIdRecursive(layout, R.id.layout_container);
            View textsView = UtilsHelper.findViewByIdRecursive(layout, R.id.layout_texts);
            View spaceBottomView = UtilsHelper.findViewByIdRecursive(layout, R.id.space_bottom);
            View spaceTopView = UtilsHelper.findViewByIdRecursive(layout, R.id.space_top);
            TextView countTextView = (TextView) UtilsHelper.findViewByIdRecursive(layout, R.id.text_count);
            TextView mealTextView = (TextView) UtilsHelper.findViewByIdRecursive(layout, R.id.text_mealtime);

            // The first view missing from the item layout is reported
            int missingId = 0;
            if (containerView == null) {
                missingId = R.id.clickable;
            } else if (tagsFlowLayout == null) {
                missingId = R.id.container;
            } else if (gradientView == null) {
                missingId = R.id.container_gradient;
            } else if (iconArrowImageView == null) {
                missingId = R.id.icon_arrow;
            } else if (layoutContainerView == null) {
                missingId = R.id.layout_container;
            } else if (textsView == null) {
                missingId = R.id.layout_texts;
            } else if (spaceBottomView == null) {
                missingId = R.id.space_bottom;
            } else if (spaceTopView == null) {
                missingId = R.id.space_top;
            } else if (countTextView == null) {
                missingId = R.id.text_count;
            } else if (mealTextView == null) {
                missingId = R.id.text_mealtime;
            }
            // Android resource ids are never zero, so 0 means every lookup succeeded; otherwise
            // the first missing id, in the order checked above, is named.
            if (missingId != 0) {
                String resourceName = layout.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            RelativeLayout container = (RelativeLayout) layout;

            // The chips are limited to one row of the flow layout, however many tags the list
            // holds.
            tagsFlowLayout.setMaxRows(1);
            for (TagWithQuantity tagWithQuantity : tags) {
                TagRowView tag = new TagRowView(context);
                // Reset to 0 so the tint check below sees a change whenever color is non-zero, and
                // so tints every new chip.
                tag.colorResId = 0;
                // The small tag layout is inflated into the TagRowView itself, so the icon and
                // quantity lookups search inside this chip.
                View.inflate(tag.getContext(), R.layout.view_tag_with_quantity_small, tag);
                ImageView iconView = (ImageView) UtilsHelper.findViewByIdRecursive(tag, R.id.icon);
                if (iconView == null) {
                    String resourceName = tag.getResources().getResourceName(R.id.icon);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                TextView quantityView = (TextView) UtilsHelper.findViewByIdRecursive(tag, R.id.text_quantity);
                if (quantityView == null) {
                    String resourceName = tag.getResources().getResourceName(R.id.text_quantity);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                tag.binding = new ValueAndTrendBinding(tag, iconView, quantityView, 1);
                // A fresh background is loaded for each chip. The cast requires the drawable to be
                // a gradient shape, and the stroke uses the foreground color at the dimension's
                // pixel width.
                GradientDrawable background = (GradientDrawable) DrawableLoader.getDrawable(
                        R.drawable.background_tag_with_quantity, context);
                background.setStroke(
                        context.getResources().getDimensionPixelSize(R.dimen.tag_circle_stroke_width),
                        context.getColor(R.color.foreground_element)
                );
                ((TextView) tag.binding.valueBinding).setBackground(background);
                ((TextView) tag.binding.valueBinding).setTextColor(context.getColor(R.color.white));
                Tag tagEntity = tagWithQuantity.tag;
                int quantity = tagWithQuantity.quantity;
                // Tint the quantity badge with the mealtime color
                if (tag.colorResId != color) {
                    tag.colorResId = color;
                    int tagColor = tag.getContext().getColor(color);
                    GradientDrawable tintedBackground = (GradientDrawable) ((TextView) tag.binding.valueBinding)
                            .getBackground().mutate();
                    tintedBackground.setColor(tagColor);
                    ((TextView) tag.binding.valueBinding).setBackground(tintedBackground);
                }
                ((ImageView) tag.binding.trendBinding).setImageDrawable(
                        DrawableUtils.getTintedDrawableByResId(tagEntity.getIconResId(), tag.colorResId, tag.getContext())
                );
                // Negative quantities are shown as 0, e.g. -2 becomes "0"; zero or positive values
                // are shown unchanged.
                int shownQuantity = Math.max(quantity, 0);
                ((TextView) tag.binding.valueBinding).setVisibility(View.VISIBLE);
                ((TextView) tag.binding.valueBinding).setText(String.valueOf(shownQuantity));
                tagsFlowLayout.addView(tag);
            }
            // The count reads as this mealtime's days out of the total, e.g. days 5 and totalDays
            // 14 fill the two placeholders of x_out_of_x with 5 and 14.
            countTextView.setText(
                    context.getString(
                            R.string.x_out_of_x,
                            days,
                            Integer.valueOf(totalDays)
                    )
            );
            mealTextView.setText(dateTimeValue.getName(context));
            // Only rows with tags show the chip container and arrow and become clickable; empty
            // rows hide both and get no listener.
            if (!tags.isEmpty()) {
                layoutContainerView.setVisibility(View.VISIBLE);
                iconArrowImageView.setVisibility(View.VISIBLE);
                iconArrowImageView.setImageDrawable(
                        DrawableUtils.getTintedDrawableByResId(
                                R.drawable.ic_16_right,
                                R.color.circle_icon,
                                context
                        )
                );
                // The listener is given the card and this row's mealtime, so the click is tied to
                // the row that was tapped.
                containerView.setOnClickListener(
                        new ActionClickListener4(
                                1,
                                this,
                                dateTimeValue
                        )
                );
            } else {
                layoutContainerView.setVisibility(View.GONE);
                iconArrowImageView.setVisibility(View.GONE);
            }
        }
        return rootView;
    }
}
