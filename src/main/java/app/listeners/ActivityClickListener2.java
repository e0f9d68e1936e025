/*
 * Handles clicks for several unrelated screens through one listener, where kind picks the branch
 * and target is the screen, fragment or helper that branch casts to. The branches wire a
 * day-change callback for calorie goal settings, cycle the food camera's flash mode, show a help
 * dialog matched to a goal's type, load the diary entries for a full-screen photo's day, cancel a
 * menu item, open fasting onboarding and open settings. Whoever creates the listener must pair
 * kind and target: a mismatched target fails with ClassCastException only when the click arrives,
 * and any kind below 0 or above 5 runs the settings branch.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.core.Camera;
import androidx.camera.core.ImageCapture;
import androidx.fragment.app.Fragment;

import java.time.LocalDateTime;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import net.dordaren.R;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.data.entities.goals.data.TagGoalData;
import net.dordaren.data.entities.goals.data.TagGroupGoalData;
import net.dordaren.data.entities.goals.data.TextScaleGoalData;
import net.dordaren.view.activities.CaloriesGoalSettingsActivity;
import net.dordaren.view.activities.FastingOnboardingActivity;
import net.dordaren.view.activities.FoodCameraActivity;
import net.dordaren.view.activities.GoalDetailsActivity;
import net.dordaren.view.activities.PhotoFullScreenActivity;
import net.dordaren.view.activities.SettingsActivity;
import net.dordaren.view.custom_views.TextScaleWithScaleBarView;
import net.dordaren.view.fragments.FastingFragment;

import app.analytics.ErrorReporter;
import app.ui.binding.UtilsHelper;
import app.util2.DialogFactory;
import app.util2.GoalHelper;
import ui.binding.FlowTagsBinding;
import app.ui3.MenuAdapter;
import app.ui4.CategoryPicker;
import app.journal.MoreFragment;
import app.goals2.GoalBadge;
import form.FormGroup;

public final class ActivityClickListener2 implements View.OnClickListener {
    /**
     * Branch selector read on every click; values 0 to 5 have their own branch and all others
     * reach the default one.
     */
    public final int kind;
    /**
     * Object the chosen branch casts to; its required type depends on kind.
     */
    public final Object target;

    public ActivityClickListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CaloriesGoalSettingsActivity activity = (CaloriesGoalSettingsActivity) this.target;
                // Only registers a fresh callback for the activity on each click; nothing is shown
                // or changed here directly.
                activity.goalSettingsRepository.setDayChangeListener(new CaloriesGoalCallback(activity));
                return;
            }
            case 1: {
                FoodCameraActivity activity = (FoodCameraActivity) this.target;
                int flashModeIndex = activity.flashModeIndex;
                // Cycles the stored mode 0 to 2, 2 to 1 and 1 back to 0; a value outside these
                // three is left unchanged.
                if (flashModeIndex == 0) {
                    activity.flashModeIndex = 2;
                } else if (flashModeIndex == 2) {
                    activity.flashModeIndex = 1;
                } else if (flashModeIndex == 1) {
                    activity.flashModeIndex = 0;
                }
                // The new mode is written to the activity before it is applied, so the field stays
                // current even when no capture use case exists and the call is skipped.
                ImageCapture imageCapture = activity.imageCapture;
                if (imageCapture != null) {
                    int flashModeIndex2 = activity.flashModeIndex;
                    // The capture checks the mode (screen flash needs a front camera) and applies it.
                    imageCapture.setFlashMode(flashModeIndex2);
                }
                // The icon is refreshed in every case, including when imageCapture is null.
                activity.updateFlashIcon();
                return;
            }
            case 2: {
                GoalDetailsActivity activity = (GoalDetailsActivity) this.target;
                int defaultCode = GoalDetailsActivity.DEFAULT_CODE;
                // The help click is logged before any dialog is built, so it is recorded even for
                // goal types that get no dialog.
                ErrorReporter.logEvent("goal_detail_help_clicked");
                boolean positive = activity.goalBadge.getGoal().isPositive();
                GoalBadge goalBadge = activity.goalBadge;
                // Only tag-group, tag and text-scale goals get a dialog; any other badge type
                // shows nothing after the event is logged.
                if (goalBadge instanceof TagGroupGoalData) {
                    TagGroupWithTags tagGroupWithTags = ((TagGroupGoalData) goalBadge).getTagGroupWithTags();
                    dialogs.AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(activity);
                    builder.setCustomLayout(R.layout.dialog_goal_help_group, false);
                    builder.setPrimaryButtonText(R.string.close);
                    dialogs.AppDialog dialog = new dialogs.AppDialog(builder);
                    // The custom view may be null, in which case the dialog is still shown but
                    // left unfilled.
                    View view2 = dialog.builder.customView;
                    if (view2 != null) {
                        FlowTagsBinding binding = FlowTagsBinding.bind(view2);
                        TextView header = binding.header;
                        // The group preview is given only the group's active tags and color, along
                        // with whether the goal is positive.
                        GoalHelper.showTagsPreview(binding.container, binding.text, tagGroupWithTags.getColor(), tagGroupWithTags.getActiveTags(), positive);
                        // The description view is looked up separately and is optional; if the
                        // layout lacks it, only the header is filled.
                        TextView description = (TextView) UtilsHelper.findViewByIdRecursive(view2, R.id.text_description);
                        if (description != null) {
                            description.setText(activity.getString(R.string.use_group_name_to_mark_your_goal, new Object[]{tagGroupWithTags.getName()}));
                        }
                        header.setText(tagGroupWithTags.getName());
                        header.setTextColor(activity.getColor(tagGroupWithTags.getColor().colorRes));
                    }
                    dialog.show();
                } else if (goalBadge instanceof TagGoalData) {
                    TagGroupWithTags tagGroupWithTags2 = ((TagGoalData) goalBadge).getTagGroupWithTags();
                    Tag tag = ((TagGoalData) activity.goalBadge).getTag();
                    dialogs.AppDialog.DialogBuilder builder2 = DialogFactory.createBaseDialogBuilder(activity);
                    builder2.setCustomLayout(R.layout.dialog_goal_help_group, false);
                    builder2.setPrimaryButtonText(R.string.close);
                    dialogs.AppDialog dialog2 = new dialogs.AppDialog(builder2);
                    View view3 = dialog2.builder.customView;
                    if (view3 != null) {
                        FlowTagsBinding binding2 = FlowTagsBinding.bind(view3);
                        TextView header2 = binding2.header;
                        // Same help layout as the group case, but all tags in order are passed
                        // along with the goal tag's name and icon.
                        GoalHelper.showSelectedTags(binding2.container, binding2.text, tagGroupWithTags2.getColor(), tagGroupWithTags2.getOrderedTags(), tag.getName(), tag.getIconId(), positive);
                        TextView description2 = (TextView) UtilsHelper.findViewByIdRecursive(view3, R.id.text_description);
                        if (description2 != null) {
                            description2.setText(activity.getString(R.string.use_tag_name_in_group_name_to_mark_your_goal, new Object[]{tag.getName(), tagGroupWithTags2.getName()}));
                        }
                        header2.setText(tagGroupWithTags2.getName());
                        header2.setTextColor(activity.getColor(tagGroupWithTags2.getColor().colorRes));
                    }
                    dialog2.show();
                } else if (goalBadge instanceof TextScaleGoalData) {
                    TextScaleGoalData textScaleGoalData = (TextScaleGoalData) goalBadge;
                    TextScaleWithValues textScaleWithValues = textScaleGoalData.getTextScaleWithValues();
                    List<TextScaleValue> constrainedValues = textScaleGoalData.getConstrainedValues();
                    boolean positive2 = textScaleGoalData.getGoal().isPositive();
                    dialogs.AppDialog.DialogBuilder builder3 = DialogFactory.createBaseDialogBuilder(activity);
                    builder3.setCustomLayout(R.layout.dialog_goal_help_scale, false);
                    builder3.setPrimaryButtonText(R.string.close);
                    dialogs.AppDialog dialog3 = new dialogs.AppDialog(builder3);
                    View view4 = dialog3.builder.customView;
                    // The labeled block lets a fully bound layout break out early; falling through
                    // to the throw means a required view was missing.
                    bindScale: {
                        if (view4 != null) {
                            // missingId is advanced before each lookup, so it names the first view
                            // not found: a layout with ticks and header but no scale reports the
                            // scale ID.
                            int missingId = R.id.container_ticks;
                            LinearLayout linearLayout4 = (LinearLayout) UtilsHelper.findViewByIdRecursive(view4, R.id.container_ticks);
                            if (linearLayout4 != null) {
                                missingId = R.id.header;
                                TextView textView = (TextView) UtilsHelper.findViewByIdRecursive(view4, R.id.header);
                                if (textView != null) {
                                    missingId = R.id.scale;
                                    TextScaleWithScaleBarView textScaleWithScaleBarView = (TextScaleWithScaleBarView) UtilsHelper.findViewByIdRecursive(view4, R.id.scale);
                                    if (textScaleWithScaleBarView != null) {
                                        missingId = R.id.text_description;
                                        TextView textView2 = (TextView) UtilsHelper.findViewByIdRecursive(view4, R.id.text_description);
                                        if (textView2 != null) {
                                            LinearLayout linearLayout3 = (LinearLayout) view4;
                                            GoalHelper.showScaleProgress(textScaleWithScaleBarView, linearLayout4, textScaleWithValues, constrainedValues, positive2);
                                            textView2.setText(activity.getString(R.string.use_scale_name_to_mark_your_goal, new Object[]{textScaleWithValues.getName()}));
                                            textView.setText(textScaleWithValues.getName());
                                            textView.setTextColor(activity.getColor(textScaleWithValues.getColor().colorRes));
                                            break bindScale;
                                        }
                                    }
                                }
                            }
                            // Unlike the group and tag cases, a missing view here aborts the click
                            // with an exception and the dialog is not shown; a null custom view
                            // skips binding entirely.
                            throw new NullPointerException("Missing required view with ID: ".concat(view4.getResources().getResourceName(missingId)));
                        }
                    }
                    dialog3.show();
                }
                return;
            }
            case 3: {
                PhotoFullScreenActivity activity = (PhotoFullScreenActivity) this.target;
                LocalDateTime localDateTime = activity.dateTime;
                ErrorReporter.logEvent("photo_show_entry_clicked");
                // The photo form's group comes from the asset cache and is handed to the result
                // listener together with the photo's date-time.
                FormGroup dayEntryFormGroup = activity.assetCache.getPhotoForm().getFormGroup();
                // Only the photo's local date is requested, as a one-element list; what is done
                // with the entries is left to DayEntryResultListener.
                activity.entryRepository.loadDayEntriesForDates(Collections.singletonList(localDateTime.toLocalDate()), new DayEntryResultListener(activity, localDateTime, dayEntryFormGroup));
                return;
            }
            case 4:
                ((MenuAdapter.MenuItemListener) this.target).onCancel();
                return;
            case 5: {
                // Reaches the fragment through the picker's own listener, whose target must be a
                // FastingFragment or the cast fails.
                Fragment fragment = (FastingFragment) ((CategoryPicker) this.target).listener.target;
                fragment.startActivity(new Intent(fragment.getContext(), FastingOnboardingActivity.class));
                return;
            }
            default: {
                MoreFragment moreFragment = (MoreFragment) this.target;
                // Settings is started through the fragment's launcher so its result returns to
                // that launcher's callback; the event is logged only after the launch call
                // returns.
                moreFragment.colorModeLauncher.launch(new Intent(moreFragment.getContext(), SettingsActivity.class));
                ErrorReporter.logEvent("more_settings_clicked");
                return;
            }
        }
    }
}
