/*
 * Builds the app's dialogs from string, color and drawable resources and wires caller-supplied
 * callbacks to their buttons and views; one method returns a DatePickerDialog and one returns a
 * bare DialogBuilder. Most confirmation dialogs start from createBaseDialogBuilder, set button
 * texts and callbacks on the builder, and then hand it to buildCustomDialog, which inflates
 * dialog_custom and fills in title, description and icon. In each method here, button texts and
 * callbacks are placed on the builder before the AppDialog is constructed from it. Dialogs with
 * their own layouts look up child views in a nested chain, updating missingId before each lookup
 * so that a missing view ends in a NullPointerException naming that resource. The edit dialogs
 * read their input back from the custom view's edit_text through getEnteredInteger and
 * submitEnteredText.
 */
package app.util2;

import android.content.res.ColorStateList;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import app.listeners.ActivityClickHandler;
import app.listeners.DelayedActionRunnable;
import app.listeners.MainClickListener;
import app.listeners.MenuClickListener;
import app.listeners.MiscClickHandler;
import app.listeners.MultiCallbackHandler;
import app.listeners.MultiClickListener3;
import app.listeners.PinProtectedActivity;

import app.ui3.ActionClickListener3;
import app.ui3.DetailAdapter;
import app.ui3.SimpleTextWatcher;

import ui.binding.PremiumPromoBinding;
import ui.binding.StoreCardBinding;

import app.ui4.CheckableGroup;
import app.ui4.ClickHandler;
import app.ui4.ClickRouter;
import app.ui4.DismissHandler;
import app.ui4.EntryDetailsHolder;
import app.ui4.RangeTextWatenter;
import app.ui4.RangeValidator;
import app.ui4.ScreenState;

import app.callback.ActionCallback;
import app.callback.Refreshable;
import app.callback.ResultListener;

import app.ui.DelegateCallback;
import app.ui.ObjectCallback;
import app.ui.SettingsClickListener;

import app.goals.GoalObjective;
import app.goals2.GoalBadge;
import app.goals2.ActionHandler;
import backup.RestoreScaleSelectionListener;
import app.model2.Emoji;
import app.model2.Unit;
import app.html.EmojiText;
import app.store.EntityItem;
import app.store.MoodItemType;
import form.FormEntryType;
import form.FormGroup;
import app.achievements.DaysAchievement;
import actions.DismissAction;
import graphics.DrawableLoader;
import app.text.StringFormatter;

import com.google.gson.internal.ErrorLogger;
import com.google.gson.internal.ResourceAppender;
import com.google.gson.internal.TextJoiner;
import com.google.gson.internal.HolderClickListener;

import dialogs.AppDialog;
import dialogs.AppDialog.DialogBuilder;

import net.dordaren.R;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.IconCatalog;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.StoreItemWithFlag;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.custom_views.BadgeView;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.DaysInRowBadgeView;
import net.dordaren.view.custom_views.GoalSuccessWeekBadgeView;
import net.dordaren.view.custom_views.RectangleButton;
import net.dordaren.view.custom_views.StoreBigCardView;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

/**
 * Holds only static factory methods and one callback interface; it has no fields, so nothing is
 * shared between calls.
 */
public final class DialogFactory {

	/**
	 * laterCallback is wired both to the tertiary button and to the builder's cancelListener, so
	 * cancelling the dialog is handled the same way as choosing the later option.
	 */
	public static AppDialog buildNotBackedUpDialog(Context context, ActionCallback backupNowRunnable, ActionCallback laterCallback) {
		DialogBuilder builder = createBaseDialogBuilder(context);
		builder.setPrimaryButtonText(R.string.backup_verb);
		builder.setTertiaryButtonText(R.string.cancel);
		builder.primaryCallback = v -> backupNowRunnable.onAction();
		builder.tertiaryCallback = v -> laterCallback.onAction();
		builder.cancelListener = dialog -> laterCallback.onAction();

		// The body is two strings separated by a blank line ("\n\n").
		return buildCustomDialog(builder, context,
				context.getString(R.string.your_journal_is_not_backed_up),
				context.getString(R.string.no_backup_for_while) + "\n\n" + context.getString(R.string.turn_on_automatic_backups_description),
				R.color.dialog_yellow, R.drawable.pic_dialog_book, null);
	}

