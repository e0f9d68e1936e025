package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.util2.DateFormats;
import dialogs.GoalActions;
import net.dordaren.R;
import net.dordaren.data.entities.goals.Goal;

/**
 * Lists goals, one row each with the goal's name and its dates. A row click opens the goal; the
 * row's menu button offers the goal's actions.
 */
public final class GoalsAdapter extends RecyclerView.Adapter<GoalsAdapter.GoalViewHolder> {

    /**
     * Told when a goal is clicked, and when an action is chosen from its menu.
     */
    public interface Listener extends GoalActions.Listener {
        void onGoalClick(Goal goal);
    }

    public final Context context;
    public final Listener listener;
    public final LayoutInflater inflater;
    public final List<Goal> goals = new ArrayList<>();

    public GoalsAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the listed goals.
     */
    public void setGoals(List<Goal> newGoals) {
        goals.clear();
        goals.addAll(newGoals);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return goals.size();
    }

    @Override
    public GoalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoalViewHolder(inflater.inflate(R.layout.list_item_goal_archived, parent, false));
    }

    @Override
    public void onBindViewHolder(GoalViewHolder holder, int position) {
        Goal goal = goals.get(position);
        holder.name.setText(goal.getName(context));
        // An accomplished goal has an end date; one without shows its start only.
        holder.description.setText(goal.getEndDate() != null
                ? DateFormats.formatDateRange(goal.getStartDate(), goal.getEndDate())
                : DateFormats.formatMediumDate(goal.getStartDate()));
        holder.itemView.setOnClickListener(v -> listener.onGoalClick(goal));
        holder.menu.setOnClickListener(v -> GoalActions.show(v, goal, listener));
    }

    public static final class GoalViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView description;
        public final View menu;

        public GoalViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.text_name);
            description = view.findViewById(R.id.text_description);
            menu = view.findViewById(R.id.icon_menu);
        }
    }
}
