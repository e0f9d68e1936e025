/*
 * Edits one goal's start date, end date and value within a view group. The constructor builds a
 * ViewGroupHolder for the context menu and a FormDependencies bundle. That bundle holds date
 * presenters keyed edit_start_date and edit_end_date, a fragment-result listener for goal_free,
 * and a goal_premium loader that is loaded at once. showContextMenu builds a card of four entries
 * and places it beside an anchor point in the holder's container. notifyValueChanged passes a
 * value to the listener with the bound goal id. EMPTY marks state that has not been set.
 */
package app.ui4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;
import app.analytics.ErrorReporter;
import app.callbacks.CallbackAdapter2;
import app.listeners.ActivityCallbacks;
import app.listeners.DispatchingCallback;
import app.listeners.FlowCallbacks;
import app.listeners.MultiActionCallbacks;
import app.listeners.NavigationListener;
import app.listeners.ReminderCallbacks;
import app.model2.ClickActionListener;
import app.model2.DismissibleCard;
import app.model2.TouchHideListener;
import app.util2.DrawableUtils;
import app.util2.FragmentResults;
import camera.control.ClearOptionsCallback;
import fasting.FastingGoal;

import com.google.android.material.card.MaterialCardView;

import java.time.LocalDateTime;
import java.util.ArrayList;

import net.dordaren.R;

public final class GoalEditorSection extends SimpleViewPresenter<ViewGroup, GoalEditorSection.GoalEditState> {
    public final ViewGroupHolder contextMenuState;
    public final FormDependencies goalFields;
    public final GoalEditListener listener;

    public interface GoalEditListener {
        void onGoalDeleted(long goalId);

        void onStartDateChanged(LocalDateTime date, long goalId);

        void onEndDateChanged(LocalDateTime date, long goalId);

        void onValueChanged(long goalId, int value);
    }

    public static final class GoalEditState {
        public long goalId;
        public DateRangePresenter.DateRange2 startDate;
        public DateRangePresenter.DateRange2 endDate;
        public boolean premium;
        /**
         * GoalEditState does not override equals, so the EMPTY check in notifyValueChanged matches
         * only this very instance.
         */
        public static final GoalEditState EMPTY = new GoalEditState();

        public GoalEditState() {}

        /**
         * The int argument is ignored, so this builds the same state as the no-argument
         * constructor.
         */
        public GoalEditState(int variant) {}
    }

    public GoalEditorSection(FragmentActivity dbHelper, GoalEditListener listener) {
        this.listener = listener;
        ViewGroupHolder contextMenuHolder = new ViewGroupHolder();
        // Both the holder and the FormDependencies bundle keep a back-reference to this section.
        contextMenuHolder.loader = this;
        contextMenuState = contextMenuHolder;
        FormDependencies deps = new FormDependencies();
        deps.dbHelper = dbHelper;
        deps.tagRepository = this;
        deps.goalRepository = new DateRangePresenter(dbHelper, "edit_start_date", new ActivityCallbacks(4, deps));
        deps.dayRepository = new DateRangePresenter(dbHelper, "edit_end_date", new NavigationListener(5, deps));
        FragmentResults.listenForResult("goal_free", FastingGoal.class, dbHelper, new FlowCallbacks(7, deps));
        (deps.settings = new DataLoaderPresenter(dbHelper, "goal_premium", new MultiActionCallbacks(deps))).load(new DataLoaderPresenter.LoaderData(1, 168, 1, 24, dbHelper.getString(R.string.select_goal), dbHelper.getString(R.string.unit_hours).toLowerCase()));
        goalFields = deps;
    }

