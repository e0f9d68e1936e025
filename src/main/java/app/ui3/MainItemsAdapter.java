/*
 * Shows a mixed list of section headers and gradient cards. viewTypeOf maps a SectionItem to a
 * header and an ItemPresenter.ItemModel to a card, and both getItemViewType and onBindViewHolder
 * use it. Each card holder owns an ItemPresenter that fills, shows or hides the card. The
 * inflater, items and callbacks are public fields set from outside, and recyclerView is captured
 * when the adapter attaches.
 */
package app.ui3;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.regex.Pattern;

import app.analytics.ErrorReporter;
import app.model.Identifiable;
import app.ui.ObjectCallback;
import app.ui.binding.UtilsHelper;
import app.ui4.BasePresenter;
import app.ui4.ItemPresenter;
import app.util2.DrawableUtils;
import app.util2.TextFormatUtils;
import ui.ScreenCallbacks;
import ui.binding.GradientCardBinding;
import ui.binding.SubtleHeaderBinding;

import net.dordaren.R;
import net.dordaren.view.custom_views.GradientImageView;

public final class MainItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    /**
     * View type ids returned by viewTypeOf and compared against in onCreateViewHolder.
     */
    private static final int CARD           = 0;
    private static final int SUBTLE_HEADER  = 1;
    
    /**
     * These are assigned from outside. items must be set before getItemCount runs, and inflater
     * before any holder is created.
     */
    public ScreenCallbacks callbacks;
    public LayoutInflater inflater;
    public ArrayList items;
    /**
     * Captured on attach and copied into each card holder created afterwards. A card created
     * before attach would hold null.
     */
    public RecyclerView recyclerView;
    
    public int getItemCount() {
        return items.size();
    }
    
    @Override
    public int getItemViewType(int position) {
        return viewTypeOf(items.get(position));
    }
    
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
    
    /**
     * Anything other than a SectionItem or ItemModel is logged and mapped to the header type.
     * Unknown items still get a view type.
     */
    public static int viewTypeOf(Object object) {
        if (object instanceof SectionItem) {
            return SUBTLE_HEADER;
        } else if (object instanceof ItemPresenter.ItemModel) {
            return CARD;
        } else {
            com.google.gson.internal.ErrorLogger.log("Non-existing view type!");
            return SUBTLE_HEADER;
        }
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        var entity = items.get(position);
        // The type is recomputed from the item rather than read from the holder. It matches what
        // getItemViewType returned for this position.
        if (CARD == viewTypeOf(entity)) {
            CardViewHolder cardViewHolder = (CardViewHolder) holder;
            var itemModel = (ItemPresenter.ItemModel) entity;
            BasePresenter presenter = cardViewHolder.presenter;
            presenter.setData(itemModel);
            // The EMPTY model hides the card at the end of this branch instead of filling it.
            if (!ItemPresenter.ItemModel.EMPTY.equals(itemModel)) {
                // The three views were made INVISIBLE when the holder was created. They must be
                // made visible again here, or a filled card would show blank.
                presenter.show();
                ((GradientCardBinding) presenter.binding).title.setVisibility(View.VISIBLE);
                ((GradientCardBinding) presenter.binding).description.setVisibility(View.VISIBLE);
                ((GradientCardBinding) presenter.binding).icon.setVisibility(View.VISIBLE);
                // The model's type picks the icon: 2 draws the tick and every other value the
                // arrow, both tinted white.
                int state = itemModel.type;
                String title = itemModel.title;
                // state 2 shows the tick icon, any other state the arrow
                if (2 == state) {
                    ((GradientCardBinding) presenter.binding).icon.setImageDrawable(DrawableUtils.getTintedDrawable(
                            R.drawable.ic_menu_circle_tick, R.color.white, presenter.getContext()));
                } else {
                    ((GradientCardBinding) presenter.binding).icon.setImageDrawable(DrawableUtils.getTintedDrawable(
                            R.drawable.ic_menu_circle_arrow_right, R.color.white, presenter.getContext()));
                }
                // A title that wholly matches tagPattern is parsed as HTML, so its markup is
                // rendered. Any other title is shown verbatim.
                if (title != null) {
                    if (TextFormatUtils.tagPattern.matcher(title).matches()) {
                        ((GradientCardBinding) presenter.binding).title.setText(Html.fromHtml(title));
                    } else {
                        ((GradientCardBinding) presenter.binding).title.setText(title);
                    }
                } else {
                    // A null title is passed straight to setText, which shows empty text.
                    Pattern pattern = TextFormatUtils.tagPattern;
                    ((GradientCardBinding) presenter.binding).title.setText(title);
                }
                ((GradientCardBinding) presenter.binding).description.setText(itemModel.subtitle);
                ((GradientCardBinding) presenter.binding).getRoot().setOnClickListener(
                        new ItemActionClickListener(1, presenter, itemModel));
                // Returning early keeps the hide() call below for EMPTY models only.
                return;
            }
            presenter.hide();
        } else if (SUBTLE_HEADER == viewTypeOf(entity)) {
            var header = (HeaderViewHolder) holder;
            var subtle = (SectionItem) entity;
            header.binding.header.setText(subtle.title);
        }
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (CARD == viewType) {
            // For cards, five ids are checked in order, and missingId names the first one absent.
            View view = inflater.inflate(R.layout.layout_fasting_log_card, parent, false);
            int missingId = R.id.context_menu_anchor;
            View contextMenuAnchor = UtilsHelper.findViewByIdRecursive(view, R.id.context_menu_anchor);
            if (contextMenuAnchor != null) {
                missingId = R.id.icon;
                GradientImageView icon = (GradientImageView) UtilsHelper.findViewByIdRecursive(view, R.id.icon);
                if (icon != null) {
                    missingId = R.id.layout_content;
                    // layout_content is required to exist but is not stored in the binding.
                    if (UtilsHelper.findViewByIdRecursive(view, R.id.layout_content) != null) {
                        missingId = R.id.text_description;
                        TextView textDescription = (TextView) UtilsHelper.findViewByIdRecursive(view, R.id.text_description);
                        if (textDescription != null) {
                            missingId = R.id.text_title;
                            TextView textTitle = (TextView) UtilsHelper.findViewByIdRecursive(view, R.id.text_title);
                            if (textTitle != null) {
                                MaterialCardView root = (MaterialCardView) view;
                                var binding = new GradientCardBinding(root, contextMenuAnchor, icon, textDescription, textTitle);
                                var viewHolder = new CardViewHolder(root);
                                viewHolder.binding = binding;
                                viewHolder.recyclerView = recyclerView;
                                viewHolder.callbacks = callbacks;
                                var callback = new ObjectCallback(4, viewHolder);
                                var presenter = new ItemPresenter();
                                presenter.adapter = callback;
                                viewHolder.presenter = presenter;
                                presenter.binding = binding;
                                // INVISIBLE keeps each view's space in the layout. The views stay
                                // blank until a non-EMPTY model is bound.
                                binding.title.setVisibility(View.INVISIBLE);
                                presenter.binding.description.setVisibility(View.INVISIBLE);
                                ((GradientCardBinding) presenter.binding).icon.setVisibility(View.INVISIBLE);
                                return viewHolder;
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
        } else if (SUBTLE_HEADER == viewType) {
            var binding = SubtleHeaderBinding.inflate(inflater, parent);
            FrameLayout root = binding.root;
            var viewHolder = new HeaderViewHolder(root);
            viewHolder.binding = binding;
            return viewHolder;
        } else {
            ErrorReporter.report(new RuntimeException("Non-existing view type!"));
            var binding = SubtleHeaderBinding.inflate(inflater, parent);
            FrameLayout root = binding.root;
            var viewHolder = new HeaderViewHolder(root);
            viewHolder.binding = binding;
            return viewHolder;
        }
    }
    
    public static final class CardViewHolder extends RecyclerView.ViewHolder {
        public ItemPresenter presenter;
        public GradientCardBinding binding;
        public ScreenCallbacks callbacks;
        public RecyclerView recyclerView;
        
        public CardViewHolder(View view) {
            super(view);
        }
    }
    
    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public SubtleHeaderBinding binding;
        
        public HeaderViewHolder(View view) {
            super(view);
        }
    }
    
    /**
     * A SectionItem's id is the hash of its title. Two headers with equal titles get equal ids,
     * which an id-based diff such as ItemDiffCallback2 treats as one item. A null title throws in
     * getId.
     */
    public static final class SectionItem implements Identifiable {
        public String title;
        
        @Override
        public long getId() {
            return title.hashCode();
        }
    }
    
}
