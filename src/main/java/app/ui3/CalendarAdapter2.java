/*
 * Feeds a horizontal calendar strip with three cell kinds: day cells that show three circles or
 * one bar, fasting day cells that show a tick or a gray dot, and streak cells that show a flame
 * and a count. getViewType maps each model class to 1, 2 or 3 and serves both getItemViewType and
 * the branching in onBindViewHolder, so each holder is always cast to the kind that was created
 * for that type. onCreateViewHolder inflates the layout for a type, builds the presenter that owns
 * the cell's binding, wires that presenter to the shared CalendarListener through a wrapper
 * callback, and hides the cell's views. Binding then fills in text, shows the needed views and
 * restyles the cell background. listener, items and inflater are plain fields that must be set
 * before the RecyclerView asks for a count or a holder.
 */
package app.ui3;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.DrawableFactory;
import app.compat.ControllerCallback;
import app.listeners.ActionClickListener2;
import app.listeners.MultiEventListener;
import app.ui.binding.UtilsHelper;
import ui.binding.CalendarDayCellBinding2;
import ui.binding.IconTextBinding4;
import ui.binding.ImageTextItemBinding;
import app.ui4.DayBinder;
import app.ui4.DayRowAdapter;
import app.ui4.CalendarBinder.CalendarListener;
import app.ui4.ListItemPresenter;
import app.util2.DateFormats;
import app.util2.DrawableUtils;
import app.util2.ThemeColors;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import net.dordaren.R;

