/*
 * Builds the body of a card that ranks tags as positive or negative influences relative to an
 * average value. createContent inflates the layout and confirms each required child view exists,
 * throwing with the resource name of the first missing one. It then fills an average-value line,
 * two pickers naming the compared items, and up to five positive and five negative tags, each
 * group with its own influence chart. Both charts share one maximum so bar lengths compare across
 * groups. Tag taps reach tagClickHandler through PositiveTagClickListener and
 * NegativeTagClickListener, and the constructor sets the card's title and subtitle.
 */
package statscards;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.ActionCallback;
import app.callback.ResultListener;
import app.chart.ChartView;
import app.crashlytics.WorkSpecConverter;
import ui.binding.IconPickerBinding;
import app.listeners.MultiActionListener3;
import app.model2.Emoji;
import app.stats.StatsRequest;
import app.stats.StatsValue;
import app.stats.TagGroupStatsLoader;
import app.stats2.FormItem;
import app.store.AiDish;
import app.store.EntityItem;
import app.ui.binding.UtilsHelper;
import app.ui4.ListItemSection;
import app.util2.DrawableUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.dordaren.R;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.view.custom_views.StatsCardView;
import net.dordaren.view.custom_views.TagView;
import net.dordaren.view.custom_views.charts.ChartFactory;
import net.dordaren.view.custom_views.charts.TagInfluenceChartView;

public final class MostInfluentialTagsContent extends StatsDetailCardRenderer {
    public final ActionCallback detailsHandler;
    /**
     * Receives the tag of a tapped positive or negative tag view; both click listener classes read
     * this field from their owner when the tap happens.
     */
    public final ResultListener<Tag> tagClickHandler;
    /**
     * Ids of the five positive tag slots, looked up in order inside layout_tags_positive, so index
     * i shows the i-th positive tag. The length of five matches the five-value chart arrays and
     * the five-slot loops below.
     */
    public static final int[] positiveTagViewIds = {R.id.tag_positive_1, R.id.tag_positive_2, R.id.tag_positive_3, R.id.tag_positive_4, R.id.tag_positive_5};
    /**
     * Same five-slot layout for the negative tags, looked up inside layout_tags_negative.
     */
    public static final int[] negativeTagViewIds = {R.id.tag_negative_1, R.id.tag_negative_2, R.id.tag_negative_3, R.id.tag_negative_4, R.id.tag_negative_5};

