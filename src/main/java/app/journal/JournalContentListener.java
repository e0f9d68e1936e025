/*
 * Rebuilds the journal day-entry card from one DayEntryCardModel each time a result arrives, then
 * calls factory.refresh(). onResult binds the card's sections in a fixed order: the scale section,
 * the photo groups with their nested rows, the calorie goal card, the tags, then the rating, notes
 * and macronutrient sections. Each repeated section follows the same cycle: empty its container
 * view, return the old presenters to their ObjectPool with recycleAll, clear the tracking list,
 * then obtain, attach, bind and track one presenter per model item. Data that should not occur is
 * logged or reported, and the section is hidden or skipped instead of throwing.
 */
package app.journal;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import app.di2.Modules;
import app.listeners.DrinkEditCallbacks;
import app.listeners.JournalEntryDelegate;
import app.listeners.MultiActionListener4;
import app.listeners.PhotoItemClickListener;
import app.model2.Unit;
import app.photo2.PhotoFileCopier;
import graphics.DrawableLoader;
import ui.ScreenCallbacks;
import app.store.MacronutrientType;
import app.ui.ActionHandler;
import app.ui.CardActionHandler;
import app.ui.ClickHandler;
import app.ui.DelegateCallback;
import app.ui.MultiActionHandler;
import app.ui.MultiCallback;
import app.ui.ObjectCallback;
import app.ui3.ObjectPool;
import app.holders.OwnerHolder;
import app.sync.DatedSyncRequest;
import app.ui4.BasePresenter;
import app.ui4.ClickAction;
import app.ui4.ClickRouter;
import app.ui4.DayEntryCardSection;
import app.ui4.EmptyMarker;
import app.ui4.ExpandableListPresenter;
import app.ui4.GoalDataAdapter;
import app.ui4.GoalDetailsAdapter;
import app.ui4.GramsBinder;
import app.ui4.HostHolder;
import app.ui4.InfoRowHolder;
import app.ui4.ItemClickHandler;
import app.ui4.ItemClickListener;
import app.ui4.ListEntryPresenter;
import app.ui4.ListPresenter;
import app.ui4.MacroRowsHolder;
import app.ui4.MacronutrientsSection;
import app.ui4.PercentRowPresenter;
import app.ui4.PhotoResultHandler;
import app.ui4.PhotoResultListener;
import app.ui4.PhotoSection;
import app.ui4.ProductBinder;
import app.ui4.RowClickListener;
import app.ui4.SectionAdapter;
import app.ui4.SectionBinder;
import app.ui4.SummaryBinding;
import app.ui4.TagPresenter;
import app.ui4.WeightSection;
import app.util2.DrawableUtils;
import app.util2.DrinkStats;
import app.util2.HealthScoreUtils;
import app.util2.LocaleUtils;
import app.util2.ThemeColors;
import app.util2.ViewUtils;

import net.dordaren.R;
import net.dordaren.view.custom_views.ScaleBarLineView;
import net.dordaren.view.custom_views.ScaleBarPartialLineView;

import java.util.List;
import java.util.Map;

import ui.binding.CardScaleBinding;
import ui.binding.CircleButtonCardBinding;
import ui.binding.CircleButtonCardBinding3;
import ui.binding.ContentCardBinding;
import ui.binding.EmptyRelativeBinding;
import ui.binding.FlowTextBinding;
import ui.binding.ImageButtonRowBinding;
import ui.binding.ItemScaleBinding;
import ui.binding.PhotoDetailBinding2;
import ui.binding.ScaleBarBinding;
import ui.binding.SettingsPanelBinding;
import ui.binding.StatisticsCardBinding;
import ui.binding.StatsCardBinding;
import ui.binding.StoreSmallCardBinding;
import ui.binding.TaggedActionBinding;
import ui.binding.TextPairBinding;
import ui.binding.TitleSubtitleBinding;
import ui.binding.TwoTextBinding2;

/**
 * Keeps only the two references passed in and caches nothing between results, so each call reads
 * the card afresh from fragment.
 */
public final class JournalContentListener implements ResultListener {
    /**
     * Supplies cardController, the card whose sections are all rebound on each result.
     */
    public final JournalFragment fragment;
    /**
     * Refreshed once, after every section of the card has been bound.
     */
    public final MultiActionListener4 factory;

    public JournalContentListener(JournalFragment fragment, MultiActionListener4 factory) {
        this.fragment = fragment;
        this.factory = factory;
    }