    public final void showContextMenu(int[] coords, int layoutParam1, int layoutParam2, int layoutParam3) {
        ViewGroupHolder binding = contextMenuState;
        DismissibleCard card = binding.contextMenu;
        // A menu still attached to a parent is dismissed and reported before a new one is built.
        if (card != null && card.card.getParent() != null) {
            card.dismiss();
            ErrorReporter.report(new IllegalStateException("Context menu should be already hidden!"));
        }
        ViewGroup container = binding.container;
        ArrayList items = new ArrayList();
        // Four entries in this order: edit start, edit end, change goal, delete. Only delete
        // passes a colour, the negative one; the others pass 0.
        items.add(new DismissibleCard.Config(binding.container.getContext().getString(R.string.edit_start), 0, new ClearOptionsCallback(3, binding)));
        items.add(new DismissibleCard.Config(binding.container.getContext().getString(R.string.edit_end), 0, new DispatchingCallback(8, binding)));
        items.add(new DismissibleCard.Config(binding.container.getContext().getString(R.string.change_goal), 0, new CallbackAdapter2(7, binding)));
        Context context = binding.container.getContext();
        ReminderCallbacks reminderCallbacks = new ReminderCallbacks(binding);
        items.add(new DismissibleCard.Config(context.getString(R.string.delete), context.getColor(R.color.negative), reminderCallbacks::onDeleteClicked));
        int menuWidth = DrawableUtils.getDimensionPixels(R.dimen.context_menu_width, container.getContext());
        int itemHeight = DrawableUtils.getDimensionPixels(R.dimen.context_menu_item_min_height, container.getContext());
        DismissibleCard menu = new DismissibleCard();
        menu.container = container;
        // These margin fields carry the menu width, the minimum item height and a bottom gap, as
        // they are used below.
        menu.marginStart = menuWidth;
        menu.marginTop = itemHeight;
        menu.marginEnd = layoutParam3;
        // The container's touch listener is bound to this new menu.
        container.setOnTouchListener(new TouchHideListener(menu));
        Context ctx = container.getContext();
        menu.card = new MaterialCardView(ctx, null);
        menu.card.setRadius(DrawableUtils.getDimensionPixels(R.dimen.corner_radius_small, ctx));
        menu.card.setElevation(ctx.getResources().getDimensionPixelSize(R.dimen.medium_elevation));
        menu.card.setClickable(true);
        menu.card.setCardBackgroundColor(ctx.getColor(R.color.context_menu_background));
        menu.layout = new LinearLayout(ctx);
        menu.layout.setOrientation(LinearLayout.VERTICAL);
        menu.card.addView(menu.layout);
        LayoutInflater inflater = LayoutInflater.from(ctx);
        for (Object item : items) {
            DismissibleCard.Config config = (DismissibleCard.Config) item;
            // An entry equal to DEFAULT_CONFIG is drawn as a delimiter line in place of an item.
            if (DismissibleCard.DEFAULT_CONFIG.equals(config)) {
                ViewGroup layout = menu.layout;
                layout.addView(inflater.inflate(R.layout.context_menu_delimiter, layout, false));
            } else {
                View itemView = inflater.inflate(R.layout.context_menu_item, menu.layout, false);
                int iconId = R.id.icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(itemView, iconId);
                if (icon != null) {
                    iconId = R.id.text;
                    TextView label = (TextView) ViewBindings.findChildViewById(itemView, iconId);
                    if (label != null) {
                        LinearLayout layout = (LinearLayout) itemView;
                        layout.setMinimumHeight(menu.marginTop);
                        label.setText(config.text);
                        // iconRes holds the text colour given as the second Config argument, and 0
                        // falls back to black. The icon view is always hidden.
                        int color = config.iconRes;
                        label.setTextColor(color == 0 ? ctx.getColor(R.color.black) : color);
                        layout.setOnClickListener(new ClickActionListener(menu, config));
                        icon.setVisibility(View.GONE);
                        menu.layout.addView(layout);
                        continue;
                    }
                }
                // Reached only when the icon or text child is missing; iconId names the first one
                // that was not found.
                String resourceName = itemView.getResources().getResourceName(iconId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        binding.contextMenu = menu;
        int width = menu.marginStart;
        ViewGroup contentContainer = menu.container;
        if (menu.card.getParent() != null) {
            com.google.gson.internal.ErrorLogger.log("Context menu is already shown!");
            return;
        }
        if (contentContainer != null) {
            // Everything else in the container is removed, so it shows only the menu.
            contentContainer.removeAllViews();
            // Measuring with 0, 0 (UNSPECIFIED) gives the card's natural height, which the
            // placement below needs.
            menu.card.measure(0, 0);
            int measuredHeight = menu.card.getMeasuredHeight();
            // Place the menu left of the anchor and keep it inside the container vertically
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, -2);
            // The menu's right edge sits at the anchor x less layoutParam2. Example: x 900, width
            // 560 and layoutParam2 16 give a left margin of 324.
            params.leftMargin = (coords[0] - width) - layoutParam2;
            // Clamped between 0 and the container height less the menu height. Example: height
            // 1000, menu 400 and anchor y 500 plus layoutParam1 50 give 550.
            params.topMargin = Math.max(0, Math.min(coords[1] + layoutParam1, contentContainer.getBottom() - measuredHeight - contentContainer.getTop()));
            // With marginEnd 80, the gap is 1000 - (550 + 400 + 80) = -30, so the menu moves up to
            // 520. This can push topMargin below 0.
            int bottomGap = contentContainer.getHeight() - (params.topMargin + measuredHeight + menu.marginEnd);
            if (bottomGap < 0) {
                params.topMargin += bottomGap;
            }
            contentContainer.addView(menu.card, params);
            contentContainer.setVisibility(View.VISIBLE);
        }
    }

    public final void notifyValueChanged(int value) {
        Object state = data;
        // A null state or the EMPTY instance means no goal is bound; the message is logged and the
        // listener is not called.
        if (state == null || GoalEditState.EMPTY.equals(state)) {
            com.google.gson.internal.ErrorLogger.log("Data is not defined. Should not happen!");
        } else {
            GoalEditState editState = (GoalEditState) data;
            listener.onValueChanged(editState.goalId, value);
        }
    }
}
