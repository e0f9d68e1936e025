/*
 * Shows a tag group's goal suggestions as a RecyclerView list that mixes image headers, text
 * headers and goal suggestions. viewTypeOf maps each item to a view type, onCreateViewHolder
 * inflates and checks the matching layout, and onBindViewHolder fills it in. Suggestion rows get
 * an ActionClickListener that opens goal creation in the screen's activity. inflater, items and
 * activity are public and must be set before the list is shown. The item classes define equals and
 * hashCode so lists of them can be compared by value.
 */
package app.ui3;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import layouts.CreateGoalSuggestionItemBinding;
import app.util2.DrawableUtils;
import app.util2.ThemeColors;
import ui.binding.HeaderItemBinding;
import ui.binding.ImageBinding;
import goal.GoalDescription;
import graphics.DrawableLoader;
import androidx.viewbinding.ViewBindings;

import net.dordaren.R;
import net.dordaren.view.activities.TagGroupGoalSuggestionsActivity;

public final class TagGroupGoalSuggestionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * View type codes returned by viewTypeOf. HEADER also serves as the fallback for unknown items.
   */
  private static final int HEADER = 2;
  private static final int HEADER_IMAGE = 1;
  private static final int SUGGESTION = 3;

  public LayoutInflater inflater;
  public List<Object> items;
  /**
   * Copied into each suggestion holder when it is created, so it must be set before the first
   * suggestion row is made.
   */
  public TagGroupGoalSuggestionsActivity activity;

  @Override
  public int getItemViewType(int i) {
    return viewTypeOf(items.get(i));
  }

  /**
   * Static, so an item's kind can be mapped without an adapter instance. Unknown objects are
   * logged and mapped to HEADER.
   */
  public static int viewTypeOf(Object object) {
    if (object instanceof ImageItem) return HEADER_IMAGE;
    if (object instanceof TextItem) return HEADER;
    if (object instanceof GoalSuggestionItem) return SUGGESTION;

    com.google.gson.internal.ErrorLogger.log("Unknown object type.");
    return HEADER;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Each branch looks up its required child views and throws NullPointerException naming the
    // missing id, the same check that generated view bindings make.
    if (HEADER_IMAGE == viewType) {
      View view = inflater.inflate(R.layout.list_item_goal_image, parent, false);
      // The image layout needs a child with id image, and its root must be a LinearLayout.
      ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
      if (image == null) {
        throw new NullPointerException(
            "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image)));
      }
      LinearLayout root = (LinearLayout) view;
      ImageBinding binding = new ImageBinding(root, image);
      ImageViewHolder holder = new ImageViewHolder(root);
      holder.binding = binding;
      return holder;
    } else if (HEADER == viewType) {
      HeaderItemBinding binding = HeaderItemBinding.inflate(inflater, parent);
      // The header binding's root is cast to FrameLayout to build the holder.
      TextViewHolder holder = new TextViewHolder((FrameLayout) binding.getRoot());
      holder.binding = binding;
      return holder;
    } else if (SUGGESTION == viewType) {
      View view =
          inflater.inflate(
              R.layout.list_item_create_new_tag_group_goal_suggestion, parent, false);

      // Id of the first child view that could not be found
      int missingId = R.id.icon;
      // Views are looked up in the order icon, description, name, and missingId is advanced just
      // before each lookup. For example, if the icon is found but the description is absent, the
      // message names text_description.
      ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
      if (icon != null) {
        missingId = R.id.text_description;
        TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.text_description);
        if (description != null) {
          missingId = R.id.text_name;
          TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.text_name);
          if (name != null) {
            RelativeLayout root = (RelativeLayout) view;
            CreateGoalSuggestionItemBinding binding =
                new CreateGoalSuggestionItemBinding(root, icon, description, name, 1);
            TagGroupGoalSuggestionsActivity activity = this.activity;
            CreateNewViewHolder holder = new CreateNewViewHolder(root);
            holder.binding = binding;
            // The holder keeps the activity so its click listener can launch goal creation without
            // any reference to the adapter.
            holder.activity = activity;
            return holder;
          }
        }
      }
      throw new NullPointerException(
          "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    // Unknown view types are logged and still get a text header holder, so the method returns a
    // holder instead of null.
    HeaderItemBinding binding = HeaderItemBinding.inflate(inflater, parent);
    TextViewHolder holder = new TextViewHolder((FrameLayout) binding.getRoot());
    holder.binding = binding;

    com.google.gson.internal.ErrorLogger.log("Unknown type detected!");
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Object item = items.get(position);
    // The type is recomputed from the item rather than read from the holder, so the holder must
    // have been created for the same item kind.
    int viewType = viewTypeOf(item);

    if (HEADER_IMAGE == viewType) {
      ImageViewHolder imageHolder = (ImageViewHolder) holder;
      ImageItem imageItem = (ImageItem) item;
      ImageBinding binding = imageHolder.binding;
      ImageView image = binding.icon;
      Context context = binding.getRoot().getContext();
      // The icon drawable is loaded with the row's own context.
      image.setImageDrawable(DrawableLoader.getDrawable(imageItem.iconResId, context));
    } else if (HEADER == viewType) {
      TextViewHolder headerTextHolder = (TextViewHolder) holder;
      TextItem textItem = (TextItem) item;
      ((TextView) headerTextHolder.binding.header).setText(textItem.text);
    } else if (SUGGESTION == viewType) {
      CreateNewViewHolder createNewViewHolder = (CreateNewViewHolder) holder;
      GoalSuggestionItem suggestion = (GoalSuggestionItem) item;
      CreateGoalSuggestionItemBinding binding = createNewViewHolder.binding;
      TextView title = (TextView) binding.name;
      View suggestionRoot = (RelativeLayout) binding.root;
      TextView description = (TextView) binding.description;

      title.setText(suggestion.title);
      ImageView icon = (ImageView) binding.icon;
      Context context = suggestionRoot.getContext();
      // The suggestion's icon is tinted with the colour resource of its goal type.
      icon.setImageDrawable(
          DrawableUtils.getTintedDrawableByResId(
              suggestion.iconResId, suggestion.goalType.colorRes, context));

      String subtitle = suggestion.subtitle;
      // A null or empty subtitle hides the description line, and GONE also frees its space. The
      // visibility is set in both branches because a recycled row may have shown or hidden it
      // before.
      if (!TextUtils.isEmpty(subtitle)) {
        description.setText(subtitle);
        description.setVisibility(View.VISIBLE);
      } else {
        description.setVisibility(View.GONE);
      }
      // A fresh listener on each bind ties the click to this suggestion, so a recycled row does
      // not open the suggestion it showed before.
      suggestionRoot.setOnClickListener(new ActionClickListener(0, createNewViewHolder, suggestion));
    }
  }

  public static final class ImageItem {
    /**
     * Drawable resource id of the header image, which is also the only field equals and hashCode
     * use.
     */
    public final int iconResId;

    public ImageItem(int iconResId) {
      this.iconResId = iconResId;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof ImageItem)) return false;
      ImageItem headerIconItem = (ImageItem) o;
      return iconResId == headerIconItem.iconResId;
    }

    @Override
    public int hashCode() {
      return Integer.hashCode(iconResId);
    }
  }

  public static final class TextItem {
    public final String text;

    public TextItem(String text) {
      this.text = text;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof TextItem)) return false;
      TextItem textItem = (TextItem) o;
      // Two text headers with equal text are equal. text is dereferenced here, so it must not be
      // null.
      return text.equals(textItem.text);
    }

    @Override
    public int hashCode() {
      return text.hashCode();
    }
  }

  public static final class GoalSuggestionItem {
    public final String title;
    public final String subtitle;
    public final int iconResId;
    public final ThemeColors goalType;
    public final GoalDescription constraint;
    public final boolean onlyDefaultConstraint;

    public GoalSuggestionItem(
        String title,
        String subtitle,
        int iconResId,
        ThemeColors goalType,
        GoalDescription constraint,
        boolean onlyDefaultConstraint) {
      this.title = title;
      this.subtitle = subtitle;
      this.iconResId = iconResId;
      this.goalType = goalType;
      this.constraint = constraint;
      this.onlyDefaultConstraint = onlyDefaultConstraint;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;

      if (o instanceof GoalSuggestionItem) {
        GoalSuggestionItem goalSuggestionItem = (GoalSuggestionItem) o;
        // Primitive fields are compared first. subtitle is the only field compared null-safely,
        // title and constraint are dereferenced and must be non-null, and goalType is compared by
        // identity.
        return iconResId == goalSuggestionItem.iconResId
            && onlyDefaultConstraint == goalSuggestionItem.onlyDefaultConstraint
            && title.equals(goalSuggestionItem.title)
            && Objects.equals(subtitle, goalSuggestionItem.subtitle)
            && goalType == goalSuggestionItem.goalType
            && constraint.equals(goalSuggestionItem.constraint);
      }

      return false;
    }

    @Override
    public int hashCode() {
      // Combines the same fields as equals with the usual multiplier of 31, so equal items hash
      // alike. For example, a set flag makes the last step 31 times the previous result plus 1.
      int result = title.hashCode();
      result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
      result = 31 * result + iconResId;
      result = 31 * result + goalType.hashCode();
      result = 31 * result + constraint.hashCode();
      result = 31 * result + (onlyDefaultConstraint ? 1 : 0);
      return result;
    }
  }

  public static final class ImageViewHolder extends RecyclerView.ViewHolder {
    /**
     * Assigned right after construction in onCreateViewHolder rather than passed to the
     * constructor.
     */
    public ImageBinding binding;

    public ImageViewHolder(View view) {
      super(view);
    }
  }

  public static final class TextViewHolder extends RecyclerView.ViewHolder {
    public HeaderItemBinding binding;

    public TextViewHolder(View view) {
      super(view);
    }
  }

  public static final class CreateNewViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set in onCreateViewHolder from the adapter's activity and read by ActionClickListener type 0
     * when a suggestion row is clicked.
     */
    public TagGroupGoalSuggestionsActivity activity;
    public CreateGoalSuggestionItemBinding binding;

    public CreateNewViewHolder(View view) {
      super(view);
    }
  }
}
