package cards;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.StoreCardViewHolder;
import app.store.EntityItem;
import app.store.MoodItemType;
import graphics.DrawableLoader;
import net.dordaren.data.entities.StoreItemWithFlag;
import net.dordaren.view.custom_views.StoreSmallCardView;

/**
 * A store item offered at the end of the entry form: a small store card showing the item's name,
 * type and picture. The card and its plus button both open the item's dialog, whose add button
 * checks premium before the item joins the form.
 */
public final class EntryViewHolder extends RecyclerView.ViewHolder {
    public final StoreSmallCardView card;
    public final Context context;
    public final Listener listener;

    /** Taps on a store card of the form. */
    public interface Listener {
        void onClick(StoreItemWithFlag entry);

        void onEntryClicked(StoreItemWithFlag entry);

        void onEntryDetailClicked(MoodItemType entryDetail);
    }

    public EntryViewHolder(StoreCardViewHolder binding, Listener listener) {
        super(binding.getRoot());
        this.card = (StoreSmallCardView) binding.getRoot();
        this.context = card.getContext();
        this.listener = listener;
    }

    /**
     * Shows the item. A hidden (premium) item shows the plus tag unless the user is premium; an
     * item already in the form has no add button.
     */
    public final void bind(StoreItemWithFlag item, boolean isPremium) {
        EntityItem entity = item.storeItem.entityProvider;
        card.getBinding().title.setText(entity.getNameResId());
        card.getBinding().textTitle.setText(entity.getEntityType().nameResId);
        card.getBinding().image.setImageDrawable(DrawableLoader.getDrawable(entity.getImageSquareResId(), context));
        card.setPlusTagVisible(!isPremium && entity.isHidden());
        card.setOnClickListener(view -> listener.onClick(item));
        card.getBinding().button.setVisibility(item.isAdded ? View.GONE : View.VISIBLE);
        card.getBinding().button.setOnClickListener(view -> listener.onClick(item));
    }
}
