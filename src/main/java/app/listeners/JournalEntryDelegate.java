/*
 * Groups several single-method callbacks that each cast one shared target to the type their method
 * expects. onOptionSelected maps option ids on a fasting screen to saving a time or date picker or
 * opening the fast goal screen, and load fetches the most recent fast. create builds a journal
 * entry holder: it wires the holder's helpers, inflates the entry layout, resolves every required
 * view, then attaches listeners and gives the edit button, photo block and macro rows their
 * starting look. The remaining methods forward a picked time, a picked date, a back press or a
 * dialog click to the target, so each instance is usable only through the interface matching its
 * target.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;

import app.ui.binding.UtilsHelper;
import app.util2.DrawableUtils;
import net.dordaren.R;
import net.dordaren.view.activities.FastGoalActivity;
import net.dordaren.view.activities.MoveToAnotherGroupActivity;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.photos.PhotoView;

public final class JournalEntryDelegate
    implements app.ui3.ObjectPool.ObjectFactory, app.ui4.OptionAdapter.OptionListener,
    dialogs.AppDialog.DialogButtonCallback, app.ui4.TextItemBinder.ClickListener, app.callback.Loader, app.ui2.ResultCallback,
    HeaderView.BackClickListener {

    /**
     * Receives every callback's subject; each method casts it to its own expected type, so a
     * mismatched target fails with ClassCastException.
     */
    public final Object target;

    public JournalEntryDelegate(Object bindingBinder) {
        this.target = bindingBinder;
    }

    @Override
    public void onOptionSelected(int propertyType) {
        app.ui4.FastingBinder binder = (app.ui4.FastingBinder) this.target;
        app.ui4.DateRangePresenter from = binder.rightLabelView;
        app.ui4.TimePickerPresenter view = binder.noteView;
        app.ui4.DateRangePresenter to = binder.leftLabelView;
        Object state = binder.data;
        // A binder with no data ignores every option, unknown ids included, so nothing is saved,
        // opened or logged.
        if (state != null) {
            // Ids 1003 to 1007 are handled; 1004 and 1006 do the same thing, updating the
            // leftLabelView presenter from the state's leftLabel and saving it.
            if (1003 == propertyType) {
                // The time picker presenter held in noteView is bound to the state's rightLabel
                // before it saves.
                view.bind(((app.ui4.FastingBinder.FastingState) state).rightLabel);
                view.save();
            } else if (1004 == propertyType) {
                to.setRange(((app.ui4.FastingBinder.FastingState) state).leftLabel);
                to.save();
            } else if (1005 == propertyType) {
                Fragment fastingScreenFragment = binder.fragment;
                // Id 1005 saves nothing and instead starts the goal screen from the fragment,
                // passing the source extra with it.
                Intent intent = new Intent(fastingScreenFragment.getContext(), FastGoalActivity.class);
                intent.putExtra("SOURCE", "fasting_screen_edit");
                fastingScreenFragment.startActivity(intent);
            } else if (1006 == propertyType) {
                to.setRange(((app.ui4.FastingBinder.FastingState) state).leftLabel);
                to.save();
            } else if (1007 == propertyType) {
                // Id 1007 updates the rightLabelView presenter from the state's note field.
                from.setRange(((app.ui4.FastingBinder.FastingState) state).note);
                from.save();
            } else {
                // Any other id while state is present is only logged.
                com.google.gson.internal.ErrorLogger.log("Unknown button id detected. Should not happen!");
            }
        }
    }

    @Override
    public Object load() {
        // Returns the newest fast converted by toEntity, or null when the DAO returns no row.
        app.data.store.FastEntity fastEntity = ((app.core2.AppDatabaseAccess) this.target).database.fastDao().getLast();
        if (fastEntity != null) {
            return fastEntity.toEntity();
        }
        return null;
    }

    /**
     * Each holder is assembled in two stages: the helper objects are created and linked first,
     * then the entry layout is inflated and every required view resolved. If all views are found,
     * the listeners and starting visibilities are set and the holder is returned; otherwise it
     * throws NullPointerException naming the first missing view's resource.
     */
    @Override
    public app.ui4.Marker create() {
        app.ui4.ExpandableListPresenter listPresenter = (app.ui4.ExpandableListPresenter) this.target;
        app.ui3.ObjectPool rowPool = listPresenter.itemPresenter;
        app.ui4.PhotoSection diaryEntryViewHolder = new app.ui4.PhotoSection();
        // Every holder built here shares the list presenter's row pool instance.
        diaryEntryViewHolder.photoRows = rowPool;
        app.ui4.GoalDetailsAdapter optionAdapter = new app.ui4.GoalDetailsAdapter();
        diaryEntryViewHolder.adapter = optionAdapter;
        // The edit button binder selects through a CallbackAdapter wrapping this holder, linking
        // edit clicks back to the entry.
        ui.CallbackAdapter basicAdapter = new ui.CallbackAdapter(diaryEntryViewHolder);
        app.ui4.GoalColorItem checkedBinder = new app.ui4.GoalColorItem();
        checkedBinder.selector = basicAdapter;
        diaryEntryViewHolder.photos = new ArrayList<>();
        // Ids of the macro rows bound later; the loop below reads indexes 0 to 2, so this array
        // must hold at least three ids.
        int[] macroTextIds = app.ui4.MacroRowsHolder.MACRO_LAYOUT_IDS;
        app.holders.OwnerHolder binder = new app.holders.OwnerHolder(diaryEntryViewHolder);
        app.ui4.MacroRowsHolder photoHolder = new app.ui4.MacroRowsHolder();
        photoHolder.formatter = binder;
        photoHolder.rows = new ArrayList<>();
        // Photo loading uses the PhotoFileCopier obtained from Modules.
        photoHolder.photoLoader = app.di2.Modules.get(app.photo2.PhotoFileCopier.class);
        diaryEntryViewHolder.macroRows = photoHolder;
        LayoutInflater diaryEntryLayoutInflater = LayoutInflater.from(listPresenter.getContext());
        ui.binding.ContentCardBinding listEntryBinding = (ui.binding.ContentCardBinding) listPresenter.binding;
        LinearLayout diaryEntryParentView = listEntryBinding.content;
        // Inflating against the content container gives the view that parent's layout params, but
        // attachToRoot false keeps it from being added here.
        View diaryEntryRawView = diaryEntryLayoutInflater.inflate(R.layout.layout_journal_entry, diaryEntryParentView, false);
        // i holds the id currently looked up in the root view and is the one reported if that
        // lookup fails; i2, i3 and i4 play the same role for lookups inside the edit row, the
        // photo block and the header.
        int i = R.id.container;
        LinearLayout container = (LinearLayout) UtilsHelper.findViewByIdRecursive(diaryEntryRawView, i);
        // A missing top-level view leaves this block and is reported below
        findViews:
        {
            // Each lookup runs only when the previous one succeeded, so the first missing id stops
            // the chain with that id still held in i, i2, i3 or i4 for the error message.
            if (container != null) {
                i = R.id.highlight;
                View highlightView = UtilsHelper.findViewByIdRecursive(diaryEntryRawView, i);
                if (highlightView != null) {
                    i = R.id.layout_content;
                    LinearLayout layoutContent = (LinearLayout) UtilsHelper.findViewByIdRecursive(diaryEntryRawView, i);
                    if (layoutContent != null) {
                        i = R.id.layout_edit_button;
                        View edit = UtilsHelper.findViewByIdRecursive(diaryEntryRawView, i);
                        if (edit != null) {
                            int i2 = R.id.icon;
                            ImageView icon = (ImageView) UtilsHelper.findViewByIdRecursive(edit, i2);
                            if (icon != null) {
                                i2 = R.id.text;
                                TextView text = (TextView) UtilsHelper.findViewByIdRecursive(edit, i2);
                                if (text != null) {
                                    LinearLayout editLayout = (LinearLayout) edit;
                                    // The edit row binding is built only after both its icon and
                                    // its text are found inside it, and the row itself is cast to
                                    // LinearLayout.
                                    ui.binding.IconTextRowBinding2 editBinding = new ui.binding.IconTextRowBinding2(editLayout, icon, text);
                                    i = R.id.layout_photo_with_macronutrients;
                                    View photoAndValues = UtilsHelper.findViewByIdRecursive(diaryEntryRawView, i);
                                    if (photoAndValues != null) {
                                        int i3 = R.id.icon_calories;
                                        ImageView iconCalories = (ImageView) UtilsHelper.findViewByIdRecursive(photoAndValues, i3);
                                        if (iconCalories != null) {
                                            i3 = R.id.icon_health_score;
                                            ImageView iconHealthScore = (ImageView) UtilsHelper.findViewByIdRecursive(photoAndValues, i3);
                                            if (iconHealthScore != null) {
                                                i3 = R.id.layout_calories;
                                                LinearLayout layoutCalories = (LinearLayout) UtilsHelper.findViewByIdRecursive(photoAndValues, i3);
                                                if (layoutCalories != null) {
                                                    i3 = R.id.layout_health_score;
                                                    LinearLayout layoutHealthScore = (LinearLayout) UtilsHelper.findViewByIdRecursive(photoAndValues, i3);
                                                    if (layoutHealthScore != null) {
                                                        i3 = R.id.layout_macro_1;
                                                        View layout1 = UtilsHelper.findViewByIdRecursive(photoAndValues, i3);
                                                        if (layout1 != null) {
                                                            // The binding result is not kept here; each macro
                                                            // row is bound again in the loop further down.
                                                            ui.binding.IconTextBinding3.bind(layout1);
                                                            i3 = R.id.layout_macro_2;
                                                            View layout2 = UtilsHelper.findViewByIdRecursive(photoAndValues, i3);
                                                            if (layout2 != null) {
                                                                ui.binding.IconTextBinding3.bind(layout2);
                                                                i3 = R.id.layout_macro_3;
                                                                View layout3 = UtilsHelper.findViewByIdRecursive(photoAndValues, i3);
                                                                if (layout3 != null) {
                                                                    ui.binding.IconTextBinding3.bind(layout3);
                                                                    i3 = R.id.layout_values;
                                                                    LinearLayout layoutValues = (LinearLayout) UtilsHelper.findViewByIdRecursive(photoAndValues, i3);
                                                                    if (layoutValues != null) {
                                                                        i3 = R.id.photo;
                                                                        PhotoView photoView = (PhotoView) UtilsHelper.findViewByIdRecursive(photoAndValues, i3);
                                                                        if (photoView != null) {
                                                                            i3 = R.id.text_calories;
                                                                            TextView textCalories = (TextView) UtilsHelper.findViewByIdRecursive(photoAndValues, i3);
                                                                            if (textCalories != null) {
                                                                                i3 = R.id.text_health_score;
                                                                                TextView textHealthScore = (TextView) UtilsHelper.findViewByIdRecursive(photoAndValues, i3);
                                                                                if (textHealthScore != null) {
                                                                                    i3 = R.id.text_note;
                                                                                    TextView textNote = (TextView) UtilsHelper.findViewByIdRecursive(photoAndValues, i3);
                                                                                    if (textNote != null) {
                                                                                        // All ten photo block views must be found before
                                                                                        // this binding is built, and the block root must be
                                                                                        // a RelativeLayout.
                                                                                        ui.binding.PhotoDetailBinding2 photoBinding = new ui.binding.PhotoDetailBinding2((RelativeLayout) photoAndValues, iconCalories, iconHealthScore, layoutCalories, layoutHealthScore, layoutValues, photoView, textCalories, textHealthScore, textNote);
                                                                                        i = R.id.layout_text_header;
                                                                                        View headerView = UtilsHelper.findViewByIdRecursive(diaryEntryRawView, i);
                                                                                        if (headerView != null) {
                                                                                            int i4 = R.id.text_emphasized;
                                                                                            TextView textEmphasized = (TextView) UtilsHelper.findViewByIdRecursive(headerView, i4);
                                                                                            if (textEmphasized != null) {
                                                                                                i4 = R.id.text_subtle;
                                                                                                TextView textSubtle = (TextView) UtilsHelper.findViewByIdRecursive(headerView, i4);
                                                                                                if (textSubtle != null) {
                                                                                                    ui.binding.TextPairBinding textBinding = new ui.binding.TextPairBinding((LinearLayout) headerView, textEmphasized, textSubtle);
                                                                                                    // The root binding combines the container, the
                                                                                                    // highlight and the three sub-bindings, and becomes
                                                                                                    // the holder's binding that the later steps read.
                                                                                                    ui.binding.EmptyRelativeBinding emptyRelativeBinding = new ui.binding.EmptyRelativeBinding((RelativeLayout) diaryEntryRawView, container, highlightView, editBinding, photoBinding, textBinding);
                                                                                                    diaryEntryViewHolder.binding = emptyRelativeBinding;

                                                                                                    // The option adapter receives the header text pair
                                                                                                    // before init runs.
                                                                                                    optionAdapter.binding = textBinding;
                                                                                                    optionAdapter.init();
                                                                                                    checkedBinder.binding = editBinding;
                                                                                                    // Tapping the edit row goes to a ViewClickListener
                                                                                                    // of kind 2 acting on the edit button binder.
                                                                                                    editLayout.setOnClickListener(new ViewClickListener(2, checkedBinder));
                                                                                                    diaryEntryViewHolder.inflater = LayoutInflater.from(diaryEntryViewHolder.getContext());
                                                                                                    View.OnClickListener entryClickListener = new app.ui.EntryClickListener(2, diaryEntryViewHolder);
                                                                                                    // Tapping anywhere on the entry root goes to an
                                                                                                    // EntryClickListener of kind 2 acting on the holder.
                                                                                                    diaryEntryViewHolder.binding.rootView.setOnClickListener(entryClickListener);
                                                                                                    ((ui.binding.EmptyRelativeBinding) diaryEntryViewHolder.binding).divider.setVisibility(8);
                                                                                                    // The divider is hidden (8 is View.GONE) but still
                                                                                                    // gets a background in the current theme colour.
                                                                                                    int color = app.util2.ThemeColors.current().resolveColor(diaryEntryViewHolder.getContext());
                                                                                                    ((ui.binding.EmptyRelativeBinding) diaryEntryViewHolder.binding).divider.setBackground(new ColorDrawable(color));

                                                                                                    String title = diaryEntryViewHolder.getString(R.string.edit);
                                                                                                    app.util2.ThemeColors accentColor = app.util2.ThemeColors.current();
                                                                                                    // The edit model carries the icon resource in count
                                                                                                    // and the current theme colours in color, and its
                                                                                                    // title is the edit string.
                                                                                                    app.ui4.GoalColorItem.GoalColorModel editModel = new app.ui4.GoalColorItem.GoalColorModel(0);
                                                                                                    editModel.count = R.drawable.baseline_edit_24;
                                                                                                    editModel.color = accentColor;


                                                                                                    checkedBinder.setData(editModel);
                                                                                                    // The edit row is styled and shown only when the
                                                                                                    // model differs from GoalColorModel.DEFAULT; a
                                                                                                    // default model hides it instead.
                                                                                                    if (!app.ui4.GoalColorItem.GoalColorModel.DEFAULT.equals(editModel)) {
                                                                                                        checkedBinder.show();
                                                                                                        TextView titleText = checkedBinder.binding.textView;
                                                                                                        titleText.setText(title);
                                                                                                        app.util2.ThemeColors accentColors = checkedBinder.data.color;
                                                                                                        // Text colour is applied only when the model has
                                                                                                        // colours; null leaves the layout's own colour.
                                                                                                        if (accentColors != null) {
                                                                                                            checkedBinder.binding.textView.setTextColor(checkedBinder.getContext().getColor(accentColors.colorRes));
                                                                                                        }
                                                                                                        int iconResId = checkedBinder.data.count;
                                                                                                        // Icon id 0 means no icon and hides the image view
                                                                                                        // (8 is View.GONE); any other id shows it (0 is
                                                                                                        // View.VISIBLE) with the icon tinted by the model's
                                                                                                        // colour resource.
                                                                                                        if (iconResId != 0) {
                                                                                                            checkedBinder.binding.imageView.setVisibility(0);
                                                                                                            ImageView iconImage = checkedBinder.binding.imageView;
                                                                                                            Context context = checkedBinder.getContext();
                                                                                                            app.ui4.GoalColorItem.GoalColorModel model = checkedBinder.data;
                                                                                                            int iconId = model.count;
                                                                                                            app.util2.ThemeColors themeColors = model.color;
                                                                                                            Drawable drawable = DrawableUtils.getTintedDrawableByResId(iconId, themeColors.colorRes, context);
                                                                                                            iconImage.setImageDrawable(drawable);
                                                                                                        } else {
                                                                                                            checkedBinder.binding.imageView.setVisibility(8);
                                                                                                        }
                                                                                                        // tvNote's background must be a LayerDrawable whose
                                                                                                        // item layer is a GradientDrawable; mutate keeps the
                                                                                                        // recolouring from reaching other views that share
                                                                                                        // the same drawable state.
                                                                                                        LayerDrawable layerDrawable = (LayerDrawable) checkedBinder.binding.tvNote.getBackground();
                                                                                                        GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.item).mutate();
                                                                                                        app.util2.ThemeColors themeColors = checkedBinder.data.color;
                                                                                                        int parsedColor = themeColors.resolveColor(checkedBinder.getContext());
                                                                                                        gradientDrawable.setColor(parsedColor);
                                                                                                        TextView textView = checkedBinder.binding.textView;
                                                                                                        // All caps is turned off so the title keeps its
                                                                                                        // original letter case.
                                                                                                        textView.setAllCaps(false);
                                                                                                    } else {
                                                                                                        checkedBinder.hide();
                                                                                                    }

                                                                                                    // The photo holder receives the photo block binding,
                                                                                                    // and tapping the block goes to a
                                                                                                    // DebugClickListener4 of kind 5 acting on that
                                                                                                    // holder.
                                                                                                    photoHolder.binding = photoBinding;
                                                                                                    photoAndValues.setOnClickListener(new DebugClickListener4(5, photoHolder));

                                                                                                    // Builds exactly three macro rows, each starting
                                                                                                    // with icon and text invisible (4 is View.INVISIBLE)
                                                                                                    // so they keep their space until filled.
                                                                                                    for (int index = 0; index < 3; index++) {
                                                                                                        int macroLayoutId = macroTextIds[index];
                                                                                                        app.ui4.GramsBinder row = new app.ui4.GramsBinder();
                                                                                                        View macroView = photoBinding.rootView.findViewById(macroLayoutId);
                                                                                                        ui.binding.IconTextBinding3 rowBinding = ui.binding.IconTextBinding3.bind(macroView);
                                                                                                        row.binding = rowBinding;

                                                                                                        rowBinding.icon.setVisibility(4);
                                                                                                        rowBinding.text.setVisibility(4);
                                                                                                        photoHolder.rows.add(row);
                                                                                                    }

                                                                                                    // The photo starts gone with a click listener on the
                                                                                                    // photo holder, both sections invisible and label3
                                                                                                    // gone, and the calories icon is tinted black.
                                                                                                    photoView.setVisibility(8);
                                                                                                    photoView.setOnClickListener(new app.ui4.ItemClickListener3(photoHolder));
                                                                                                    photoBinding.section1.setVisibility(4);
                                                                                                    photoBinding.section2.setVisibility(4);
                                                                                                    photoBinding.label3.setVisibility(8);
                                                                                                    int iconId = R.drawable.ic_60_calories;
                                                                                                    int iconColor = R.color.black;
                                                                                                    Context holderContext = photoHolder.getContext();
                                                                                                    Drawable drawableB = DrawableUtils.getTintedDrawableByResId(iconId, iconColor, holderContext);
                                                                                                    photoBinding.image1.setImageDrawable(drawableB);

                                                                                                    return diaryEntryViewHolder;
                                                                                                }
                                                                                            }
                                                                                            // Reached when the header is found but one of its
                                                                                            // two texts is not; i4 names the missing child.
                                                                                            String missingId = headerView.getResources().getResourceName(i4);
                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                                                                        }
                                                                                        // The header itself is missing, so control leaves
                                                                                        // the block and the message below reports i.
                                                                                        break findViews;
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
                                        // Reached when any child of the photo block is missing; i3
                                        // names it.
                                        String missingId = photoAndValues.getResources().getResourceName(i3);
                                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                    }
                                    // The photo block itself is missing, so control leaves the
                                    // block with its id in i.
                                    break findViews;
                                }
                            }
                            // Reached when the edit row's icon or text is missing; i2 names it.
                            String missingId = edit.getResources().getResourceName(i2);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                        }
                    }
                }
            }
        }
        // Reached when a root-level view is missing, either by falling out of the nested checks or
        // by a break; i still holds that view's id, so for a missing highlight the message ends
        // with the highlight id's resource name.
        String missingId = diaryEntryRawView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onButtonClick() {
        app.navigation.TimeOfDaySheet sheet = (app.navigation.TimeOfDaySheet) this.target;
        // With a selection, the time is sent with the flag true; a null time is reported and the
        // sheet closes without sending a result.
        LocalTime time = sheet.timePickerAdapter.selectedTime();
        if (time != null) {
            sheet.sendResult(time, true);
        } else {
            app.analytics.ErrorReporter.report(new RuntimeException("Time is null. Should not happen!"));
            sheet.dismiss();
        }
    }

    @Override
    public void onBackClick() {
        MoveToAnotherGroupActivity target = (MoveToAnotherGroupActivity) this.target;
        // Back in the header acts like the system back press on the target screen.
        target.onBackPressed();
    }

    @Override
    public void onClick(dialogs.AppDialog appDialog) {
        app.callback.ActionCallback callback = (app.callback.ActionCallback) this.target;
        // The dialog argument is not used; a button click just runs the target's action.
        callback.onAction();
    }

    @Override
    public void onResult(Object result) {
        app.ui4.DateRangePresenter.DateCallback binder = (app.ui4.DateRangePresenter.DateCallback) this.target;
        // The result must be a LocalDateTime, and it is passed on unchanged to the date callback.
        LocalDateTime dateTime = (LocalDateTime) result;
        binder.onDateSelected(dateTime);
    }
}
