/*
 * Lists archived goals, each row showing a badge with a tinted icon and progress-based colors,
 * three lines of text, a menu button and an optional plus tag. All rows share one view type.
 * onCreateViewHolder inflates list_item_goal_archived, checks that every required child exists,
 * and stores the resulting BadgeItemBinding with the activity and context in the holder.
 * onBindViewHolder copies the GoalArchivedItem fields onto that binding and attaches two
 * listeners, each of which receives the holder and the item. The activity, inflater and items
 * fields must be set before the list is shown.
 */
package app.ui3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import app.listeners.ColorOrArchiveClickListener;
import app.util2.DrawableUtils;

import java.util.List;

import ui.binding.BadgeItemBinding;

import net.dordaren.R;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.GoalArchivedActivity;
import net.dordaren.view.custom_views.BadgeView;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.PlusTag;

public final class GoalArchivedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public GoalArchivedActivity activity;
    public LayoutInflater inflater;
    public List<GoalArchivedAdapter.GoalArchivedItem> items;

    /**
     * A plain record the adapter only reads; changing a field has no visible effect until its row
     * is bound again.
     */
    public static final class GoalArchivedItem {
        public String description;
        public int iconRes;
        public Goal goal;
        /**
         * maxProgress and progress are passed to the badge together to choose its background
         * colors.
         */
        public int maxProgress;
        public int progress;
        public boolean showTag;
        public String subtitle;
        public String title;
    }

    /**
     * The binding, activity and context are set in onCreateViewHolder after construction.
     */
    public static final class GoalArchivedViewHolder extends RecyclerView.ViewHolder {
        public BadgeItemBinding binding;
        public GoalArchivedActivity activity;
        public Context context;

        public GoalArchivedViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoalArchivedAdapter.GoalArchivedItem item = items.get(position);

        GoalArchivedViewHolder goalViewHolder = (GoalArchivedViewHolder) holder;

        Context context = goalViewHolder.context;
        BadgeItemBinding binding = goalViewHolder.binding;
        // The icon resource is tinted white using the holder's context before it is placed on the
        // badge.
        binding.badge.setIcon(DrawableUtils.getTintedDrawableByResId(item.iconRes, R.color.white, context));
        binding.badge.setBackgroundColors(item.progress, item.maxProgress);

        // The names shift by one slot: title goes to the value view, subtitle to the title view,
        // and description to the subtitle view.
        binding.value.setText(item.title);
        binding.title.setText(item.subtitle);
        binding.subtitle.setText(item.description);

        // Row taps go to ActionClickListener4 action 0 and menu button taps to
        // ColorOrArchiveClickListener action 1. Both are created fresh on each bind, so they
        // always carry the row's current item.
        binding.getRoot().setOnClickListener(new ActionClickListener4(0, goalViewHolder, item));
        binding.button.setOnClickListener(new ColorOrArchiveClickListener(1, goalViewHolder, item));
        // showTag false sets View.GONE (8), which removes the tag from the layout; true sets
        // View.VISIBLE (0).
        binding.plusTag.setVisibility(item.showTag ? 0 : 8);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GoalArchivedActivity activity = this.activity;
        View view = inflater.inflate(R.layout.list_item_goal_archived, parent, false);
        
        // missingId advances through the lookups so the exception names the first required child
        // that is absent from the layout.
        int missingId = R.id.badge;
        BadgeView badge = (BadgeView) ViewBindings.findChildViewById(view, R.id.badge);
        if (badge != null) {
            missingId = R.id.icon_menu;
            CircleButton circleButton = (CircleButton) ViewBindings.findChildViewById(view, R.id.icon_menu);
            if (circleButton != null) {
                missingId = R.id.plus_tag;
                PlusTag plusTag = (PlusTag) ViewBindings.findChildViewById(view, R.id.plus_tag);
                if (plusTag != null) {
                    missingId = R.id.text_description;
                    TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, R.id.text_description);
                    if (descriptionText != null) {
                        missingId = R.id.text_description_2;
                        TextView secondDescriptionText = (TextView) ViewBindings.findChildViewById(view, R.id.text_description_2);
                        if (secondDescriptionText != null) {
                            missingId = R.id.text_name;
                            TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.text_name);
                            if (nameText != null) {
                                // The root is cast to RelativeLayout, so list_item_goal_archived
                                // must keep that root type.
                                BadgeItemBinding badgeItemBinding = new BadgeItemBinding((RelativeLayout) view, badge, circleButton, plusTag, descriptionText, secondDescriptionText, nameText);
                                
                                GoalArchivedViewHolder goalArchivedViewHolder = new GoalArchivedViewHolder((RelativeLayout) view);
                                goalArchivedViewHolder.binding = badgeItemBinding;
                                goalArchivedViewHolder.context = view.getContext();
                                goalArchivedViewHolder.activity = activity;
                                return goalArchivedViewHolder;
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
