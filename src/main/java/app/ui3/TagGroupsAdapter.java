/*
 * Lists tag groups as cards under String section labels. Each card item is a Pair2 whose first
 * value is the TagGroup and whose second is a Boolean. When that Boolean is true, the card gets a
 * double-width accent stroke. The view type comes from the same mapping in getItemViewType and
 * onBindViewHolder, and onCreateViewHolder builds a label holder for 0 and a card holder for any
 * other type. The items list, inflater and imageLoader must be assigned before use.
 */
package app.ui3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.ThemeColors;

import ui.binding.ListItemLabelBinding;
import ui.binding.StoreSmallCardBinding;

import graphics.DrawableLoader;

import java.util.List;

import net.dordaren.R;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.view.custom_views.StoreSmallCardView;

import app.di2.Pair2;

import app.common.ActivityWrapper;

public final class TagGroupsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public ActivityWrapper imageLoader;
  public List<Object> items;
  public LayoutInflater inflater;

  @Override
  public final int getItemCount() {
    return this.items.size();
  }

  /**
   * String maps to 0 and Pair2 to 1. Anything else calls ErrorLogger.log and falls back to 0.
   */
  @Override
  public final int getItemViewType(int position) {
    Object item = this.items.get(position);
    if (item instanceof String) {
      return 0;
    }
    if (item instanceof Pair2) {
      return 1;
    }
    com.google.gson.internal.ErrorLogger.log("Non-existing view type!");
    return 0;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    Object item = this.items.get(position);
    int type;
    // This repeats getItemViewType's mapping rather than calling it, so both must change together.
    // An unknown item is logged again here.
    if (!(item instanceof String)) {
      if (item instanceof Pair2) {
        type = 1;
      } else {
        com.google.gson.internal.ErrorLogger.log("Non-existing view type!");
        type = 0;
      }
    } else {
      type = 0;
    }

    if (type == 0) {
      ListItemLabelBinding binding = ((TitleViewHolder) viewHolder).binding;

      String text = (String) item;
      binding.text.setText(text);
    } else if (1 == type) {
      TagGroupViewHolder holder = (TagGroupViewHolder) viewHolder;

      Pair2 pair = (Pair2) item;
      // The inflated root is the card itself, so the binding's root can be cast back to
      // StoreSmallCardView.
      StoreSmallCardView card = (StoreSmallCardView) holder.binding.getRoot();
      card.getBinding().title.setText(((TagGroup) pair.first).getName());
      // 8 is View.GONE and 0 is View.VISIBLE: the subtitle, text title and third icon are hidden,
      // and the image below is shown.
      card.getBinding().textSubtitle.setVisibility(8);
      card.getBinding().textTitle.setVisibility(8);
      ThemeColors colors = ThemeColors.current();
      Context context = holder.context;

      card.setStrokeColor(context.getColor(colors.accentColorRes));
      // Example: when second is true, the width is the stroke_width_double dimension in pixels;
      // when it is false, the width is 0 and no stroke is drawn.
      card.setStrokeWidth(((Boolean) (pair.second)).booleanValue() ? context.getResources().
                getDimensionPixelSize(R.dimen.stroke_width_double) : 0);

      // ScaleOrGroupClickListener receives the holder, the whole pair and 1.
      card.setOnClickListener(new ScaleOrGroupClickListener(holder, pair, 1));
      card.getBinding().image.setImageDrawable(DrawableLoader.getDrawable(((TagGroup) (pair.first))
              .getSquareResId(), context));
      card.getBinding().image.setVisibility(0);
      card.getBinding().iconThird.setVisibility(8);
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = this.inflater;

    if (viewType == 0) {
      ListItemLabelBinding binding = ListItemLabelBinding.inflate(inflater, parent);
      LinearLayout root = binding.root;
      TitleViewHolder holder = new TitleViewHolder(root);
      holder.binding = binding;
      return holder;
    }

    // Every other view type is shown as a tag group card.
    View view = inflater.inflate(R.layout.list_item_tag_group, parent, false);
    // A null root fails here with a NullPointerException naming rootView, instead of failing later
    // when the binding is built.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    StoreSmallCardView card = (StoreSmallCardView) view;
    StoreSmallCardBinding binding = new StoreSmallCardBinding(card);
    ActivityWrapper imageLoader = this.imageLoader;
    TagGroupViewHolder holder = new TagGroupViewHolder(card);
    // The card's context is kept on the holder so onBindViewHolder can resolve colors, dimensions
    // and drawables.
    holder.context = card.getContext();
    holder.binding = binding;
    holder.imageLoader = imageLoader;
    return holder;
  }

  /**
   * onCreateViewHolder fills these fields right after construction.
   */
  public static final class TagGroupViewHolder extends RecyclerView.ViewHolder {

    public StoreSmallCardBinding binding;

    public Context context;
    public ActivityWrapper imageLoader;

    public TagGroupViewHolder(View view) {
      super(view);
    }

  }

  public static final class TitleViewHolder extends RecyclerView.ViewHolder {
    public ListItemLabelBinding binding;

    public TitleViewHolder(View view) {
      super(view);
    }
  }
}
