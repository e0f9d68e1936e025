/*
 * Shows a settings-style menu for one drink, whose id comes from the "drink_id" extra.
 * createBinding inflates the layout and checks that each required view exists, and onCreate wires
 * the header and item clicks and builds three DataLoaderPresenter fields. On each resume,
 * observeDrink asks viewModel to load the drink's details, options, reminder and related views,
 * handing callbacks that fill the screen. The activity is registered with viewModel only between
 * onResume and onPause, and onRefresh reloads through the same observeDrink path. onScreenReady
 * reports an error and closes the screen when no id was supplied.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import app.analytics.ErrorReporter;
import ui.binding.SettingsMenuWithLayoutBinding;
import app.di2.Modules;
import anonymization.Refreshable;
import app.callbacks.WeightGoalOpener;
import app.ui4.DataLoaderPresenter;
import app.util2.MenuItemStyler;
import app.ui.binding.UtilsHelper;

import app.listeners.ActivityClickHandler;
import app.listeners.DebugMenuClickListener2;
import app.listeners.DescriptionUpdateListener;
import app.listeners.DrinkEditCallbacks;
import app.listeners.DrinkTitleListener;
import app.listeners.GoalResultCallback2;
import app.listeners.GoalSettingsCallbacks;
import app.listeners.MultiCallbackListener;
import app.listeners.MultiListenerDispatcher;
import app.listeners.OnClickDispatcher;
import app.listeners.PinProtectedActivity;
import app.listeners.ResultHandler3;
import app.listeners.TitleOrGoalCallback;

import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

public class EditSpecificDrinkActivity extends PinProtectedActivity implements Refreshable {
    public static final int ZERO_VALUE = 0;
    /**
     * -1 means no drink id was supplied.
     */
    public long drinkId = -1L;

    public WeightGoalOpener viewModel;

    public DataLoaderPresenter maxVolumeField;
    public DataLoaderPresenter hydrationField;
    public DataLoaderPresenter caloriesField;

    @Override
    public final void handleIntentExtras(Bundle intent) {
        // A missing extra leaves -1, which onScreenReady then rejects.
        this.drinkId = intent.getLong("drink_id", -1L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // viewModel must be set here because onResume and onPause use it right after creation.
        viewModel = Modules.get(WeightGoalOpener.class);

        ((SettingsMenuWithLayoutBinding) binding).header.setBackClickListener(new MultiListenerDispatcher(EditSpecificDrinkActivity.this));
        ((SettingsMenuWithLayoutBinding) binding).header.setTitle(null);

        ((SettingsMenuWithLayoutBinding) binding).item3.setOnClickListener(new ActivityClickHandler(3, EditSpecificDrinkActivity.this));
        ((SettingsMenuWithLayoutBinding) binding).item2.setOnClickListener(new DebugMenuClickListener2(2, EditSpecificDrinkActivity.this));
        ((SettingsMenuWithLayoutBinding) binding).item1.setOnClickListener(new OnClickDispatcher(2, EditSpecificDrinkActivity.this));
        // Each presenter is tied to one drink field name and gets its own callback object.
        this.maxVolumeField = new DataLoaderPresenter(this, "max_volume", new MultiCallbackListener(EditSpecificDrinkActivity.this));
        this.hydrationField = new DataLoaderPresenter(this, "hydration", new GoalSettingsCallbacks(EditSpecificDrinkActivity.this));
        this.caloriesField = new DataLoaderPresenter(this, "calories", new DrinkEditCallbacks(EditSpecificDrinkActivity.this));
    }

    @Override
    public final void onRefresh() {
        observeDrink();
    }

    @Override
    public final ViewBinding createBinding() {
        // Each lookup first stores its id, so on failure the message names the first missing view;
        // for example, a missing header reports R.id.header. The two text views are checked but
        // not kept in the binding.
        View view = getLayoutInflater().inflate(R.layout.activity_edit_specific_drink, null, false);
        // Tracks the view being looked up so a missing one can be reported by name.
        int id = R.id.container;
        LinearLayout layout = (LinearLayout) UtilsHelper.findViewByIdRecursive(view, R.id.container);
        if (layout != null) {
            id = R.id.header;
            HeaderView header = (HeaderView) UtilsHelper.findViewByIdRecursive(view, R.id.header);
            if (header != null) {
                id = R.id.item_calories;
                MenuItemView itemCalories = (MenuItemView) UtilsHelper.findViewByIdRecursive(view, R.id.item_calories);
                if (itemCalories != null) {
                    id = R.id.item_hydration;
                    MenuItemView itemHydration = (MenuItemView) UtilsHelper.findViewByIdRecursive(view, R.id.item_hydration);
                    if (itemHydration != null) {
                        id = R.id.item_max_volume;
                        MenuItemView itemMaxVolume = (MenuItemView) UtilsHelper.findViewByIdRecursive(view, R.id.item_max_volume);
                        if (itemMaxVolume != null) {
                            id = R.id.text_hydration;
                            if ((TextView) UtilsHelper.findViewByIdRecursive(view, R.id.text_hydration) != null) {
                                id = R.id.text_max_volume;
                                if ((TextView) UtilsHelper.findViewByIdRecursive(view, R.id.text_max_volume) != null) {
                                    return new SettingsMenuWithLayoutBinding((LinearLayout) view, layout, header,
                                            itemCalories, itemHydration, itemMaxVolume);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        // Unregistering here matches the register in onResume, so refreshes arrive only while the
        // screen is in the foreground.
        viewModel.unregister(this);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Data is requested before registering, so the screen starts loading even if no refresh
        // arrives.
        observeDrink();
        viewModel.register(this);
    }

    public final void observeDrink() {
        viewModel.showDrinkDetails(this, drinkId, new TitleOrGoalCallback(EditSpecificDrinkActivity.this, 0));
        viewModel.showDrinkOptions(EditSpecificDrinkActivity.this, drinkId, new ResultHandler3(EditSpecificDrinkActivity.this));
        viewModel.showReminder(drinkId, new GoalResultCallback2(EditSpecificDrinkActivity.this, 1));
        viewModel.showDrinkDialog(EditSpecificDrinkActivity.this, new DrinkTitleListener(EditSpecificDrinkActivity.this));
        viewModel.showDrinkSelector(EditSpecificDrinkActivity.this, drinkId, new DescriptionUpdateListener(EditSpecificDrinkActivity.this));
        // Dividers are added to the item container after the loads are started, on every refresh.
        MenuItemStyler.addBottomDividers(((SettingsMenuWithLayoutBinding) binding).layout);
    }

    @Override
    public final String getScreenName() {
        return "EditSpecificDrinkActivity";
    }

    @Override
    public final void onScreenReady() {
        // Without a drink id the screen cannot load anything, so it reports the error and
        // finishes.
        if (this.drinkId == -1L) {
            ErrorReporter.report(new RuntimeException(
                "Drink id is not defined. Should not happen!"
            ));
            finish();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Stored under the same key handleIntentExtras reads, so a recreated activity reopens the
        // same drink.
        outState.putLong("drink_id", this.drinkId);
        super.onSaveInstanceState(outState);
    }
}
