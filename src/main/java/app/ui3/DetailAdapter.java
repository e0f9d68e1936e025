package app.ui3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.util2.ThemeColors;
import net.dordaren.data.entities.Tag;
import net.dordaren.view.custom_views.MenuItemView;
import ui.binding.EditFormScaleValueBinding;
import ui.binding.EditFormTagItemBinding;
import ui.binding.MenuItemHolder;

/**
 * The contents of a store item in its dialog: the tags of a group, the points of a text scale or
 * the units and maximum of a number scale. The rows only show; a tap on any of them goes to
 * listener. inflater, items and listener are set before the list is shown.
 */
public final class DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_TAG = 0;
    public static final int TYPE_TEXT_SCALE = 1;
    public static final int TYPE_NUMBER = 2;

    public LayoutInflater inflater;
    public List<Object> items;
    public View.OnClickListener listener;

    /** A tag of the group, drawn in the group's colour. */
    public static final class TagRow {
        public Tag tag;
        public ThemeColors color;
    }

    /** A point of the text scale; index is its 0-based place in the scale. */
    public static final class TextScaleRow {
        public int index;
        public String name;
    }

    /** A setting of the number scale: its icon, its name and its value. */
    public static final class NumberRow {
        public final int iconRes;
        public final String title;
        public final String value;

        public NumberRow(int iconRes, String title, String value) {
            this.iconRes = iconRes;
            this.title = title;
            this.value = value;
        }
    }

    public static final class TagRowHolder extends RecyclerView.ViewHolder {
        public final EditFormTagItemBinding binding;

        public TagRowHolder(EditFormTagItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static final class TextScaleRowHolder extends RecyclerView.ViewHolder {
        public final EditFormScaleValueBinding binding;

        public TextScaleRowHolder(EditFormScaleValueBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static final class NumberRowHolder extends RecyclerView.ViewHolder {
        public final MenuItemHolder binding;

        public NumberRowHolder(MenuItemHolder binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof TagRow) {
            return TYPE_TAG;
        }
        if (item instanceof TextScaleRow) {
            return TYPE_TEXT_SCALE;
        }
        return TYPE_NUMBER;
    }

    /** The edit rows of the entity screens are reused without their edit buttons and handles. */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TAG) {
            EditFormTagItemBinding binding = EditFormTagItemBinding.inflate(inflater, parent);
            binding.iconMenu.setVisibility(View.GONE);
            binding.iconReorderHandle.setVisibility(View.GONE);
            return new TagRowHolder(binding);
        }
        if (viewType == TYPE_TEXT_SCALE) {
            EditFormScaleValueBinding binding = EditFormScaleValueBinding.inflate(inflater, parent);
            binding.iconDelete.setVisibility(View.GONE);
            binding.iconReorderHandle.setVisibility(View.GONE);
            return new TextScaleRowHolder(binding);
        }
        MenuItemHolder binding = MenuItemHolder.inflate(inflater, parent);
        ((MenuItemView) binding.source).setCheckable(false);
        return new NumberRowHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        holder.itemView.setOnClickListener(listener);
        Context context = holder.itemView.getContext();
        if (item instanceof TagRow) {
            TagRow row = (TagRow) item;
            EditFormTagItemBinding binding = ((TagRowHolder) holder).binding;
            binding.name.setText(row.tag.getName());
            binding.iconTag.setImageDrawable(row.tag.getTagIconDrawableInt(context, context.getColor(row.color.colorRes)));
        } else if (item instanceof TextScaleRow) {
            TextScaleRow row = (TextScaleRow) item;
            EditFormScaleValueBinding binding = ((TextScaleRowHolder) holder).binding;
            // Shown 1-based, as the scale editor numbers its points.
            binding.orderNumber.setText(String.valueOf(row.index + 1));
            binding.name.setText(row.name);
        } else {
            NumberRow row = (NumberRow) item;
            MenuItemView view = (MenuItemView) ((NumberRowHolder) holder).binding.source;
            int colorRes = ThemeColors.current().colorRes;
            view.setIconGradient(colorRes, colorRes);
            view.setIcon(row.iconRes);
            view.setTitle(row.title);
            view.setDescription(row.value);
            view.setOnClickListener(listener);
        }
    }
}
