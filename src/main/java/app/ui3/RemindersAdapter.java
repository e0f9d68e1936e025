/*
 * Renders the reminders screen from a mixed items list. viewTypeOf maps each element's class to a
 * view type: ReminderItem 1, String header 2, MenuItem 3, EmptyStateItem 4, FooterItem 5,
 * TitleItem 6. onCreateViewHolder builds a holder for each type, and the reminder, menu and label
 * holders also get the activity for click handling. onBindViewHolder fills reminder, header, menu
 * and label rows, while empty-state and footer rows have nothing to bind. Reminder rows change
 * their colors, overlay and bell listener depending on the enabled flag. The activity, inflater
 * and items fields must be set before the adapter is used.
 */
package app.ui3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import java.time.LocalTime;
import java.util.List;


import app.store.DateTimeValue;
import app.util2.DateFormats;
import app.util2.ThemeColors;

import ui.binding.ListItemLabelBinding;

import ui.binding.CircleButtonsBinding2;
import ui.binding.EditFormSpaceBinding;
import ui.binding.HeaderItemBinding;
import ui.binding.MenuItemHolder;

import net.dordaren.R;
import net.dordaren.view.activities.RemindersActivity;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.MenuItemView;

public final class RemindersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public RemindersActivity activity;
    public LayoutInflater inflater;
    /**
     * Holds the element classes that viewTypeOf recognizes; any other object is logged and shown
     * as a spacer row.
     */
    public List<Object> items;

    public static final class EmptyStateItem {
    }

    public static final class FooterItem {
    }

    /**
     * In binding, subtitleRes and descriptionRes are passed as the two colors of the icon
     * gradient, not used as text, and id is never read by this adapter.
     */
    public static final class MenuItem {
        public final int descriptionRes;
        public final int iconRes;
        public final int id;
        public final String title;
        public final int subtitleRes;

        /**
         * The argument order differs from the field order, and title comes last, so callers must
         * pass the three resource ints in this exact sequence.
         */
        public MenuItem(int id, int subtitleRes, int descriptionRes, int iconRes, String title) {
            this.id = id;
            this.title = title;
            this.subtitleRes = subtitleRes;
            this.descriptionRes = descriptionRes;
            this.iconRes = iconRes;
        }
    }

    /**
     * enabled chooses the row styling and bell listener, time is formatted into the second text
     * line, and reminderConfig goes to the time picker when the edit button is tapped.
     */
    public static final class ReminderItem {
        public boolean enabled;
        public String name;
        public DateTimeValue reminderConfig;
        public LocalTime time;
    }

    public static final class TitleItem {
        public final String title;

        public TitleItem(String title) {
            this.title = title;
        }

        /**
         * Equality depends only on title and matches hashCode below, so two items with the same
         * text are interchangeable in hashed collections and equality-based diffs.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TitleItem)) {
                return false;
            }
            TitleItem titleItem = (TitleItem) obj;
            return 0 == 0 && this.title.equals(titleItem.title);
        }

        @Override
        public final int hashCode() {
            // The 0 * 31 term adds nothing, so the hash equals title.hashCode(), which keeps it
            // consistent with equals.
            return this.title.hashCode() + (0 * 31);
        }
    }

    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderItemBinding binding;

        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    public static final class LabelViewHolder extends RecyclerView.ViewHolder {
        public RemindersActivity activity;
        public ListItemLabelBinding binding;

        public LabelViewHolder(View view) {
            super(view);
        }
    }

    public static final class MenuItemViewHolder extends RecyclerView.ViewHolder {
        public RemindersActivity activity;
        public MenuItemHolder binding;

        public MenuItemViewHolder(View view) {
            super(view);
        }
    }

    /**
     * The binding, context and activity are assigned in onCreateViewHolder; onBindViewHolder reads
     * the context for colors and time formatting.
     */
    public static final class ReminderViewHolder extends RecyclerView.ViewHolder {
        public RemindersActivity activity;
        public CircleButtonsBinding2 binding;
        public Context context;

        public ReminderViewHolder(View view) {
            super(view);
        }
    }

    public static final class SpacerViewHolder extends RecyclerView.ViewHolder {
        public SpacerViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Both getItemViewType and onBindViewHolder use this mapping, so the holder created for a
     * position always matches the cast made when binding it.
     */
    public static int viewTypeOf(Object obj) {
        if (obj instanceof ReminderItem) {
            return 1;
        }
        if (obj instanceof String) {
            return 2;
        }
        if (obj instanceof MenuItem) {
            return 3;
        }
        if (obj instanceof EmptyStateItem) {
            return 4;
        }
        if (obj instanceof FooterItem) {
            return 5;
        }
        if (obj instanceof TitleItem) {
            return 6;
        }
        // Unknown objects are logged and given type 5, which creates a spacer row with nothing to
        // bind.
        com.google.gson.internal.ErrorLogger.log("Unknown view type!");
        return 5;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        return viewTypeOf(this.items.get(i));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Object obj = this.items.get(i);
        int viewType = viewTypeOf(obj);
        if (1 == viewType) {
            ReminderViewHolder reminderViewHolder = (ReminderViewHolder) viewHolder;
            ReminderItem reminderItem = (ReminderItem) obj;
            Context context = reminderViewHolder.context;
            CircleButtonsBinding2 circleButtonsBinding2 = reminderViewHolder.binding;
            // Enabled rows get a white bell on the theme color, a hidden overlay and dark text,
            // and their bell goes to CardActionClickListener action 1. Disabled rows get an
            // inactive bell on transparent and light gray, a visible overlay and inactive text,
            // and their bell goes to ReminderToggleClickListener.
            if (reminderItem.enabled) {
                CircleButton circleButton = circleButtonsBinding2.firstButton;
                circleButton.setIconResWithColor(R.drawable.ic_menu_notification, R.color.white);
                // The theme color is looked up at bind time, so a theme change appears the next
                // time the row is bound.
                circleButton.setBackgroundCircleColor(ThemeColors.current().colorRes);
                circleButton.setOnClickListener(new CardActionClickListener(1, reminderViewHolder, reminderItem));
                circleButtonsBinding2.imageView.setVisibility(8);
                circleButtonsBinding2.titleText.setTextColor(context.getColor(R.color.black));
                circleButtonsBinding2.subtitleText.setTextColor(context.getColor(R.color.dark_gray));
            } else {
                CircleButton bellButton = circleButtonsBinding2.firstButton;
                bellButton.setIconResWithColor(R.drawable.ic_menu_notification, R.color.inactive);
                bellButton.setBackgroundColors(R.color.transparent, R.color.light_gray);
                bellButton.setOnClickListener(new ReminderToggleClickListener(reminderViewHolder, reminderItem, 1));
                circleButtonsBinding2.imageView.setVisibility(0);
                circleButtonsBinding2.titleText.setTextColor(context.getColor(R.color.inactive));
                circleButtonsBinding2.subtitleText.setTextColor(context.getColor(R.color.inactive));
            }
            // From here on the steps apply to both states: name, formatted time, a single edit
            // button style, and the row and edit listeners.
            TextView textView = circleButtonsBinding2.titleText;
            CircleButton editButton = circleButtonsBinding2.secondButton;
            textView.setText(reminderItem.name);
            circleButtonsBinding2.subtitleText.setText(DateFormats.formatTime(context, reminderItem.time));
            editButton.setIconResWithColor(R.drawable.ic_menu_edit, R.color.inactive);
            editButton.setBackgroundColors(R.color.transparent, R.color.light_gray);
            // The edit button opens the activity's time picker for this item's reminderConfig,
            // through this package's ReminderClickListener action 0.
            editButton.setOnClickListener(new ReminderClickListener(0, reminderViewHolder, reminderItem));
            // Tapping anywhere else on the row goes to RowClickListener action 0.
            circleButtonsBinding2.getRoot().setOnClickListener(new RowClickListener(0, reminderViewHolder, reminderItem));
        } else if (2 == viewType) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
            String str = (String) obj;
            HeaderItemBinding headerItemBinding = headerViewHolder.binding;
            ((TextView) headerItemBinding.header).setText(str);
        } else if (3 == viewType) {
            MenuItemViewHolder menuItemViewHolder = (MenuItemViewHolder) viewHolder;
            MenuItem menuItem = (MenuItem) obj;
            MenuItemHolder menuItemHolder = menuItemViewHolder.binding;
            MenuItemView menuItemView = (MenuItemView) menuItemHolder.source;
            menuItemView.setTitle(menuItem.title);
            // The two resource ids stored as subtitleRes and descriptionRes become the two colors
            // of the icon gradient.
            menuItemView.setIconGradient(menuItem.subtitleRes, menuItem.descriptionRes);
            menuItemView.setIcon(menuItem.iconRes);
            menuItemView.setOnClickListener(new SwitchClickListener(1, menuItemViewHolder, menuItem));
        } else if (6 == viewType) {
            LabelViewHolder labelViewHolder = (LabelViewHolder) viewHolder;
            TitleItem titleItem = (TitleItem) obj;
            ListItemLabelBinding labelBinding = labelViewHolder.binding;
            labelBinding.text.setText(titleItem.title);
            // This is app.ui.ReminderClickListener, a different class from this package's
            // ReminderClickListener that shares its simple name, so it is written with its full
            // name.
            labelBinding.text.setOnClickListener(new app.ui.ReminderClickListener(labelViewHolder, titleItem));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RemindersActivity remindersActivity = this.activity;
        LayoutInflater layoutInflater = this.inflater;
        // Type 1 inflates list_item_reminder and checks its five required children in order before
        // building the binding.
        if (1 == i) {
            View view = layoutInflater.inflate(R.layout.list_item_reminder, viewGroup, false);
            // missingId advances with each lookup, so the exception names the first child that is
            // missing.
            int missingId = R.id.bell_overlay;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.bell_overlay);
            if (imageView != null) {
                missingId = R.id.icon_bell;
                CircleButton bellButton = (CircleButton) ViewBindings.findChildViewById(view, R.id.icon_bell);
                if (bellButton != null) {
                    missingId = R.id.icon_edit;
                    CircleButton editButton = (CircleButton) ViewBindings.findChildViewById(view, R.id.icon_edit);
                    if (editButton != null) {
                        missingId = R.id.name;
                        TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                        if (nameText != null) {
                            missingId = R.id.times;
                            TextView timesText = (TextView) ViewBindings.findChildViewById(view, R.id.times);
                            if (timesText != null) {
                                CircleButtonsBinding2 circleButtonsBinding2 = new CircleButtonsBinding2((LinearLayout) view, imageView, bellButton, editButton, nameText, timesText);
                                ReminderViewHolder reminderViewHolder = new ReminderViewHolder((LinearLayout) view);
                                reminderViewHolder.binding = circleButtonsBinding2;
                                reminderViewHolder.context = view.getContext();
                                reminderViewHolder.activity = remindersActivity;
                                return reminderViewHolder;
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        } else if (2 == i) {
            // Header and menu rows use their generated inflate helpers; only the menu holder keeps
            // the activity.
            HeaderItemBinding headerBinding = HeaderItemBinding.inflate(layoutInflater, viewGroup);
            HeaderViewHolder headerViewHolder = new HeaderViewHolder((FrameLayout) headerBinding.rootView);
            headerViewHolder.binding = headerBinding;
            return headerViewHolder;
        } else if (3 == i) {
            MenuItemHolder menuBinding = MenuItemHolder.inflate(layoutInflater, viewGroup);
            MenuItemViewHolder menuItemViewHolder = new MenuItemViewHolder((FrameLayout) menuBinding.data);
            menuItemViewHolder.binding = menuBinding;
            menuItemViewHolder.activity = remindersActivity;
            return menuItemViewHolder;
        } else if (4 == i) {
            View emptyView = layoutInflater.inflate(R.layout.list_item_reminders_empty_layout, viewGroup, false);
            // The empty-state row only checks that icon_reorder_handle exists; the view it finds
            // is not kept, and the holder has no binding.
            if (ViewBindings.findChildViewById(emptyView, R.id.icon_reorder_handle) != null) {
                return new EmptyViewHolder((LinearLayout) emptyView);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(emptyView.getResources().getResourceName(R.id.icon_reorder_handle)));
        } else if (5 == i) {
            // Type 5 and any unrecognized type share the spacer layout, which matches the fallback
            // of viewTypeOf.
            return new SpacerViewHolder(EditFormSpaceBinding.inflate(layoutInflater, viewGroup).getRoot());
        } else {
            if (6 == i) {
                ListItemLabelBinding labelBinding = ListItemLabelBinding.inflate(layoutInflater, viewGroup);
                LabelViewHolder labelViewHolder = new LabelViewHolder((LinearLayout) labelBinding.root);
                labelViewHolder.binding = labelBinding;
                labelViewHolder.activity = remindersActivity;
                TextView labelText = labelBinding.text;
                ThemeColors themeColors = ThemeColors.current();
                // The label color is taken from the current theme once, when the holder is
                // created, and binding does not change it, so a recycled label keeps the color it
                // was created with.
                labelText.setTextColor(labelBinding.root.getContext().getColor(themeColors.colorRes));
                return labelViewHolder;
            }
            return new SpacerViewHolder(EditFormSpaceBinding.inflate(layoutInflater, viewGroup).getRoot());
        }
    }
}
