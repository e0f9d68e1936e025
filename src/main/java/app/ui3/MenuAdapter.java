/*
 * Shows checkable menu rows, each a MenuItemData, alongside FooterItem entries. Rows are
 * MenuItemView instances wrapped by a MenuItemsAdapter presenter whose callbacks route to the
 * shared EditJournalMenuListener; footers inflate a layout whose text forwards clicks to the same
 * listener. items, inflater and listener are assigned from outside: items before the list is laid
 * out, listener before row holders are created and inflater before footers are.
 */
package app.ui3;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import app.listeners.ActivityClickListener2;

import app.analytics.ErrorReporter;

import app.menu.MenuItemCheckListener;

import app.ui4.MenuItemsAdapter;
import app.ui4.SimpleViewPresenter;

import app.util2.ThemeColors;

import com.google.gson.internal.ErrorLogger;

import ui.ScreenCallbacks;

import ui.binding.EditOpenGoalItemBinding;

import net.dordaren.R;
import net.dordaren.view.custom_views.MenuItemView;

public final class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_VIEW_TYPE = 1;
    private static final int FOOTER_VIEW_TYPE = 2;

    /**
     * EditJournalMenuListener replaces MenuItemData entries here in place when a row's check state
     * changes.
     */
    public List<Object> items;
    public LayoutInflater inflater;
    public EditJournalMenuListener listener;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = this.items.get(position);

        // Anything other than MenuItemData or FooterItem is logged and shown as a footer.
        boolean itemViewType = item instanceof MenuItemsAdapter.MenuItemData;
        if(itemViewType) {
            return ITEM_VIEW_TYPE;
        }
        if(item instanceof FooterItem) {
            return FOOTER_VIEW_TYPE;
        }
        ErrorLogger.log("Non-existing type detected. Should not happen!");
        return FOOTER_VIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = this.items.get(position);

        // Repeats getItemViewType's classification; footers leave viewType at -1 and unknown items
        // get 2, and neither case binds anything, since footer holders set themselves up when
        // created.
        int viewType = -1;
        if ((item instanceof MenuItemsAdapter.MenuItemData)) {
            viewType = 1;
        } else if(!(item instanceof FooterItem)) {
            ErrorLogger.log("Non-existing type detected. Should not happen!");
            viewType = 2;
        }

        if(1 == viewType) {
            MenuItemViewHolder itemHolder = (MenuItemViewHolder)holder;
            MenuItemsAdapter.MenuItemData itemData = (MenuItemsAdapter.MenuItemData)item;
            SimpleViewPresenter presenter = itemHolder.presenter;
            presenter.setData(itemData);

            MenuItemView v = (MenuItemView) presenter.view;
            String title = itemData.title;
            List<String> tags = itemData.tags;

            v.setTitle(title);

            String sub = itemData.subtitle;

            // Description choice: the subtitle if non-empty, else an explanation followed by the
            // quoted tags, else none. Example: tags a and b give the formatted explanation, a
            // space, then "a", "b".
            if(!TextUtils.isEmpty(sub)) {
                ((MenuItemView) presenter.view).setDescription(sub);
            }
            else if(!tags.isEmpty()) {
                StringBuilder descriptionSb = new StringBuilder(presenter.view.getContext().getString(R.string.string_with_colon, presenter.view.getContext().getString(R.string.to_turn_this_off_you_need_to_delete_your_goal)));
                descriptionSb.append(" ");
                for (int i = 0; i < tags.size(); i++) {
                    descriptionSb.append("\"");
                    descriptionSb.append(tags.get(i));
                    descriptionSb.append("\"");
                    // A comma separator follows every tag but the last.
                    if (i < tags.size() - 1) {
                        descriptionSb.append(", ");
                    }
                }
                ((MenuItemView) presenter.view).setDescription(descriptionSb.toString());
            }
            else {
                ((MenuItemView) presenter.view).setDescription(null);
            }

            ((MenuItemView) presenter.view).setCheckedWithCallback(itemData.enabled, new MenuItemCheckListener(presenter, itemData));
            ((MenuItemView) presenter.view).setEnabled(itemData.selected);
            ((MenuItemView) presenter.view).setCheckable(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        LayoutInflater inflater = this.inflater;

        EditJournalMenuListener listener = this.listener;

        if(1 == viewType) {
            MenuItemView itemView = new MenuItemView(parent.getContext());
            MenuItemViewHolder itemHolder = new MenuItemViewHolder(itemView);
            itemView.setDescriptionMaxLines(10);
            // Row holders need a listener: a null one throws NullPointerException here.
            Objects.requireNonNull(listener);
            ScreenCallbacks callbacks = new ScreenCallbacks(listener);
            MenuItemsAdapter presenter = new MenuItemsAdapter();
            presenter.listener = callbacks;
            itemHolder.presenter = presenter;
            presenter.view = itemView;
            return itemHolder;
        }

        if(2 == viewType) {
            EditOpenGoalItemBinding binding = EditOpenGoalItemBinding.inflate(inflater, parent);
            holder = new FooterViewHolder(binding, listener);
            return holder;
        }

        // An unknown view type is reported and still gets a footer holder.
        ErrorReporter.report(new RuntimeException("Non-existing type detected. Should not happen!"));
        EditOpenGoalItemBinding binding = EditOpenGoalItemBinding.inflate(inflater, parent);
        holder = new FooterViewHolder(binding, listener);

        return holder;
    }

    public static final class MenuItemViewHolder extends RecyclerView.ViewHolder {
        public MenuItemViewHolder(View itemView) {
            super(itemView);
        }
        public MenuItemsAdapter presenter;
    }

    public static final class FooterItem {}

    public static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(EditOpenGoalItemBinding binding, EditJournalMenuListener listener) {
            super(binding.getRoot());
            TextView textView = (TextView) binding.text;
            // The accent color is read from the current theme once, when the holder is built, and
            // is kept when the holder is recycled.
            textView.setTextColor(binding.getRoot().getContext().getColor(ThemeColors.current().accentColorRes));
            textView.setOnClickListener(new ActivityClickListener2(4, listener));
        }
    }

    public interface MenuItemListener {
        void onItemChecked(String key, boolean checked);
        void onCancel();
    }
}
