package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.woxthebox.draglistview.DragItemAdapter;
import com.woxthebox.draglistview.DragListView;

import app.listeners.EditFormStoreItemListener;
import app.navigation.EntityActionsSheet;
import app.ui3.FormListItems;
import app.ui3.ListAdapter;
import app.ui4.EntryDetailsHolder;
import app.util2.DialogFactory;
import dialogs.CreateItemDialog;
import net.dordaren.R;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.PhotoFormEntity;
import net.dordaren.data.entities.StoreItemWithFlag;
import net.dordaren.view.activities.EditFormActivity;
import ui.binding.DragItemBinding;
import ui.binding.EditFormCustomItemBinding;
import ui.binding.EditFormSpaceBinding;
import ui.binding.GradientImageRowBinding;
import ui.binding.SubtleHeaderBinding;
import viewmodels.EditFormViewModel;

/**
 * The list of the edit-form screen (EditFormActivity), built by EditFormResultHandler: section
 * titles (a String, a FormListItems.GroupHeader or ItemsHeader), the cards of the form entities
 * (FormListItems.FormItem), group gaps, the ready-made store items (StoreItemWithFlag) and the
 * create-your-own row. Only active cards can be dragged, and only within the active sections.
 */
public final class FormCardsAdapter extends DragItemAdapter<Object, ListAdapter.RowHolder>
        implements DragListView.DragListCallback {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_SPACE = 1;
    public static final int TYPE_CARD = 2;
    public static final int TYPE_STORE_ITEM = 3;
    public static final int TYPE_CREATE_OWN = 4;

    public final EditFormActivity activity;
    public final Listener listener;
    public final CreateItemDialog.Listener createListener;
    public final LayoutInflater inflater;
    /** Premium users create their own items; the others get the purchase prompt instead. */
    public boolean isPremium;

    /** What the list reports besides the chosen create item. */
    public interface Listener {
        /** A create-your-own choice was tapped without premium. */
        void onCreateCustom();
    }

    public FormCardsAdapter(EditFormActivity activity, Listener listener, CreateItemDialog.Listener createListener) {
        this.activity = activity;
        this.listener = listener;
        this.createListener = createListener;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = mItemList.get(position);
        if (item instanceof FormListItems.FormItem) {
            return TYPE_CARD;
        }
        if (item instanceof StoreItemWithFlag) {
            return TYPE_STORE_ITEM;
        }
        if (item instanceof FormListItems.CreateOwnItem) {
            return TYPE_CREATE_OWN;
        }
        if (item instanceof FormListItems.GroupDivider) {
            return TYPE_SPACE;
        }
        return TYPE_HEADER;
    }

    /**
     * A card keeps an id made of its entity's type and id (entities of two types may share an
     * id), so a dragged card is found again; other rows are told apart by position.
     */
    @Override
    public long getUniqueItemId(int position) {
        Object item = mItemList.get(position);
        if (item instanceof FormListItems.FormItem) {
            FormEntity entity = ((FormListItems.FormItem) item).entity;
            return ((long) entity.getEntityType().ordinal() << 40) + entity.getId();
        }
        return Long.MIN_VALUE + position;
    }

    @Override
    public ListAdapter.RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CARD:
            case TYPE_STORE_ITEM: {
                DragItemBinding binding = DragItemBinding.inflate(inflater, parent);
                binding.toggle.setVisibility(View.GONE);
                binding.valueText.setVisibility(View.GONE);
                binding.timeText.setVisibility(View.GONE);
                binding.dragButton.setVisibility(viewType == TYPE_CARD ? View.VISIBLE : View.GONE);
                return new ListAdapter.RowHolder(binding.getRoot(), R.id.drag_button, binding);
            }
            case TYPE_CREATE_OWN: {
                EditFormCustomItemBinding binding = EditFormCustomItemBinding.inflate(inflater, parent);
                return new ListAdapter.RowHolder(binding.getRoot(), View.NO_ID, binding);
            }
            case TYPE_SPACE: {
                EditFormSpaceBinding binding = EditFormSpaceBinding.inflate(inflater, parent);
                return new ListAdapter.RowHolder(binding.getRoot(), R.id.icon_reorder_handle, binding);
            }
            default: {
                SubtleHeaderBinding binding = SubtleHeaderBinding.inflate(inflater, parent);
                return new ListAdapter.RowHolder(binding.getRoot(), R.id.icon_reorder_handle, binding);
            }
        }
    }

    @Override
    public void onBindViewHolder(ListAdapter.RowHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Object item = mItemList.get(position);
        if (item instanceof FormListItems.FormItem) {
            bindCard((DragItemBinding) holder.presenter, (FormListItems.FormItem) item);
        } else if (item instanceof StoreItemWithFlag) {
            bindStoreItem((DragItemBinding) holder.presenter, (StoreItemWithFlag) item);
        } else if (item instanceof FormListItems.CreateOwnItem) {
            bindCreateOwn((EditFormCustomItemBinding) holder.presenter);
        } else if (holder.presenter instanceof SubtleHeaderBinding) {
            SubtleHeaderBinding binding = (SubtleHeaderBinding) holder.presenter;
            CharSequence title = item instanceof FormListItems.GroupHeader
                    ? activity.getString(((FormListItems.GroupHeader) item).group.titleRes)
                    : item instanceof String ? (String) item : "";
            binding.header.setText(title);
            binding.header.setVisibility(title.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /** A card shows the entity's name and type; a tap opens its options sheet. */
    public void bindCard(DragItemBinding binding, FormListItems.FormItem item) {
        FormEntity entity = item.entity;
        binding.titleText.setText(entity.getName());
        String type = activity.getString(entity.getEntityType().nameResId);
        binding.subtitleText.setText(item.locked ? type + " (" + activity.getString(R.string.plus) + ")" : type);
        binding.icon.setImageResource(entity.getFormGroup().iconRes);
        binding.container.setOnClickListener(view -> showEntityActions(item));
    }

    /**
     * The sheet reads the entity from the screen's view model. A photo can't be deleted, only
     * archived.
     */
    public void showEntityActions(FormListItems.FormItem item) {
        EditFormViewModel viewModel = new ViewModelProvider(activity).get(EditFormViewModel.class);
        viewModel.entity = item.entity;
        viewModel.locked = item.locked;
        viewModel.deletable = !(item.entity instanceof PhotoFormEntity);
        new EntityActionsSheet().showInActivity(activity);
    }

    /** A ready-made item; a tap shows its details with the add button. */
    public void bindStoreItem(DragItemBinding binding, StoreItemWithFlag item) {
        binding.titleText.setText(item.storeItem.entityProvider.getNameResId());
        binding.subtitleText.setText(item.storeItem.entityProvider.getSubtitle(activity));
        binding.icon.setImageResource(item.storeItem.entityProvider.getImageSquareResId());
        binding.container.setOnClickListener(view -> {
            activity.loadingDialog = DialogFactory.buildStoreItemDialog(activity,
                    new EntryDetailsHolder(activity, item, isPremium),
                    item.storeItem.entityProvider.getFormGroup(), !item.isAdded, false,
                    new EditFormStoreItemListener(activity, item), null);
            activity.loadingDialog.show();
        });
    }

    /** The three create choices carry the plus tag, and prompt for premium, for free users. */
    public void bindCreateOwn(EditFormCustomItemBinding binding) {
        bindCreateChoice(binding.group, R.string.create_new_group, createListener::onCreateGroup);
        bindCreateChoice(binding.note, R.string.create_new_note, createListener::onCreateNote);
        bindCreateChoice(binding.scale, R.string.create_new_scale, createListener::onConfirm);
        binding.reorderHandle.setVisibility(View.GONE);
        binding.text.setVisibility(View.GONE);
    }

    public void bindCreateChoice(GradientImageRowBinding row, int nameRes, Runnable create) {
        row.name.setText(nameRes);
        row.plusTag.setVisibility(isPremium ? View.GONE : View.VISIBLE);
        row.getRoot().setOnClickListener(view -> {
            if (isPremium) {
                create.run();
            } else {
                listener.onCreateCustom();
            }
        });
    }

    @Override
    public boolean canDragItemAtPosition(int position) {
        Object item = mItemList.get(position);
        return item instanceof FormListItems.FormItem && ((FormListItems.FormItem) item).entity.isActive();
    }

    /** A card may land among the active cards and group titles, above the first plain title. */
    @Override
    public boolean canDropItemAtPosition(int position) {
        for (int i = 0; i <= position && i < mItemList.size(); i++) {
            Object item = mItemList.get(i);
            if (item instanceof String || item instanceof StoreItemWithFlag || item instanceof FormListItems.CreateOwnItem) {
                return false;
            }
        }
        return position > 0;
    }
}
