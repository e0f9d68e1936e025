/*
 * Shows a preview of a goal built from a GoalDescription passed in the launch extras, and creates
 * that goal when the user confirms. The description arrives through handleIntentExtras and is
 * checked in onScreenReady. onCreate uses it to set up the header, badge, frequency pickers,
 * reminder switch and buttons. On each resume, updateGoalViews redraws the texts, reminder row,
 * primary button state and card preview from the same object, and edits such as a reminder time
 * chosen in the time picker sheet are written straight into it. saveGoal hands the description to
 * GoalsService and returns the new goal's id to the caller, while onSaveInstanceState writes the
 * description back under the extras' keys.
 */
package net.dordaren.view.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.shawnlin.numberpicker.NumberPicker;

import app.analytics.ErrorReporter;
import billing.PremiumService;
import ui.binding.SettingsScreenBinding;
import ui.binding.TagGroupCardBinding;
import app.callback.ResultListener;
import app.di2.Modules;
import goal.GoalDescription;
import graphics.DrawableLoader;
import app.store.DateTimeValue;
import org.parceler.Parcels;
import app.navigation.TimePickerSheet;
import app.listeners.CreateGoalClickListener2;
import app.listeners.GoalResultCallback2;
import app.listeners.GoalTagResultListener;
import app.listeners.PinProtectedActivity;
import app.listeners.ActivityClickListener5;
import app.listeners.ReminderToggleListener;
import app.listeners.CreateGoalClickListener;
import app.listeners.ResultDispatchListener;
import app.listeners.ActivityClickListener4;
import app.core2.CardHeader;
import app.core2.GoalsService;
import app.ui.state.LegacyTimeState;
import app.util2.DateFormats;
import app.util2.DrawableUtils;
import app.util2.GoalHelper;
import app.util2.ThemeColors;
import app.util2.ViewUtils;
import app.ui4.GoalCardPresenter;
import app.ui4.NotificationPermissionRequest;
import app.ui4.ToolbarConfig;

import java.time.LocalTime;
import java.util.Collections;

import net.dordaren.R;
import net.dordaren.data.entities.IconCatalog;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.GoalFrequencyConstraint;
import net.dordaren.data.entities.goals.descriptions.NewTagGoalDescription;
import net.dordaren.data.entities.goals.descriptions.NewTextScaleGoalDescription;
import net.dordaren.view.custom_views.BadgeView;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;
import net.dordaren.view.custom_views.RectangleButton;

/**
 * Its binding type is SettingsScreenBinding, built by createBinding. It is also the listener for
 * times chosen in TimePickerSheet, which are handled in onTimeSelected.
 */