	/**
	 * Uses a plain DialogBuilder rather than createBaseDialogBuilder, so the dialog_background
	 * color is not applied to this dialog.
	 */
	public static AppDialog buildPhotoPickerDialog(PinProtectedActivity activity, Runnable onGalleryRunnable, Runnable onTakePhotoRunnable) {
		DialogBuilder builder = new DialogBuilder(activity);
		builder.setCustomLayout(R.layout.dialog_photo_picker, false);
		AppDialog dialog = new AppDialog(builder);

		View customView = dialog.builder.customView;
		if (customView != null) {
			// missingId always holds the id being looked up next. If a lookup returns null, the
			// exception below names that view.
			int missingId = R.id.open_gallery;
			View openGallery = (LinearLayout) ViewBindings.findChildViewById(customView, R.id.open_gallery);
			if (openGallery != null) {
				missingId = R.id.take_photo;
				View takePhoto = (LinearLayout) ViewBindings.findChildViewById(customView, R.id.take_photo);
				if (takePhoto != null) {
					LinearLayout rootLayout = (LinearLayout) customView;
					// Each option gets its own listener, built from the dialog and the runnable
					// for that option.
					openGallery.setOnClickListener(new DialogDismissClickListener2(dialog, onGalleryRunnable));

					takePhoto.setOnClickListener(new DialogDismissClickListener2(dialog, onTakePhotoRunnable));
					return dialog;
				}
			}
			// Reached only when open_gallery or take_photo is absent. If customView itself is
			// null, neither listener is attached and the dialog is returned as is.
			String resourceName = customView.getResources().getResourceName(missingId);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		return dialog;
	}

	/**
	 * Only the tertiary button has a callback. The primary close button has none set here.
	 */
	public static AppDialog buildUnsupportedFormatDialog(PinProtectedActivity activity) {
		DialogBuilder builder = createBaseDialogBuilder(activity);
		builder.setPrimaryButtonText(R.string.close);
		builder.setTertiaryButtonText(R.string.learn_more);
		// The numeric argument selects which link LinkOpener opens; this dialog passes 10.
		builder.tertiaryCallback = dialog -> LinkOpener.openLink(10, activity);

		// Passing null as the description makes buildCustomDialog hide the description view,
		// because TextUtils.isEmpty treats null as empty.
		return buildCustomDialog(builder, activity,
				activity.getString(R.string.file_format_is_not_supported),
				null,
				R.color.dialog_red, R.drawable.pic_dialog_cone, null);
	}

	/**
	 * Only the primary button has a callback; cancel has none set here. The body consists of a
	 * warning sentence, then two bold lines comparing the entry counts of the current backup and
	 * the new backup.
	 */
	public static AppDialog buildReplaceBackupDialog(Context context, int currentBackupEntries, int newBackupEntries, ActionCallback onRestoreListener) {
		DialogBuilder builder = createBaseDialogBuilder(context);
		builder.setPrimaryButtonText(R.string.replace);
		builder.setTertiaryButtonText(R.string.cancel);
		builder.primaryCallback = v -> onRestoreListener.onAction();

		// The trailing "\n" combines with the "\n" that TextUtils.concat adds below, which leaves
		// a blank line between the warning and the counts.
		String description = context.getString(R.string.restore_with_smaller_backup) + "\n";

		// The count is passed twice to getQuantityString: once to pick the plural form and once as
		// the format argument. For example, 120 entries selects the plural form and also formats
		// 120 into the text.
		SpannableString currentBackupText = new SpannableString(
				context.getString(R.string.string_with_colon, context.getString(R.string.current_backup)) + " "
						+ context.getResources().getQuantityString(R.plurals.entries_plural, currentBackupEntries, currentBackupEntries));
		// The bold span covers the whole line, both label and count. TextUtils.concat keeps spans,
		// so the styling survives the join below.
		currentBackupText.setSpan(new StyleSpan(Typeface.BOLD), 0, currentBackupText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		SpannableString newBackupText = new SpannableString(
				context.getString(R.string.string_with_colon, context.getString(R.string.new_backup)) + " "
						+ context.getResources().getQuantityString(R.plurals.entries_plural, newBackupEntries, newBackupEntries));
		newBackupText.setSpan(new StyleSpan(Typeface.BOLD), 0, newBackupText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		return buildCustomDialog(builder, context,
				context.getString(R.string.read_carefully),
				TextUtils.concat(description, "\n", currentBackupText, "\n", newBackupText),
				R.color.dialog_yellow, R.drawable.pic_dialog_warning, null);
	}

	/**
	 * The body is built in this order: the replace warning, a blank line, a bold details label,
	 * the formatted creation time, and finally a line with the entry count and file size.
	 */
	public static AppDialog buildRestoreBackupDialog(Context context, LocalDateTime createdAt, int numberOfEntries, long fileSizeBytes, ActionCallback confirmedRunnable) {
		DialogBuilder builder = createBaseDialogBuilder(context);
		builder.setPrimaryButtonText(R.string.restore);
		builder.setTertiaryButtonText(R.string.cancel);
		builder.primaryCallback = v -> confirmedRunnable.onAction();

		String title = context.getString(R.string.restore_backup_questionmark);

		SpannableString description1 = new SpannableString(context.getString(R.string.string_with_colon, context.getString(R.string.details)));
		description1.setSpan(new StyleSpan(Typeface.BOLD), 0, description1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		String description2 = context.getString(R.string.dialog_backup_will_replace_current_entries);
		String description3 = DateFormats.formatDateTime(createdAt);
		// sb gathers the last line. For 42 entries it holds the colon-formatted entries label, a
		// space, 42, ", ", the colon-formatted size label, a space and the formatted file size.
		StringBuilder sb = new StringBuilder();
		StringFormatter.appendFormatted(context, R.string.string_with_colon, new Object[]{context.getString(R.string.entries)}, sb, " ");
		sb.append(numberOfEntries);
		sb.append(", ");
		StringFormatter.appendFormatted(context, R.string.string_with_colon, new Object[]{context.getString(R.string.size)}, sb, " ");
		String description4 = sb.append(FileUtils.formatFileSize(fileSizeBytes)).toString();
		return buildCustomDialog(builder, context,
				title,
				TextUtils.concat(description2, "\n\n", description1, "\n", description3, "\n", description4),
				R.color.dialog_yellow, R.drawable.pic_dialog_book, null);
	}

	/**
	 * hasSaveButtons chooses how the result is delivered. When true, the selection is read from
	 * checkableGroup when Save is pressed. When false, there are no buttons, and a listener
	 * attached to the group delivers the selection.
	 */
	public static <T> AppDialog buildRadioListDialog(Context context, String title, boolean hasSaveButtons, CheckableGroup<T> checkableGroup, ResultListener<T> listener) {
		DialogBuilder builder = createBaseDialogBuilder(context);
		builder.setCustomLayout(R.layout.dialog_radio_list, false);

		if (hasSaveButtons) {
			builder.setPrimaryButtonText(R.string.save);
			builder.setSecondaryButtonText(R.string.cancel);
			// getSelected is evaluated at click time, so it returns whatever is checked when Save
			// is pressed, not when the dialog is built.
			builder.primaryCallback = dialog -> listener.onResult(checkableGroup.getSelected());
		}

		AppDialog dialog = new AppDialog(builder);
		// This step comes after the AppDialog is constructed because the confirm listener needs a
		// reference to the dialog.
		if (!hasSaveButtons) {
			DialogConfirmListener confirmListener = new DialogConfirmListener(listener, dialog);
			// This adds to the caller's group. Building several dialogs from one group adds one
			// listener per build.
			checkableGroup.listeners.add(confirmListener);
		}

		View customView = dialog.builder.customView;
		if (customView != null) {
			int missingId = R.id.container;
			LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(customView, R.id.container);
			if (container != null) {
				missingId = R.id.header;
				TextView header = (TextView) ViewBindings.findChildViewById(customView, R.id.header);
				if (header != null) {
					LinearLayout rootLayout = (LinearLayout) customView;
					header.setText(title);

					// The group renders its options directly into the container from the inflated
					// layout.
					checkableGroup.render(container);
					return dialog;
				}
			}
			String resourceName = customView.getResources().getResourceName(missingId);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
		// Reached only when the builder produced no custom view. The dialog is then returned
		// without a header or options.
		ErrorLogger.log("Custom view is null. Should not happen!");

		return dialog;
	}

	/**
	 * Only the Stop button carries a callback. Cancel has none set here.
	 */
	public static AppDialog buildStopWaterGoalDialog(Context context, ActionCallback confirmedRunnable) {
		DialogBuilder builder = createBaseDialogBuilder(context);
		builder.setPrimaryButtonText(R.string.stop);
		builder.setSecondaryButtonText(R.string.cancel);
		builder.primaryCallback = v -> confirmedRunnable.onAction();

		// The title formats the localized goal name into stop_goal_name.
		return buildCustomDialog(builder, context,
				context.getString(R.string.stop_goal_name, context.getString(R.string.drink_water)),
				context.getString(R.string.no_water_tracking_without_goal_explanation),
				R.color.dialog_yellow, R.drawable.pic_dialog_warning, null);
	}

	/**
	 * Same shape as buildStopWaterGoalDialog; only the goal name and the explanation differ.
	 */
	public static AppDialog buildStopWeightGoalDialog(Context context, ActionCallback confirmedRunnable) {
		DialogBuilder builder = createBaseDialogBuilder(context);
		builder.setPrimaryButtonText(R.string.stop);
		builder.setSecondaryButtonText(R.string.cancel);
		builder.primaryCallback = v -> confirmedRunnable.onAction();

		return buildCustomDialog(builder, context,
				context.getString(R.string.stop_goal_name, context.getString(R.string.track_weight)),
				context.getString(R.string.you_can_start_new_goal_or_not),
				R.color.dialog_yellow, R.drawable.pic_dialog_warning, null);
	}

	public static AppDialog buildGoogleDriveFullDialog(Context context) {
		DialogBuilder builder = createBaseDialogBuilder(context);
		builder.setPrimaryButtonText(R.string.close);
		builder.setTertiaryButtonText(R.string.learn_more);
		// This dialog passes link code 7 to LinkOpener.
		builder.tertiaryCallback = dialog -> LinkOpener.openLink(7, context);

		return buildCustomDialog(builder, context,
				context.getString(R.string.google_drive_full_title),
				context.getString(R.string.please_select_another_google_account_or_clean_some_space),
				R.color.dialog_red, R.drawable.pic_dialog_cone, null);
	}

	/**
	 * Shows a store item on a flat card, with detail rows below it for the entity that the item
	 * creates. hasAddButton takes precedence over hasRemoveButton: when both are true, only the
	 * add button appears.
	 */
	public static AppDialog buildStoreItemDialog(Context context, EntryDetailsHolder entryDetailsHolder, FormGroup group,
												 boolean hasAddButton, boolean hasRemoveButton,
												 AppDialog.DialogButtonCallback addRunnable,
												 AppDialog.DialogButtonCallback removeRunnable) {
		DialogBuilder builder = createBaseDialogBuilder(context);
		builder.setCustomLayout(R.layout.dialog_store_item, false);

		if (hasAddButton) {
			// The add label depends on the group. MEALS, SYMPTOMS, SUPPLEMENTS and ACTIVITY each
			// have their own text; any other group, including null, falls back to the plain add
			// label.
			if (FormGroup.MEALS.equals(group)) {
				builder.primaryButtonText = context.getString(R.string.add_to_meals);
			} else if (FormGroup.SYMPTOMS.equals(group)) {
				builder.primaryButtonText = context.getString(R.string.add_to_symptoms);
			} else if (FormGroup.SUPPLEMENTS.equals(group)) {
				builder.primaryButtonText = context.getString(R.string.add_to_supplements);
			} else if (FormGroup.ACTIVITY.equals(group)) {
				builder.primaryButtonText = context.getString(R.string.add_to_activities);
			} else {
				builder.primaryButtonText = context.getString(R.string.add);
			}
			builder.primaryCallback = addRunnable;
			builder.setSecondaryButtonText(R.string.close);
		} else if(hasRemoveButton)  {
			builder.setPrimaryButtonText(R.string.remove);
			builder.primaryCallback = removeRunnable;
			builder.setSecondaryButtonText(R.string.close);
		} else {
			// With neither flag set, the dialog has a single close button and no callback.
			builder.setPrimaryButtonText(R.string.close);
		}

		AppDialog dialog = new AppDialog(builder);

		View customView = dialog.builder.customView;
		// The dismiss action is stored on the holder, so the holder keeps a reference to this
		// dialog.
		DismissAction dismissAction = new DismissAction(9, dialog);
		Context holderContext = entryDetailsHolder.context;
		StoreItemWithFlag store = entryDetailsHolder.entry;
		entryDetailsHolder.dismissAction = dismissAction;

		// Lookup chain for the card and the recycler view. The divider is looked up, but its
		// result is not checked or used.
		int missingId = R.id.card;
		StoreBigCardView card = (StoreBigCardView) ViewBindings.findChildViewById(customView, R.id.card);
		if (card != null) {
			ViewBindings.findChildViewById(customView, R.id.divider);
			missingId = R.id.recycler_view;
			RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(customView, R.id.recycler_view);
			if (recyclerView != null) {
				// Zero elevation and radius make the card sit flat inside the dialog.
				card.setElevation(0f);
				card.setRadius(0f);
				StoreCardBinding binding = card.getBinding();
				View root = binding.root;
				TextView context_label = binding.priceText;
				TextView label = binding.subtitleText;
				Context ctx = root.getContext();
				MoodItemType mt = store.storeItem;
				TextView footer = binding.footerText;
				EntityItem it = mt.entityProvider;
				footer.setText(it.getNameResId());
				MoodItemType.TitleResProvider titleResProvider  = mt.labelProvider;
				// A title resource id of 0 means there is no subtitle, so the label is hidden
				// rather than set to a missing resource.
				if(titleResProvider.getTitleResId() == 0)  {
					label.setVisibility(View.GONE);
				}  else  {
					label.setText(titleResProvider.getTitleResId());
					label.setVisibility(View.VISIBLE);
				}
				binding.image1.setImageDrawable(DrawableLoader.getDrawable(it.getImageRectangleResId(), ctx));
				// The card's container is always hidden in this dialog.
				binding.container.setVisibility(View.GONE);
				context_label.setText(it.getEntityType().nameResId);
				// mutate() gives this view its own copy of the drawable state. Without it,
				// recoloring could also change other views inflated from the same background
				// resource.
				GradientDrawable tagDrawable = (GradientDrawable) context_label.getBackground().mutate();
				tagDrawable.setColor(ctx.getColor(ThemeColors.current().colorRes));
				context_label.setBackground(tagDrawable);

				// The entity is created with the holder's context and the current theme; its
				// concrete type decides which rows are built below.
				FormEntity formEntity = store.storeItem.entityProvider.createEntity(holderContext, ThemeColors.current(), 0);

				ArrayList items = new ArrayList<>();

				// Tag groups produce one TagRow per ordered tag, each colored with the parent
				// group's color. A null tag collection yields no rows.
				if (formEntity instanceof TagGroupWithTags) {
					TagGroupWithTags tagGroupWithTags = (TagGroupWithTags) formEntity;
					Collection<Tag> tags = tagGroupWithTags.getOrderedTags();
					ArrayList tagRows = new ArrayList<>();
					if (tags != null) {
						for (Tag tag : tags) {
							ThemeColors parentGroupColor = tagGroupWithTags.getTagGroup().getColor();
							DetailAdapter.TagRow row = new DetailAdapter.TagRow();
							row.tag = tag;
							row.color = parentGroupColor;
							tagRows.add(row);
						}
					}
					items.addAll(tagRows);
				} else if (formEntity instanceof TextScaleWithValues) {
					// Text scales produce one TextScaleRow per value. The index is the position in
					// the ordered list, so values a, b, c become rows 0, 1, 2.
					List<TextScaleValue> values = ((TextScaleWithValues) formEntity).getOrderedValues();

					for (int i = 0; i < values.size(); i++) {
						String name = values.get(i).getName();
						DetailAdapter.TextScaleRow row = new DetailAdapter.TextScaleRow();
						row.index = i;
						row.name = name;
						items.add(row);
					}

				} else if (formEntity instanceof NumberScale) {
					// Number scales always produce exactly two rows: the unit shortcut, and the
					// maximum formatted with its unit in the current locale.
					NumberScale numberScale = (NumberScale) formEntity;

					String unitsTitle = holderContext.getString(R.string.units);
					String unitsTitleValue = numberScale.getUnitShortcut(holderContext);
					items.add(new DetailAdapter.NumberRow(R.drawable.ic_menu_ruler, unitsTitle, unitsTitleValue));

					String maxValueTitle = holderContext.getString(R.string.max_value);
					String maxValue = numberScale.toDisplayStringWithUnit(numberScale.getMaximum(), holderContext, LocaleUtils.getLocale());
					items.add(new DetailAdapter.NumberRow(R.drawable.ic_menu_range, maxValueTitle, maxValue));
				}

				// only if not empty
				if (!items.isEmpty()) {
					recyclerView.setVisibility(View.VISIBLE);
					HolderClickListener clickListener = new HolderClickListener(9, entryDetailsHolder);
					DetailAdapter adapter = new DetailAdapter();
					// The adapter's fields are assigned directly and notifyDataSetChanged is
					// called before the adapter is attached. After that, a vertical
					// LinearLayoutManager is set.
					adapter.inflater = LayoutInflater.from(holderContext);
					adapter.items = items;
					adapter.listener = clickListener;
					adapter.notifyDataSetChanged();
					recyclerView.setAdapter(adapter);
					recyclerView.setLayoutManager(new LinearLayoutManager(holderContext));
				} else {
					recyclerView.setVisibility(View.GONE);
				}

				StoreCardBinding binding2 = card.getBinding();
				boolean hasChanges = entryDetailsHolder.hasChanges;
				// When hasChanges is true, the badge images are tinted (the text logo white, the
				// plus logo in the theme color) and the badge background is set to black. The
				// footer is visible only in this case.
				if (hasChanges) {
					Drawable logoTextDraw = DrawableUtils.getTintedDrawableByResId(R.drawable.logo_tag_text, R.color.always_white, holderContext);
					binding2.image3.setImageDrawable(logoTextDraw);
					Drawable logoPlusDraw = DrawableUtils
							.getTintedDrawableByResId(R.drawable.logo_tag_plus, ThemeColors.current().colorRes, holderContext);
					binding2.image2.setImageDrawable(logoPlusDraw);
					GradientDrawable gd = (GradientDrawable) binding2.badgeLayout.getBackground();
					ThemeColors.current();
					gd.setColor(holderContext.getColor(R.color.always_black));
				}
				binding2.footer.setVisibility(hasChanges ? View.VISIBLE : View.GONE);
				return dialog;
			}
		}
		// Reached when the card or the recycler view is missing; missingId names the one that is
		// absent.
		String resourceName = customView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	/**
	 * Shows the scale's value names as a plain list. Selection goes through
	 * RestoreScaleSelectionListener, which receives the caller's listener and the ordered values.
	 */
	public static AppDialog buildTextScaleValuesDialog(PinProtectedActivity activity, TextScaleWithValues textScaleWithValues, ResultListener listener) {
		Collection<TextScaleValue> values = textScaleWithValues.getOrderedValues();

		ArrayList<String> items = new ArrayList<>();
		// Values with a null name are skipped, and a null collection produces an empty list.
		if (values != null) {
			for (TextScaleValue value : values) {
				String valueText = value.getName();
				if (valueText != null) {
					items.add(valueText);
				}
			}
		}

		DialogBuilder builder = createBaseDialogBuilder(activity);
		builder.items(items);
		builder.listCallback = new RestoreScaleSelectionListener(listener, values);
		// singleChoiceCallback is cleared, so listCallback is the only list handler set on this
		// builder.
		builder.singleChoiceCallback = null;

		return new AppDialog(builder);
	}

	/**
	 * Each of the three buttons maps to its own callback: keep, change and later.
	 */
	public static AppDialog buildWhatsNextDialog(Context context, ActionCallback keepRunnable, ActionCallback changeRunnable, ActionCallback laterRunnable) {
		DialogBuilder builder = createBaseDialogBuilder(context);
		builder.setPrimaryButtonText(R.string.keep);
		builder.setSecondaryButtonText(R.string.change);
		builder.setTertiaryButtonText(R.string.later);
		builder.primaryCallback = v -> keepRunnable.onAction();
		builder.secondaryCallback = v -> changeRunnable.onAction();
		builder.tertiaryCallback = v -> laterRunnable.onAction();

		return buildCustomDialog(builder, context,
				context.getString(R.string.whats_next),
				context.getString(R.string.weight_whats_next_explanation),
				R.color.dialog_blue, R.drawable.pic_dialog_question, null);
	}

	/**
	 * Returns null when there is no custom view, when the text is empty, or when parsing fails.
	 * For example, "12" gives 12, while "", "-" and "3000000000" (beyond the int range) all give
	 * null.
	 */
	public static Integer getEnteredInteger(AppDialog dialog) {
		Integer value = null;
		View customView = dialog.builder.customView;

		if (customView != null) {
			// Expects the custom layout to contain an EditText with the id edit_text, as
			// dialog_edit_name does.
			String rawInput = ((EditText) customView.findViewById(R.id.edit_text)).getText().toString();
			if (!TextUtils.isEmpty(rawInput)) {
				try {
					value = Integer.parseInt(rawInput);
				} catch (Throwable ignored) {}
			}
		} else {
			ErrorLogger.log("Custom view is null!");
		}

		return value;
	}

	/**
	 * The text is trimmed before checking, so "  Ana " is delivered as "Ana" and whitespace-only
	 * input counts as empty.
	 */
	public static void submitEnteredText(AppDialog dialog, boolean allowEmpty, ResultListener<String> listener) {
		View customView = dialog.builder.customView;

		if (customView != null) {
			String enteredText = ((EditText) customView.findViewById(R.id.edit_text)).getText().toString().trim();
			// When the text is empty and empty input is not allowed, the method returns without
			// calling the listener, and the dialog stays open.
			if (TextUtils.isEmpty(enteredText) && !allowEmpty) {
				return;
			} else {
				// The listener is called before dismiss, so it runs while the dialog is still
				// showing.
				listener.onResult(enteredText);
				dialog.dismiss();
			}
		} else {
			ErrorLogger.log("Custom view is null!");
		}
	}

	/**
	 * Fills the shared dialog_ai_credits_warning layout through its binding with the
	 * expired-credits texts. The premium and close buttons get listeners built from the dialog.
	 * The icon background is drawn in code.
	 */
	public static AppDialog buildAiCreditsExpiredDialog(Context context, ActionCallback onUpgradePressed) {
		DialogBuilder builder = createBaseDialogBuilder(context);
		builder.setCustomLayout(R.layout.dialog_ai_credits_warning, false);
		AppDialog dialog = new AppDialog(builder);

		View customView = dialog.builder.customView;
		if (customView != null) {
			PremiumPromoBinding binding = PremiumPromoBinding.bind(customView);
			binding.title.setText(context.getString(R.string.your_free_credits_expired));
			binding.descriptionOne.setText(context.getString(R.string.you_have_used_up_all_your_credits));
			binding.descriptionTwo.setText(context.getString(R.string.you_can_continue_tracking_manually_or_upgrade));
			binding.premiumButton.setOnClickListener(new ActionClickListener3(2, dialog, onUpgradePressed));
			binding.closeButton.setOnClickListener(new MainClickListener(7, dialog));
			// The background is a rounded rectangle in dialog_yellow with the normal corner
			// radius. The same background is built in buildAiCreditsEnjoyingDialog.
			GradientDrawable backgroundDrawable = new GradientDrawable();
			backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
			int radius =  context.getResources().getDimensionPixelSize(R.dimen.corner_radius_normal);
			backgroundDrawable.setCornerRadius(radius);
			backgroundDrawable.setColor(context.getColor(R.color.dialog_yellow));
			binding.iconBackground.setBackground(backgroundDrawable);
		}

		return dialog;
	}

	/**
	 * Uses the same layout as buildAiCreditsExpiredDialog. The flag picks which of two title
	 * strings is shown, and the first description formats the number 36 into its text.
	 */
	public static AppDialog buildAiCreditsEnjoyingDialog(Context context, boolean isEasyCaloricTrackingEnjoying, ActionCallback onUpgradePressed) {
		DialogBuilder builder = createBaseDialogBuilder(context);
		builder.setCustomLayout(R.layout.dialog_ai_credits_warning, false);
		AppDialog dialog = new AppDialog(builder);

		View customView = dialog.builder.customView;
		if (customView != null) {
			PremiumPromoBinding binding = PremiumPromoBinding.bind(customView);
			binding.title.setText(isEasyCaloricTrackingEnjoying
					? context.getString(R.string.enjoying_easy_calorie_tracking) : context.getString(R.string.enjoying_easy_calorie_tracking_kj));
			binding.descriptionOne.setText(context.getString(R.string.free_version_provides_you_with_number_credits, 36));
			binding.descriptionTwo.setText(context.getString(R.string.after_using_those_you_can_continue_manual_or_upgrade));
			binding.premiumButton.setOnClickListener(new ClickRouter(1, dialog, onUpgradePressed));
			binding.closeButton.setOnClickListener(new ActivityClickHandler(8, dialog));
			GradientDrawable backgroundDrawable = new GradientDrawable();
			backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
			int radius =  context.getResources().getDimensionPixelSize(R.dimen.corner_radius_normal);
			backgroundDrawable.setCornerRadius(radius);
			backgroundDrawable.setColor(context.getColor(R.color.dialog_yellow));
			binding.iconBackground.setBackground(backgroundDrawable);
		}

		return dialog;
	}

	/**
	 * Despite the parameter name, descriptionTextRes becomes the title and messageRes becomes the
	 * body. The only button is OK, with no callback set.
	 */
	public static AppDialog buildMessageDialog(final int descriptionTextRes, final int messageRes, Context context) {
		DialogBuilder builder = createBaseDialogBuilder(context);
		builder.setPrimaryButtonText(R.string.ok);

		String title = context.getString(descriptionTextRes);
		return buildCustomDialog(builder, context,
				title,
				context.getString(messageRes),
				R.color.dialog_yellow, R.drawable.pic_dialog_warning, null);
	}

	/**
	 * Picks the title and two description paragraphs by entity type. It then adds a sentence about
	 * the active goals that will be archived with the entity.
	 */
	public static AppDialog buildArchiveDialog(PinProtectedActivity activity, FormEntity entity, List goals, ActionCallback archiveRunnable) {
		String title = "";
		String description1 = "";
		String description2 = "";

		// Text and number scales share one set of strings. An unrecognized type is logged and
		// leaves title and descriptions as empty strings.
		if (FormEntryType.TAG_GROUP.equals(entity.getEntityType())) {
			title = activity.getString(R.string.dialog_archive_group_title, entity.getName());
			description1 = activity.getString(R.string.dialog_archive_group_description_1);
			description2 = activity.getString(R.string.dialog_archive_group_description_2);
		} else if (FormEntryType.TEXT_SCALE.equals(entity.getEntityType())
				|| FormEntryType.NUMBER_SCALE.equals(entity.getEntityType())) {
			title = activity.getString(R.string.dialog_archive_scale_title, entity.getName());
			description1 = activity.getString(R.string.dialog_archive_scale_description_1);
			description2 = activity.getString(R.string.dialog_archive_scale_description_2);
		} else if (FormEntryType.TEXT_FIELD.equals(entity.getEntityType())) {
			title = activity.getString(R.string.dialog_archive_note_title, entity.getName());
			description1 = activity.getString(R.string.dialog_archive_note_description_1);
			description2 = activity.getString(R.string.dialog_archive_note_description_2);
		} else if (FormEntryType.PHOTO.equals(entity.getEntityType())) {
			title = activity.getString(R.string.dialog_archive_photo_title, entity.getName());
			description1 = activity.getString(R.string.dialog_archive_photo_description_1);
			description2 = activity.getString(R.string.dialog_archive_photo_description_2);
		} else {
			ErrorLogger.log("Non-existing entity type!");
		}


		// Each element of goals is cast to Goal, and only active goals are kept. A null list
		// counts as no goals.
		List<Goal> activeGoals = new ArrayList<>();
		if (goals != null) {
			for (Object goal : goals) {
				if (((Goal) goal).isActive()) {
					activeGoals.add(((Goal) goal));
				}
			}
		}
		String goalsInfoText = "";
		// With one active goal, the sentence names that goal. With two or more, a generic plural
		// sentence is used. With none, no goal sentence is added.
		if (!activeGoals.isEmpty()) {
			if (activeGoals.size() == 1) {
				goalsInfoText = activity.getString(
						R.string.your_goal_name_will_be_archived_as_well,
						activeGoals.get(0).getName(activity));
			} else {
				goalsInfoText = activity.getString(R.string.your_goals_will_be_archived_as_well);
			}
		}

		// Both branches separate paragraphs with a blank line. The goal sentence becomes a third
		// paragraph only when it is non-empty.
		String description = TextUtils.isEmpty(goalsInfoText)
				? TextJoiner.join(description1, "\n\n", description2)
				: description1 + "\n\n" + description2 + "\n\n" + goalsInfoText;

		DialogBuilder builder = createBaseDialogBuilder(activity);
		builder.setPrimaryButtonText(R.string.archive);
		builder.setSecondaryButtonText(R.string.cancel);
		builder.primaryCallback = v -> archiveRunnable.onAction();

		return buildCustomDialog(builder, activity,
				title,
				description,
				R.color.dialog_yellow, R.drawable.pic_dialog_archive, null);
	}

	/**
	 * The title formats the goal's localized name into archive_goal_name_question. Only the
	 * Archive button carries a callback.
	 */
	public static AppDialog buildArchiveGoalDialog(Context context, Goal goal, ActionCallback archiveRunnable) {
		String title = context.getString(R.string.archive_goal_name_question, goal.getName(context));
		String description = context.getString(R.string.archived_goal_is_no_longer_tracked);

		DialogBuilder builder = createBaseDialogBuilder(context);
		builder.setPrimaryButtonText(R.string.archive);
		builder.setSecondaryButtonText(R.string.cancel);
		builder.primaryCallback = v -> archiveRunnable.onAction();

		return buildCustomDialog(builder, context,
				title,
				description,
				R.color.dialog_yellow, R.drawable.pic_dialog_archive, null);
	}

	/**
	 * Only Turn On carries a callback. Cancel has none set here.
	 */
	public static AppDialog buildTurnOnBackupsDialog(Context context, ActionCallback onTurnOnClicked) {
		DialogBuilder builder = createBaseDialogBuilder(context);
		builder.setPrimaryButtonText(R.string.turn_on);
		builder.setTertiaryButtonText(R.string.cancel);
		builder.primaryCallback = v -> onTurnOnClicked.onAction();

		return buildCustomDialog(builder, context,
				context.getString(R.string.turn_on_automatic_backups),
				context.getString(R.string.never_worry_about_data),
				R.color.dialog_green, R.drawable.pic_dialog_backup, null);
	}

	/**
	 * errorMessage is shown as the body. A null or empty message hides the description view in
	 * buildCustomDialog.
	 */
	public static AppDialog buildErrorDialog(final int descriptionTextRes, Context context, String errorMessage) {
		String title = context.getString(descriptionTextRes);
		DialogBuilder builder = createBaseDialogBuilder(context);
		builder.setPrimaryButtonText(R.string.ok);

		String description = errorMessage;
		return buildCustomDialog(builder, context,
				title,
				description,
				R.color.dialog_red, R.drawable.pic_dialog_cone, null);
	}

	/**
	 * The buttons are reversed compared with the other confirmations here: the primary button is
	 * Cancel, with no callback, and log out is the tertiary button.
	 */
	public static AppDialog buildLogOutDialog(Context context, ActionCallback onLogOutClicked) {
		DialogBuilder builder = createBaseDialogBuilder(context);
		builder.setPrimaryButtonText(R.string.cancel);
		builder.setTertiaryButtonText(R.string.log_out);
		builder.tertiaryCallback = v -> onLogOutClicked.onAction();

		return buildCustomDialog(builder, context,
				context.getString(R.string.log_out_confirmation_header),
				context.getString(R.string.log_out_confirmation_body),
				R.color.dialog_blue, R.drawable.pic_dialog_question, null);
	}

	/**
	 * Opens buildEditValueDialog for a goal value within the given range, with a title that names
	 * the unit.
	 */
	public static AppDialog buildGoalValueDialog(Context context, Unit unit, Integer currentValue, int minValue, int maxValue, ResultListener<Integer> valueListener) {
		// maxValue is raised to the current value so that an existing value above the range does
		// not trip the range check in buildEditValueDialog. For example, max 100 and current 150
		// gives max 150. A current value below minValue is not adjusted.
		if (currentValue != null) {
			maxValue = Math.max(maxValue, currentValue);
		}

		StringBuilder titleBuilder = new StringBuilder();
		// The title is set_new_goal when there is no current value and change_goal otherwise. It
		// is followed by " (", the unit abbreviation and ")".
		ResourceAppender.append(context, currentValue == null ? R.string.set_new_goal : R.string.change_goal, titleBuilder, " (");

		return buildEditValueDialog(context, currentValue, minValue, maxValue,
				titleBuilder.append(context.getString(unit.abbrevRes)).append(")").toString(), context.getString(R.string.enter_value),
				false, false, new DelegateCallback(9, valueListener));
	}

	/**
	 * Returns the builder instead of an AppDialog, so the caller builds and shows the dialog. It
	 * uses a plain title and message, not the custom layout.
	 */
	public static DialogBuilder buildCameraPermissionDialog(PinProtectedActivity activity, Refreshable onSettingsPressed) {
		DialogBuilder builder = createBaseDialogBuilder(activity);
		builder.title = builder.context.getText(R.string.permission_access_camera_dialog_title);
		builder.setMessage(activity.getString(R.string.this_lets_you_take_picture_of_your_food)
				+ " "+ activity.getString(R.string.enable_functionality_open_settings));
		builder.setPrimaryButtonText(R.string.open_settings);
		builder.setSecondaryButtonText(R.string.cancel);
		builder.primaryCallback = v -> onSettingsPressed.refresh();

		return builder;
	}

	public static AppDialog buildCannotTakePhotoDialog(PinProtectedActivity activity) {
		DialogBuilder builder = createBaseDialogBuilder(activity);
		builder.setPrimaryButtonText(R.string.close);

		// The body joins the two sentences with a single space.
		String description =
				activity.getString(R.string.cannot_take_photo_dialog_body)
						+ " "+ activity.getString(R.string.free_up_some_space_and_try_again);

		return buildCustomDialog(builder, activity,
				activity.getString(R.string.cannot_take_photo),
				description,
				R.color.dialog_yellow, R.drawable.pic_dialog_warning, null);
	}

	/**
	 * The shared layout for confirmation dialogs: a title, an optional description, and either a
	 * colored icon tile or a custom layered drawable. It looks up five views in a chain before
	 * filling any of them.
	 */
	public static AppDialog buildCustomDialog(DialogBuilder builder, Context context,
											  String title, CharSequence description,
											  int iconBackgroundColor, int iconDrawable,
											  LayerDrawable drawable) {
		builder.setCustomLayout(R.layout.dialog_custom, true);
		AppDialog dialog = new AppDialog(builder);
		View customView = dialog.builder.customView;

		if (customView != null) {
			int missingId = R.id.description;
			TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(customView, R.id.description);
			if (descriptionTextView != null) {
				missingId = R.id.icon;
				ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(customView, R.id.icon);
				if (iconImageView != null) {
					missingId = R.id.icon_background;
					RelativeLayout iconBackgroundView = (RelativeLayout) ViewBindings.findChildViewById(customView, R.id.icon_background);
					if (iconBackgroundView != null) {
						missingId = R.id.icon_custom;
						ImageView customIconImageView = (ImageView) ViewBindings.findChildViewById(customView, R.id.icon_custom);
						if (customIconImageView != null) {
							missingId = R.id.title;
							TextView titleView = (TextView) ViewBindings.findChildViewById(customView, R.id.title);
							if (titleView != null) {
								LinearLayout rootLayout = (LinearLayout) customView;
								titleView.setText(title);

								// Null and empty descriptions both hide the description view, so
								// "" and null behave the same for callers.
								if (!TextUtils.isEmpty(description)) {
									descriptionTextView.setText(description);

									descriptionTextView.setVisibility(View.VISIBLE);
								} else {
									descriptionTextView.setVisibility(View.GONE);
								}


								// A non-null drawable replaces the tile: the background and icon
								// are hidden and only icon_custom is shown. Every caller in this
								// class passes null, so the tile branch is the one taken here.
								if (drawable != null) {
									iconBackgroundView.setVisibility(View.GONE);
									iconImageView.setVisibility(View.GONE);

									customIconImageView.setVisibility(View.VISIBLE);
									customIconImageView.setImageDrawable(drawable);
								} else {
									iconBackgroundView.setVisibility(View.VISIBLE);
									iconImageView.setVisibility(View.VISIBLE);
									customIconImageView.setVisibility(View.GONE);

									// The tile is a rounded rectangle in iconBackgroundColor, and
									// the iconDrawable resource is drawn on top of it.
									GradientDrawable iconBackgroundDrawable = new GradientDrawable();
									iconBackgroundDrawable.setShape(GradientDrawable.RECTANGLE);
									float radius = DrawableUtils.getDimensionPixels(R.dimen.corner_radius_normal, context);
									iconBackgroundDrawable.setCornerRadius(radius);
									iconBackgroundDrawable.setColor(context.getColor(iconBackgroundColor));
									iconBackgroundView.setBackground(iconBackgroundDrawable);

									iconImageView.setImageDrawable(DrawableLoader.getDrawable(iconDrawable, context));
								}
								return dialog;
							}
						}
					}
				}
			}
			String resourceName = customView.getResources().getResourceName(missingId);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
		// Reached only without a custom view. The dialog then keeps its default, unfilled content.
		ErrorLogger.log("Custom view is null. Should not happen!");

		return dialog;
	}

	/**
	 * The selectable range runs from one year before selectedDate up to today.
	 */
	public static DatePickerDialog buildCalendarDialog(final Context context, LocalDate selectedDate, DayOfWeek firstDayOfWeek, OnDateSelectedListener listener) {
		LocalDate startDate = selectedDate.minusYears(1);
		LocalDate endDate = LocalDate.now();

		// The picker reports months counting from 0, while LocalDate counts from 1, so 1 is added
		// back. A picked month of 2 becomes March (3).
		DatePickerDialog.OnDateSetListener dateCallback = (view, pickedYear, pickedMonth, pickedDay) ->
				listener.onDateSelected(LocalDate.of(pickedYear, pickedMonth + 1, pickedDay));

		int year = selectedDate.getYear();
		// Converts in the other direction: March (3) is passed to the picker as 2.
		int month = selectedDate.getMonthValue() - 1;
		int day = selectedDate.getDayOfMonth();

		DatePickerDialog datePicker = DatePickerDialog.newInstance(dateCallback, year, month, day);

		datePicker.setVersion(DatePickerDialog.Version.VERSION_2);
		datePicker.setYearRange(startDate.getYear(), endDate.getYear());
		LocalDateTime minDateTime = startDate.atStartOfDay();
		Calendar minDate = Calendar.getInstance();
		// The bounds are the start of day of each date, converted to epoch milliseconds through
		// DateFormats and set on Calendar instances.
		minDate.setTimeInMillis(DateFormats.toEpochMillis(minDateTime));
		datePicker.setMinDate(minDate);

		LocalDateTime maxDateTime = endDate.atStartOfDay();
		Calendar maxDate = Calendar.getInstance();
		maxDate.setTimeInMillis(DateFormats.toEpochMillis(maxDateTime));
		datePicker.setMaxDate(maxDate);

		datePicker.setThemeDark(ViewUtils.isDarkMode(context));
		datePicker.dismissOnPause(true);

		// java.time counts from Monday = 1, Calendar from Sunday = 1
		DayOfWeek dayOfWeek = firstDayOfWeek;
		// Monday, value 1, becomes 1 % 7 + 1 = 2. Sunday, value 7, becomes 7 % 7 + 1 = 1. Each
		// weekday therefore shifts up by one, and Sunday wraps to 1.
		int value = dayOfWeek.getValue() % 7 + 1;
		datePicker.setFirstDayOfWeek(value);
		return datePicker;
	}

	/**
	 * Shows a days-in-a-row achievement with its badge, an italic quote and a title. A calendar
	 * button is shown only when onShowCalendar is given.
	 */
	@SuppressLint("SetTextI18n")
	public static AppDialog buildDaysInRowDialog(PinProtectedActivity activity, DaysAchievement achievement, ActionCallback onShowCalendar) {
		DialogBuilder builder = new DialogBuilder(activity);
		builder.setCustomLayout(R.layout.dialog_achievement_days_in_row, false);
		// Uses a plain builder with a background chosen by theme: white in dark mode, transparent
		// otherwise.
		builder.backgroundColor = activity.getColor(ViewUtils.isDarkMode(activity) ? R.color.white : R.color.transparent);
		AppDialog _dialog = new AppDialog(builder);

		View customView = _dialog.builder.customView;

		if (customView != null) {
			// Lookup chain for the six views. Any missing view throws with its resource name.
			int missingId = R.id.badge;
			DaysInRowBadgeView badgeView = (DaysInRowBadgeView) ViewBindings.findChildViewById(customView, R.id.badge);
			if (badgeView != null) {
				missingId = R.id.button_close;
				TextView closeButton = (TextView) ViewBindings.findChildViewById(customView, R.id.button_close);
				if (closeButton != null) {
					missingId = R.id.button_show;
					TextView showButton = (TextView) ViewBindings.findChildViewById(customView, R.id.button_show);
					if (showButton != null) {
						missingId = R.id.text_quote;
						TextView text1 = (TextView) ViewBindings.findChildViewById(customView, R.id.text_quote);
						if (text1 != null) {
							missingId = R.id.text_title_1;
							TextView text2 = (TextView) ViewBindings.findChildViewById(customView, R.id.text_title_1);
							if (text2 != null) {
								missingId = R.id.text_title_2;
								TextView text3 = (TextView) ViewBindings.findChildViewById(customView, R.id.text_title_2);
								if (text3 != null) {
									RelativeLayout rootLayout = (RelativeLayout) customView;
									String text = activity.getString(achievement.getQuoteRes());
									SpannableString spannableString = new SpannableString(text);
									// The italic span covers the whole quote.
									spannableString.setSpan(new StyleSpan(Typeface.ITALIC), 0, spannableString.length(), 0);
									text1.setText(spannableString);
									// The colon is appended as a literal, which is what the
									// SetTextI18n suppression above covers.
									text2.setText(activity.getString(R.string.daily_entry) + ":");
									text3.setText(achievement.getTitleRes());
									badgeView.updateBadge(achievement);
									closeButton.setTextColor(activity.getColor(ThemeColors.current().colorRes));
									closeButton.setOnClickListener(new SettingsClickListener(5, _dialog));

									// Without onShowCalendar, the show button is hidden and no
									// listener is attached to it.
									if (onShowCalendar != null) {
										showButton.setVisibility(View.VISIBLE);
										showButton.setTextColor(activity.getColor(ThemeColors.current().colorRes));
										showButton.setOnClickListener(new DialogDismissClickListener(onShowCalendar, _dialog));
									} else {
										showButton.setVisibility(View.GONE);
									}
									return _dialog;
								}
							}
						}
					}
				}
			}
			String resourceName = customView.getResources().getResourceName(missingId);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
		ErrorLogger.log("Custom view is null. Should not happen!");

		return _dialog;
	}

	/**
	 * Receives the date picked in buildCalendarDialog, with the month already converted back to
	 * the 1 to 12 range.
	 */
	public interface OnDateSelectedListener {
		void onDateSelected(LocalDate selectedDate);
	}

	/**
	 * Sets only the dialog_background color. Every other option is left for the calling factory to
	 * set.
	 */
	public static DialogBuilder createBaseDialogBuilder(Context context) {
		DialogBuilder builder = new DialogBuilder(context);
		builder.backgroundColor = context.getColor(R.color.dialog_background);
		return builder;
	}

	/**
	 * Builds a delete confirmation for a form entity. An active entity also gets a tertiary
	 * Archive button. goals must not be null for tag groups or scales, because isEmpty is called
	 * on it directly.
	 */
	public static AppDialog buildDeleteDialog(PinProtectedActivity activity, FormEntity entity, List goals, ActionCallback deleteRunnable, ActionCallback archiveRunnable) {
		String title = "";
		String description = "";
		String goalsInfoText = "";

		// For tag groups and scales, a non-empty goals list adds a sentence that names only the
		// first goal. That element is cast to Goal without checking whether it is active.
		if (FormEntryType.TAG_GROUP.equals(entity.getEntityType())) {
			title = activity.getString(R.string.dialog_delete_group_title, entity.getName());
			// Archived entities get a different description string from active ones.
			description = activity.getString(entity.isActive() ? R.string.dialog_delete_group_description : R.string.dialog_delete_archived_group_description);
			if (!goals.isEmpty()) {
				goalsInfoText = activity.getString(R.string.your_goal_name_will_be_deleted_as_well, ((Goal) goals.get(0)).getName(activity));
			}
		} else if (FormEntryType.TEXT_SCALE.equals(entity.getEntityType())
				|| FormEntryType.NUMBER_SCALE.equals(entity.getEntityType())) {
			title = activity.getString(R.string.dialog_delete_scale_title, entity.getName());
			description = activity.getString(entity.isActive() ? R.string.dialog_delete_scale_description : R.string.dialog_delete_archived_scale_description);
			if (!goals.isEmpty()) {
				goalsInfoText = activity.getString(R.string.your_goal_name_will_be_deleted_as_well, ((Goal) goals.get(0)).getName(activity));
			}
		} else if (FormEntryType.TEXT_FIELD.equals(entity.getEntityType())) {
			title = activity.getString(R.string.dialog_delete_note_title, entity.getName());
			description = activity.getString(entity.isActive() ? R.string.dialog_delete_note_description : R.string.dialog_delete_archived_note_description);
		} else {
			ErrorLogger.log("Non-existing entity type!");
		}

		DialogBuilder builder = createBaseDialogBuilder(activity);
		builder.setPrimaryButtonText(R.string.delete);
		// Colors the Delete button with the negative color.
		builder.setPrimaryButtonColor(activity.getColor(R.color.negative));
		builder.setSecondaryButtonText(R.string.cancel);
		builder.primaryCallback = v -> deleteRunnable.onAction();

		if (entity.isActive()) {
			builder.setTertiaryButtonText(R.string.archive);
			builder.tertiaryCallback = v -> archiveRunnable.onAction();
		}

		// The goal sentence is appended as a separate paragraph only when it was set above.
		if (!TextUtils.isEmpty(goalsInfoText)) {
			description = TextJoiner.join(description, "\n\n", goalsInfoText);
		}

		return buildCustomDialog(builder, activity,
				title,
				description,
				R.color.dialog_red, R.drawable.pic_dialog_trash, null);
	}

	/**
	 * The empty description hides the body, so this dialog shows only the title, the icon and two
	 * buttons.
	 */
	public static AppDialog buildDeleteEntryDialog(Context context, ActionCallback deleteRunnable) {
		String title = context.getString(R.string.dialog_delete_entry_title);

		DialogBuilder builder = createBaseDialogBuilder(context);
		builder.setPrimaryButtonText(R.string.delete);
		builder.setPrimaryButtonColor(context.getColor(R.color.negative));
		builder.setSecondaryButtonText(R.string.cancel);

		builder.primaryCallback = v -> deleteRunnable.onAction();

		return buildCustomDialog(builder, context,
				title,
				"",
				R.color.dialog_red, R.drawable.pic_dialog_trash, null);
	}

	/**
	 * Archive is offered only when the goal is active and an archive callback is supplied. The
	 * description text depends on which case applies.
	 */
	public static AppDialog buildDeleteGoalDialog(Context context, Goal goal, ActionCallback deleteRunnable, ActionCallback archiveRunnable) {
		DialogBuilder builder = createBaseDialogBuilder(context);
		builder.setPrimaryButtonText(R.string.delete);
		builder.setPrimaryButtonColor(context.getColor(R.color.negative));
		builder.setSecondaryButtonText(R.string.cancel);

		builder.primaryCallback = v -> deleteRunnable.onAction();

		String title = context.getString(R.string.delete_goal_name, goal.getName(context));
		String description;
		if (goal.isActive() && archiveRunnable != null) {
			builder.setTertiaryButtonText(R.string.archive);
			builder.tertiaryCallback = v -> archiveRunnable.onAction();
			description = context.getString(R.string.deleting_goal_will_remove_data_forever_you_can_edit_or_archive);
		} else {
			description = context.getString(R.string.deleting_goal_will_remove_data_forever);
		}

		// Appends a space and a sentence about what remains after deletion. SCALE and CALORIES
		// share the same sentence. Other objectives get no extra sentence.
		if (GoalObjective.SCALE.equals(goal.getObjective())) {
			description = ErrorLogger.newBuilder(description, " ")
					.append(context.getString(R.string.deleting_goal_will_not_delete_scale)).toString();
		} else if (GoalObjective.TAG_GROUP.equals(goal.getObjective())) {
			description = ErrorLogger.newBuilder(description, " ")
					.append(context.getString(R.string.deleting_goal_will_not_delete_tag_group)).toString();
		} else if (GoalObjective.TAG.equals(goal.getObjective())) {
			description = ErrorLogger.newBuilder(description, " ")
					.append(context.getString(R.string.deleting_goal_will_not_delete_tag)).toString();
		} else if (GoalObjective.CALORIES.equals(goal.getObjective())) {
			description = ErrorLogger.newBuilder(description, " ")
					.append(context.getString(R.string.deleting_goal_will_not_delete_scale)).toString();
		}

		return buildCustomDialog(builder, context,
				title,
				description,
				R.color.dialog_red, R.drawable.pic_dialog_trash, null);
	}

	/**
	 * Keep is the primary button, with no callback. Delete is the tertiary button, colored
	 * negative.
	 */
	public static AppDialog buildDeletePhotoDialog(Context context, AppDialog.DialogButtonCallback deleteRunnable) {
		DialogBuilder builder = createBaseDialogBuilder(context);
		builder.setPrimaryButtonText(R.string.keep);
		builder.setTertiaryButtonText(R.string.delete);
		builder.tertiaryButtonColor = ColorStateList.valueOf(context.getColor(R.color.negative));
		// The tertiary color is set together with its companion flag, tertiaryButtonColorSet.
		builder.tertiaryButtonColorSet = true;
		builder.tertiaryCallback = deleteRunnable;

		return buildCustomDialog(builder, context,
				context.getString(R.string.delete_photo_question),
				null,
				R.color.dialog_red, R.drawable.pic_dialog_trash, null);
	}

	/**
	 * Only the discard button has a callback. The empty description hides the body.
	 */
	public static AppDialog buildDiscardChangesDialog(Context context, ActionCallback discardRunnable) {
		String title = context.getString(R.string.dialog_exit_and_discard_changes_title);

		DialogBuilder builder = createBaseDialogBuilder(context);
		builder.setPrimaryButtonText(R.string.exit_and_discard);
		builder.setSecondaryButtonText(R.string.cancel);

		builder.primaryCallback = v -> discardRunnable.onAction();

		return buildCustomDialog(builder, context,
				title,
				"",
				R.color.dialog_blue, R.drawable.pic_dialog_discard, null);
	}

	/**
	 * Names are limited to 40 characters by the length filter in buildEditTextDialog.
	 */
	public static AppDialog buildNameDialog(Context context, String currentName, ResultListener<String> nameListener) {
		return buildEditTextDialog(context, currentName, context.getString(R.string.name), 40, new ActionHandler(8, nameListener));
	}

	/**
	 * Opens a numeric input whose Save button is enabled only for values within [minValue,
	 * maxValue], or for an empty field when allowEmpty is true.
	 */
	public static AppDialog buildEditValueDialog(Context context, Integer currentValue, int minValue, int maxValue, String title, String hint, boolean allowEmpty, boolean selectAllOnFirstFocus, AppDialog.DialogButtonCallback runnable) {
		DialogBuilder builder = createBaseDialogBuilder(context);
		builder.setCustomLayout(R.layout.dialog_edit_name, true);

		builder.primaryCallback = runnable;
		builder.setPrimaryButtonText(R.string.save);
		builder.setSecondaryButtonText(R.string.cancel);

		AppDialog dialog = new AppDialog(builder);

		// If currentValue is outside the range, the method logs and returns early. That dialog has
		// no hint, watcher, title or text set up.
		if (currentValue != null && (currentValue < minValue || currentValue > maxValue)) {
			ErrorLogger.log("Current value is bigger than max. Should not happen!");
			return dialog;
		}

		View customView = dialog.builder.customView;
		if (customView != null) {
			EditText editText = customView.findViewById(R.id.edit_text);
			editText.setHint(hint);
			// Signed numeric input allows a leading minus sign, so negative bounds can be reached.
			editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
			editText.setSelectAllOnFocus(selectAllOnFirstFocus);

			// The runnable is posted to the edit text with a 100 ms delay instead of being run
			// immediately.
			editText.postDelayed(new DelayedActionRunnable(2, editText), 100);

			editText.addTextChangedListener(new SimpleTextWatcher() {
				@Override
				public void afterTextChanged(Editable s) {
					Integer value = getEnteredInteger(dialog);
					// With min 1 and max 10, "10" enables Save, "11" disables it, and an empty
					// field enables it only when allowEmpty is true.
					boolean isEnabled = (value != null && minValue <= value && value <= maxValue) || (allowEmpty && value == null);
					dialog.primaryButton.setEnabled(isEnabled);
				}
			});

			TextView titleTextView = customView.findViewById(R.id.title);
			if (!TextUtils.isEmpty(title)) {
				titleTextView.setText(title);

				titleTextView.setVisibility(View.VISIBLE);
			} else {
				titleTextView.setVisibility(View.GONE);
			}


			// The text is set after the watcher is added, so the watcher runs once and the initial
			// enabled state of Save matches the starting value.
			if (currentValue != null) {
				editText.setText(String.valueOf(currentValue));
			} else {
				editText.setText(null);
			}
		} else {
			ErrorLogger.log("Custom view is null!");
		}

		return dialog;
	}

	/**
	 * Opens a single-line text input prefilled with currentValue. The primary Save button is wired
	 * to listener.
	 */
	public static AppDialog buildEditTextDialog(Context context, String currentValue, String title, int maxLength, AppDialog.DialogButtonCallback listener) {
		DialogBuilder builder = createBaseDialogBuilder(context);
		builder.setCustomLayout(R.layout.dialog_edit_name, true);

		builder.primaryCallback = listener;
		builder.setPrimaryButtonText(R.string.save);
		builder.setSecondaryButtonText(R.string.cancel);

		AppDialog dialog = new AppDialog(builder);

		View customView = dialog.builder.customView;
		if (customView != null) {
			EditText editText = customView.findViewById(R.id.edit_text);
			editText.setHint(context.getString(R.string.enter_name_three_dots));
			// A maxLength of 0 or less applies no limit. The filter is installed before setText,
			// so a longer currentValue is cut to maxLength.
			if (maxLength > 0) {
				editText.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(maxLength) });
			}
			editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
			editText.setText(currentValue);

			// After a 100 ms delay, a SelectionRunnable is posted for the edit text.
			editText.postDelayed(new SelectionRunnable(0, editText), 100);

			TextView titleTextView = customView.findViewById(R.id.title);
			titleTextView.setText(title);
		} else {
			ErrorLogger.log("Custom view is null!");
		}

		return dialog;
	}

	public static AppDialog buildScaleNameDialog(PinProtectedActivity activity, String currentName, boolean isNew, ResultListener scaleNameListener) {
		// Scale names are limited to 20 characters. The title depends on isNew.
		return buildEditTextDialog(activity, currentName, activity.getString(isNew ? R.string.create_new_scale : R.string.scale_name), 20, new ObjectCallback(6, scaleNameListener));
	}

	/**
	 * Uses a layout with its own cancel and save text views instead of builder buttons. A
	 * RangeValidator holds the bounds and the result and close callbacks that those views use.
	 */
	public static AppDialog buildIntRangeDialog(PinProtectedActivity activity, int minValue, int maxValue, Integer currentValue, ResultListener<Integer> resultListener) {
		DialogBuilder builder = createBaseDialogBuilder(activity);
		builder.setCustomLayout(R.layout.dialog_enter_value_within_int_range, true);
		AppDialog dialog = new AppDialog(builder);

		// The result listener is wrapped together with the dialog before being handed to the
		// validator.
		DelegatingResultHandler newResultListener = new DelegatingResultHandler(resultListener, dialog);
		MultiCallbackHandler dismissRunnable = new MultiCallbackHandler(6, dialog);

		RangeValidator rangeValidator = new RangeValidator();
		rangeValidator.minValue = minValue;
		rangeValidator.maxValue = maxValue;
		rangeValidator.onResultListener = newResultListener;
		rangeValidator.onCloseClicked = dismissRunnable;

		View customView = dialog.builder.customView;
		if (customView != null) {
			Context context = customView.getContext();
			int primaryColor = context.getColor(ThemeColors.current().colorRes);
			int errorColor = ThemeColors.current().getErrorColor(context);

			EditText editText = customView.findViewById(R.id.edit_text);
			TextView cancelButton = customView.findViewById(R.id.text_cancel);
			cancelButton.setOnClickListener(new MultiClickListener3(4, rangeValidator));
			cancelButton.setTextColor(primaryColor);


			TextView saveButton = customView.findViewById(R.id.text_save);
			// The save handler receives both the validator and the edit text.
			saveButton.setOnClickListener(new ClickHandler(0, rangeValidator, editText));

			// The watcher receives the save button and both colors. The text is set after it is
			// added, so the initial value also passes through it.
			editText.addTextChangedListener(new RangeTextWatenter(rangeValidator, editText, saveButton, primaryColor, errorColor));
			editText.setHint(context.getString(R.string.enter_value));
			editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
			editText.setText(currentValue == null ? null : String.valueOf(currentValue));

			// Focus is requested and the keyboard is shown 100 ms later, on the edit text's
			// message queue.
			editText.postDelayed(() -> {
				editText.requestFocus();
				ViewUtils.showKeyboard(editText);
			}, 100);
		} else {
			ErrorLogger.log("Custom view is null!");
		}

		return dialog;
	}

	/**
	 * Shows a goal badge for successful weeks. One ScreenState object is shared by the dismiss
	 * handler and all three button listeners, and it carries the dialog, the badge and the three
	 * callbacks.
	 */
	public static AppDialog buildGoalSuccessWeekDialog(Context context, GoalBadge badge, int successfulWeeks, Refreshable showStatisticsClickListener, Refreshable shareListener, Refreshable closeListener) {
		DialogBuilder builder = createBaseDialogBuilder(context);
		builder.setCustomLayout(R.layout.dialog_goal_success_week_accomplished, false);
		AppDialog goalAccomplishedDialog = new AppDialog(builder);

		View dialogView = goalAccomplishedDialog.builder.customView;
		if (dialogView != null) {
			ScreenState screenState = new ScreenState();
			screenState.dialog = goalAccomplishedDialog;
			screenState.model = badge;

			screenState.onFirstClick = showStatisticsClickListener;
			screenState.onSecondClick = shareListener;
			screenState.onThirdClick = closeListener;

			// Both flags start false before any listener can read the state.
			screenState.isLoading = false;
			screenState.isVisible = false;

			goalAccomplishedDialog.setOnDismissListener(new DismissHandler(screenState));

			// Lookup chain of eleven views. layout_content is only checked for presence and is
			// never used afterwards.
			int missingId = R.id.badge_goal;
			BadgeView goalBadgeView = (BadgeView) ViewBindings.findChildViewById(dialogView, R.id.badge_goal);
			if (goalBadgeView != null) {
				missingId = R.id.badge_success_week;
				GoalSuccessWeekBadgeView successWeekBadgeView = (GoalSuccessWeekBadgeView) ViewBindings.findChildViewById(dialogView, R.id.badge_success_week);
				if (successWeekBadgeView != null) {
					missingId = R.id.icon_close;
					View closeButton = (CircleButton) ViewBindings.findChildViewById(dialogView, R.id.icon_close);
					if (closeButton != null) {
						missingId = R.id.laurel_left;
						ImageView imageLaurelLeft = (ImageView) ViewBindings.findChildViewById(dialogView, R.id.laurel_left);
						if (imageLaurelLeft != null) {
							missingId = R.id.laurel_right;
							ImageView imageLaurelRight = (ImageView) ViewBindings.findChildViewById(dialogView, R.id.laurel_right);
							if (imageLaurelRight != null) {
								missingId = R.id.layout_content;
								if ((LinearLayout) ViewBindings.findChildViewById(dialogView, R.id.layout_content) != null) {
									missingId = R.id.primary_button;
									RectangleButton primaryButton = (RectangleButton) ViewBindings.findChildViewById(dialogView, R.id.primary_button);
									if (primaryButton != null) {
										missingId = R.id.secondary_button;
										RectangleButton secondaryButton = (RectangleButton) ViewBindings.findChildViewById(dialogView, R.id.secondary_button);
										if (secondaryButton != null) {
											missingId = R.id.text_congratulations;
											TextView congratulationsTextView = (TextView) ViewBindings.findChildViewById(dialogView, R.id.text_congratulations);
											if (congratulationsTextView != null) {
												missingId = R.id.text_name;
												TextView goalNameTextView = (TextView) ViewBindings.findChildViewById(dialogView, R.id.text_name);
												if (goalNameTextView != null) {
													missingId = R.id.text_successful_weeks;
													TextView successfulWeeksTextView = (TextView) ViewBindings.findChildViewById(dialogView,
															R.id.text_successful_weeks);
													if (successfulWeeksTextView != null) {
														// context is replaced with the inflated view's own
														// context, so the text and drawables below are
														// resolved against that context.
														context = ((RelativeLayout) dialogView).getContext();

														goalNameTextView.setText(badge.getGoal().getName(context));
														closeButton.setOnClickListener(new MenuClickListener(6, screenState));
														primaryButton.setOnClickListener(new MiscClickHandler(6, screenState));
														secondaryButton.setOnClickListener(new MainClickListener(6, screenState));

														// The count picks the plural form and is also
														// formatted into the text; for example, 3 gives the
														// plural form containing 3.
														successfulWeeksTextView.setText(context.getResources().getQuantityString(
																R.plurals.number_successful_weeks, successfulWeeks, successfulWeeks));
														congratulationsTextView.setText(EmojiText.format(context.getString(R.string.congratulations) + Emoji.CONFETTI));

														int laurelColor = R.color.gold_bottom;
														imageLaurelLeft.setImageDrawable(DrawableUtils.getTintedDrawableByResId(R.drawable.pic_goal_laurel_left, laurelColor, context));
														imageLaurelRight.setImageDrawable(DrawableUtils.getTintedDrawableByResId(R.drawable.pic_goal_laurel_right, laurelColor, context));

														// The goal's icon id is mapped through IconCatalog
														// to a drawable, which is tinted white. The badge
														// background uses the badge's top and bottom colors.
														goalBadgeView.setIcon(DrawableUtils.getTintedDrawableByResId(IconCatalog.getIconResource(badge.getGoal().getIconId()), R.color.white, context));
														goalBadgeView.setBackgroundColors(badge.getBadgeTopColorInt(context), badge.getBadgeBottomColorInt(context));

														successWeekBadgeView.setNumber(successfulWeeks);
														return goalAccomplishedDialog;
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
			String resourceName = dialogView.getResources().getResourceName(missingId);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		// Reached only when there is no custom view. Unlike the other factories, nothing is
		// logged, and no listener, including the dismiss handler, is set.
		return goalAccomplishedDialog;
	}
}