public final class CalendarAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Read only when a holder is created and wrapped into that holder's callback, so holders that
     * already exist keep the listener they were built with if this field changes later.
     */
    public CalendarListener listener;
    /**
     * A raw list; an element of any class other than the three models is logged and treated as a
     * day cell.
     */
    public ArrayList items;
    /**
     * Used for every cell inflation and must be assigned before the first onCreateViewHolder call.
     */
    public LayoutInflater inflater;

    /**
     * Static so it does not depend on adapter state; the same item always gets the same type.
     */
    public static int getViewType(Object item)
    {
        if (item instanceof DayBinder.DayModel)
        {
            return 1;
        }
        else if (item instanceof DayRowAdapter.DayRow)
        {
            return 2;
        }
        else if (item instanceof ListItemPresenter.ListItemKey)
        {
            return 3;
        }

        // After logging, an unknown item falls back to the day-cell type so the strip still
        // receives a valid type.
        com.google.gson.internal.ErrorLogger.log("Unknown view type!");
        return 1;
    }

    @Override
    public final int getItemCount()
    {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position)
    {
        Object item = this.items.get(position);
        return getViewType(item);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        Object item = this.items.get(position);
        // The type is recomputed from the item rather than taken from the holder, and because it
        // uses the same mapping as getItemViewType the holder cast below matches.
        if (1 == getViewType(item))
        {
            CircleViewHolder circleViewHolder = (CircleViewHolder) holder;
            DayBinder.DayModel dayModel = (DayBinder.DayModel) item;
            DayBinder dayBinder2 = circleViewHolder.circles;
            // The model is handed to the presenter first; the fields below are then written
            // straight into its binding.
            dayBinder2.setData(dayModel);

            LocalDate date = dayModel.date;
            // completed drives the selected look: fill and border colour at the end of this
            // branch.
            boolean selected = dayModel.completed;
            List<Boolean> barStates = dayModel.states;

            ((CalendarDayCellBinding2) dayBinder2.binding).textNumber.setText(String.valueOf(date.getDayOfMonth()));
            ((CalendarDayCellBinding2) dayBinder2.binding).textDay.setText(DateFormats.formatShortWeekday(dayModel.date.getDayOfWeek()));
            ((CalendarDayCellBinding2) dayBinder2.binding).textDay.setVisibility(View.VISIBLE);
            ((CalendarDayCellBinding2) dayBinder2.binding).textNumber.setVisibility(View.VISIBLE);

            Boolean flag = dayModel.marked;
            // A non-null marked value takes precedence over circle states: only the bar is shown
            // and the circles are hidden, whatever states holds.
            if (flag != null)
            {
                ((CalendarDayCellBinding2) dayBinder2.binding).circleLayout.setVisibility(8);
                ((CalendarDayCellBinding2) dayBinder2.binding).viewBar.setVisibility(0);

                View view1 = ((CalendarDayCellBinding2) dayBinder2.binding).viewBar;
                boolean booleanValue = flag;
                GradientDrawable drawable = DrawableFactory.createGradient(0);

                int color;
                // true paints the bar in the current theme colour, false paints it gray.
                if (booleanValue)
                {
                    ThemeColors themeColors = ThemeColors.current();
                    color = dayBinder2.getContext().getColor(themeColors.colorRes);
                }
                else
                {
                    color = dayBinder2.getContext().getColor(R.color.gray);
                }

                drawable.setColor(color);
                // The corner radius comes from a dimension resource converted to pixels for this
                // context.
                drawable.setCornerRadius(DrawableUtils.getDimensionPixels(R.dimen.corner_radius_small, dayBinder2.getContext()));
                view1.setBackground(drawable);
            }
            else if (barStates == null || barStates.size() != 3)
            {
                com.google.gson.internal.ErrorLogger.log("Circles nor bar is defined. Should not happen!");
                ((CalendarDayCellBinding2) dayBinder2.binding).circleLayout.setVisibility(8);
                ((CalendarDayCellBinding2) dayBinder2.binding).viewBar.setVisibility(8);
            }
            else
            {
                ((CalendarDayCellBinding2) dayBinder2.binding).circleLayout.setVisibility(0);
                ((CalendarDayCellBinding2) dayBinder2.binding).viewBar.setVisibility(8);
                ((CalendarDayCellBinding2) dayBinder2.binding).circle1.setBackground(dayBinder2.createDayDrawable(barStates.get(0)));
                ((CalendarDayCellBinding2) dayBinder2.binding).circle2.setBackground(dayBinder2.createDayDrawable(barStates.get(1)));
                ((CalendarDayCellBinding2) dayBinder2.binding).circle3.setBackground(dayBinder2.createDayDrawable(barStates.get(2)));
            }

            // A new listener is made on each bind so a recycled cell reports the model it
            // currently shows.
            SwitchClickListener switchClickListener = new SwitchClickListener(2, dayBinder2, dayModel);
            ((CalendarDayCellBinding2) dayBinder2.binding).root.setOnClickListener(switchClickListener);

            // mutate() gives this cell its own drawable state, so recolouring here does not change
            // other cells inflated from the same background resource.
            LayerDrawable background = (LayerDrawable) ((CalendarDayCellBinding2) dayBinder2.binding).root.getBackground().mutate();
            // The layer with id item must be a GradientDrawable or the cast fails; only that layer
            // is recoloured.
            GradientDrawable gradientDrawable = (GradientDrawable) background.findDrawableByLayerId(R.id.item);
            // Selected cells get the foreground_element fill and a theme-coloured border; others
            // get a transparent fill and a gray border, with stroke width from the stroke_width
            // dimension.
            gradientDrawable.setColor(dayBinder2.getContext().getColor(selected ? R.color.foreground_element : R.color.transparent));
            gradientDrawable.setStroke(DrawableUtils.getDimensionPixels(R.dimen.stroke_width, dayBinder2.getContext()), dayBinder2.getContext().getColor(selected ? ThemeColors.current().colorRes : R.color.gray));
            ((CalendarDayCellBinding2) dayBinder2.binding).root.setBackground(background);
        }
        else if (2 == getViewType(item))
        {
            FastingViewHolder fastingViewHolder = (FastingViewHolder) holder;
            DayRowAdapter.DayRow row = (DayRowAdapter.DayRow) item;
            DayRowAdapter dayRowAdapter2 = fastingViewHolder.fasting;
            dayRowAdapter2.setData(row);

            LocalDate date2 = row.date;
            // For fasting rows, today takes the place of selection: it sets the fill
            // and the mint border.
            boolean selected2 = row.isToday;

            ((ImageTextItemBinding) dayRowAdapter2.binding).subtitleText.setText(String.valueOf(date2.getDayOfMonth()));
            ((ImageTextItemBinding) dayRowAdapter2.binding).titleText.setText(DateFormats.formatShortWeekday(row.date.getDayOfWeek()));
            ((ImageTextItemBinding) dayRowAdapter2.binding).titleText.setVisibility(View.VISIBLE);
            ((ImageTextItemBinding) dayRowAdapter2.binding).subtitleText.setVisibility(View.VISIBLE);
            ((ImageTextItemBinding) dayRowAdapter2.binding).icon.setVisibility(View.VISIBLE);

            int count = row.count;
            // A count of exactly 1 shows the mint tick and hides the gray dot; any other count,
            // such as 0 or 2, hides the tick and shows the dot.
            if (1 == count)
            {
                ((ImageTextItemBinding) dayRowAdapter2.binding).icon.setVisibility(View.VISIBLE);
                ((ImageTextItemBinding) dayRowAdapter2.binding).divider.setVisibility(View.INVISIBLE);
            }
            else
            {
                ((ImageTextItemBinding) dayRowAdapter2.binding).icon.setVisibility(View.INVISIBLE);
                ((ImageTextItemBinding) dayRowAdapter2.binding).divider.setVisibility(View.VISIBLE);
            }

            CardActionClickListener cardActionClickListener = new CardActionClickListener(2, dayRowAdapter2, row);
            ((ImageTextItemBinding) dayRowAdapter2.binding).root.setOnClickListener(cardActionClickListener);

            LayerDrawable background2 = (LayerDrawable) ((ImageTextItemBinding) dayRowAdapter2.binding).root.getBackground().mutate();
            GradientDrawable gradientDrawable2 = (GradientDrawable) background2.findDrawableByLayerId(R.id.item);
            gradientDrawable2.setColor(dayRowAdapter2.getContext().getColor(selected2 ? R.color.foreground_element : R.color.transparent));
            // Same restyling as day cells, except a highlighted fasting cell gets a mint border
            // instead of the theme colour.
            gradientDrawable2.setStroke(DrawableUtils.getDimensionPixels(R.dimen.stroke_width, dayRowAdapter2.getContext()),
                                        dayRowAdapter2.getContext().getColor(selected2 ? R.color.predefined_mint_gradient_bottom : R.color.gray));
            ((ImageTextItemBinding) dayRowAdapter2.binding).root.setBackground(background2);
        }
        else if (3 == getViewType(item))
        {
            StreakViewHolder streakViewHolder = (StreakViewHolder) holder;
            ListItemPresenter.ListItemKey listItemKey = (ListItemPresenter.ListItemKey) item;
            ListItemPresenter listItemPresenter = streakViewHolder.streak;
            listItemPresenter.setData(listItemKey);
            // setData precedes show, so the presenter holds the new key before it is shown.
            listItemPresenter.show();

            ((IconTextBinding4) listItemPresenter.binding).title.setText(String.valueOf(listItemKey.position));

            // The flame icon is rendered with the key's secondary and primary colours, in that
            // argument order.
            Drawable background3 = DrawableUtils.createGradientBitmap(listItemPresenter.getContext(),
                                                   R.drawable.ic_16_flame,
                                                   listItemPresenter.getContext().getColor(listItemKey.color.secondaryColorRes),
                                                   listItemPresenter.getContext().getColor(listItemKey.color.colorRes));
            ((IconTextBinding4) listItemPresenter.binding).icon.setImageDrawable(background3);
            ((IconTextBinding4) listItemPresenter.binding).description.setText(listItemKey.label);

            ActionClickListener2 actionClickListener = new ActionClickListener2(6, listItemPresenter);
            listItemPresenter.binding.getRoot().setOnClickListener(actionClickListener);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        CalendarListener listener = this.listener;
        LayoutInflater inflater = this.inflater;

        // Each branch builds its own presenter around a fresh binding and stores it on the holder;
        // onBindViewHolder later reads it back from there.
        if (1 == viewType)
        {
            CalendarDayCellBinding2 ret = CalendarDayCellBinding2.inflate(inflater, parent);
            return new CircleViewHolder(ret, listener);
        }
        if (2 == viewType)
        {
            // The fasting cell is bound by hand: it looks up circle, text_day, text_number and
            // tick in that order, and id always holds the id of the view looked up last, so the
            // thrown message names the first one missing.
            View root = inflater.inflate(R.layout.layout_horizontal_calendar_day_cell_fasting, parent, false);
            int id = R.id.circle;
            View divider = UtilsHelper.findViewByIdRecursive(root, id);
            if (divider != null)
            {
                id = R.id.text_day;
                TextView titleText = (TextView) UtilsHelper.findViewByIdRecursive(root, id);
                if (titleText != null)
                {
                    id = R.id.text_number;
                    TextView subtitleText = (TextView) UtilsHelper.findViewByIdRecursive(root, id);
                    if (subtitleText != null)
                    {
                        id = R.id.tick;
                        ImageView icon = (ImageView) UtilsHelper.findViewByIdRecursive(root, id);
                        if (icon != null)
                        {

                            // The layout's root must be a LinearLayout for this cast to succeed.
                            ImageTextItemBinding binding = new ImageTextItemBinding((LinearLayout) root, divider, titleText, subtitleText, icon);
                            FastingViewHolder viewHolder = new FastingViewHolder(root);
                            ControllerCallback dataSource = new ControllerCallback(4, listener);
                            DayRowAdapter dayRowAdapter = new DayRowAdapter();
                            dayRowAdapter.provider = dataSource;
                            viewHolder.fasting = dayRowAdapter;

                            dayRowAdapter.binding = binding;
                            // Text and tick stay hidden until bind makes them visible; the dot is
                            // INVISIBLE rather than GONE so it keeps its space in the cell.
                            titleText.setVisibility(View.GONE);
                            subtitleText.setVisibility(View.GONE);
                            icon.setVisibility(View.INVISIBLE);
                            divider.setVisibility(View.INVISIBLE);

                            icon.setImageDrawable(DrawableUtils.getTintedDrawable(R.drawable.ic_menu_circle_tick, R.color.predefined_mint_gradient_bottom, dayRowAdapter.getContext()));

                            // A gray oval is the dot shown for counts other than 1.
                            GradientDrawable background = new GradientDrawable();
                            background.setShape(GradientDrawable.OVAL);
                            background.setColor(dayRowAdapter.getContext().getColor(R.color.gray));
                            binding.divider.setBackground(background);

                            return viewHolder;
                        }
                        else
                        {
                            id = R.id.tick;
                        }
                    }
                    else
                    {
                        id = R.id.text_number;
                    }
                }
            }

            Resources res = root.getResources();
            // getResourceName gives the full resource name, which makes the missing view easy to
            // find in the error message.
            String name = res.getResourceName(id);

            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        if (3 == viewType)
        {
            // Same lookup pattern as the fasting cell, over icon_flame, text_number and
            // text_streak; this layout's root must be a RelativeLayout.
            View root2 = inflater.inflate(R.layout.layout_horizontal_calendar_streak_cell, parent, false);
            int id2 = R.id.icon_flame;
            ImageView icon2 = (ImageView) UtilsHelper.findViewByIdRecursive(root2, id2);
            if (icon2 != null)
            {
                id2 = R.id.text_number;
                TextView title = (TextView) UtilsHelper.findViewByIdRecursive(root2, id2);
                if (title != null)
                {
                    id2 = R.id.text_streak;
                    TextView description = (TextView) UtilsHelper.findViewByIdRecursive(root2, id2);
                    if (description != null)
                    {
                        IconTextBinding4 binding2 = new IconTextBinding4((RelativeLayout) root2, icon2, title, description);
                        StreakViewHolder viewHolder2 = new StreakViewHolder(root2);
                        ControllerCallback dataSource2 = new ControllerCallback(4, listener);
                        ListItemPresenter listItemPresenter = new ListItemPresenter();
                        listItemPresenter.dataSource = dataSource2;
                        viewHolder2.streak = listItemPresenter;
                        listItemPresenter.binding = binding2;
                        // initViews is called only after both binding and dataSource have been
                        // assigned.
                        listItemPresenter.initViews();

                        return viewHolder2;
                    }
                    else
                    {
                        id2 = R.id.text_streak;
                    }
                }
                else
                {
                    id2 = R.id.text_number;
                }
            }

            Resources res2 = root2.getResources();
            String name2 = res2.getResourceName(id2);

            throw new NullPointerException("Missing required view with ID: ".concat(name2));
        }

        // For a type other than 1 to 3 a day-cell holder is still returned, after logging, so
        // RecyclerView always receives a holder.
        CalendarDayCellBinding2 ret2 = CalendarDayCellBinding2.inflate(inflater, parent);
        CircleViewHolder viewHolder3 = new CircleViewHolder(ret2, listener);
        com.google.gson.internal.ErrorLogger.log("Non-existing view type!");
        return viewHolder3;
    }

    /**
     * Wraps the shared listener in a MultiEventListener for its DayBinder and hides the weekday,
     * number, circles and bar until bind shows what the model needs.
     */
    public static final class CircleViewHolder extends RecyclerView.ViewHolder
    {
        public final DayBinder circles;

        public CircleViewHolder(CalendarDayCellBinding2 binding, CalendarListener listener)
        {
            super(binding.root);

            MultiEventListener multiEventListener = new MultiEventListener(3, listener);
            DayBinder dayBinder = new DayBinder();
            dayBinder.dayHolder = multiEventListener;
            this.circles = dayBinder;
            dayBinder.binding = binding;

            binding.textDay.setVisibility(View.GONE);
            binding.textNumber.setVisibility(View.GONE);
            binding.circleLayout.setVisibility(View.GONE);
            binding.viewBar.setVisibility(View.GONE);
        }
    }

    public static final class FastingViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * null until onCreateViewHolder assigns it right after construction.
         */
        public DayRowAdapter fasting;

        public FastingViewHolder(View view)
        {
            super(view);
        }
    }

    public static final class StreakViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * null until onCreateViewHolder assigns it right after construction.
         */
        public ListItemPresenter streak;

        public StreakViewHolder(View view)
        {
            super(view);
        }
    }

    public interface Marker
    {
    }
}
