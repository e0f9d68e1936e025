/*
 * Displays a RecyclerView list that mixes FilterOption rows (view type 0) with SpaceItem spacer
 * rows (view type 1). onCreateViewHolder inflates the filter row, checks that each required child
 * exists, and wraps the children in a CardRowBinding together with the activity and context.
 * onBindViewHolder fills that binding from the FilterOption and from a map of counts keyed by the
 * option's unique id. Tapping a row passes the holder and option to ActionClickListener3 action 0,
 * which saves the filter and closes the activity. The inflater, items, highlightCounts and
 * activity fields are read without null checks, so they must be set before the adapter is
 * attached.
 */
package app.ui3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import java.util.List;
import java.util.Map;

import app.calendar.FilterOption;

import ui.binding.CardRowBinding;

import net.dordaren.R;
import net.dordaren.view.activities.CalendarFilterActivity;

public final class CalendarFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public LayoutInflater inflater;
    /**
     * Entries are expected to be SpaceItem or FilterOption; any other type is logged and treated
     * as a spacer.
     */
    public List<Object> items;
    /**
     * Keyed by FilterOption.getUniqueId(); a missing key or a value of zero or less adds no count
     * suffix to the name.
     */
    public Map<String, Integer> highlightCounts;
    public CalendarFilterActivity activity;

    /**
     * Has no state; it only adds spacing and hides the divider of the filter row that follows it.
     */
    public static final class SpaceItem {
    }

    /**
     * The binding, context and activity are assigned by onCreateViewHolder after construction, not
     * by the constructor.
     */
    public static final class CalendarFilterViewHolder extends RecyclerView.ViewHolder {
        public CalendarFilterActivity activity;
        public CardRowBinding binding;
        public Context context;

        public CalendarFilterViewHolder(View view) {
            super(view);
        }
    }

    public static final class SpaceViewHolder extends RecyclerView.ViewHolder {
        public SpaceViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof SpaceItem) {
            return 1;
        }
        if (item instanceof FilterOption) {
            return 0;
        }
        // Unknown entries fall back to type 1, so they get a spacer holder instead of a cast
        // failure in the filter branch.
        com.google.gson.internal.ErrorLogger.log("Non-existing view type!");
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof SpaceItem) {
            return;
        }
        if (item instanceof FilterOption) {
            // The divider is hidden right after a space row
            boolean afterSpace = position - 1 >= 0 && 1 == getItemViewType(position - 1);

            CalendarFilterViewHolder calendarFilterViewHolder = (CalendarFilterViewHolder) holder;
            FilterOption filterOption = (FilterOption) item;
            Map<String, Integer> map = highlightCounts;

            Context context = calendarFilterViewHolder.context;
            CardRowBinding cardRowBinding = calendarFilterViewHolder.binding;
            View bottomDivider = cardRowBinding.bottomDivider;
            TextView titleText = cardRowBinding.titleText;
            ImageView imageView = cardRowBinding.icon;
            // 8 is View.GONE and 0 is View.VISIBLE; GONE also removes the divider's layout space.
            bottomDivider.setVisibility(afterSpace ? 8 : 0);
            cardRowBinding.accent.setBackgroundColor(filterOption.getColor(context));

            Drawable icon = filterOption.getIcon(context);
            // Options without an icon hide the image view completely, so the text shifts into its
            // space.
            if (icon == null) {
                imageView.setVisibility(8);
            } else {
                imageView.setVisibility(0);
                imageView.setImageDrawable(icon);
            }

            String name = filterOption.getName(context);
            Integer count = map.get(filterOption.getUniqueId());
            // For example, a name of "Work" with a count of 3 becomes "Work (3×)"; a null or 0
            // count leaves the name as it is.
            if (count != null && count.intValue() > 0) {
                StringBuilder sb = new StringBuilder();
                sb.append(name);
                sb.append(" (");
                sb.append(count);
                sb.append('\u00d7');
                sb.append(')');
                name = sb.toString();
            }

            cardRowBinding.subtitleText.setText(name);

            String subtitle = filterOption.getSubtitle(context);
            // TextUtils.isEmpty is true for both null and "", so either value hides the view.
            if (TextUtils.isEmpty(subtitle)) {
                titleText.setVisibility(8);
            } else {
                titleText.setVisibility(0);
                titleText.setText(subtitle);
            }

            // A new listener is set on every bind, so a recycled holder always reports the option
            // it currently shows.
            cardRowBinding.getRoot().setOnClickListener(new ActionClickListener3(0, calendarFilterViewHolder, filterOption));
            return;
        }
        // Entries of unknown type are logged and left unbound.
        com.google.gson.internal.ErrorLogger.log("Non-existing view type!");
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = this.inflater;
        // Only type 0 gets the filter layout; every other type, including the fallback 1 for
        // unknown entries, gets the spacer layout.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.list_item_calendar_filter_item, parent, false);
            // missingId always holds the id of the child currently being looked up, so the
            // exception names the first one absent. For example, if color is found but icon is
            // not, the message names R.id.icon.
            int missingId = R.id.color;
            View colorView = ViewBindings.findChildViewById(view, R.id.color);
            if (colorView != null) {
                missingId = R.id.icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
                if (imageView != null) {
                    missingId = R.id.text_description;
                    TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, R.id.text_description);
                    if (descriptionText != null) {
                        missingId = R.id.text_name;
                        TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.text_name);
                        if (nameText != null) {
                            missingId = R.id.top_divider;
                            View topDivider = ViewBindings.findChildViewById(view, R.id.top_divider);
                            if (topDivider != null) {
                                CardRowBinding cardRowBinding = new CardRowBinding((RelativeLayout) view, colorView, imageView, descriptionText, nameText, topDivider);
                                CalendarFilterActivity calendarFilterActivity = activity;
                                // The holder keeps the activity so its click listener can save the
                                // filter and finish that activity.
                                CalendarFilterViewHolder calendarFilterViewHolder = new CalendarFilterViewHolder((RelativeLayout) view);
                                calendarFilterViewHolder.binding = cardRowBinding;
                                calendarFilterViewHolder.context = view.getContext();
                                calendarFilterViewHolder.activity = calendarFilterActivity;
                                return calendarFilterViewHolder;
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        View spaceView = inflater.inflate(R.layout.list_item_calendar_filter_space, parent, false);
        if (spaceView != null) {
            return new SpaceViewHolder(spaceView);
        }
        throw new NullPointerException("rootView");
    }
}
