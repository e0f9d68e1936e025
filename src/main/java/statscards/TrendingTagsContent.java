/*
 * Renders a card's tags in two single-row flow layouts, one for the good items and one for the bad
 * items, each tag with its two quantities. createContent casts the result to JunkFoodGoalData,
 * looks up both layouts and a divider, and colors the card title. It adds a clickable
 * TagWithQuantityView per item and pads each row with placeholders. The divider shows only when
 * both rows have tags.
 */
package statscards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nex3z.flowlayout.FlowLayout;

import app.listeners.MultiCallback;
import app.listeners.ResultHandler2;

import java.util.List;

import app.stats.JunkFoodGoalProvider;
import app.stats.StatsRequest;
import app.stats.StatsValue;

import app.model2.Emoji;
import app.ui.binding.UtilsHelper;
import app.util2.ThemeColors;
import app.views.TagWithQuantityView;

import net.dordaren.R;
import net.dordaren.data.entities.TagWithTwoQuantities;
import net.dordaren.view.custom_views.StatsCardView;

public final class TrendingTagsContent extends StatsDetailCardRenderer {
    
    public ResultHandler2 tagsHolder;
    
    @Override
    public final View createContent(ViewGroup parent, StatsRequest request, StatsValue result) {
        JunkFoodGoalProvider.JunkFoodGoalRequest junkFoodGoalRequest = (JunkFoodGoalProvider.JunkFoodGoalRequest) request;
        JunkFoodGoalProvider.JunkFoodGoalData data = (JunkFoodGoalProvider.JunkFoodGoalData) result;
        
        FlowLayout tagsPositiveLayout;
        FlowLayout tagsNegativeLayout;
        View divider;
        View rootView = inflater.inflate(R.layout.card_content_stats_detail_trending_tags, parent, false);
        // Each required view is found recursively, and a missing one throws a NullPointerException
        // naming its resource id.
        tagsNegativeLayout = (FlowLayout) UtilsHelper.findViewByIdRecursive(rootView, R.id.container_negative_tags);
        if (tagsNegativeLayout == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.container_negative_tags);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        tagsPositiveLayout = (FlowLayout) UtilsHelper.findViewByIdRecursive(rootView, R.id.container_positive_tags);
        if (tagsPositiveLayout == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.container_positive_tags);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        divider = UtilsHelper.findViewByIdRecursive(rootView, R.id.divider);
        if (divider == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.divider);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout binding = (LinearLayout) rootView;
        
        // The title color comes from the result data's color, not from the request.
        ThemeColors color = data.color;
        List<TagWithTwoQuantities> badItems = data.badItems;
        List<TagWithTwoQuantities> goodItems = data.goodItems;
        
        final Context context = this.context;
        cardView.setTitleColor(context.getColor(color.colorRes));
        
        // Each tag view receives the color resource id itself, not a resolved color value.
        int tagColor = data.color.colorRes;
        
        tagsPositiveLayout.setMaxRows(1);
        tagsNegativeLayout.setMaxRows(1);
        for (TagWithTwoQuantities item : goodItems) {
            TagWithQuantityView v = new TagWithQuantityView(context);
            v.bind(tagColor, item.tag, item.firstQuantity, item.secondQuantity, null);
            // Good tags get an ItemClickAction and bad tags a MultiCallback, each given this card
            // and the tapped item.
            v.setOnClickListener(new ItemClickAction(this, item));
            tagsPositiveLayout.addView(v);
        }
        for (TagWithTwoQuantities item : badItems) {
            TagWithQuantityView v = new TagWithQuantityView(context);
            v.bind(tagColor, item.tag, item.firstQuantity, item.secondQuantity, null);
            v.setOnClickListener(new MultiCallback(this, item));
            tagsNegativeLayout.addView(v);
        }
        
        int i;
        // The placeholders use the same tag_button_size dimension, in pixels, as their width.
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.tag_button_size);
        
        // pad each row up to five slots with empty placeholder views
        int count2 = goodItems.size();
        // Adds max(0, 5 - size) zero-height views: 2 good items get 3 placeholders, and 5 or more
        // get none.
        for (i = 0; i < Math.max(0, 5 - count2); i++) {
            View view = new View(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dimensionPixelSize, 0);
            view.setLayoutParams(layoutParams);
            tagsPositiveLayout.addView(view);
        }
        
        int count3 = badItems.size();
        // The bad-items row is padded by the same rule, independent of how many good items there
        // are.
        for (i = 0; i < Math.max(0, 5 - count3); i++) {
            View view = new View(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dimensionPixelSize, 0);
            view.setLayoutParams(layoutParams);
            tagsNegativeLayout.addView(view);
            
        }
        // The divider is visible only when both lists have items; if either list is empty it is
        // GONE.
        boolean visible = !(goodItems.isEmpty() || badItems.isEmpty());
        divider.setVisibility(visible ? View.VISIBLE : View.GONE);
        
        return binding;
    }
    
    @Override
    public final String getEmptyMessage() {
        return context.getString(R.string.no_trending_tags_in_this_period);
    }
    @Override
    public final Emoji getEmptyIcon() {
        return Emoji.THINKING;
    }
    @Override
    public final boolean shouldUseCache() {
        return false;
    }

    public TrendingTagsContent(StatsCardView statsCardView) {
        super(statsCardView);
    }
}
