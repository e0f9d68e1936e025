package app.ui3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.woxthebox.draglistview.DragItemAdapter;
import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;

import app.listeners.EditFormEntityActivity;
import app.util2.ThemeColors;
import net.dordaren.R;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.view.custom_views.MenuItemView;
import ui.binding.EditFormScaleValueBinding;
import ui.binding.EditFormSpaceBinding;
import ui.binding.EditFormTagItemBinding;
import ui.binding.MenuItemHolder;
import ui.binding.SubtleHeaderBinding;

/**
 * The list of the edit-form-entity screens (EditFormEntityActivity and its subclasses). The rows
 * are plain objects and their class picks the row: SpacerItem and DividerItem leave a gap between
 * sections, ActionItem is a menu row (name, colour, archive, delete, a switch ...), a String or an
 * EmptyHeader heads a section, TagItem is a tag of a group, ScaleValueItem a point of a text
 * scale, Divider and AddValueItem add a tag or a point, Placeholder pictures an empty group and
 * ScaleTypeItem picks text or number for a new scale. Only tags and points of an editable entity
 * can be dragged, and only onto rows of their own kind.
 */
public final class ItemListAdapter extends DragItemAdapter<Object, ItemListAdapter.ItemHolder>
        implements DragListView.DragListCallback {

    public static final int TYPE_SPACER = 0;
    public static final int TYPE_ACTION = 1;
    public static final int TYPE_HEADER = 2;
    public static final int TYPE_TAG = 3;
    public static final int TYPE_SCALE_VALUE = 4;
    public static final int TYPE_ADD = 5;
    public static final int TYPE_PLACEHOLDER = 6;
    public static final int TYPE_SCALE_TYPE = 7;

    public final EditFormEntityActivity activity;
    public final FormCardsListener listener;
    public final LayoutInflater inflater;

    public ItemListAdapter(EditFormEntityActivity activity, FormCardsListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.inflater = LayoutInflater.from(activity);
        setItemList(new ArrayList<>());
    }

    /**
     * What the rows report to the screen. Each edit of the entity goes back through one of these
     * hooks, which replace the entity with an edited copy.
     */
    public interface FormCardsListener {
        /** The switch of an action-8 row changed. */
        void onSwitchChanged(boolean checked);

        void onHelpClicked();

        /** A scale type was picked in the type row: 0 text, 1 number. */
        void onItemSelected(int position);

        /** A point of a text scale was tapped, to rename it. */
        void onTextScaleValueClicked(TextScaleValue value);

        void onInfoClicked();

        /** A tag of the group was tapped, to edit it. */
        void onTagClicked(Tag tag);

        /** The menu button of a tag row was tapped: archive, merge or delete the tag. */
        void onTagRemoved(Tag tag);

        /** The add row was tapped: a new tag for a group, a new point for a text scale. */
        void onAddTagClicked();

        /** The delete button of a point was tapped. */
        void onTextScaleValueRemoved(TextScaleValue value);
    }

    /** Gap between two sections. */
    public static final class SpacerItem {
    }

    /** Gap before a section of a scale screen; drawn as SpacerItem. */
    public static final class DividerItem {
    }

    /** The add-a-tag row of a group, after its active tags. */
    public static final class Divider {
        public static final Divider INSTANCE = new Divider();

        private Divider() {
        }
    }

    /** The add-a-point row of a text scale, after its points. */
    public static final class AddValueItem {
        public static final AddValueItem INSTANCE = new AddValueItem();

        private AddValueItem() {
        }
    }

    /** A section header without text. */
    public static final class EmptyHeader {
    }

    /** The picture shown for a group without tags. */
    public static final class Placeholder {
        public int imageResId;
    }

    /** The text-or-number choice of a new scale; type is the one shown as picked. */
    public static final class ScaleTypeItem {
        public int type;
    }

    /**
     * A point of a text scale. position is 1-based; deletable shows the delete button; active
     * makes it draggable (an archived scale is listed read-only).
     */
    public static final class ScaleValueItem {
        public int position;
        public TextScaleValue value;
        public boolean deletable;
        public boolean active;
    }

    /** A tag of a group, drawn in the group's colour; active makes it editable and draggable. */
    public static final class TagItem {
        public final Tag tag;
        public final ThemeColors color;
        public final boolean active;

        public TagItem(Tag tag, ThemeColors color, boolean active) {
            this.tag = tag;
            this.color = color;
            this.active = active;
        }
    }

    /**
     * A menu row. action says what a tap does (MenuClickListener): 1 name, 2 colour, 3 archive,
     * 4 delete, 5 restore, 8 a switch whose state is checked. The icon sits on a gradient from
     * gradientTop to gradientBottom; locked shows the premium tag; textColorRes, when not 0,
     * colours the title.
     */
    public static final class ActionItem {
        public final int action;
        public final String title;
        public final String description;
        public final int gradientTop;
        public final int gradientBottom;
        public final int iconRes;
        public final boolean locked;
        public final boolean hasSwitch;
        public boolean checked;
        public final int textColorRes;

        public ActionItem(int action, String title, String description, int gradientTop, int gradientBottom, int iconRes,
                          boolean locked, boolean hasSwitch, boolean checked, int textColorRes) {
            this.action = action;
            this.title = title;
            this.description = description;
            this.gradientTop = gradientTop;
            this.gradientBottom = gradientBottom;
            this.iconRes = iconRes;
            this.locked = locked;
            this.hasSwitch = hasSwitch;
            this.checked = checked;
            this.textColorRes = textColorRes;
        }

        public ActionItem(int action, int gradientTop, int gradientBottom, int iconRes, String title, String description) {
            this(action, title, description, gradientTop, gradientBottom, iconRes, false, false, false, 0);
        }

        public ActionItem(int action, String title, int gradientTop, int gradientBottom, int iconRes,
                          boolean locked, boolean hasSwitch, boolean checked) {
            this(action, title, null, gradientTop, gradientBottom, iconRes, locked, hasSwitch, checked, 0);
        }
    }

    /** One option of the scale type row; value is the type it picks. */
    public static final class ItemData {
        public final int value;

        public ItemData(int value) {
            this.value = value;
        }
    }

    /** The item a row stands for, handed to the listener when the row is tapped. */
    public static final class ItemEntry {
        public final Object item;

        public ItemEntry(Object item) {
            this.item = item;
        }
    }

    /** Holder of every row; the grab handle is the row's icon_reorder_handle. */
    public static class ItemHolder extends DragItemAdapter.ViewHolder {
        public final ItemListAdapter adapter;
        /** Takes the taps on rows that stand for an item: a tag, a point or an add row. */
        public final ItemListAdapter listener;

        public ItemHolder(View view, ItemListAdapter adapter) {
            super(view, R.id.icon_reorder_handle, false);
            this.adapter = adapter;
            this.listener = adapter;
        }
    }

    /** Holder of a menu row; activity is the screen its actions edit. */
    public static final class FormCardsHost extends ItemHolder {
        public final EditFormEntityActivity activity;
        public final MenuItemHolder holder;

        public FormCardsHost(MenuItemHolder holder, ItemListAdapter adapter) {
            super(holder.getRoot(), adapter);
            this.activity = adapter.activity;
            this.holder = holder;
        }
    }

    public static final class TagHolder extends ItemHolder {
        public final EditFormTagItemBinding binding;

        public TagHolder(EditFormTagItemBinding binding, ItemListAdapter adapter) {
            super(binding.getRoot(), adapter);
            this.binding = binding;
        }
    }

    public static final class ScaleValueHolder extends ItemHolder {
        public final EditFormScaleValueBinding binding;

        public ScaleValueHolder(EditFormScaleValueBinding binding, ItemListAdapter adapter) {
            super(binding.getRoot(), adapter);
            this.binding = binding;
        }
    }

    public static final class HeaderHolder extends ItemHolder {
        public final SubtleHeaderBinding binding;

        public HeaderHolder(SubtleHeaderBinding binding, ItemListAdapter adapter) {
            super(binding.getRoot(), adapter);
            this.binding = binding;
        }
    }

    public static int viewTypeOf(Object item) {
        if (item instanceof ActionItem) {
            return TYPE_ACTION;
        }
        if (item instanceof String || item instanceof EmptyHeader) {
            return TYPE_HEADER;
        }
        if (item instanceof TagItem) {
            return TYPE_TAG;
        }
        if (item instanceof ScaleValueItem) {
            return TYPE_SCALE_VALUE;
        }
        if (item instanceof Divider || item instanceof AddValueItem) {
            return TYPE_ADD;
        }
        if (item instanceof Placeholder) {
            return TYPE_PLACEHOLDER;
        }
        if (item instanceof ScaleTypeItem) {
            return TYPE_SCALE_TYPE;
        }
        if (!(item instanceof SpacerItem) && !(item instanceof DividerItem)) {
            com.google.gson.internal.ErrorLogger.log("Unknown view type!");
        }
        return TYPE_SPACER;
    }

    /** The rows in their current order, as a copy; a drag changes that order. */
    public final ArrayList<Object> getItems() {
        return new ArrayList<>(getItemList());
    }

    @Override
    public final int getItemViewType(int position) {
        return viewTypeOf(mItemList.get(position));
    }

    /** Rows are told apart by identity, so a row keeps its id while it is dragged. */
    @Override
    public final long getUniqueItemId(int position) {
        return System.identityHashCode(mItemList.get(position));
    }

    @Override
    public final boolean canDragItemAtPosition(int position) {
        return isDraggable(mItemList.get(position));
    }

    @Override
    public final boolean canDropItemAtPosition(int position) {
        return isDraggable(mItemList.get(position));
    }

    public static boolean isDraggable(Object item) {
        if (item instanceof TagItem) {
            return ((TagItem) item).active;
        }
        return item instanceof ScaleValueItem && ((ScaleValueItem) item).active;
    }

    /** A scale type was picked in the type row. */
    public final void onItemSelected(int type) {
        listener.onItemSelected(type);
    }

    /** A row that stands for an item was tapped: a tag, a point or an add row. */
    public final void onItemClicked(Object item) {
        if (item instanceof TagItem) {
            listener.onTagClicked(((TagItem) item).tag);
        } else if (item instanceof ScaleValueItem) {
            listener.onTextScaleValueClicked(((ScaleValueItem) item).value);
        } else if (item instanceof Divider || item instanceof AddValueItem) {
            listener.onAddTagClicked();
        }
    }

    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ACTION:
            case TYPE_ADD:
                return new FormCardsHost(MenuItemHolder.inflate(inflater, parent), this);
            case TYPE_HEADER:
                return new HeaderHolder(SubtleHeaderBinding.inflate(inflater, parent), this);
            case TYPE_TAG:
                return new TagHolder(EditFormTagItemBinding.inflate(inflater, parent), this);
            case TYPE_SCALE_VALUE:
                return new ScaleValueHolder(EditFormScaleValueBinding.inflate(inflater, parent), this);
            case TYPE_PLACEHOLDER:
                return new ItemHolder(inflater.inflate(R.layout.list_item_edit_form_placeholder, parent, false), this);
            case TYPE_SCALE_TYPE:
                return new ItemHolder(inflater.inflate(R.layout.list_item_edit_form_scale_type, parent, false), this);
            default:
                return new ItemHolder(EditFormSpaceBinding.inflate(inflater, parent).getRoot(), this);
        }
    }

    @Override
    public final void onBindViewHolder(ItemHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Object item = mItemList.get(position);
        switch (viewTypeOf(item)) {
            case TYPE_ACTION:
                bindAction((FormCardsHost) holder, (ActionItem) item);
                break;
            case TYPE_ADD:
                bindAdd((FormCardsHost) holder, item);
                break;
            case TYPE_HEADER:
                ((HeaderHolder) holder).binding.header.setText(item instanceof String ? (String) item : "");
                break;
            case TYPE_TAG:
                bindTag((TagHolder) holder, (TagItem) item);
                break;
            case TYPE_SCALE_VALUE:
                bindScaleValue((ScaleValueHolder) holder, (ScaleValueItem) item);
                break;
            case TYPE_PLACEHOLDER:
                ((ImageView) holder.itemView.findViewById(R.id.image)).setImageResource(((Placeholder) item).imageResId);
                break;
            case TYPE_SCALE_TYPE:
                bindScaleType(holder, (ScaleTypeItem) item);
                break;
            default:
                break;
        }
    }

    public final void bindAction(FormCardsHost holder, ActionItem item) {
        MenuItemView view = (MenuItemView) holder.holder.source;
        view.setTitle(item.title);
        view.setDescription(item.description);
        view.setIconGradient(item.gradientTop, item.gradientBottom);
        view.setIcon(item.iconRes);
        view.setTextColor(activity.getColor(item.textColorRes != 0 ? item.textColorRes : R.color.black));
        view.setCheckable(item.hasSwitch);
        view.setPlusTagVisible(item.locked);
        if (item.hasSwitch) {
            view.setCheckedWithCallback(item.checked, new ActionListener(holder, item));
        }
        view.setOnClickListener(new MenuClickListener(holder, item));
    }

    /** The add row is a menu row with a plus; it adds a tag to a group or a point to a scale. */
    public final void bindAdd(FormCardsHost holder, Object item) {
        MenuItemView view = (MenuItemView) holder.holder.source;
        view.setTitle(item instanceof Divider ? R.string.create_new_tag : R.string.create_new_point);
        view.setDescription((String) null);
        int colorRes = ThemeColors.current().colorRes;
        view.setIconGradient(colorRes, colorRes);
        view.setIcon(R.drawable.ic_menu_plus);
        view.setTextColor(activity.getColor(colorRes));
        view.setCheckable(false);
        view.setPlusTagVisible(false);
        view.setOnClickListener(new DispatchingClickListener(0, holder, new ItemEntry(item)));
    }

    public final void bindTag(TagHolder holder, TagItem item) {
        EditFormTagItemBinding binding = holder.binding;
        int color = activity.getColor(item.color.colorRes);
        binding.name.setText(item.tag.getName());
        binding.iconTag.setImageDrawable(item.tag.getTagIconDrawableInt(activity, color));
        binding.iconMenu.setVisibility(item.active ? View.VISIBLE : View.GONE);
        binding.iconMenu.setOnClickListener(new TagMenuClickListener(listener, item.tag));
        binding.iconReorderHandle.setVisibility(item.active ? View.VISIBLE : View.INVISIBLE);
        binding.getRoot().setOnClickListener(new DispatchingClickListener(0, holder, new ItemEntry(item)));
    }

    public final void bindScaleValue(ScaleValueHolder holder, ScaleValueItem item) {
        EditFormScaleValueBinding binding = holder.binding;
        binding.orderNumber.setText(String.valueOf(item.position));
        binding.name.setText(item.value.getName());
        binding.iconDelete.setVisibility(item.deletable ? View.VISIBLE : View.GONE);
        binding.iconDelete.setOnClickListener(new ScaleValueDeleteClickListener(listener, item.value));
        binding.iconReorderHandle.setVisibility(item.active ? View.VISIBLE : View.INVISIBLE);
        binding.getRoot().setOnClickListener(new DispatchingClickListener(0, holder, new ItemEntry(item)));
    }

    /** The picked type takes the theme colour; tapping the other one picks it. */
    public final void bindScaleType(ItemHolder holder, ScaleTypeItem item) {
        TextView text = holder.itemView.findViewById(R.id.type_text);
        TextView number = holder.itemView.findViewById(R.id.type_number);
        markPicked(text, item.type == 0);
        markPicked(number, item.type == 1);
        text.setOnClickListener(new ItemActionClickListener(0, holder, new ItemData(0)));
        number.setOnClickListener(new ItemActionClickListener(0, holder, new ItemData(1)));
    }

    public final void markPicked(TextView option, boolean picked) {
        int colorRes = picked ? ThemeColors.current().colorRes : R.color.light_gray;
        option.setBackgroundColor(activity.getColor(colorRes));
        option.setTextColor(activity.getColor(picked ? R.color.white : R.color.black));
    }

    /** The menu button of a tag row. */
    public static final class TagMenuClickListener implements View.OnClickListener {
        public final FormCardsListener listener;
        public final Tag tag;

        public TagMenuClickListener(FormCardsListener listener, Tag tag) {
            this.listener = listener;
            this.tag = tag;
        }

        @Override
        public final void onClick(View view) {
            listener.onTagRemoved(tag);
        }
    }

    /** The delete button of a point row. */
    public static final class ScaleValueDeleteClickListener implements View.OnClickListener {
        public final FormCardsListener listener;
        public final TextScaleValue value;

        public ScaleValueDeleteClickListener(FormCardsListener listener, TextScaleValue value) {
            this.listener = listener;
            this.value = value;
        }

        @Override
        public final void onClick(View view) {
            listener.onTextScaleValueRemoved(value);
        }
    }
}
