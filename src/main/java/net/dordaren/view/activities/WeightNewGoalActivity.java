/*
 * Runs the screen for creating a new weight goal, holding a current weight, a target weight and a
 * goal objective, where -1 marks a weight as not yet known. Weights come from intent extras or,
 * for the current weight, from an asynchronous fetch in onCreate, and they are edited through two
 * float picker view models. updateDescriptions turns this state into the menu row texts and runs
 * on resume, on refresh and after an objective is picked. saveGoal asks for missing values one at
 * a time (current weight first, then the target unless the objective is KEEP_WEIGHT) before
 * handing the result to the weight service. Both weights are written back under the same keys that
 * handleIntentExtras reads.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.ui.ActionClickListener;
import app.ui.DelegateCallback;
import app.ui.OnboardingClickListener;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import ui.binding.AppBarMenuBinding;

import app.goals.GoalObjective;

import graphics.DrawableLoader;

import app.di2.Modules;
import app.di2.UnitsModule;

import java.util.Collections;

import app.core2.DataRequests;
import app.core2.WeightService;

import net.dordaren.R;
import net.dordaren.data.entities.IconCatalog;
import net.dordaren.view.custom_views.BadgeView;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;
import net.dordaren.view.custom_views.RectangleButton;

import anonymization.Refreshable;

import app.listeners.GoalActionClickListener;
import app.listeners.GoalClickListener;
import app.listeners.GoalClickListener2;
import app.listeners.MultiActionListener;
import app.listeners.MultiClickListener2;
import app.listeners.PinProtectedActivity;
import app.listeners.SessionCallbacks;
import app.listeners.ToolbarCallback;
import app.listeners.WeightNewGoalCallbacks;
import app.listeners.WeightNewGoalResultListener;

import app.navigation.ItemSelectorFragment;

import app.model2.Unit;

import app.util2.DrawableUtils;
import app.util2.LocaleUtils;
import app.util2.MenuItemStyler;
import app.util2.ThemeColors;
import app.util2.WeightGoalUtils;

import app.ui.state.BaseState;

import app.ui4.FloatPickerViewModel;
import app.ui4.TertiaryAppBarHeader;
import app.ui4.TextItemBinder;
import app.ui4.ToolbarHeaderController;
import app.ui4.WeightPickerPresenter;

public class WeightNewGoalActivity extends PinProtectedActivity implements Refreshable, ItemSelectorFragment.ItemClickListener {
    /**
     * Exposed as a public constant, and nothing in this class reads it.
     */
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Source of the asynchronous current-weight fetch in onCreate, taken from Modules.
     */
    public DataRequests dataProvider;
    /**
     * Weight service: registered while resumed, it supplies the reminder text and receives the
     * final save.
     */
    public WeightService settingsManager;
    /**
     * Picker holder for the current weight, created in onCreate under the key "current_weight" so
     * its state stays apart from the target picker's.
     */
    public FloatPickerViewModel currentWeightPicker;
    public FloatPickerViewModel targetWeightPicker;
    /**
     * Unit used to format both weights for the menu descriptions and to configure the pickers.
     */
    public Unit weightFormatter;

    /**
     * -1 means not yet known; every check in this class compares against exactly -1f, so any other
     * value, even 0 or a negative one, counts as a known weight.
     */
    public float currentWeight = -1f;
    public float targetWeight = -1f;
    /**
     * Reset to LOSE_WEIGHT in each onCreate and not written by onSaveInstanceState, so after the
     * activity is recreated the objective starts again from LOSE_WEIGHT.
     */
    public GoalObjective goalType;

    public BaseState weightViewModel;

    /**
     * Set to true by saveGoal before any picker is shown, and reset to false in onCreate.
     */
    public boolean saveRequested;

    @Override
    public final String getScreenName() {
        return "WeightNewGoalActivity";
    }

    /**
     * Missing extras fall back to -1, so a caller that passes neither weight gets the not-known
     * state and onCreate then fetches the current weight.
     */
    @Override
    public final void handleIntentExtras(Bundle extras) {
        targetWeight = extras.getFloat("TARGET_WEIGHT", -1);
        currentWeight = extras.getFloat("CURRENT_WEIGHT", -1);
    }

    /**
     * Inflates the layout and looks up each required child in a fixed order; missingId always
     * holds the id being looked up, so the first null lookup ends the chain and the exception
     * names exactly that view.
     */
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_weight_new_goal, null, false);
        // Several lookups below are only null-checked and not kept, because the binding
        // constructor takes just the root, app bar, badge, button, container, the four menu items
        // and the learn-more text.
        int missingId = R.id.app_bar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar);
        if (appBar != null) {
            missingId = R.id.badge;
            BadgeView badge = (BadgeView) ViewBindings.findChildViewById(view, R.id.badge);
            if (badge != null) {
                missingId = R.id.button_primary;
                RectangleButton buttonPrimary = (RectangleButton) ViewBindings.findChildViewById(view, R.id.button_primary);
                if (buttonPrimary != null) {
                    missingId = R.id.collapsing_toolbar;
                    if ((CollapsingToolbarLayout) ViewBindings.findChildViewById(view, R.id.collapsing_toolbar) != null) {
                        missingId = R.id.container;
                        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container);
                        if (container != null) {
                            missingId = R.id.header_disappearing;
                            if ((HeaderView) ViewBindings.findChildViewById(view, R.id.header_disappearing) != null) {
                                missingId = R.id.icon_arrow_stable;
                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.icon_arrow_stable) != null) {
                                    missingId = R.id.image_header;
                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.image_header) != null) {
                                        missingId = R.id.item_current_weight;
                                        MenuItemView itemCurrentWeight = (MenuItemView) ViewBindings.findChildViewById(view,
                                                R.id.item_current_weight);
                                        if (itemCurrentWeight != null) {
                                            missingId = R.id.item_goal_objective;
                                            MenuItemView itemGoalObjective = (MenuItemView) ViewBindings.findChildViewById(view,
                                                    R.id.item_goal_objective);
                                            if (itemGoalObjective != null) {
                                                missingId = R.id.item_reminders;
                                                MenuItemView itemReminders = (MenuItemView) ViewBindings.findChildViewById(view,
                                                        R.id.item_reminders);
                                                if (itemReminders != null) {
                                                    missingId = R.id.item_target_weight;
                                                    MenuItemView itemTargetWeight = (MenuItemView) ViewBindings.findChildViewById(view,
                                                            R.id.item_target_weight);
                                                    if (itemTargetWeight != null) {
                                                        missingId = R.id.scroll_view;
                                                        if ((NestedScrollView) ViewBindings.findChildViewById(view,
                                                                R.id.scroll_view) != null) {
                                                            missingId = R.id.text_description;
                                                            if ((TextView) ViewBindings.findChildViewById(view,
                                                                    R.id.text_description) != null) {
                                                                missingId = R.id.text_header_1;
                                                                if ((TextView) ViewBindings.findChildViewById(view,
                                                                        R.id.text_header_1) != null) {
                                                                    missingId = R.id.text_header_2;
                                                                    if ((TextView) ViewBindings.findChildViewById(view,
                                                                            R.id.text_header_2) != null) {
                                                                        missingId = R.id.text_learn_more;
                                                                        TextView textLearnMore = (TextView) ViewBindings.findChildViewById(view,
                                                                                R.id.text_learn_more);
                                                                        if (textLearnMore != null) {
                                                                            missingId = R.id.toolbar;
                                                                            if ((Toolbar) ViewBindings.findChildViewById(view,
                                                                                    R.id.toolbar) != null) {
                                                                                // The root view is cast to RelativeLayout, so the
                                                                                // layout's top element must be one.
                                                                                return new AppBarMenuBinding((RelativeLayout) view, appBar,
                                                                                        badge, buttonPrimary, container, itemCurrentWeight,
                                                                                        itemGoalObjective, itemReminders, itemTargetWeight,
                                                                                        textLearnMore);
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
        // Reached only when some lookup returned null; the resource name of that id makes the
        // message point at the missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dataProvider = Modules.get(DataRequests.class);
        settingsManager = Modules.get(WeightService.class);

        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        // The ViewModel is fetched from this activity's own store with the default key, the same
        // key ViewModelProvider.get(Class) would build, so the BaseState instance is kept across
        // configuration changes.
        ViewModelProvider provider = ViewModelProvider.create(store, factory, getDefaultViewModelCreationExtras());
        KClass modelClass = Reflection.getOrCreateKotlinClass(BaseState.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, so there would be no key to store
        // the ViewModel under.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        weightViewModel = (BaseState) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName),
                modelClass);

        // Each picker gets its own callback object wrapping this activity, and its pendingSave
        // task is set right after, before any picker is shown.
        currentWeightPicker = new FloatPickerViewModel(this, "current_weight", new WeightNewGoalCallbacks(this));
        targetWeightPicker = new FloatPickerViewModel(this, "target_weight", new ToolbarCallback(this, 4));
        currentWeightPicker.pendingSave.pendingTask = new SessionCallbacks(this);
        targetWeightPicker.pendingSave.pendingTask = new MultiActionListener(1, this);

        weightFormatter = Modules.get(UnitsModule.class).getWeightUnit();

        // The header controller reacts to the app bar using two pixel thresholds from resources,
        // one for the scrim and one for the animation, over a fixed header image with white
        // content.
        ToolbarHeaderController headerListener = new TertiaryAppBarHeader(
                ((AppBarMenuBinding) binding).appBar,
                new DelegateCallback(6, this),
                null,
                getResources().getDimensionPixelSize(R.dimen.weight_new_goal_scrim_threshold),
                getResources().getDimensionPixelSize(R.dimen.weight_new_goal_animation_threshold),
                DrawableLoader.getDrawable(R.drawable.img_store_weight_rectangle, this),
                R.color.always_white,
                Collections.emptyList()
        );

        headerListener.setTitle(getString(R.string.new_goal));
        headerListener.setSubtitle(getString(R.string.track_weight));

        ((AppBarMenuBinding) binding).badge.setIcon(DrawableUtils.getTintedDrawableByResId(IconCatalog.getIconResource(9999912), R.color.white, this));
        ((AppBarMenuBinding) binding).badge.setBackgroundColors(getColor(R.color.predefined_purple_gradient_top), getColor(R.color.predefined_purple_gradient_bottom));
        ((AppBarMenuBinding) binding).badge.setStroke(getColor(R.color.foreground_element));

        ((AppBarMenuBinding) binding).subtitle.setTextColor(getColor(ThemeColors.current().colorRes));
        ((AppBarMenuBinding) binding).subtitle.setOnClickListener(new OnboardingClickListener(5, this));

        ((AppBarMenuBinding) binding).menuItem3.setOnClickListener(new ActionClickListener(4, this));
        ((AppBarMenuBinding) binding).menuItem1.setOnClickListener(new MultiClickListener2(4, this));
        ((AppBarMenuBinding) binding).menuItem4.setOnClickListener(new GoalClickListener2(4, this));
        ((AppBarMenuBinding) binding).menuItem2.setOnClickListener(new GoalClickListener(2, this));
        ((AppBarMenuBinding) binding).button.setOnClickListener(new GoalActionClickListener(1, this));

        // Both flags are reset here on every create; only the weights can come in from extras.
        saveRequested = false;
        goalType = GoalObjective.LOSE_WEIGHT;

        // The fetch runs only when no current weight was passed in; its result comes back
        // asynchronously through WeightNewGoalResultListener.
        if (-1f == currentWeight) {
            dataProvider.fetchCurrentWeight(new WeightNewGoalResultListener(this));
        }
    }

    @Override
    public final void onResume() {
        // Descriptions are rebuilt on each resume so they show values changed while the screen was
        // paused.
        super.onResume();
        updateDescriptions();
        // Registered with the weight service only while resumed, matched by the unregister call in
        // onPause.
        settingsManager.register(this);
        MenuItemStyler.addBottomDividers(((AppBarMenuBinding) binding).menuContainer);
    }

    @Override
    public final void onPause() {
        // Unregistered before the superclass pause so no refresh reaches the activity once it is
        // paused.
        settingsManager.unregister(this);
        super.onPause();
    }

    /**
     * Rebuilds every menu description from the fields: current weight, target weight (shown only
     * when the objective is not KEEP_WEIGHT), the objective title and the reminder text; an
     * unknown weight (-1) shows the enter-value prompt instead of a formatted number.
     */
    public final void updateDescriptions() {
        ((AppBarMenuBinding) binding).menuItem1.setDescription(-1f == currentWeight ?
                getString(R.string.enter_value) : weightFormatter.formatOptional(currentWeight, this, LocaleUtils.getLocale(), true));

        // With KEEP_WEIGHT the target row is hidden with GONE, so it also takes no space in the
        // menu list.
        if (GoalObjective.KEEP_WEIGHT.equals(goalType)) {
            ((AppBarMenuBinding) binding).menuItem4.setVisibility(View.GONE);
        } else {
            ((AppBarMenuBinding) binding).menuItem4.setVisibility(View.VISIBLE);
            ((AppBarMenuBinding) binding).menuItem4.setDescription(-1f == targetWeight ?
                    getString(R.string.enter_value) : weightFormatter.formatOptional(targetWeight, this, LocaleUtils.getLocale(), true));
        }

        ((AppBarMenuBinding) binding).menuItem2.setDescription(getString(goalType.titleRes));
        ((AppBarMenuBinding) binding).menuItem3.setDescription(settingsManager.getReminderText(this));
    }

    /**
     * Opens the target picker seeded with the stored target or, if that is unknown, with a
     * suggestion 2 units away from the current weight in the direction of the objective; for
     * example, with a current weight of 80, LOSE_WEIGHT suggests 78 and GAIN_WEIGHT suggests 82.
     */
    public final void showTargetWeightPicker() {
        float targetWeight = this.targetWeight;
        if (-1f == targetWeight) {
            GoalObjective objective = goalType;
            // Without a known current weight a default target is suggested
            if (-1f == currentWeight) {
                // Fixed starting value used when neither weight is known.
                targetWeight = 75f;
            } else {
                if (GoalObjective.LOSE_WEIGHT.equals(objective)) {
                    // Clamped at 0, and the picker opens only for values above 0: with a current
                    // weight of 1.5 and LOSE_WEIGHT the suggestion becomes 0 and no picker is
                    // shown.
                    targetWeight = Math.max(currentWeight - 2f, 0f);
                } else if (GoalObjective.GAIN_WEIGHT.equals(objective)) {
                    targetWeight = Math.max(currentWeight + 2f, 0f);
                } else {
                    // With KEEP_WEIGHT no target applies, so the value is set to -1, which fails
                    // the > 0 check below and no picker opens.
                    com.google.gson.internal.ErrorLogger.log("Keep weight set, but current weight asked. Should not happen!");
                    targetWeight = -1f;
                }
            }
        }

        // Also skips a stored target of 0 or below, not only the unknown case.
        if (targetWeight > 0f) {
            TextItemBinder.TextItemData cardData = new TextItemBinder.TextItemData(
                    getString(R.string.target_weight), getString(R.string.save), true);
            WeightPickerPresenter.PickerData pickerData = WeightGoalUtils.createWeightPickerConfig(weightFormatter, targetWeight);
            targetWeightPicker.setData(new FloatPickerViewModel.ValueState(cardData, pickerData));
            // The picker is shown only by calling save() after setData; the title is the
            // target-weight label and the button is the save label.
            targetWeightPicker.save();
        }
    }

    public final void showCurrentWeightPicker() {
        TextItemBinder.TextItemData cardData = new TextItemBinder.TextItemData(
                getString(R.string.current_weight), getString(R.string.save), true);
        // The picker is configured directly with currentWeight, which is -1 when saveGoal calls
        // this because no current weight is known yet.
        WeightPickerPresenter.PickerData pickerData = WeightGoalUtils.createWeightPickerConfig(weightFormatter, currentWeight);
        currentWeightPicker.setData(new FloatPickerViewModel.ValueState(cardData, pickerData));
        currentWeightPicker.save();
    }

    /**
     * Handles one missing value per call, in a fixed order: the current weight first, then the
     * target (skipped under KEEP_WEIGHT); only when both are known does it pass the weight to the
     * service with a result listener.
     */
    public final void saveGoal() {
        // Set before branching, so it is true whether a picker opens or the save goes through.
        saveRequested = true;

        if (-1f == currentWeight) {
            showCurrentWeightPicker();
        } else if (-1f == targetWeight && !GoalObjective.KEEP_WEIGHT.equals(goalType)) {
            showTargetWeightPicker();
        } else {
            settingsManager.saveTargetWeight(currentWeight, new WeightNewGoalListener(this));
        }
    }

    /**
     * Called through the Refreshable interface and only redraws the descriptions from the current
     * fields.
     */
    @Override
    public final void onRefresh() {
        updateDescriptions();
    }

    @Override
    public final void onItemClick(int requestCode, Object item) {
        // Only request code 1028 is handled, and its item is cast to GoalObjective, so any other
        // type under that code would throw ClassCastException.
        if (1028 == requestCode) {
            GoalObjective newGoal = (GoalObjective) item;
            // The target is cleared when the objective changes or when it becomes KEEP_WEIGHT;
            // choosing LOSE_WEIGHT again while it is already LOSE_WEIGHT keeps the target, while
            // switching to GAIN_WEIGHT resets it to -1.
            if (GoalObjective.KEEP_WEIGHT.equals(newGoal) || !goalType.equals(newGoal)) {
                targetWeight = -1f;
            }
            goalType = newGoal;
            updateDescriptions();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Uses the same keys as handleIntentExtras; the goal objective and saveRequested are not
        // saved.
        outState.putFloat("TARGET_WEIGHT", targetWeight);
        outState.putFloat("CURRENT_WEIGHT", currentWeight);
    }
}
