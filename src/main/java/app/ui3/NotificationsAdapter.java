/*
 * Renders the list for NotificationOverviewActivity as a flat RecyclerView mixing three kinds of
 * items: String labels, ToggleItem rows and clickable HeaderItem titles. The items list, inflater,
 * activity and BindingHolder must be assigned before the adapter is used. getItemViewType and
 * onBindViewHolder both go through viewTypeOf, so a position's view type and its binding branch
 * agree, and onCreateViewHolder builds the holder for each type. Checkable toggles report switch
 * changes through GoalToggleListener, which swaps in a new ToggleItem and tells the activity.
 * Other rows and header titles use SuggestionClickListener.
 */
package app.ui3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui3.HeaderClickListener;

import app.listeners.MoreMenuClickListener;

import app.store.Hashing;

import app.util2.ThemeColors;

import ui.binding.HeaderItemBinding;

import java.util.List;
import java.util.Objects;

import layouts.AssetRowBinding;

import net.dordaren.view.activities.NotificationOverviewActivity;
import net.dordaren.view.custom_views.MenuItemView;

public final class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public LayoutInflater inflater;

  public NotificationOverviewActivity activity;

  /**
   * Holds Strings, ToggleItems and HeaderItems in display order. GoalToggleListener replaces
   * entries in this list directly.
   */
  public List<Object> items;

  /**
   * Handed to every toggle and header holder created here. GoalToggleListener reaches this adapter
   * through its binding field.
   */
  public BindingHolder listener;

  /**
   * String maps to 0, ToggleItem to 1 and HeaderItem to 2. Anything else calls ErrorLogger.log and falls
   * back to 0. onCreateViewHolder must use the same numbers.
   */
  public static int viewTypeOf(Object item) {
    int type;
    if (item instanceof String) {
      type = 0;
    } else if (item instanceof ToggleItem) {
      type = 1;
    } else if (item instanceof HeaderItem) {
      type = 2;
    } else {
      com.google.gson.internal.ErrorLogger.log("Non-existing view type!");
      type = 0;
    }

    return type;
  }

  @Override
  public final int getItemCount() {
    return this.items.size();
  }

  @Override
  public final int getItemViewType(int position) {
    Object item = this.items.get(position);
    return viewTypeOf(item);
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    Object item = this.items.get(position);
    final int type = viewTypeOf(item);
    // Each branch casts to the holder class that onCreateViewHolder builds for the same type
    // number, so the two methods must change together.
    if (type == 0) {
      TextViewHolder holder = (TextViewHolder) viewHolder;
      String text = (String) item;
      ((TextView) holder.binding.header).setText(text);

    } else if (1 == type) {
      MenuItemViewHolder holder = (MenuItemViewHolder) viewHolder;

      ToggleItem toggle = (ToggleItem) item;
      MenuItemView menuItem = holder.menuItem;
      menuItem.setTitle(toggle.title);
      menuItem.setDescription(toggle.description);

      menuItem.setCheckable(toggle.checkable);
      // The row shows the stored state first. For checkable items, setCheckedWithCallback then
      // attaches a GoalToggleListener built from this holder and item.
      menuItem.setChecked(toggle.checked);

      if (toggle.checkable) {
        menuItem.setCheckedWithCallback(toggle.checked, new GoalToggleListener(holder, toggle));
        // Taps on the body of a checkable row go to MoreMenuClickListener with 3. Non-checkable
        // rows use SuggestionClickListener with 0 instead.
        menuItem.setOnClickListener(new MoreMenuClickListener(3, holder));
      } else {
        menuItem.setOnClickListener(new SuggestionClickListener(holder, toggle, 0));
      }

    } else if (2 == type) {
      SectionViewHolder holder = (SectionViewHolder) viewHolder;

      HeaderItem header = (HeaderItem) item;
      AssetRowBinding binding = holder.binding;
      ((TextView) binding.title).setText(header.text);
      // Header titles use SuggestionClickListener with 1, while non-checkable toggle rows use 0.
      binding.title.setOnClickListener(new SuggestionClickListener(holder, header, 1));
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    BindingHolder listener = this.listener;

    LayoutInflater inflater = this.inflater;
    // Type numbers match viewTypeOf: 0 is a label, 1 a toggle row and 2 a header.
    if (viewType == 0) {
      HeaderItemBinding binding = HeaderItemBinding.inflate(inflater, parent);
      TextViewHolder holder = new TextViewHolder((FrameLayout) binding.rootView);
      holder.binding = binding;
      return holder;

    } else if (1 == viewType) {
      // Toggle rows are built in code rather than inflated. The holder keeps the view so
      // onBindViewHolder can configure it directly.
      MenuItemView view = new MenuItemView(inflater.getContext());
      MenuItemViewHolder holder = new MenuItemViewHolder(view);
      holder.menuItem = view;
      holder.listener = listener;
      return holder;

    } else if (2 == viewType) {
      AssetRowBinding binding = AssetRowBinding.inflate(inflater, parent);
      View root = (LinearLayout) binding.root;
      SectionViewHolder holder = new SectionViewHolder(root);
      holder.binding = binding;
      holder.listener = listener;
      TextView view = (TextView) binding.title;
      // The accent color is applied once, when the holder is created, and onBindViewHolder does
      // not set it again.
      ThemeColors colors = ThemeColors.current();
      view.setTextColor(root.getContext().getColor(colors.accentColorRes));

      return holder;
    } else {
      // An unknown type still gets a label holder after logging, so creation does not fail and the
      // type 0 bind branch can use it.
      HeaderItemBinding binding = HeaderItemBinding.inflate(inflater, parent);
      TextViewHolder holder = new TextViewHolder((FrameLayout) binding.rootView);
      holder.binding = binding;
      com.google.gson.internal.ErrorLogger.log("Non-existing view type!");
      return holder;
    }
  }

  public static final class TextViewHolder extends RecyclerView.ViewHolder {
    public HeaderItemBinding binding;

    public TextViewHolder(View view) {
      super(view);
    }

  }

  /**
   * Immutable row model, so a change to the checked state means creating a new instance. equals
   * compares every field and allows a null description, but equals and hashCode call methods on
   * payload, and equals also calls a method on title, so a null there throws.
   */
  public static final class ToggleItem {

    public final boolean checkable;
    public final boolean checked;
    public final Object payload;
    public final String description;
    public final String title;

    public ToggleItem(final Object payload,
                      final String title,
                      final String description) {
      // The three-argument form creates a row that is neither checkable nor checked.
      this(payload, title, description, false, false);
    }

    public ToggleItem(final Object payload,
                      final String title,
                      final String description,
        final boolean checkable,
        final boolean checked) {
      this.payload = payload;
      this.title = title;
      this.description = description;
      this.checkable = checkable;
      this.checked = checked;
    }

    @Override
    public final boolean equals(Object other) {
      if (this == other) {
        return true;
      }

      return
          other instanceof ToggleItem
              && checkable == (((ToggleItem) other).checkable)
              && checked == (((ToggleItem) other).checked)
              && payload.equals((((ToggleItem) other).payload))
              && title.equals((((ToggleItem) other).title)
          )
              && Objects.equals(description, ((ToggleItem) other).description);
    }

    @Override
    public final int hashCode() {
      // Hashing.combine receives the title, the running hash and 31. A null description adds 0,
      // which stays consistent with Objects.equals in equals. Example: when checkable is true and
      // checked is false, the result is ((titleHash + descriptionHash) * 31 + 1) * 31.
      int payloadHash = payload.hashCode() * 31;
      int titleHash = Hashing.combine(title, payloadHash, 31);

      String des = description;
      int descriptionHash;
      if (des != null) {
        descriptionHash = des.hashCode();
      } else {
        descriptionHash = 0;
      }

      return ((titleHash + descriptionHash) * 31 + (checkable ? 1 : 0)) * 31
          + (checked ? 1 : 0);
    }
  }

  public static final class HeaderItem {

     /**
      * Must not be null, because equals and hashCode both call methods on it.
      */
     public String text;

    @Override
    public final boolean equals(Object other) {
      if (this == other) {
        return true;
      } else {
        if (other instanceof HeaderItem) {
          // The marker is always 5, so this test always passes and equality depends only on text.
          Integer marker = 5;
          if (marker.equals(5)) {
            return this.text.equals((((HeaderItem) other).text));
          }
        }

        return false;
      }
    }

    @Override
    public final int hashCode() {
      Integer marker = 5;
      int markerHash = marker.hashCode();
      // Integer 5 hashes to 5, so the result is 155 plus the hash of text.
      return markerHash * 31 + this.text.hashCode();
    }
  }

  public static final class MenuItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set by onCreateViewHolder to the adapter's BindingHolder. GoalToggleListener follows it back
     * to the adapter.
     */
    public BindingHolder listener;
    public MenuItemView menuItem;

    public MenuItemViewHolder(View view) {
      super(view);

    }
  }

  public static final class SectionViewHolder extends RecyclerView.ViewHolder {
    public BindingHolder listener;

    public AssetRowBinding binding;


    public SectionViewHolder(View view) {

      super(view);
    }
  }
}