    @Override
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public final View createContent(ViewGroup viewGroup, StatsRequest statsRequest, StatsValue statsValue) {
        TagGroupStatsLoader.DetailRequest detailRequest = (TagGroupStatsLoader.DetailRequest) statsRequest;
        TagGroupStatsLoader.TagStats tagStats = (TagGroupStatsLoader.TagStats) statsValue;
        // attachToRoot is false; the root must be a LinearLayout, because it is cast to one before
        // being returned.
        View inflate = this.inflater.inflate(R.layout.card_content_stats_detail_most_influential_tags, viewGroup, false);
        // i always holds the id of the view about to be looked up, so when a lookup returns null
        // the exception at the end can report which view was missing.
        int i = R.id.chart_values_negative;
        // Each lookup is nested inside the previous null check, so the first missing view ends the
        // chain and falls through to the throw with i naming it; only when every view is found
        // does binding start.
        ChartView tagInfluenceChartView = (TagInfluenceChartView) UtilsHelper.findViewByIdRecursive(inflate, R.id.chart_values_negative);
        if (tagInfluenceChartView != null) {
            i = R.id.chart_values_positive;
            ChartView tagInfluenceChartView2 = (TagInfluenceChartView) UtilsHelper.findViewByIdRecursive(inflate, R.id.chart_values_positive);
            if (tagInfluenceChartView2 != null) {
                i = R.id.layout_negative;
                LinearLayout linearLayout = (LinearLayout) UtilsHelper.findViewByIdRecursive(inflate, R.id.layout_negative);
                if (linearLayout != null) {
                    i = R.id.layout_positive;
                    LinearLayout linearLayout2 = (LinearLayout) UtilsHelper.findViewByIdRecursive(inflate, R.id.layout_positive);
                    if (linearLayout2 != null) {
                        i = R.id.layout_tags_negative;
                        LinearLayout linearLayout3 = (LinearLayout) UtilsHelper.findViewByIdRecursive(inflate, R.id.layout_tags_negative);
                        if (linearLayout3 != null) {
                            i = R.id.layout_tags_positive;
                            LinearLayout linearLayout4 = (LinearLayout) UtilsHelper.findViewByIdRecursive(inflate, R.id.layout_tags_positive);
                            if (linearLayout4 != null) {
                                i = R.id.picker_left;
                                View findViewByIdRecursive = UtilsHelper.findViewByIdRecursive(inflate, R.id.picker_left);
                                if (findViewByIdRecursive != null) {
                                    // The left picker's binding is made as soon as its view is
                                    // found; it is bound to the first compared item further down.
                                    IconPickerBinding bind = IconPickerBinding.bind(findViewByIdRecursive);
                                    i = R.id.picker_right;
                                    View findViewByIdRecursive2 = UtilsHelper.findViewByIdRecursive(inflate, R.id.picker_right);
                                    if (findViewByIdRecursive2 != null) {
                                        IconPickerBinding bind2 = IconPickerBinding.bind(findViewByIdRecursive2);
                                        i = R.id.space_between;
                                        View findViewByIdRecursive3 = UtilsHelper.findViewByIdRecursive(inflate, R.id.space_between);
                                        if (findViewByIdRecursive3 != null) {
                                            i = R.id.tag_negative_1;
                                            // The ten tag slots are only checked for presence
                                            // here; the binding loops fetch them again through
                                            // positiveTagViewIds and negativeTagViewIds inside
                                            // their containers.
                                            if (((TagView) UtilsHelper.findViewByIdRecursive(inflate, R.id.tag_negative_1)) != null) {
                                                i = R.id.tag_negative_2;
                                                if (((TagView) UtilsHelper.findViewByIdRecursive(inflate, R.id.tag_negative_2)) != null) {
                                                    i = R.id.tag_negative_3;
                                                    if (((TagView) UtilsHelper.findViewByIdRecursive(inflate, R.id.tag_negative_3)) != null) {
                                                        i = R.id.tag_negative_4;
                                                        if (((TagView) UtilsHelper.findViewByIdRecursive(inflate, R.id.tag_negative_4)) != null) {
                                                            i = R.id.tag_negative_5;
                                                            if (((TagView) UtilsHelper.findViewByIdRecursive(inflate, R.id.tag_negative_5)) != null) {
                                                                i = R.id.tag_positive_1;
                                                                if (((TagView) UtilsHelper.findViewByIdRecursive(inflate, R.id.tag_positive_1)) != null) {
                                                                    i = R.id.tag_positive_2;
                                                                    if (((TagView) UtilsHelper.findViewByIdRecursive(inflate, R.id.tag_positive_2)) != null) {
                                                                        i = R.id.tag_positive_3;
                                                                        if (((TagView) UtilsHelper.findViewByIdRecursive(inflate, R.id.tag_positive_3)) != null) {
                                                                            i = R.id.tag_positive_4;
                                                                            if (((TagView) UtilsHelper.findViewByIdRecursive(inflate, R.id.tag_positive_4)) != null) {
                                                                                i = R.id.tag_positive_5;
                                                                                if (((TagView) UtilsHelper.findViewByIdRecursive(inflate, R.id.tag_positive_5)) != null) {
                                                                                    i = R.id.text_average_value;
                                                                                    TextView textView = (TextView) UtilsHelper.findViewByIdRecursive(inflate, R.id.text_average_value);
                                                                                    if (textView != null) {
                                                                                        i = R.id.text_description_negative;
                                                                                        TextView textView2 = (TextView) UtilsHelper.findViewByIdRecursive(inflate, R.id.text_description_negative);
                                                                                        if (textView2 != null) {
                                                                                            TextView textView3 = (TextView) UtilsHelper.findViewByIdRecursive(inflate, R.id.text_description_positive);
                                                                                            if (textView3 != null) {
                                                                                                // Returned as the card content once everything is
                                                                                                // bound.
                                                                                                LinearLayout linearLayout5 = (LinearLayout) inflate;
                                                                                                // first and second are the two compared items;
                                                                                                // average is the value shown in the header line and
                                                                                                // also decides the decimals used by both charts.
                                                                                                FormItem formItem = tagStats.first;
                                                                                                float f = tagStats.average;
                                                                                                FormItem formItem2 = tagStats.second;
                                                                                                Context context = this.context;
                                                                                                // The card title takes the first item's color,
                                                                                                // resolved from its color resource.
                                                                                                this.cardView.setTitleColor(context.getColor(formItem.getColor().colorRes));
                                                                                                // z picks the decimals: a magnitude of 100 or more
                                                                                                // gives 0 decimals, anything smaller gives 1.
                                                                                                // Example: average 150 or -120 gives 0 decimals,
                                                                                                // while -99.5 has magnitude 99.5 and gives 1.
                                                                                                boolean z = Math.abs(f) >= 100.0f;
                                                                                                // If first is a TagGroup the header names second,
                                                                                                // otherwise it names first.
                                                                                                FormItem formItem3 = formItem instanceof TagGroup ? formItem2 : formItem;
                                                                                                Object[] objArr = new Object[2];
                                                                                                objArr[0] = context.getString(R.string.text_in_quotes, formItem3.getName());
                                                                                                if (formItem3 instanceof NumberScale) {
                                                                                                    // For a NumberScale the unit shortcut follows the
                                                                                                    // number after a space, so an average of 7.25
                                                                                                    // becomes the one-decimal number, a space, then
                                                                                                    // getUnitShortcut(context); other items get the bare
                                                                                                    // number.
                                                                                                    objArr[1] = ChartFactory.formatWithDecimals(z ? 0 : 1, f) + " " + ((NumberScale) formItem3).getUnitShortcut(context);
                                                                                                } else {
                                                                                                    objArr[1] = ChartFactory.formatWithDecimals(z ? 0 : 1, f);
                                                                                                }
                                                                                                textView.setText(context.getString(R.string.average_scale_value_is, objArr));
                                                                                                // On every layout change of the header text,
                                                                                                // NoDataOverlayLayoutListener re-aligns the card's
                                                                                                // no-data overlay to the content container's top
                                                                                                // plus the text's new top, so the overlay starts at
                                                                                                // this line.
                                                                                                textView.addOnLayoutChangeListener(new NoDataOverlayLayoutListener(this));
                                                                                                // The left picker uses a WorkSpecConverter listener
                                                                                                // and false as the model's last argument. The right
                                                                                                // picker below uses MultiActionListener3(4, this)
                                                                                                // and true.
                                                                                                ListItemSection leftItemSection = new ListItemSection(new WorkSpecConverter());
                                                                                                leftItemSection.bindViews(bind);
                                                                                                // Each picker's label is its item's type name, read
                                                                                                // through nameResId, and its value is the item's
                                                                                                // name; both color resources go through
                                                                                                // context.getColor.
                                                                                                String string = context.getString(formItem.getType().nameResId);
                                                                                                String name = formItem.getName();
                                                                                                int color = formItem.getColor().colorRes;
                                                                                                ListItemSection.ListItemModel listItemModel = new ListItemSection.ListItemModel(context.getColor(color), string, name, false);
                                                                                                leftItemSection.bindModel(listItemModel);
                                                                                                MultiActionListener3 multiActionListener3 = new MultiActionListener3(4, this);
                                                                                                ListItemSection listItemSection = new ListItemSection(multiActionListener3);
                                                                                                listItemSection.bindViews(bind2);
                                                                                                String string2 = context.getString(formItem2.getType().nameResId);
                                                                                                String name2 = formItem2.getName();
                                                                                                int color2 = formItem2.getColor().colorRes;
                                                                                                ListItemSection.ListItemModel listItemModel2 = new ListItemSection.ListItemModel(context.getColor(color2), string2, name2, true);
                                                                                                listItemSection.bindModel(listItemModel2);
                                                                                                // This color resource goes unresolved to
                                                                                                // DrawableUtils as the tint for every tag icon in
                                                                                                // both groups. By contrast, the title and pickers
                                                                                                // pass colorRes through context.getColor first.
                                                                                                int tintColor = tagStats.color.colorRes;
                                                                                                ArrayList arrayList = tagStats.positives;
                                                                                                List<TagGroupStatsLoader.TagValue> list = tagStats.negatives;
                                                                                                // Five slots per chart, matching the five tag view
                                                                                                // ids; fArr holds positive values and fArr2 negative
                                                                                                // ones.
                                                                                                float[] fArr = new float[5];
                                                                                                float[] fArr2 = new float[5];
                                                                                                // Slots without a tag keep Float.MIN_VALUE
                                                                                                Arrays.fill(fArr, Float.MIN_VALUE);
                                                                                                Arrays.fill(fArr2, Float.MIN_VALUE);
                                                                                                // f2 starts at 0 and ends as the largest magnitude
                                                                                                // over both groups; it becomes the shared maxValue
                                                                                                // of both charts. Example: positives 3.2 and 1.5
                                                                                                // with negative -4.0 give f2 = 4.0, so both charts
                                                                                                // scale to 4.0.
                                                                                                float f2 = 0.0f;
                                                                                                // Only the first five positives are used. A positive
                                                                                                // value is compared without abs, so one below 0
                                                                                                // never raises f2.
                                                                                                for (int i2 = 0; i2 < Math.min(5, arrayList.size()); i2++) {
                                                                                                    float f3 = ((TagGroupStatsLoader.TagValue) arrayList.get(i2)).value;
                                                                                                    fArr[i2] = f3;
                                                                                                    if (f3 > f2) {
                                                                                                        f2 = f3;
                                                                                                    }
                                                                                                }
                                                                                                for (int i3 = 0; i3 < Math.min(5, list.size()); i3++) {
                                                                                                    float f4 = list.get(i3).value;
                                                                                                    fArr2[i3] = f4;
                                                                                                    // Negatives are compared by magnitude, so -4.0
                                                                                                    // outranks a positive 3.2.
                                                                                                    if (Math.abs(f4) > f2) {
                                                                                                        f2 = Math.abs(f4);
                                                                                                    }
                                                                                                }
                                                                                                // entityItem picks the wording of both group
                                                                                                // descriptions below.
                                                                                                EntityItem entityItem = tagStats.entityItem;
                                                                                                if (arrayList.isEmpty()) {
                                                                                                    // With no positives the whole positive section is
                                                                                                    // GONE, and its chart, tags and text are left as
                                                                                                    // inflated.
                                                                                                    linearLayout2.setVisibility(8);
                                                                                                } else {
                                                                                                    linearLayout2.setVisibility(0);
                                                                                                    // All five slots are visited. Filled slots become
                                                                                                    // VISIBLE (0) with icon, name and click listener,
                                                                                                    // and the rest INVISIBLE (4), which keeps their
                                                                                                    // space in the row. Example: three positives leave
                                                                                                    // slots 4 and 5 invisible.
                                                                                                    for (int i4 = 0; i4 < 5; i4++) {
                                                                                                        // Fetched inside the positive tags container by the
                                                                                                        // id at the same index.
                                                                                                        TagView tagView = (TagView) linearLayout4.findViewById(positiveTagViewIds[i4]);
                                                                                                        if (arrayList.size() > i4) {
                                                                                                            Tag tag = ((TagGroupStatsLoader.TagValue) arrayList.get(i4)).tag;
                                                                                                            ((ImageView) tagView.binding.icon).setImageDrawable(DrawableUtils.getTintedDrawableByResId(tag.getIconResId(), tintColor, tagView.getContext()));
                                                                                                            tagView.binding.name.setText(tag.getName());
                                                                                                            tagView.setVisibility(0);
                                                                                                            // A new listener per slot captures that slot's tag,
                                                                                                            // so each tap reports the tag the slot shows.
                                                                                                            tagView.setOnClickListener(new PositiveTagClickListener(this, tag));
                                                                                                        } else {
                                                                                                            tagView.setVisibility(4);
                                                                                                        }
                                                                                                    }
                                                                                                    // Positive chart: mint gradient running from the top
                                                                                                    // color to the bottom color, labels in the bottom
                                                                                                    // color, one-directional bars.
                                                                                                    TagInfluenceChartView.TagInfluenceChartData tagInfluenceChartData = new TagInfluenceChartView.TagInfluenceChartData();
                                                                                                    tagInfluenceChartData.startColor = context.getColor(R.color.predefined_mint_gradient_top);
                                                                                                    tagInfluenceChartData.endColor = context.getColor(R.color.predefined_mint_gradient_bottom);
                                                                                                    tagInfluenceChartData.labelColor = context.getColor(R.color.predefined_mint_gradient_bottom);
                                                                                                    // Slots past the last positive tag still hold
                                                                                                    // Float.MIN_VALUE, the smallest positive float.
                                                                                                    tagInfluenceChartData.values = fArr;
                                                                                                    // The same f2 is given to the negative chart,
                                                                                                    // keeping both on one scale.
                                                                                                    tagInfluenceChartData.maxValue = f2;
                                                                                                    tagInfluenceChartData.isBidirectional = false;
                                                                                                    tagInfluenceChartData.decimals = z ? 0 : 1;
                                                                                                    tagInfluenceChartView2.setData(tagInfluenceChartData);
                                                                                                    // HEALTH gives the healthier wording, AMOUNT the
                                                                                                    // bigger wording, anything else the above-average
                                                                                                    // wording. equals is called on the constant, so a
                                                                                                    // null entityItem takes the default.
                                                                                                    textView3.setText(context.getString(R.string.string_with_colon, context.getString(AiDish.HEALTH.equals(entityItem) ? R.string.these_tags_occur_in_healthier_entries : AiDish.AMOUNT.equals(entityItem) ? R.string.these_tags_occur_in_bigger_entries : R.string.these_tags_occur_in_entries_above_average)));
                                                                                                }
                                                                                                if (list.isEmpty()) {
                                                                                                    // Mirrors the positive branch for the negative
                                                                                                    // section.
                                                                                                    linearLayout.setVisibility(8);
                                                                                                } else {
                                                                                                    linearLayout.setVisibility(0);
                                                                                                    for (int i5 = 0; i5 < 5; i5++) {
                                                                                                        TagView tagView2 = (TagView) linearLayout3.findViewById(negativeTagViewIds[i5]);
                                                                                                        if (list.size() > i5) {
                                                                                                            Tag tag2 = list.get(i5).tag;
                                                                                                            ((ImageView) tagView2.binding.icon).setImageDrawable(DrawableUtils.getTintedDrawableByResId(tag2.getIconResId(), tintColor, tagView2.getContext()));
                                                                                                            tagView2.binding.name.setText(tag2.getName());
                                                                                                            tagView2.setVisibility(0);
                                                                                                            tagView2.setOnClickListener(new NegativeTagClickListener(this, tag2));
                                                                                                        } else {
                                                                                                            tagView2.setVisibility(4);
                                                                                                        }
                                                                                                    }
                                                                                                    // Negative chart: orange gradient reversed, running
                                                                                                    // from the bottom color to the top color, with
                                                                                                    // isBidirectional set to true.
                                                                                                    TagInfluenceChartView.TagInfluenceChartData tagInfluenceChartData2 = new TagInfluenceChartView.TagInfluenceChartData();
                                                                                                    tagInfluenceChartData2.startColor = context.getColor(R.color.predefined_orange_gradient_bottom);
                                                                                                    tagInfluenceChartData2.endColor = context.getColor(R.color.predefined_orange_gradient_top);
                                                                                                    tagInfluenceChartData2.labelColor = context.getColor(R.color.predefined_orange_gradient_bottom);
                                                                                                    tagInfluenceChartData2.values = fArr2;
                                                                                                    tagInfluenceChartData2.maxValue = f2;
                                                                                                    tagInfluenceChartData2.isBidirectional = true;
                                                                                                    tagInfluenceChartData2.decimals = z ? 0 : 1;
                                                                                                    tagInfluenceChartView.setData(tagInfluenceChartData2);
                                                                                                    // The negative wording mirrors the positive one:
                                                                                                    // less healthy, smaller, or below average.
                                                                                                    textView2.setText(context.getString(R.string.string_with_colon, context.getString(AiDish.HEALTH.equals(entityItem) ? R.string.these_tags_occur_in_less_healthy_entries : AiDish.AMOUNT.equals(entityItem) ? R.string.these_tags_occur_in_smaller_entries : R.string.these_tags_occur_in_entries_below_average)));
                                                                                                }
                                                                                                // The spacer between the sections shows only when
                                                                                                // both do; it is GONE (8) if either list is empty.
                                                                                                findViewByIdRecursive3.setVisibility((arrayList.isEmpty() || list.isEmpty()) ? 8 : 0);
                                                                                                return linearLayout5;
                                                                                            }
                                                                                            // text_description_positive is the one lookup
                                                                                            // without i set beforehand, so i is set here before
                                                                                            // falling through to the throw.
                                                                                            i = R.id.text_description_positive;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; the message gives that view's full
        // resource name, taken from the id last stored in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final Emoji getEmptyIcon() {
        // The icon and message below are what the card shows when it has no data.
        return Emoji.THINKING;
    }

    @Override
    public final String getEmptyMessage() {
        return this.context.getString(R.string.no_data_in_this_period);
    }

    @Override
    public final boolean shouldUseCache() {
        // True here, while every other renderer in this package returns false.
        return true;
    }

    /**
     * Title and subtitle are set on the card view at construction, before any content is created;
     * both handlers are stored for later use.
     */
    public MostInfluentialTagsContent(StatsCardView statsCardView, ResultListener<Tag> resultListener, ActionCallback actionCallback) {
        super(statsCardView);
        this.tagClickHandler = resultListener;
        this.detailsHandler = actionCallback;
        statsCardView.setTitle(R.string.most_influential_tags);
        statsCardView.setSubtitle(R.string.tag_influence_on_a_scale_value);
    }
}