public class CreateNewGoalActivity extends PinProtectedActivity<SettingsScreenBinding> implements TimePickerSheet.OnTimeSelectedListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Looked up through Modules in onCreate. Its only uses here are createGoal and hasGoals, both
     * answered through callbacks.
     */
    public GoalsService goalManager;
    public ToolbarConfig headerController;
    /**
     * Source of the fallback ThemeColors, getDetailsView(), used by both onCreate and
     * updateGoalViews whenever the description has no color of its own.
     */
    public CardHeader defaultColors;

    /**
     * Read from the extras, defaulting to false, and passed unchanged to
     * GoalHelper.setupFrequencyPickers.
     */
    public boolean shouldUseOnlyDefaultConstraint;
    /**
     * The single model for the screen. Every view is drawn from it and edits such as the reminder
     * time write straight into it, so it is what saveGoal sends and what onSaveInstanceState
     * stores.
     */
    public GoalDescription goalDescription;

    /**
     * Created in onCreate with its binding set to the card preview sub-binding. updateGoalViews
     * rebinds it with a fresh GoalPreview on each resume.
     */
    public GoalCardPresenter cardPreviewPresenter;

    public PremiumService premiumChecker;
    /**
     * Registered in onCreate, because AndroidX only accepts registration before the activity is
     * started.
     */
    public ActivityResultLauncher activityResultLauncher;
    public NotificationPermissionRequest lifecycleHelper;
    public Handler mainHandler;
    /**
     * Obtained from ViewModelProvider, so the same instance is handed back across configuration
     * changes of this activity.
     */
    public LegacyTimeState viewModel;

    @Override
    public final void handleIntentExtras(Bundle extras) {
        // The key matches the one onSaveInstanceState writes, so a saved bundle has the same shape
        // as the launch extras. Validity is checked later in onScreenReady, not here.
        goalDescription = Parcels.unwrap(extras.getParcelable("NEW_GOAL_DESCRIPTION"));
        // An absent flag reads as false.
        shouldUseOnlyDefaultConstraint = extras.getBoolean("SHOULD_USE_ONLY_DEFAULT_CONSTRAINT_TYPE", false);
    }

    @Override
    public final void onScreenReady() {
        // A null or invalid description ends the screen: the error is reported and finish() is
        // called, and nothing follows it in this method.
        if (goalDescription == null || !goalDescription.isValid()) {
            ErrorReporter.report(new RuntimeException("New goal description is not valid. Should not happen!"));
            finish();
        }
    }

    @Override
    public final String getScreenName() {
        return "CreateNewGoalActivity";
    }

    /**
     * Creation is asynchronous. The activity finishes only once the listener receives the created
     * Goal, setting result code 101 with the goal's id under GOAL_ID. If onResult is never called,
     * the screen stays open.
     */
    public final void saveGoal() {
        goalManager.createGoal(goalDescription, new ResultListener<Goal>() {
            @Override
            public final void onResult(Goal goal) {
                Intent intent = new Intent();
                intent.putExtra("GOAL_ID", goal.getId());
                CreateNewGoalActivity.this.setResult(101, intent);
                CreateNewGoalActivity.this.finish();
            }
        });
    }

    public final void updateGoalViews() {
        // The name is computed once and used for both the toolbar subtitle and versionLabel.
        String goalName = goalDescription.getGoalName(this);
        headerController.setSubtitle(goalName);
        binding.versionLabel.setText(goalName);
        updateRemindersView();

        // Disabled on every refresh before the Boolean below is delivered. In the third branch,
        // that delivery waits for hasGoals to answer.
        binding.proButton.setEnabled(false);

        ResultListener<Boolean> goalTagResultListener = new GoalTagResultListener(this);

        // The listener gets exactly one Boolean: false for a subscriber, true when the description
        // is tied to a premium entity, otherwise whatever ResultDispatchListener forwards from
        // hasGoals. Subscription is checked first, so a subscriber gets false even for a
        // premium-tied description.
        if (premiumChecker.isSubscribed()) {
            goalTagResultListener.onResult(false);
        } else if (goalDescription.isAssociatedWithPremiumEntity()) {
            goalTagResultListener.onResult(true);
        } else {
            goalManager.hasGoals(new ResultDispatchListener(0, goalTagResultListener));
        }

        // The casts below rely on isTagRelated and isTextScaleRelated holding only for
        // NewTagGoalDescription and NewTextScaleGoalDescription; any other subtype would throw
        // ClassCastException. If none of the three checks holds, version1 and versionLabel3 keep
        // their previous text.
        if (goalDescription.isTagRelated()) {
            binding.version1.setText(getString(R.string.set_frequency_for_the_tag_name, goalDescription.getAssociatedEntityName(this)));
            binding.versionLabel3.setText(getString(R.string.use_tag_name_in_group_name_to_mark_your_goal, goalDescription.getAssociatedEntityName(this), ((NewTagGoalDescription) goalDescription).getAssociatedTagGroupName(this)));
        } else if (goalDescription.isTagGroupRelated()) {
            binding.version1.setText(getString(R.string.set_frequency_for_the_group_name, goalDescription.getAssociatedEntityName(this)));
            binding.versionLabel3.setText(getString(R.string.use_group_name_to_mark_your_goal, goalDescription.getAssociatedEntityName(this)));
        } else if (goalDescription.isTextScaleRelated()) {
            NewTextScaleGoalDescription textScaleGoalDescription = (NewTextScaleGoalDescription) goalDescription;

            // Builds the heading with a colon, then a line break, then the scale values of
            // interest on the following line.
            binding.version1.setText(getString(R.string.string_with_colon, getString(R.string.set_frequency_for_the_values)) + "\n" + textScaleGoalDescription.getScaleValuesOfInterest(this));

            binding.versionLabel3.setText(getString(R.string.use_scale_name_to_mark_your_goal, goalDescription.getAssociatedEntityName(this)));
        }

        ThemeColors color = goalDescription.getColor();
        // Same fallback as in onCreate, so the card preview and the badge use one color.
        if (color == null) color = defaultColors.getDetailsView();

        // A new preview is built on every call, never archived, and carries the live description,
        // so earlier edits appear on the next resume.
        GoalCardPresenter.GoalPreview preview = new GoalCardPresenter.GoalPreview(0);
        preview.goalDescription = goalDescription;
        preview.color = color;
        preview.isArchived = false;
        cardPreviewPresenter.bind(preview);
    }

    public final void updateRemindersView() {
        // The reminder row and its divider are shown only while reminders are on. When reminders
        // are off, both are GONE and take no space.
        boolean areRemindersEnabled = goalDescription.getCommonDescription().isAreRemindersEnabled();

        binding.menuItem.setVisibility(areRemindersEnabled ? View.VISIBLE : View.GONE);
        binding.divider.setVisibility(areRemindersEnabled ? View.VISIBLE : View.GONE);

        LocalTime time = goalDescription.getCommonDescription().getReminderTime();
        // The description is set even while the row is hidden, so it already shows the current
        // time when reminders are switched on.
        binding.menuItem.setDescription(DateFormats.formatTime(this, time));
    }

    @Override
    public final void onTimeSelected(LocalTime selectedTime, int requestCode, DateTimeValue payload) {
        // Only callbacks with request code 1033 change the reminder time. Any other code is
        // ignored, and nothing is redrawn or logged.
        if (1033 == requestCode) {
            goalDescription.getCommonDescription().setReminderTime(selectedTime);
            updateRemindersView();

            ErrorReporter.logEvent("goal_create_new_reminder_time_changed");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Everything below dereferences binding and goalDescription without a null check, so both
        // must be set by the time super.onCreate returns.
        super.onCreate(savedInstanceState);

        // Services are fetched here, before any of them is used in this method or later in
        // onResume.
        defaultColors = Modules.get(CardHeader.class);
        goalManager = Modules.get(GoalsService.class);
        premiumChecker = Modules.get(PremiumService.class);
        ViewModelProvider provider = new ViewModelProvider(this);
        viewModel = provider.get(LegacyTimeState.class);
        ActivityResultContracts.StartActivityForResult resultContract = new ActivityResultContracts.StartActivityForResult();
        activityResultLauncher = registerForActivityResult(resultContract, new com.google.gson.internal.PickerAndSettingsCallbacks(1, this));

        // The header image resource is read from the description and turned into a Drawable by
        // DrawableLoader, for ToolbarConfig.
        int imageHeaderResId = goalDescription.getHeaderImageResId();

        // The two pixel thresholds come from dimension resources and the list of extra items is
        // empty. The title set next stays fixed, while updateGoalViews sets the subtitle on each
        // resume.
        headerController = new ToolbarConfig(binding.appbar, new com.google.gson.internal.BackDialogAndTipCallbacks(1, this), null,
                getResources().getDimensionPixelSize(R.dimen.create_new_goal_scrim_threshold),
                getResources().getDimensionPixelSize(R.dimen.create_new_goal_animation_threshold),
                DrawableLoader.getDrawable(imageHeaderResId, this),
                R.color.always_white,
                Collections.emptyList());
        headerController.setTitle(getString(R.string.new_goal));

        // Tag and tag-group goals show version2 and hide versionLabel2, while scale goals do the
        // reverse and put the scale name into versionLabel2. Any other kind of description keeps
        // the layout's own visibility for these views.
        if (goalDescription.isTagRelated() || goalDescription.isTagGroupRelated()) {
            binding.version2.setVisibility(View.VISIBLE);
            binding.versionLabel.setVisibility(View.VISIBLE);
            binding.versionLabel2.setVisibility(View.GONE);
        } else if (goalDescription.isTextScaleRelated()) {
            binding.version2.setVisibility(View.GONE);
            binding.versionLabel.setVisibility(View.VISIBLE);
            binding.versionLabel2.setVisibility(View.VISIBLE);
            binding.versionLabel2.setText(getString(R.string.goal_for_scale_name, goalDescription.getAssociatedEntityName(this)));
        }

        ThemeColors color = goalDescription.getColor();
        if (color == null) color = defaultColors.getDetailsView();

        // Dark and light modes swap the two shades. In dark mode primary is colorRes and accent is
        // secondaryColorRes; in light mode primary is secondaryColorRes and accent is colorRes.
        int primaryColor = ViewUtils.isDarkMode(this) ? getColor(color.colorRes) : getColor(color.secondaryColorRes);
        int accentColor = ViewUtils.isDarkMode(this) ? getColor(color.secondaryColorRes) : getColor(color.colorRes);

        // The description's icon id is mapped through IconCatalog and tinted white before it is
        // placed on the badge.
        Drawable drawable = DrawableUtils.getTintedDrawableByResId(IconCatalog.getIconResource(goalDescription.getIconId()), R.color.white, this);
        binding.badgeSettings.setIcon(drawable);
        binding.badgeSettings.setBackgroundColors(primaryColor, accentColor);
        binding.badgeSettings.setStroke(getColor(R.color.foreground_element));

        binding.icon.setOnClickListener(new CreateGoalClickListener2(this));

        GoalFrequencyConstraint frequencyConstraint = goalDescription.getFrequencyConstraint();

        GoalResultCallback2 callback = new GoalResultCallback2(this, 0);
        // Both pickers start from the description's current frequency constraint.
        // shouldUseOnlyDefaultConstraint and a GoalResultCallback2 wrapping this activity are
        // handed to GoalHelper along with them.
        GoalHelper.setupFrequencyPickers(frequencyConstraint, binding.picker1, binding.picker2, shouldUseOnlyDefaultConstraint, callback);

        // The switch takes its starting state from the description before the listener is
        // attached, so this initial setChecked does not go through ReminderToggleListener.
        binding.toggle.setChecked(goalDescription.getCommonDescription().isAreRemindersEnabled());
        binding.toggle.setOnCheckedChangeListener(new ReminderToggleListener(this));

        binding.menuItem.setOnClickListener(new CreateGoalClickListener(0, this));

        binding.proButton.setText(R.string.start_goal);
        binding.proButton.setOnClickListener(new ActivityClickListener4(0, this));
        binding.proButton.setOnPremiumClickListener(new ActivityClickListener5(0, this));
        // Starts disabled, and updateGoalViews disables it again on each resume before the premium
        // answer arrives.
        binding.proButton.setEnabled(false);

        cardPreviewPresenter = new GoalCardPresenter(null);
        // The presenter is created without a binding and given the card preview binding through
        // its field, before its first bind in updateGoalViews.
        cardPreviewPresenter.binding = binding.layoutTag;

        lifecycleHelper = new NotificationPermissionRequest(this, false);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onDestroy() {
        // The helper is reset before super.onDestroy, while the activity is still fully alive.
        lifecycleHelper.reset();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs after onCreate and again each time the screen comes back to the front, so the whole
        // display is redrawn from goalDescription. It depends on headerController and
        // cardPreviewPresenter having been created in onCreate.
        updateGoalViews();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saves the description with any edits made on this screen, under the same keys
        // handleIntentExtras reads.
        super.onSaveInstanceState(outState);
        outState.putParcelable("NEW_GOAL_DESCRIPTION", Parcels.wrap(goalDescription));
        outState.putBoolean("SHOULD_USE_ONLY_DEFAULT_CONSTRAINT_TYPE", shouldUseOnlyDefaultConstraint);
    }

    @Override
    public final SettingsScreenBinding createBinding() {
        // Inflated without a parent; the root is later cast to RelativeLayout for the binding.
        View view = getLayoutInflater().inflate(R.layout.activity_create_new_goal, null, false);
        // Each required child is looked up in turn; the id of the first missing one is reported
        int id = R.id.app_bar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar);
        if (appBar != null) {
            id = R.id.badge;
            BadgeView badge = (BadgeView) ViewBindings.findChildViewById(view, R.id.badge);
            if (badge != null) {
                id = R.id.collapsing_toolbar;
                // Some children, such as this one, are only checked for presence and are not kept
                // in the binding.
                if ((CollapsingToolbarLayout) ViewBindings.findChildViewById(view, R.id.collapsing_toolbar) != null) {
                    id = R.id.divider_reminders;
                    View dividerReminders = ViewBindings.findChildViewById(view, R.id.divider_reminders);
                    if (dividerReminders != null) {
                        id = R.id.header_disappearing;
                        if ((HeaderView) ViewBindings.findChildViewById(view, R.id.header_disappearing) != null) {
                            id = R.id.icon_arrow_stable;
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.icon_arrow_stable) != null) {
                                id = R.id.icon_edit;
                                CircleButton iconEdit = (CircleButton) ViewBindings.findChildViewById(view, R.id.icon_edit);
                                if (iconEdit != null) {
                                    id = R.id.image_header;
                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.image_header) != null) {
                                        id = R.id.layout_card_preview;
                                        View cardPreviewView = ViewBindings.findChildViewById(view, R.id.layout_card_preview);
                                        if (cardPreviewView != null) {
                                            // The card preview child is wrapped in its own
                                            // TagGroupCardBinding, which is passed as one field of
                                            // the outer binding.
                                            TagGroupCardBinding cardPreview = TagGroupCardBinding.bind(cardPreviewView);
                                            id = R.id.menu_item_reminders;
                                            MenuItemView menuItemReminders = (MenuItemView) ViewBindings.findChildViewById(view,
                                                    R.id.menu_item_reminders);
                                            if (menuItemReminders != null) {
                                                id = R.id.picker_frequency_number;
                                                NumberPicker pickerFrequencyNumber = (NumberPicker) ViewBindings.findChildViewById(view,
                                                        R.id.picker_frequency_number);
                                                if (pickerFrequencyNumber != null) {
                                                    id = R.id.picker_frequency_text;
                                                    NumberPicker pickerFrequencyText = (NumberPicker) ViewBindings.findChildViewById(view,
                                                            R.id.picker_frequency_text);
                                                    if (pickerFrequencyText != null) {
                                                        id = R.id.primary_button;
                                                        RectangleButton primaryButton = (RectangleButton) ViewBindings.findChildViewById(view,
                                                                R.id.primary_button);
                                                        if (primaryButton != null) {
                                                            id = R.id.scroll_view;
                                                            if ((NestedScrollView) ViewBindings.findChildViewById(view,
                                                                    R.id.scroll_view) != null) {
                                                                id = R.id.switch_reminders;
                                                                SwitchMaterial switchReminders = (SwitchMaterial) ViewBindings.findChildViewById(view,
                                                                        R.id.switch_reminders);
                                                                if (switchReminders != null) {
                                                                    id = R.id.text_frequency;
                                                                    TextView textFrequency = (TextView) ViewBindings.findChildViewById(view,
                                                                            R.id.text_frequency);
                                                                    if (textFrequency != null) {
                                                                        id = R.id.text_header_1;
                                                                        TextView textHeader1 = (TextView) ViewBindings.findChildViewById(view,
                                                                                R.id.text_header_1);
                                                                        if (textHeader1 != null) {
                                                                            id = R.id.text_header_2;
                                                                            TextView textHeader2 = (TextView) ViewBindings.findChildViewById(view,
                                                                                    R.id.text_header_2);
                                                                            if (textHeader2 != null) {
                                                                                id = R.id.text_header_3;
                                                                                TextView textHeader3 = (TextView) ViewBindings.findChildViewById(view,
                                                                                        R.id.text_header_3);
                                                                                if (textHeader3 != null) {
                                                                                    id = R.id.text_mark_your_goal;
                                                                                    TextView textMarkYourGoal = (TextView) ViewBindings.findChildViewById(view,
                                                                                            R.id.text_mark_your_goal);
                                                                                    if (textMarkYourGoal != null) {
                                                                                        id = R.id.text_reminders_description;
                                                                                        if ((TextView) ViewBindings.findChildViewById(view,
                                                                                                R.id.text_reminders_description) != null) {
                                                                                            id = R.id.text_reminders_title;
                                                                                            if ((TextView) ViewBindings.findChildViewById(view,
                                                                                                    R.id.text_reminders_title) != null) {
                                                                                                id = R.id.toolbar;
                                                                                                if ((Toolbar) ViewBindings.findChildViewById(view,
                                                                                                        R.id.toolbar) != null) {
                                                                                                    // Reached only when every lookup above found its
                                                                                                    // view. The sixteen arguments are the root plus the
                                                                                                    // fifteen views that are kept.
                                                                                                    return new SettingsScreenBinding((RelativeLayout) view, appBar,
                                                                                                            badge, dividerReminders, iconEdit, cardPreview, menuItemReminders,
                                                                                                            pickerFrequencyNumber, pickerFrequencyText, primaryButton, switchReminders,
                                                                                                            textFrequency, textHeader1, textHeader2, textHeader3, textMarkYourGoal);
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
                        }
                    }
                }
            }
        }
        // id still holds the id of the first missing view; for example, it is R.id.badge when
        // app_bar was found but badge was not. Its resource name goes into the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
