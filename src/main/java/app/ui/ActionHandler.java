package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;


import app.callback.Refreshable;
import app.callback.ResultListener;
import app.listeners.EditFormEntityActivity;
import app.navigation.ActionListSheet;
import app.navigation.WeightOptionsSheet;
import app.ui3.ObjectPool;
import app.ui4.DayEntryCardSection;
import app.ui4.DrinkEntryController;
import app.ui4.Marker;
import app.ui4.ScreenLauncher;
import app.ui4.TagPresenter;
import app.util2.DialogFactory;
import dialogs.AppDialog;
import net.dordaren.R;
import ui.binding.SettingsPanelBinding;
import ui.binding.StatsCardBinding;

/**
 * One small callback object over a single target; the interface method that runs tells the role:
 * a text dialog's confirm button hands the entered text to the target ResultListener, an
 * EditFormEntityActivity redraws once its entity was saved, and a DrinkEntryController redraws
 * its drink sheet when the drink editor it started returns, a DayEntryCardSection's pool gets
 * its calorie total card from it, and a WeightOptionsSheet's settings row opens the weight
 * settings.
 */
public final class ActionHandler implements AppDialog.DialogButtonCallback, Refreshable, ActivityResultCallback,
        ObjectPool.ObjectFactory, ActionListSheet.ItemActionCallback {
    public final Object target;

    public ActionHandler(Object target) {
        this.target = target;
    }

    @Override
    public void onClick(AppDialog dialog) {
        // An empty entry is not submitted.
        DialogFactory.submitEnteredText(dialog, false, (ResultListener) target);
    }

    @Override
    public void refresh() {
        ((EditFormEntityActivity) target).refreshViews();
    }

    @Override
    public void perform() {
        WeightOptionsSheet sheet = (WeightOptionsSheet) target;
        sheet.actionListener.onSettings();
    }

    @Override
    public void onActivityResult(Object result) {
        ((DrinkEntryController) target).refreshSheet();
    }

    /**
     * The calorie total card of a day: title, total, goal label and goal. A tap opens the calorie
     * goal. It leaves the factory hidden.
     */
    @Override
    public Marker create() {
        DayEntryCardSection section = (DayEntryCardSection) target;
        View view = LayoutInflater.from(section.getContext())
                .inflate(R.layout.layout_journal_calories, section.binding.ungroupedGroup, false);
        // id always holds the view being looked up, so the exception names the first one missing.
        int id = R.id.text_title;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title != null) {
            id = R.id.text_value;
            TextView total = ViewBindings.findChildViewById(view, id);
            if (total != null) {
                id = R.id.title_goal;
                TextView goalTitle = ViewBindings.findChildViewById(view, id);
                if (goalTitle != null) {
                    id = R.id.value_goal;
                    TextView goal = ViewBindings.findChildViewById(view, id);
                    if (goal != null) {
                        TagPresenter presenter = new TagPresenter();
                        presenter.binding = new StatsCardBinding((MaterialCardView) view, goalTitle, goal, title, total);
                        ScreenLauncher launcher = new ScreenLauncher(section);
                        view.setOnClickListener(clicked -> launcher.launchScreen());
                        presenter.hide();
                        return presenter;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
