package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import java.time.LocalDate;
import java.util.ArrayList;

import app.callback.ActionCallback;
import app.callback.Refreshable;
import app.listeners.EditFormEntityActivity;
import app.listeners.TrackedBaseActivity;
import app.model2.Unit;
import app.navigation.DrinksSheet;
import app.ui3.ObjectPool;
import app.ui4.DayEntryCardSection;
import app.ui4.DiaryDayController;
import app.ui4.DrinkEntryController;
import app.ui4.EntryActionsHandler;
import app.ui4.ExpandableListPresenter;
import app.ui4.Marker;
import app.ui4.SummaryBinding;

import net.dordaren.R;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.view.activities.CaloriesGoalDetailActivity;
import net.dordaren.view.activities.GoalDetailsActivity;
import net.dordaren.view.activities.UnitsActivity;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.TouchableRecyclerView;

import ui.CallbackAdapter;
import ui.binding.ContentCardBinding;
import ui.binding.ImageButtonRowBinding;
import ui.binding.SettingsPanelBinding;

/**
 * One small callback object for several screens. kind picks what it does and what target is:
 * 0 the quick menu (a QuickMenuPresenter) that a tap on empty list space collapses,
 * 1 the back action of CaloriesGoalDetailActivity's app bar,
 * 2 archiving the entity of an EditFormEntityActivity once the user confirmed,
 * 3 closing GoalDetailsActivity once its goal was archived or restored,
 * 4 storing the energy unit picked in UnitsActivity,
 * 8 opening the drink sheet of a DrinkEntryController once its drinks are loaded, and, as the date
 * provider of the main screen's entry actions, the day a DiaryDayController has selected,
 * 9 building a day-entry group card for a DayEntryCardSection's pool.
 */
public final class CardActionHandler implements Refreshable, ActionCallback, UnitsActivity.OnUnitSelectedListener,
        ObjectPool.ObjectFactory, TouchableRecyclerView.NoChildClickListener, EntryActionsHandler.DateProvider {
    public final int kind;
    public final Object target;

    public CardActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAction() {
        ((CaloriesGoalDetailActivity) target).onBackPressed();
    }

    @Override
    public void refresh() {
        switch (kind) {
            case 2: {
                // Archived entities keep their data and get state 2.
                EditFormEntityActivity activity = (EditFormEntityActivity) target;
                // The screen's archive hook runs first, as the colour and name hooks do.
                activity.onEntityReady();
                activity.setEntity(activity.entity.withState(2));
                return;
            }
            case 3:
                ((GoalDetailsActivity) target).finish();
                return;
            default: {
                // The sheet reads the day's drinks from the controller's view model.
                DrinkEntryController controller = (DrinkEntryController) target;
                controller.viewModel.paywallModel = controller.drinkStore.createDayAdapter(controller.host);
                DrinksSheet sheet = new DrinksSheet();
                controller.sheet = sheet;
                // The sheet reaches its controller to draw the model once it has a view, and to
                // clear the controller's sheet when it is dismissed.
                sheet.presenterRef = new CallbackAdapter(controller);
                sheet.showInActivityTagged((TrackedBaseActivity) controller.host, controller.source);
            }
        }
    }

    /** The main screen's selected day, which the top bar keeps in the diary controller. */
    @Override
    public LocalDate getSelectedDate() {
        return ((DiaryDayController) target).selectedDate;
    }

    @Override
    public void onUnitSelected(Unit unit) {
        ((UnitsActivity) target).unitsSettings.setEnergyUnit(unit);
    }

    /**
     * A group card: the header row on top of the content its sub-items are added to, with its own
     * pool for them. It leaves the factory hidden.
     */
    @Override
    public Marker create() {
        DayEntryCardSection section = (DayEntryCardSection) target;
        View view = LayoutInflater.from(section.getContext())
                .inflate(R.layout.layout_journal_group, section.binding.ungroupedGroup, false);
        // id always holds the view being looked up, so the exception names the first one missing.
        int id = R.id.content;
        LinearLayout content = ViewBindings.findChildViewById(view, id);
        if (content != null) {
            id = R.id.layout_header;
            View header = ViewBindings.findChildViewById(view, id);
            if (header != null) {
                id = R.id.icon;
                ImageView icon = ViewBindings.findChildViewById(header, id);
                if (icon != null) {
                    id = R.id.icon_cross;
                    CircleButton iconCross = ViewBindings.findChildViewById(header, id);
                    if (iconCross != null) {
                        id = R.id.text_first_row;
                        TextView textFirstRow = ViewBindings.findChildViewById(header, id);
                        if (textFirstRow != null) {
                            id = R.id.text_second_row;
                            TextView textSecondRow = ViewBindings.findChildViewById(header, id);
                            if (textSecondRow != null) {
                                ImageButtonRowBinding headerBinding = new ImageButtonRowBinding((LinearLayout) header,
                                        icon, iconCross, textFirstRow, textSecondRow);
                                ExpandableListPresenter presenter = new ExpandableListPresenter();
                                presenter.binding = new ContentCardBinding((MaterialCardView) view, content, headerBinding);
                                presenter.sectionPresenter = new SummaryBinding();
                                presenter.sectionPresenter.binding = headerBinding;
                                // Taps on the header reach the group card, which opens the entry.
                                presenter.sectionPresenter.listener = presenter;
                                presenter.itemPresenter = new ObjectPool();
                                presenter.items = new ArrayList();
                                presenter.hide();
                                return presenter;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