    /**
     * obj must be a DayEntryCardModel; any other type fails the cast with a ClassCastException
     * before any view changes. Because it mutates views, Android requires it to run on the UI
     * thread.
     */
    @Override
    public final void onResult(Object obj) {
        DayEntryCardSection.DayEntryCardModel data2 = (DayEntryCardSection.DayEntryCardModel) obj;
        DayEntryCardSection dayEntryCardSection = this.fragment.cardController;
        BasePresenter notesSection = dayEntryCardSection.notesSection;
        // This pool supplies the top-level presenters: the photo groups, the calorie goal card and
        // the tag rows. Nested rows come from their parents' own pools.
        ObjectPool objectPool = dayEntryCardSection.photoSection;
        // The card gets the whole model and is shown before any of its sections is bound.
        dayEntryCardSection.setData(data2);
        dayEntryCardSection.show();
        BasePresenter basePresenter2 = dayEntryCardSection.moodSection;
        // The entry is set even when it is EMPTY. An entry equal to EMPTY only hides the section.
        WeightSection.WeightModel entry = data2.entry;
        basePresenter2.setData(entry);
        if (!WeightSection.WeightModel.EMPTY.equals(entry)) {
            float f = entry.maxWeight;
            Unit appUnit = entry.range;
            float f2 = entry.minWeight;
            // Only a positive maxWeight is drawn. Zero or a negative value hides the section and
            // sends a RuntimeException to ErrorReporter without throwing it.
            if (f > 0.0f) {
                // Visibility 0 is View.VISIBLE. The bar takes the integer percent divided by 100,
                // so a result of 45 is drawn as 0.45.
                basePresenter2.show();
                ((CardScaleBinding) basePresenter2.binding).scaleBar.setVisibility(0);
                ((CardScaleBinding) basePresenter2.binding)
                        .scaleBar
                        .setPercentage(DrinkStats.calculatePercent(f2, f) / 100.0f);
                ((CardScaleBinding) basePresenter2.binding).icon.setVisibility(0);
                ImageView imageView = ((CardScaleBinding) basePresenter2.binding).icon;
                Context context3 = basePresenter2.getContext();
                // calculatePercent is evaluated again with the same arguments, and its integer
                // result picks one of six glass drawings.
                int calculatePercent2 = DrinkStats.calculatePercent(f2, f);
                // Glass fill level icon for the reached percentage.
                int i3;
                // The bands are: below 1, including negatives, gives glass 0; 1 to 24 gives glass
                // 1; 25 to 49 gives glass 2; 50 to 74 gives glass 3; 75 to 99 gives glass 4; 100
                // and above gives glass 5. A percent of 60 therefore shows glass 3, and 99 still
                // shows glass 4.
                if (calculatePercent2 < 1) {
                    i3 = R.drawable.pic_water_glass_0_white;
                } else if (calculatePercent2 < 25) {
                    i3 = R.drawable.pic_water_glass_1_white;
                } else if (calculatePercent2 < 50) {
                    i3 = R.drawable.pic_water_glass_2_white;
                } else if (calculatePercent2 < 75) {
                    i3 = R.drawable.pic_water_glass_3_white;
                } else if (calculatePercent2 <= 99) {
                    i3 = R.drawable.pic_water_glass_4_white;
                } else {
                    i3 = R.drawable.pic_water_glass_5_white;
                }
                // After the icon, textTitle gets the hydration text built from minWeight, the
                // percent and the unit. textValue shows maxWeight formatted in that unit for the
                // current locale.
                imageView.setImageDrawable(DrawableLoader.getDrawable(i3, context3));
                ((CardScaleBinding) basePresenter2.binding).textTitle.setVisibility(0);
                ((CardScaleBinding) basePresenter2.binding).textTitle.setText(
                        DrinkStats.formatHydrationText(
                                basePresenter2.getContext(), f2, DrinkStats.calculatePercent(f2, f), appUnit));
                ((CardScaleBinding) basePresenter2.binding).textValue.setVisibility(0);
                ((CardScaleBinding) basePresenter2.binding).textValue.setText(
                        appUnit.formatWithUnit(f, basePresenter2.getContext(), LocaleUtils.getLocale()));
            } else {
                basePresenter2.hide();
                // The report is not thrown, so the rest of the card is still bound.
                ErrorReporter.report(new RuntimeException("Data is invalid. Should not happen!"));
            }
        } else {
            // An EMPTY entry is a normal case and is hidden without any report.
            basePresenter2.hide();
        }
        // The panel's root binding is cast to SettingsPanelBinding, and titleSectionLeftView is
        // made visible on every result.
        SettingsPanelBinding settingsPanelBinding = (SettingsPanelBinding) dayEntryCardSection.binding;
        // Both panel sections are emptied on every result. Photo groups and the goal card are
        // appended to ungroupedGroup and tags to previewLayout1. The presenter lists behind them are
        // recycled separately below.
        settingsPanelBinding.titleSectionLeftView.setVisibility(0);
        settingsPanelBinding.ungroupedGroup.removeAllViews();
        settingsPanelBinding.previewLayout1.removeAllViews();
        List<ExpandableListPresenter.ListItemModel> list2 = data2.photos;
        List<BasePresenter<?, ?>> list3 = dayEntryCardSection.activitySection;
        // Old group presenters go back to the pool before the list is cleared. Reversing the two
        // calls would leave nothing to hand back.
        objectPool.recycleAll(list3);
        list3.clear();
        // One expandable group is built per photo item, appended in list order. An empty photos
        // list leaves ungroupedGroup holding only the goal card, if there is one.
        for (ExpandableListPresenter.ListItemModel next : list2) {
            // obtain can hand back a presenter recycled above. For that reason every header field
            // below is set on both branches of its choice rather than left to defaults.
            ExpandableListPresenter expandableListPresenter =
                    objectPool.obtain(
                            ExpandableListPresenter.class,
                            new CardActionHandler(9, dayEntryCardSection));
            // headerMapper is replaced with a fresh HostHolder for the card on every bind.
            expandableListPresenter.headerMapper = new HostHolder(dayEntryCardSection);
            ((SettingsPanelBinding) dayEntryCardSection.binding)
                    .ungroupedGroup
                    .addView(expandableListPresenter.binding.getRoot());
            // Tracking it in activitySection lets the next result recycle it at the top of this
            // method.
            list3.add(expandableListPresenter);
            // The group is attached to ungroupedGroup before its data is set, then it is shown,
            // then its header is bound.
            expandableListPresenter.setData(next);
            expandableListPresenter.show();
            SummaryBinding summaryBinding = expandableListPresenter.sectionPresenter;
            SummaryBinding.Item summaryModel = next.header;
            summaryBinding.setData(summaryModel);
            // Once the header is shown, its row root and its iconCross button each get their own
            // listener, and both capture this header's summaryModel.
            summaryBinding.show();
            ((ImageButtonRowBinding) summaryBinding.binding)
                    .getRoot()
                    .setOnClickListener(new ItemClickListener(summaryBinding, summaryModel));
            ((ImageButtonRowBinding) summaryBinding.binding)
                    .iconCross
                    .setOnClickListener(new RowClickListener(summaryBinding, summaryModel));
            // The icon, title and subtitle are bound from the header model. The icon is a drawable
            // resource id resolved with the header's context.
            ImageView imageView2 = ((ImageButtonRowBinding) summaryBinding.binding).icon;
            Context context4 = summaryBinding.getContext();
            imageView2.setImageDrawable(DrawableLoader.getDrawable(summaryModel.icon, context4));
            summaryBinding.binding.textFirstRow.setText(summaryModel.title);
            String str7 = summaryModel.subtitle;
            // TextUtils.isEmpty treats null and empty alike. Either one hides the second row with
            // GONE (8) instead of leaving a blank line.
            if (!TextUtils.isEmpty(str7)) {
                summaryBinding.binding.textSecondRow.setText(str7);
                summaryBinding.binding.textSecondRow.setVisibility(0);
            } else {
                summaryBinding.binding.textSecondRow.setVisibility(8);
            }
            int padding;
            // Padded headers get small_margin on top and bottom, and the others get 0. Left and
            // right padding are read back from the root, so only the vertical padding changes.
            if (summaryModel.padded) {
                padding =
                        DrawableUtils.getDimensionPixels(
                                R.dimen.small_margin, summaryBinding.getContext());
            } else {
                padding = 0;
            }
            View root = summaryBinding.binding.getRoot();
            root.setPadding(
                    root.getPaddingLeft(),
                    padding,
                    summaryBinding.binding.getRoot().getPaddingRight(),
                    padding);
            // The empty, recycle and clear cycle repeats one level down. The group's content view
            // is emptied and its items go back to the group's own itemPresenter pool.
            List<PhotoSection.PhotoModel> list4 = next.subItems;
            ((ContentCardBinding) expandableListPresenter.binding).content.removeAllViews();
            ObjectPool objectPool2 = expandableListPresenter.itemPresenter;
            List<BasePresenter<?, ?>> list5 = expandableListPresenter.items;
            objectPool2.recycleAll(list5);
            list5.clear();
            // Each PhotoModel becomes one PhotoSection inside the group's content, added in list
            // order.
            for (PhotoSection.PhotoModel photoModel : list4) {
                PhotoSection photoSection =
                        objectPool2.obtain(
                                PhotoSection.class,
                                new JournalEntryDelegate(expandableListPresenter));
                ((ContentCardBinding) expandableListPresenter.binding)
                        .content
                        .addView(photoSection.binding.getRoot());
                // It is tracked in the group's items before binding, so a later result recycles it
                // along with the group.
                list5.add(photoSection);
                photoSection.setData(photoModel);
                // The adapter sub-section is shown before its data is checked. An EMPTY header
                // state then hides it again.
                BasePresenter basePresenter3 = photoSection.adapter;
                basePresenter3.show();
                GoalDetailsAdapter.HeaderState headerState = photoModel.detail;
                basePresenter3.setData(headerState);
                if (!GoalDetailsAdapter.HeaderState.EMPTY.equals(headerState)) {
                    basePresenter3.show();
                    // A non-EMPTY header shows only its title, in textSecond. textFirst is always
                    // GONE here.
                    String str8 = headerState.title;
                    ((TextPairBinding) basePresenter3.binding).textFirst.setVisibility(8);
                    ((TextPairBinding) basePresenter3.binding).textSecond.setVisibility(0);
                    ((TextPairBinding) basePresenter3.binding).textSecond.setText(str8);
                } else {
                    basePresenter3.hide();
                }
                // The section's rows go into its container view. They are tracked in photos and
                // drawn from the section's own photoRows pool.
                List<EmptyMarker> list6 = photoModel.photos;
                ((EmptyRelativeBinding) photoSection.binding).container.removeAllViews();
                ObjectPool objectPool3 = photoSection.photoRows;
                List<BasePresenter<?, ?>> list7 = photoSection.photos;
                objectPool3.recycleAll(list7);
                list7.clear();
                // Each marker picks a presenter by its runtime type: PercentRow, ListRow, ListItem
                // or SectionModel. Any other type is logged and yields no view.
                for (EmptyMarker marker : list6) {
                    BasePresenter presenter;
                    // For a PercentRow, the label, value and scale are first all made visible. The
                    // label then gets a trailing colon through string_with_colon and the row's
                    // theme color.
                    if (marker instanceof PercentRowPresenter.PercentRow) {
                        PercentRowPresenter percentRowPresenter =
                                objectPool3.obtain(
                                        PercentRowPresenter.class, new ScreenCallbacks(photoSection));
                        presenter = percentRowPresenter;
                        PercentRowPresenter.PercentRow percentRow = (PercentRowPresenter.PercentRow) marker;
                        percentRowPresenter.setData(percentRow);
                        percentRowPresenter.binding.textLabel.setVisibility(0);
                        percentRowPresenter.binding.textValue.setVisibility(0);
                        percentRowPresenter.binding.scale.setVisibility(0);
                        TextView labelView = percentRowPresenter.binding.textLabel;
                        Context context1 = percentRowPresenter.getContext();
                        labelView.setText(context1.getString(R.string.string_with_colon, percentRow.label));
                        TextView labelView2 = percentRowPresenter.binding.textLabel;
                        ThemeColors color = percentRow.color;
                        labelView2.setTextColor(percentRowPresenter.getContext().getColor(color.colorRes));
                        percentRowPresenter.binding.textValue.setText(percentRow.value);
                        Integer percentage = ((PercentRowPresenter.PercentRow) percentRowPresenter.data).percentage;
                        // A null percentage hides the scale. A value from 0 to 100 draws the
                        // partial line from 0 to that value, so 40 spans 0 to 40. Values outside 0
                        // to 100 are only logged.
                        if (percentage == null) {
                            percentRowPresenter.binding.scale.setVisibility(8);
                        } else if (percentage.intValue() >= 0 && percentage.intValue() <= 100) {
                            percentRowPresenter.binding.scale.setVisibility(0);
                            percentRowPresenter.binding.scale.setColor(color);
                            ScaleBarPartialLineView scaleBarPartialLineView =
                                    percentRowPresenter.binding.scale;
                            int intValue = percentage;
                            // The start and end are assigned as plain fields, so invalidate() is
                            // what makes the view redraw with them.
                            scaleBarPartialLineView.startPercent = 0;
                            scaleBarPartialLineView.endPercent = Math.max(intValue, 0);
                            scaleBarPartialLineView.invalidate();
                        } else {
                            com.google.gson.internal.ErrorLogger.log("Percentage is out of scope. Should not happen!");
                        }
                    } else if (marker instanceof SectionAdapter.ListRow) {
                        // A ListRow becomes a SectionAdapter. Its summary text is colored by the
                        // row's tone, and its entries fill tagsContainer through the same empty,
                        // recycle and obtain cycle with its own sortHandler pool.
                        SectionAdapter sectionAdapter =
                                objectPool3.obtain(
                                        SectionAdapter.class, new DelegateCallback(8, photoSection));
                        SectionAdapter.ListRow sectionItem = (SectionAdapter.ListRow) marker;
                        sectionAdapter.setData(sectionItem);
                        sectionAdapter.show();
                        ((FlowTextBinding) sectionAdapter.binding).summary.setText(sectionItem.name);
                        TextView textView1 = ((FlowTextBinding) sectionAdapter.binding).summary;
                        ThemeColors tone = sectionItem.tone;
                        textView1.setTextColor(sectionAdapter.getContext().getColor(tone.colorRes));
                        List<ListEntryPresenter.ListEntryModel> list8 = sectionItem.entries;
                        ((FlowTextBinding) sectionAdapter.binding).tagsContainer.removeAllViews();
                        ObjectPool objectPool4 = sectionAdapter.sortHandler;
                        List<BasePresenter<?, ?>> list9 = sectionAdapter.rows;
                        objectPool4.recycleAll(list9);
                        list9.clear();
                        // One ListEntryPresenter is made per entry, and each is bound and shown
                        // before its root is appended to tagsContainer.
                        for (ListEntryPresenter.ListEntryModel listEntryModel : list8) {
                            ListEntryPresenter listEntryPresenter =
                                    objectPool4.obtain(
                                            ListEntryPresenter.class,
                                            new DrinkEditCallbacks(sectionAdapter));
                            listEntryPresenter.setData(listEntryModel);
                            listEntryPresenter.show();
                            ImageView iconView = listEntryPresenter.binding.icon;
                            Context context1 = listEntryPresenter.getContext();
                            // The icon drawable is tinted with the entry's theme color resource.
                            iconView.setImageDrawable(
                                    DrawableUtils.getTintedDrawableByResId(
                                            listEntryModel.iconResId,
                                            listEntryModel.color.colorRes,
                                            context1));
                            ((TitleSubtitleBinding) listEntryPresenter.binding)
                                    .title.setText(listEntryModel.name);
                            // A quantity above 1 shows the quantity_times text formatted with the
                            // count, so 3 shows that string with 3. A quantity of 1, 0 or less
                            // hides the text.
                            int i5 = listEntryModel.quantity;
                            if (i5 > 1) {
                                ((TitleSubtitleBinding) listEntryPresenter.binding)
                                        .text.setVisibility(0);
                                ((TitleSubtitleBinding) listEntryPresenter.binding)
                                        .text.setText(
                                                listEntryPresenter.getContext()
                                                        .getString(
                                                                R.string.quantity_times,
                                                                Integer.valueOf(i5)));
                            } else {
                                ((TitleSubtitleBinding) listEntryPresenter.binding)
                                        .text.setVisibility(8);
                            }
                            ((FlowTextBinding) sectionAdapter.binding)
                                    .tagsContainer.addView(listEntryPresenter.binding.getRoot());
                            list9.add(listEntryPresenter);
                        }
                        // The whole ListRow counts as one presenter in the container, however many
                        // entries it holds.
                        presenter = sectionAdapter;
                    } else if (marker instanceof ListPresenter.ListItem) {
                        // A ListItem becomes a two-text row, with the title in its tone color and
                        // the value beside it.
                        ListPresenter listPresenter =
                                objectPool3.obtain(
                                        ListPresenter.class, new ObjectCallback(5, photoSection));
                        presenter = listPresenter;
                        ListPresenter.ListItem listItem = (ListPresenter.ListItem) marker;
                        listPresenter.setData(listItem);
                        listPresenter.show();
                        listPresenter.binding.titleText.setText(listItem.title);
                        TextView titleText = ((TwoTextBinding2) listPresenter.binding).titleText;
                        ThemeColors icon = listItem.tone;
                        titleText.setTextColor(listPresenter.getContext().getColor(icon.colorRes));
                        listPresenter.binding.valueText.setText(listItem.value);
                    } else if (marker instanceof SectionBinder.SectionModel) {
                        // For a SectionModel, the binder gets a new StoreSmallCardBinding for the
                        // section and the PhotoFileCopier from Modules. It then requests the
                        // model's photo with a PhotoResultHandler that holds the binder and the
                        // model.
                        SectionBinder sectionBinder =
                                objectPool3.obtain(
                                        SectionBinder.class,
                                        new MultiCallback(photoSection));
                        presenter = sectionBinder;
                        sectionBinder.dbHelper = new StoreSmallCardBinding(photoSection);
                        sectionBinder.photoHelper = Modules.get(PhotoFileCopier.class);
                        SectionBinder.SectionModel sectionModel = (SectionBinder.SectionModel) marker;
                        sectionBinder.setData(sectionModel);
                        if (sectionBinder.dbHelper != null) {
                            sectionBinder.photoHelper.loadPhotoData(
                                    sectionModel.photo,
                                    new PhotoResultHandler(sectionBinder, sectionModel));
                        }
                    } else {
                        // Unsupported markers leave presenter null, so the block below adds
                        // neither a view nor a divider for them.
                        com.google.gson.internal.ErrorLogger.log("Non-supported data type detected. Should not happen!");
                        presenter = null;
                    }
                    if (presenter != null) {
                        // Rows after the first one are separated by a dashed divider.
                        if (!list7.isEmpty()) {
                            // Dividers are inflated fresh each time and are not pooled; they
                            // vanish with removeAllViews on the next bind. For three rows the
                            // container ends up as row, divider, row, divider, row.
                            ViewGroup group = ((EmptyRelativeBinding) photoSection.binding).container;
                            View dividerView =
                                    photoSection.inflater.inflate(
                                            R.layout.layout_journal_dashed_divider, group, false);
                            // inflate with attachToRoot false returns the divider itself,
                            // unattached. That is why it is added to the group explicitly below.
                            if (dividerView == null) {
                                throw new NullPointerException("rootView");
                            }
                            group.addView(dividerView);
                        }
                        ((EmptyRelativeBinding) photoSection.binding)
                                .container
                                .addView(presenter.binding.getRoot());
                        // Only presenters are tracked, not dividers, so the emptiness check above
                        // counts the rows already placed.
                        list7.add(presenter);
                    }
                }
                // A highlighted section makes its divider blink through ViewUtils. Otherwise the
                // divider is GONE.
                if (photoSection.data.highlighted) {
                    ViewUtils.blinkView(photoSection.binding.divider);
                } else {
                    ((EmptyRelativeBinding) photoSection.binding).divider.setVisibility(8);
                }
                // The nutrition block binds photoModel.nutrition into macroRows. It shows only
                // when the model is not empty and its macros map has exactly one entry per row
                // view.
                MacroRowsHolder macroRowsHolder = photoSection.macroRows;
                MacroRowsHolder.MacroRowModel nutrition = photoModel.nutrition;
                List rows = macroRowsHolder.rows;
                macroRowsHolder.setData(nutrition);
                boolean isEmpty = nutrition.isEmpty();
                String note = nutrition.note;
                String title = nutrition.title;
                Integer healthScore = nutrition.healthScore;
                Map macros = nutrition.macros;
                if (!isEmpty) {
                    if (macros.size() == rows.size()) {
                        macroRowsHolder.show();
                        // hasContent records whether anything other than the photo is shown: a
                        // title, a health score, a note or any non-EMPTY grams value. With all of
                        // these absent it stays false and is passed that way to
                        // PhotoResultListener.
                        boolean hasContent;
                        if (!TextUtils.isEmpty(title)) {
                            macroRowsHolder.binding.section1.setVisibility(0);
                            macroRowsHolder.binding.label1.setText(title);
                            hasContent = true;
                        } else {
                            macroRowsHolder.binding.section1.setVisibility(8);
                            hasContent = false;
                        }
                        // A present health score fills label2 with the formatted score. Both the
                        // label and the ic_60_health_score icon are tinted with the color chosen
                        // for that score.
                        if (healthScore != null) {
                            macroRowsHolder.binding.section2.setVisibility(0);
                            ((PhotoDetailBinding2) macroRowsHolder.binding)
                                    .label2.setText(HealthScoreUtils.formatScore(healthScore.intValue()));
                            Context context1 = macroRowsHolder.getContext();
                            int scoreColor = HealthScoreUtils.getScoreColor(healthScore, context1);
                            macroRowsHolder.binding.label2.setTextColor(scoreColor);
                            ((PhotoDetailBinding2) macroRowsHolder.binding)
                                    .image2.setImageDrawable(
                                            DrawableUtils.getTintedDrawable(
                                                    R.drawable.ic_60_health_score,
                                                    scoreColor,
                                                    macroRowsHolder.getContext()));
                            hasContent = true;
                        } else {
                            macroRowsHolder.binding.section2.setVisibility(8);
                        }
                        if (!TextUtils.isEmpty(note)) {
                            macroRowsHolder.binding.label3.setVisibility(0);
                            macroRowsHolder.binding.label3.setText(note);
                            hasContent = true;
                        } else {
                            macroRowsHolder.binding.label3.setVisibility(8);
                        }
                        // Exactly three macros are bound. Row i receives the grams stored under
                        // the i-th MacronutrientType in declaration order, so the rows must be
                        // laid out in that order. Any other count is only logged.
                        if (3 == macros.size()) {
                            MacronutrientType[] types = MacronutrientType.values();
                            for (int i1 = 0; i1 < types.length; i1++) {
                                GramsBinder.GramsData gramsData = (GramsBinder.GramsData) macros.get(types[i1]);
                                ((GramsBinder) rows.get(i1)).bindGrams(gramsData);
                                // Grams equal to EMPTY are still bound but do not count as
                                // content.
                                if (!GramsBinder.GramsData.EMPTY.equals(gramsData)) {
                                    hasContent = true;
                                }
                            }
                        } else {
                            com.google.gson.internal.ErrorLogger.log("Wrong macronutrient data count.");
                        }
                        // With a photo, loading goes through photoLoader, and PhotoResultListener
                        // receives the holder, the photo and hasContent. Without a photo, the
                        // photo view is GONE.
                        DatedSyncRequest photo = nutrition.photo;
                        if (photo != null) {
                            macroRowsHolder.photoLoader.loadPhotoData(
                                    photo, new PhotoResultListener(macroRowsHolder, photo, hasContent));
                        } else {
                            ((PhotoDetailBinding2) macroRowsHolder.binding).photo.setVisibility(8);
                        }
                    } else {
                        // A size mismatch between macros and rows hides the block without any log
                        // or report.
                        macroRowsHolder.hide();
                    }
                } else {
                    macroRowsHolder.hide();
                }
                // holder is replaced with a new OwnerHolder of the enclosing group after the
                // section is fully bound.
                photoSection.holder = new OwnerHolder(expandableListPresenter);
            }
        }
        TagPresenter.TagItem calories = data2.calories;
        // The goal card is recycled and cleared on every result and is re-obtained only for a
        // non-EMPTY calorie item. It is appended to ungroupedGroup after all photo groups, so it
        // always sits below them.
        objectPool.recycle(dayEntryCardSection.goalSection);
        dayEntryCardSection.goalSection = null;
        if (!TagPresenter.TagItem.EMPTY.equals(calories)) {
            TagPresenter tagPresenter2 =
                    objectPool.obtain(TagPresenter.class, new ActionHandler(dayEntryCardSection));
            ((SettingsPanelBinding) dayEntryCardSection.binding)
                    .ungroupedGroup
                    .addView(tagPresenter2.binding.getRoot());
            // goalSection holds the new card so that the next result can recycle it.
            dayEntryCardSection.goalSection = tagPresenter2;
            tagPresenter2.setData(calories);
            tagPresenter2.show();
            TextView textThree = ((StatsCardBinding) tagPresenter2.binding).textThree;
            boolean showKcal = calories.showKcal;
            String goal = calories.goal;
            ThemeColors color = calories.color;
            // showKcal picks the total_calories label, and otherwise the kilojoule variant is
            // used. textThree and textOne both take the item's theme color.
            textThree.setText(showKcal ? R.string.total_calories : R.string.total_calories_kj);
            ((StatsCardBinding) tagPresenter2.binding)
                    .textThree.setTextColor(tagPresenter2.getContext().getColor(color.colorRes));
            ((StatsCardBinding) tagPresenter2.binding)
                    .textOne.setTextColor(tagPresenter2.getContext().getColor(color.colorRes));
            ((StatsCardBinding) tagPresenter2.binding).textFour.setText(calories.label);
            // With a goal, textOne reads goal and textTwo shows the goal value. Without one,
            // textOne prompts tap_to_set_goal and textTwo is INVISIBLE (4), which keeps its layout
            // space.
            if (!TextUtils.isEmpty(goal)) {
                ((StatsCardBinding) tagPresenter2.binding).textOne.setText(R.string.goal);
                ((StatsCardBinding) tagPresenter2.binding).textTwo.setText(goal);
                ((StatsCardBinding) tagPresenter2.binding).textTwo.setVisibility(0);
            } else {
                ((StatsCardBinding) tagPresenter2.binding).textOne.setText(R.string.tap_to_set_goal);
                ((StatsCardBinding) tagPresenter2.binding).textTwo.setVisibility(4);
            }
        }
        // Old tag rows are recycled into the same top-level pool used for the photo groups and the
        // goal card.
        List<ItemClickHandler.ItemClickModel> list11 = data2.tags;
        List<BasePresenter<?, ?>> list12 = dayEntryCardSection.tagSection;
        objectPool.recycleAll(list12);
        list12.clear();
        // Tags are appended to previewLayout1 in list order, one circle-button card each.
        for (ItemClickHandler.ItemClickModel tagData : list11) {
            ItemClickHandler tagRowPresenter =
                    objectPool.obtain(
                            ItemClickHandler.class, new ClickHandler(7, dayEntryCardSection));
            // entryAdapter gets a new MultiActionHandler on every bind.
            tagRowPresenter.entryAdapter =
                    new MultiActionHandler(9, dayEntryCardSection);
            ((SettingsPanelBinding) dayEntryCardSection.binding)
                    .previewLayout1.addView(tagRowPresenter.binding.getRoot());
            list12.add(tagRowPresenter);
            tagRowPresenter.setData(tagData);
            tagRowPresenter.show();
            // The card root and its button get separate listeners, each capturing tagData. The
            // icon and title follow, and the divider is VISIBLE only for enabled tags.
            tagRowPresenter.binding.getRoot().setOnClickListener(
                    new PhotoItemClickListener(2, tagRowPresenter, tagData));
            ((CircleButtonCardBinding3) tagRowPresenter.binding).button.setOnClickListener(
                    new ClickRouter(0, tagRowPresenter, tagData));
            ((CircleButtonCardBinding3) tagRowPresenter.binding).image.setImageDrawable(
                    DrawableLoader.getDrawable(tagData.iconRes, tagRowPresenter.getContext()));
            ((CircleButtonCardBinding3) tagRowPresenter.binding).label.setText(tagData.title);
            ((CircleButtonCardBinding3) tagRowPresenter.binding).divider.setVisibility(
                    tagData.enabled ? 0 : 8);
        }
        // The rating section is a fixed presenter, not pooled, and its data is set even when it is
        // EMPTY.
        BasePresenter ratingSection = dayEntryCardSection.ratingSection;
        ProductBinder.ProductState productState = data2.rating;
        ratingSection.setData(productState);
        // An EMPTY rating drops the action button's listener before hiding. This way the
        // ClickAction built for an earlier productState no longer runs on click.
        if (ProductBinder.ProductState.EMPTY.equals(productState)) {
            ((TaggedActionBinding) ratingSection.binding).actionButton.setOnClickListener(null);
            ratingSection.hide();
        } else {
            // A non-EMPTY rating shows all three labels and the button, with the tag visible only
            // when highlighted. The button's ClickAction captures this productState.
            ratingSection.show();
            ((TaggedActionBinding) ratingSection.binding).label3.setVisibility(0);
            ((TaggedActionBinding) ratingSection.binding).tag.setVisibility(
                    productState.highlighted ? 0 : 8);
            ((TaggedActionBinding) ratingSection.binding).label1.setVisibility(0);
            ((TaggedActionBinding) ratingSection.binding).label2.setVisibility(0);
            ((TaggedActionBinding) ratingSection.binding).actionButton.setVisibility(0);
            ((TaggedActionBinding) ratingSection.binding).label3.setText(productState.title);
            ((TaggedActionBinding) ratingSection.binding).label1.setText(productState.subtitle);
            ((TaggedActionBinding) ratingSection.binding).label2.setText(productState.priceText);
            ((TaggedActionBinding) ratingSection.binding).actionButton.setText(productState.footnote);
            ((TaggedActionBinding) ratingSection.binding)
                    .actionButton
                    .setOnClickListener(
                            new ClickAction(
                                    ratingSection,
                                    productState,
                                    1));
        }
        // Notes use null, not an EMPTY constant, to mean absent. setData is called only for a
        // present model, and show() comes after the views are bound.
        InfoRowHolder.InfoRowModel infoRowModel = data2.activity;
        if (infoRowModel == null) {
            notesSection.hide();
        } else {
            notesSection.setData(infoRowModel);
            ((CircleButtonCardBinding) notesSection.binding).subtitle.setVisibility(0);
            ((CircleButtonCardBinding) notesSection.binding).subtitle.setText(infoRowModel.subtitle);
            ((CircleButtonCardBinding) notesSection.binding).title.setVisibility(0);
            ((CircleButtonCardBinding) notesSection.binding).title.setText(infoRowModel.title);
            ((CircleButtonCardBinding) notesSection.binding).button.setVisibility(
                    infoRowModel.clickable ? 0 : 8);
            notesSection.show();
        }
        // The macronutrient section shows only when its model is not EMPTY and its macros list has
        // the same size as the section's item presenters.
        MacronutrientsSection macronutrientsSection = dayEntryCardSection.macronutrientSection;
        MacronutrientsSection.MacronutrientsModel macronutrientsModel = data2.macronutrients;
        List list13 = macronutrientsSection.items;
        macronutrientsSection.setData(macronutrientsModel);
        if (MacronutrientsSection.MacronutrientsModel.EMPTY.equals(macronutrientsModel)) {
            macronutrientsSection.hide();
        } else if (list13.size() == macronutrientsModel.macros.size()) {
            macronutrientsSection.show();
            // hasGoal selects either the ring layout (ring and divider shown, row7 hidden) or
            // the row7 layout. Ring progress is clamped to 0..1, so a progress of 1.3 draws a full
            // ring and -0.2 an empty one.
            if (macronutrientsModel.hasGoal) {
                ((StatisticsCardBinding) macronutrientsSection.binding)
                        .ringContainer1.setVisibility(0);
                ((StatisticsCardBinding) macronutrientsSection.binding)
                        .divider.setVisibility(0);
                ((StatisticsCardBinding) macronutrientsSection.binding).row7.setVisibility(8);
                ((StatisticsCardBinding) macronutrientsSection.binding)
                        .value7.setText(macronutrientsModel.goalText);
                ((StatisticsCardBinding) macronutrientsSection.binding)
                        .value9.setText(macronutrientsModel.remainingText);
                ((StatisticsCardBinding) macronutrientsSection.binding)
                        .value6.setText(macronutrientsModel.consumedText);
                // An empty burned text hides row1 instead of leaving a blank row. row2 is always
                // hidden in this layout.
                if (TextUtils.isEmpty(macronutrientsModel.burnedText)) {
                    ((StatisticsCardBinding) macronutrientsSection.binding).row1.setVisibility(8);
                } else {
                    ((StatisticsCardBinding) macronutrientsSection.binding).row1.setVisibility(0);
                    macronutrientsSection.binding.value5.setText(macronutrientsModel.burnedText);
                }
                ((StatisticsCardBinding) macronutrientsSection.binding)
                        .ring2.setProgress(
                                Math.min(
                                        1.0f,
                                        Math.max(0.0f, macronutrientsModel.progress)));
                ((StatisticsCardBinding) macronutrientsSection.binding).row2.setVisibility(8);
            } else {
                ((StatisticsCardBinding) macronutrientsSection.binding).ringContainer1.setVisibility(8);
                ((StatisticsCardBinding) macronutrientsSection.binding).divider.setVisibility(8);
                ((StatisticsCardBinding) macronutrientsSection.binding).row7.setVisibility(0);
                ((StatisticsCardBinding) macronutrientsSection.binding)
                        .value4.setText(macronutrientsModel.title);
                ((StatisticsCardBinding) macronutrientsSection.binding)
                        .value8.setText(macronutrientsModel.totalText);
                ((StatisticsCardBinding) macronutrientsSection.binding)
                        .titleText.setText(macronutrientsModel.hint);
                CharSequence str15 = macronutrientsModel.burnedSummary;
                // In the row7 layout, row2 shows only for a non-empty burned summary.
                if (TextUtils.isEmpty(str15)) {
                    ((StatisticsCardBinding) macronutrientsSection.binding).row2.setVisibility(8);
                } else {
                    ((StatisticsCardBinding) macronutrientsSection.binding).row2.setVisibility(0);
                    ((StatisticsCardBinding) macronutrientsSection.binding).value1.setText(str15);
                }
            }
            // Item i pairs with macros[i]. The size check above keeps both indices in range.
            for (int i11 = 0; i11 < list13.size(); i11++) {
                GoalDataAdapter goalDataAdapter = (GoalDataAdapter) list13.get(i11);
                goalDataAdapter.show();
                GoalDataAdapter.GoalItem goalItem = macronutrientsModel.macros.get(i11);
                goalDataAdapter.setData(goalItem);
                ((ScaleBarBinding) goalDataAdapter.binding).icon.setVisibility(0);
                ImageView imageView3 = ((ScaleBarBinding) goalDataAdapter.binding).icon;
                Context context5 = goalDataAdapter.getContext();
                int i12 = goalItem.iconResId;
                // color is a resolved color int. It tints the icon and is both the start and the
                // end color of the bar, which gives a single-color bar.
                int i13 = goalItem.color;
                imageView3.setImageDrawable(DrawableUtils.getTintedDrawable(i12, i13, context5));
                goalDataAdapter.binding.textTitle.setVisibility(0);
                goalDataAdapter.binding.textTitle.setText(goalItem.name);
                Float f = goalItem.progress;
                // Null hides the bar. Positive progress below 0.07 is raised to 0.07, so 0.02 draws
                // as 0.07 while 0.5 stays 0.5. Zero and negative progress draws as 0.
                if (f != null) {
                    ((ScaleBarBinding) goalDataAdapter.binding).scaleBar.setVisibility(0);
                    ScaleBarLineView scaleBarLineView = ((ScaleBarBinding) goalDataAdapter.binding).scaleBar;
                    scaleBarLineView.startColor = i13;
                    scaleBarLineView.endColor = i13;
                    // Small non-zero progress still gets a visible bar.
                    float percentage = f.floatValue() > 0.0f ? Math.max(0.07f, f.floatValue()) : 0.0f;
                    ((ScaleBarBinding) goalDataAdapter.binding).scaleBar.setPercentage(percentage);
                } else {
                    ((ScaleBarBinding) goalDataAdapter.binding).scaleBar.setVisibility(8);
                }
                goalDataAdapter.binding.textValue.setVisibility(0);
                goalDataAdapter.binding.textValue.setText(goalItem.value);
                // Each item's root gets a new click handler capturing that goal item, which
                // replaces the handler from the previous bind.
                goalDataAdapter.binding.root.setOnClickListener(new app.ui4.ClickHandler(1, goalDataAdapter, goalItem));
            }
        } else {
            // Unlike the EMPTY case, a size mismatch is reported to ErrorReporter before the
            // section is hidden.
            ErrorReporter.report(new RuntimeException("Number of ids do not match. Should not happen!"));
            macronutrientsSection.hide();
        }
        // factory.refresh() runs once, after every section has been bound or hidden.
        this.factory.refresh();
    }
}
