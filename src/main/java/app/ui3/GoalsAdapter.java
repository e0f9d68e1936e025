/*
 * RecyclerView adapter over a mixed list of model objects: goals, headers, large or small
 * suggestions, text buttons and placeholders. getViewType maps each object to a type constant.
 * RecyclerView passes that constant to onCreateViewHolder, which inflates the matching layout and
 * builds a holder. onBindViewHolder dispatches the same way to fill that holder from its model.
 * The public suggestionListener, goalsFragment and textButtonFragment fields are copied into
 * holders only when the holders are created, so they must be set before the list first creates its
 * rows. Changes to items are not announced to RecyclerView anywhere in this class.
 */
package app.ui3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import layouts.GoalSuggestionBigBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import graphics.DrawableLoader;

import app.ui.binding.UtilsHelper;

import com.google.gson.internal.ErrorLogger;

import app.util2.DrawableUtils;
import app.util2.ThemeColors;

import ui.binding.HeaderItemBinding;
import ui.binding.PlusTagBinding;
import ui.binding.SpaceItemBinding;
import ui.binding.StatsCardBinding2;
import ui.binding.TextOnlyBinding;

import net.dordaren.R;
import net.dordaren.view.custom_views.BadgeView;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.PlusTag;
import net.dordaren.view.custom_views.RoundedRelativeLayout;
import net.dordaren.view.custom_views.charts.RingWithProgress;
import net.dordaren.view.fragments.GoalsFragment;

import app.listeners.NavigationClickListener;

public final class GoalsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public final LayoutInflater inflater;
  /**
   * Read directly by getItemCount, getItemViewType and onBindViewHolder. A caller that replaces or
   * edits it must notify the RecyclerView itself; otherwise positions and types go out of step
   * with the views shown.
   */
  public List<Object> items;

  public GoalsAdapter(Context context) {
    // Every holder's views are inflated through this inflater, so they take the constructing
    // context and its theme.
    inflater = LayoutInflater.from(context);

    this.items = new ArrayList<>();
  }

  ////////////////////////////////////////////////////////////////////////////////////////////////
  // MODELS

  public static final class HeaderItem {
    /**
     * Must be non-null, because equals and hashCode dereference it without a check.
     */
    public final String title;

    public HeaderItem(String title) {
      this.title = title;
    }

    @Override
    public boolean equals(@Nullable Object o) {
      if (this == o) return true;
      if (!(o instanceof HeaderItem)) return false;

      HeaderItem that = (HeaderItem) o;

      return title.equals(that.title);
    }

    @Override
    public int hashCode() {
      return title.hashCode();
    }
  }

  /**
   * Has no constructor, so text is assigned after creation. It must be set before the item is
   * compared or hashed, since equals and hashCode dereference it.
   */
  public static final class TextButtonItem {
    public String text;

    @Override
    public boolean equals(@Nullable Object o) {
      if (this == o) return true;
      if (!(o instanceof TextButtonItem)) return false;

      TextButtonItem that = (TextButtonItem) o;

      return text.equals(that.text);
    }

    @Override
    public int hashCode() {
      return text.hashCode();
    }
  }

  /**
   * Mutable row model, usually made through GoalItemBuilder. Every field takes part in equality.
   * name must be non-null, while description and label may be null.
   */
  public static final class GoalItem {
    public String name;
    public String description;
    public String label;
    public int progress;
    public int iconId;
    public int topColor;
    public int bottomColor;
    public boolean completed;
    public boolean achieved;
    public long goalId;
    public boolean positive;
    public boolean highlighted;

    @Override
    public boolean equals(@Nullable Object o) {
      if (this == o) return true;
      if (!(o instanceof GoalItem)) return false;

      GoalItem goalItem = (GoalItem) o;

      if (progress != goalItem.progress) return false;
      if (iconId != goalItem.iconId) return false;
      if (topColor != goalItem.topColor) return false;
      if (bottomColor != goalItem.bottomColor) return false;
      if (completed != goalItem.completed) return false;
      if (achieved != goalItem.achieved) return false;
      if (goalId != goalItem.goalId) return false;
      if (positive != goalItem.positive) return false;
      if (highlighted != goalItem.highlighted) return false;
      if (!name.equals(goalItem.name)) return false;
      if (!Objects.equals(description, goalItem.description)) return false;
      return Objects.equals(label, goalItem.label);
    }

    @Override
    public int hashCode() {
      // Mixes in each field that equals compares, so equal items hash alike. The highlighted step
      // multiplies by 961 (31 squared), and a final step adds the constant 1.
      int result = name.hashCode();
      result = 31 * result + (description != null ? description.hashCode() : 0);
      result = 31 * result + (label != null ? label.hashCode() : 0);
      result = 31 * result + progress;
      result = 31 * result + iconId;
      result = 31 * result + topColor;
      result = 31 * result + bottomColor;
      result = 31 * result + (completed ? 1 : 0);
      result = 31 * result + (achieved ? 1 : 0);
      result = 31 * result + (int) (goalId ^ (goalId >>> 32));
      result = 31 * result + (positive ? 1 : 0);
      result = 961 * result + (highlighted ? 1 : 0);
      result = 31 * result + 1;
      return result;
    }

    /**
     * Unset fields default to zero or null, except positive, which defaults to true. build checks
     * the zero defaults of iconId and goalId.
     */
    public static final class GoalItemBuilder {
      public String name;
      public String description;
      public String label;
      public int progress;
      public int topColor;
      public int bottomColor;
      public boolean completed;
      public boolean achieved;
      public int iconId = 0;
      public long goalId = 0L;
      public boolean positive = true;

      public GoalItem build() {
        // These checks only log through ErrorLogger and never stop the build. For example,
        // progress 150 is logged yet kept, and onBindGoal then takes the ring branch with
        // setProgress(1.5f).
        if (TextUtils.isEmpty(name)) ErrorLogger.log("Name is missing. Should not happen!");
        if (iconId == 0) ErrorLogger.log("Drawable is missing. Should not happen!");
        if (topColor == 0 || bottomColor == 0) ErrorLogger.log("Colors are missing. Should not happen!");
        if (progress < 0 || progress > 100) ErrorLogger.log("Progress is out of range. Should not happen!");
        // A goalId of 0 or below is logged. It is still passed on to GoalClickListener unchanged.
        if (goalId <= 0L) ErrorLogger.log("Goal id is not defined. Should not happen!");

        GoalItem goalItem = new GoalItem();
        goalItem.name = name;
        goalItem.description = description;
        goalItem.label = label;
        goalItem.progress = progress;
        goalItem.iconId = iconId;
        goalItem.topColor = topColor;
        goalItem.bottomColor = bottomColor;
        goalItem.completed = completed;
        goalItem.achieved = achieved;
        goalItem.goalId = goalId;
        goalItem.positive = positive;

        // build always leaves highlighted false. Only a direct field write turns it on, and it
        // controls whether onBindGoal shows the bottom divider.
        goalItem.highlighted = false;
        return goalItem;
      }
    }
  }

  /**
   * large chooses the view type: true gives the big card, false gives the small row. goal is
   * compared through Objects.equals. dismissed is the only mutable field and is part of equals and
   * hashCode, so changing it changes the item's hash.
   */
  public static final class GoalSuggestionItem {
    public final String name;
    public final String description;
    public final int iconId;
    public final boolean large;
    public final boolean plusTagVisible;
    public final Object goal;
    public boolean dismissed;

    public GoalSuggestionItem(String name, String description, int iconId, boolean large,
        boolean plusTagVisible, Object goal) {
      this.name = name;
      this.description = description;
      this.iconId = iconId;
      this.large = large;
      this.plusTagVisible = plusTagVisible;
      this.goal = goal;
      this.dismissed = false;
    }

    @Override
    public boolean equals(@Nullable Object o) {
      if (this == o) return true;
      if (!(o instanceof GoalSuggestionItem)) return false;

      GoalSuggestionItem that = (GoalSuggestionItem) o;

      if (iconId != that.iconId) return false;
      if (large != that.large) return false;
      if (plusTagVisible != that.plusTagVisible) return false;
      if (dismissed != that.dismissed) return false;
      if (!name.equals(that.name)) return false;
      if (!Objects.equals(description, that.description)) return false;
      return Objects.equals(goal, that.goal);
    }

    @Override
    public int hashCode() {
      int result = name.hashCode();
      result = 31 * result + (description != null ? description.hashCode() : 0);
      result = 31 * result + iconId;
      result = 31 * result + (large ? 1 : 0);
      result = 31 * result + (plusTagVisible ? 1 : 0);
      result = 31 * result + (goal != null ? goal.hashCode() : 0);
      result = 31 * result + (dismissed ? 1 : 0);
      return result;
    }
  }

  /**
   * Has no fields and keeps Object's identity equality. It maps to the placeholder type, and
   * onBindViewHolder binds nothing for it.
   */
  public static final class PlaceholderItem {
  }

  ////////////////////////////////////////////////////////////////////////////////////////////////
  // GOAL VIEW HOLDER

  public static final class GoalViewHolder extends RecyclerView.ViewHolder {
    /**
     * These fields are filled by onCreateViewHolderGoal right after construction. goalsFragment
     * may be null; in that case GoalClickListener ignores clicks.
     */
    public Context context;
    public StatsCardBinding2 binding;
    public GoalsFragment goalsFragment;

    public GoalViewHolder(@NonNull View itemView) {
      super(itemView);
    }
  }

  public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public HeaderItemBinding binding;

    public HeaderViewHolder(@NonNull View itemView) {
      super(itemView);
    }
  }

  public static final class BigSuggestionViewHolder extends RecyclerView.ViewHolder {
    public Context context;
    public GoalSuggestionBigBinding binding;
    /**
     * Copied from the adapter's suggestionListener when the holder is created.
     */
    public Object suggestion;

    public BigSuggestionViewHolder(@NonNull View itemView) {
      super(itemView);
    }
  }

  public static final class SmallSuggestionViewHolder extends RecyclerView.ViewHolder {
    public Context context;
    public PlusTagBinding binding;
    public Object suggestion;

    public SmallSuggestionViewHolder(@NonNull View itemView) {
      super(itemView);
    }
  }

  public static final class TextButtonViewHolder extends RecyclerView.ViewHolder {
    public TextOnlyBinding binding;
    /**
     * Fixed when the holder is created. When it is null, onBindTextButton attaches no click
     * listener, so a given holder either always or never gets one.
     */
    public GoalsFragment textButtonFragment;

    public TextButtonViewHolder(@NonNull View itemView) {
      super(itemView);
    }
  }

  public static final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public PlaceholderViewHolder(@NonNull View itemView) {
      super(itemView);
    }
  }

  ////////////////////////////////////////////////////////////////////////////////////////////////
  // ON BIND

  public interface ItemClickListener {
    void onItemClicked(@NonNull Object object);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // Each holder cast relies on RecyclerView handing over a holder created for the same type that
    // getViewType gives this item. A placeholder, or an unknown item, matches no branch and is
    // left unbound.
    Object item = this.items.get(position);

    if (ITEM_TYPE_GOAL == getViewType(item)) {
      onBindGoal((GoalViewHolder) holder, (GoalItem) item);
    } else if (ITEM_TYPE_HEADER == getViewType(item)) {
      onBindHeader((HeaderViewHolder) holder, (HeaderItem) item);
    } else if (ITEM_TYPE_SUGGESTION_BIG == getViewType(item)) {
      onBindBigSuggestion((BigSuggestionViewHolder) holder, (GoalSuggestionItem) item);
    } else if (ITEM_TYPE_SUGGESTION_SMALL == getViewType(item)) {
      onBindSmallSuggestion((SmallSuggestionViewHolder) holder, (GoalSuggestionItem) item);
    } else if (ITEM_TYPE_TEXT_BUTTON == getViewType(item)) {
      onBindTextButton((TextButtonViewHolder) holder, (TextButtonItem) item);
    }
  }

  /**
   * Holders are recycled, so every branch sets the visibility of each view it uses; otherwise
   * state from an earlier item would stay visible. The cases are: completed shows only the plus
   * tag; otherwise achieved shows the trophy, progress 100 shows the tick or cross circle, and
   * anything else shows the ring.
   */
  private void onBindGoal(@NonNull GoalViewHolder holder, @NonNull GoalItem item) {
    Context context = holder.context;

    StatsCardBinding2 binding = holder.binding;

    BadgeView badgeView = binding.badge;
    View divider = binding.bottomDivider;
    View footer = binding.footer;
    ImageView imageFlame = binding.iconFlame;
    ImageView imageTrophy = binding.iconTrophy;
    CircleButton imageCircleWithTick = binding.actionButton;
    View plusTag = binding.plusTag;
    RingWithProgress ring = binding.ring;
    TextView textDescription = binding.subtitleText;
    TextView textDescription2 = binding.titleText;
    TextView textName = binding.valueText;

    // The icon is tinted white and drawn over a gradient from topColor to bottomColor.
    badgeView.setIcon(DrawableUtils.getTintedDrawableByResId(item.iconId, R.color.white, context));
    badgeView.setBackgroundColors(item.topColor, item.bottomColor);
    textName.setText(item.name);

    // Both text lines are reset here. The completed branch never shows them again, so a completed
    // goal shows no description or label even when they are set.
    imageFlame.setVisibility(View.GONE);
    textDescription.setVisibility(View.GONE);
    textDescription2.setVisibility(View.GONE);

    divider.setVisibility(item.highlighted ? View.VISIBLE : View.GONE);

    // A fresh listener on each bind captures the current item, so a recycled row opens the goal it
    // now shows.
    binding.rootView.setOnClickListener(new GoalClickListener(holder, item));

    if (item.completed) {
      footer.setVisibility(View.GONE);
      plusTag.setVisibility(View.VISIBLE);
      imageCircleWithTick.setVisibility(View.GONE);
      ring.setVisibility(View.GONE);
      imageTrophy.setVisibility(View.GONE);
    } else {
      footer.setVisibility(View.VISIBLE);
      plusTag.setVisibility(View.GONE);

      if (!TextUtils.isEmpty(item.description)) {
        textDescription.setText(item.description);
        textDescription.setVisibility(View.VISIBLE);
      } else {
        textDescription.setVisibility(View.GONE);
      }

      if (!TextUtils.isEmpty(item.label)) {
        textDescription2.setText(item.label);
        textDescription2.setVisibility(View.VISIBLE);
      } else {
        textDescription2.setVisibility(View.GONE);
      }

      // achieved wins over progress. An achieved goal at progress 40 shows the trophy, not the
      // ring.
      if (item.achieved) {
        ring.setVisibility(View.GONE);
        imageCircleWithTick.setVisibility(View.GONE);
        imageTrophy.setVisibility(View.VISIBLE);

        // The trophy drawable is rebuilt on every bind from the goal tab icon with a gold
        // gradient.
        Drawable bitmap = DrawableUtils.createGradientBitmap(context, R.drawable.ic_tab_bar_goal,
            context.getColor(R.color.gold_top), context.getColor(R.color.gold_bottom));
        imageTrophy.setImageDrawable(bitmap);
      } else if (item.progress == 100) {
        ring.setVisibility(View.GONE);
        // This call takes a color resource ID, whereas ring.setColor below receives a color
        // already resolved through context.getColor.
        imageCircleWithTick.setBackgroundCircleColor(item.positive ? R.color.positive : R.color.negative);
        imageCircleWithTick.setIconResWithColor(item.positive ? R.drawable.ic_16_tick : R.drawable.ic_16_cross,
            R.color.white);
        imageCircleWithTick.setVisibility(View.VISIBLE);
        imageTrophy.setVisibility(View.GONE);
      } else {
        ring.setVisibility(View.VISIBLE);
        // The cast comes before the division so that, for example, 40 becomes 0.4f rather than the
        // integer result 0.
        ring.setProgress((float) item.progress / 100);
        ring.setColor(context.getColor(item.positive ? R.color.positive : R.color.negative));
        imageTrophy.setVisibility(View.GONE);
        imageCircleWithTick.setVisibility(View.GONE);
      }

      imageFlame.setVisibility(View.GONE);
    }
  }

  private void onBindHeader(@NonNull HeaderViewHolder holder, @NonNull HeaderItem headerItem) {
    HeaderItemBinding binding = holder.binding;
    ((TextView) binding.header).setText(headerItem.title);
  }

  /**
   * Fills the big card from the item and gives the root a new click listener built from the holder
   * and the current item on every bind.
   */
  private void onBindBigSuggestion(@NonNull BigSuggestionViewHolder holder, @NonNull GoalSuggestionItem item) {
    Context context = holder.context;
    GoalSuggestionBigBinding binding = holder.binding;
    ((PlusTag) binding.plusTag).setVisibility(item.plusTagVisible ? View.VISIBLE : View.GONE);
    ((TextView) binding.name).setText(item.name);
    ((TextView) binding.description).setText(item.description);
    ((ImageView) binding.icon).setImageDrawable(DrawableLoader.getDrawable(item.iconId, context));
    ((RelativeLayout) binding.root).setOnClickListener(new ItemClickListener2(holder, item));
  }

  private void onBindSmallSuggestion(@NonNull SmallSuggestionViewHolder holder, @NonNull GoalSuggestionItem item) {
    Context context = holder.context;
    PlusTagBinding binding = holder.binding;
    binding.plusTag.setVisibility(item.plusTagVisible ? View.VISIBLE : View.GONE);
    binding.text.setText(item.name);
    binding.icon.setImageDrawable(DrawableLoader.getDrawable(item.iconId, context));
    // The divider shows only for items whose dismissed flag is set.
    binding.divider.setVisibility(item.dismissed ? View.VISIBLE : View.GONE);
    binding.root.setOnClickListener(new SecondaryClickListener(holder, item));
  }

  private void onBindTextButton(@NonNull TextButtonViewHolder holder, @NonNull TextButtonItem item) {
    TextOnlyBinding binding = holder.binding;
    binding.text.setText(item.text);
    // textButtonFragment itself is not passed on; the listener receives the holder.
    if (holder.textButtonFragment != null) {
      binding.text.setOnClickListener(new NavigationClickListener(3, holder));
    }
  }

  ////////////////////////////////////////////////////////////////////////////////////////////////
  // CREATE VIEW HOLDER

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // viewType comes from getItemViewType, that is from getViewType. An unrecognised type is
    // logged and still gets a placeholder holder, so the list does not crash.
    if (ITEM_TYPE_GOAL == viewType) {
      return onCreateViewHolderGoal(parent);
    } else if (ITEM_TYPE_HEADER == viewType) {
      return onCreateViewHolderHeader(parent);
    } else if (ITEM_TYPE_SUGGESTION_BIG == viewType) {
      return onCreateViewHolderSuggestionBig(parent);
    } else if (ITEM_TYPE_SUGGESTION_SMALL == viewType) {
      return onCreateViewHolderSuggestionSmall(parent);
    } else if (ITEM_TYPE_TEXT_BUTTON == viewType) {
      return onCreateViewHolderTextButton(parent);
    } else if (ITEM_TYPE_PLACEHOLDER == viewType) {
      return onCreateViewHolderPlaceholder(parent);
    } else {
      RecyclerView.ViewHolder viewHolder = onCreateViewHolderPlaceholder(parent);
      ErrorLogger.log("Unknown type detected!");
      return viewHolder;
    }
  }

  @NonNull
  private RecyclerView.ViewHolder onCreateViewHolderPlaceholder(@NonNull ViewGroup parent) {
    // The binding is inflated without attaching it to parent, as RecyclerView requires. The holder
    // keeps no binding, because placeholders are never bound.
    SpaceItemBinding binding = SpaceItemBinding.inflate(inflater, parent, false);
    FrameLayout root = binding.getRoot();
    return new PlaceholderViewHolder(root);
  }

  @NonNull
  private RecyclerView.ViewHolder onCreateViewHolderTextButton(@NonNull ViewGroup parent) {
    // The layout root must be a LinearLayout, or the cast below throws ClassCastException. A
    // missing text view throws NullPointerException carrying the ID's resource name.
    View itemView = inflater.inflate(R.layout.list_item_goals_text_button, parent, false);
    TextView text = (TextView) UtilsHelper.findViewByIdRecursive(itemView, R.id.text);
    if (text == null) {
      String missingId = itemView.getResources().getResourceName(R.id.text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    LinearLayout linearLayout = (LinearLayout) itemView;
    TextOnlyBinding binding = new TextOnlyBinding(linearLayout, text);
    TextButtonViewHolder holder = new TextButtonViewHolder(linearLayout);
    holder.binding = binding;
    // Captured now, so a later change to textButtonFragment does not reach holders that already
    // exist.
    holder.textButtonFragment = this.textButtonFragment;
    // The theme color is read once when the holder is created. Existing rows keep the old color
    // until they are recreated.
    text.setTextColor(
        linearLayout.getContext().getColor(ThemeColors.current().colorRes));
    return holder;
  }

  @NonNull
  private RecyclerView.ViewHolder onCreateViewHolderSuggestionSmall(@NonNull ViewGroup parent) {
    LayoutInflater inflater = this.inflater;
    View itemView = inflater.inflate(R.layout.list_item_goal_suggestion_small, parent, false);
    // Each lookup first stores its ID in id, and a failed branch leaves id there. When control
    // reaches the throw, id therefore names the first missing view. For example, if image is
    // absent, the message names R.id.image.
    int id = R.id.badge;
    TextView badge = (TextView) UtilsHelper.findViewByIdRecursive(itemView, id);
    if (badge != null) {
      id = R.id.bottom_divider;
      View bottomDivider = UtilsHelper.findViewByIdRecursive(itemView, id);
      if (bottomDivider != null) {
        id = R.id.image;
        ImageView image = (ImageView) UtilsHelper.findViewByIdRecursive(itemView, id);
        if (image != null) {
          id = R.id.layout_image;

          RoundedRelativeLayout roundedRelativeLayout =
              (RoundedRelativeLayout) UtilsHelper.findViewByIdRecursive(itemView, id);
          if (roundedRelativeLayout != null) {
            id = R.id.plus_tag;

            PlusTag plusTag = (PlusTag) UtilsHelper.findViewByIdRecursive(itemView, id);
            if (plusTag != null) {
              id = R.id.text_name;

              TextView textName = (TextView) UtilsHelper.findViewByIdRecursive(itemView, id);
              if (textName != null) {
                RelativeLayout relativeLayout = (RelativeLayout) itemView;
                PlusTagBinding binding = new PlusTagBinding(
                    relativeLayout, badge, bottomDivider, image, plusTag, textName);
                SmallSuggestionViewHolder holder = new SmallSuggestionViewHolder(relativeLayout);
                holder.binding = binding;
                // Taken from the adapter field at creation time; a later reassignment does not
                // reach this holder.
                holder.suggestion = this.suggestionListener;

                Context context = relativeLayout.getContext();
                holder.context = context;
                // The cast requires background_badge to load as a GradientDrawable. It is then
                // filled with the current theme color.
                GradientDrawable drawable =
                    (GradientDrawable) DrawableLoader.getDrawable(R.drawable.background_badge, context);
                drawable.setColor(context.getColor(ThemeColors.current().colorRes));
                badge.setBackground(drawable);

                return holder;
              }

              id = R.id.text_name;
            } else {
              id = R.id.plus_tag;
            }
          } else {
            id = R.id.layout_image;
          }
        } else {
          id = R.id.image;
        }
      }
    } else {
      id = R.id.badge;
    }

    // Reached only when a lookup returned null. The root must also be a RelativeLayout for the
    // success path's cast.
    String missingId = itemView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  private RecyclerView.ViewHolder onCreateViewHolderSuggestionBig(@NonNull ViewGroup parent) {
    // Uses the same first-missing-ID pattern as the small variant. It also requires
    // text_description and does not look up bottom_divider.
    LayoutInflater inflater = this.inflater;
    View itemView = inflater.inflate(R.layout.list_item_goal_suggestion_big, parent, false);
    int id = R.id.badge;
    TextView badge = (TextView) UtilsHelper.findViewByIdRecursive(itemView, id);
    if (badge != null) {
      id = R.id.image;

      ImageView image = (ImageView) UtilsHelper.findViewByIdRecursive(itemView, id);
      if (image != null) {
        id = R.id.layout_image;

        RoundedRelativeLayout roundedRelativeLayout =
            (RoundedRelativeLayout) UtilsHelper.findViewByIdRecursive(itemView, id);
        if (roundedRelativeLayout != null) {
          id = R.id.plus_tag;

          PlusTag plusTag = (PlusTag) UtilsHelper.findViewByIdRecursive(itemView, id);
          if (plusTag != null) {
            id = R.id.text_description;

            TextView textDescription = (TextView) UtilsHelper.findViewByIdRecursive(itemView, id);
            if (textDescription != null) {
              id = R.id.text_name;

              TextView textName = (TextView) UtilsHelper.findViewByIdRecursive(itemView, id);
              if (textName != null) {
                RelativeLayout relativeLayout = (RelativeLayout) itemView;
                GoalSuggestionBigBinding binding = new GoalSuggestionBigBinding(
                    relativeLayout, badge, image, plusTag, textDescription, textName);
                BigSuggestionViewHolder holder = new BigSuggestionViewHolder(relativeLayout);
                holder.binding = binding;
                holder.suggestion = this.suggestionListener;

                Context context = relativeLayout.getContext();
                holder.context = context;
                GradientDrawable drawable =
                    (GradientDrawable) DrawableLoader.getDrawable(R.drawable.background_badge, context);
                drawable.setColor(context.getColor(ThemeColors.current().colorRes));
                badge.setBackground(drawable);

                return holder;
              }

              id = R.id.text_name;
            }
          } else {
            id = R.id.plus_tag;
          }
        } else {
          id = R.id.layout_image;
        }
      } else {
        id = R.id.image;
      }
    } else {
      id = R.id.badge;
    }

    String missingId = itemView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  private RecyclerView.ViewHolder onCreateViewHolderHeader(@NonNull ViewGroup parent) {
    // The root must be a FrameLayout, or the cast throws. Header holders take nothing from the
    // adapter's fields.
    HeaderItemBinding binding = HeaderItemBinding.inflate(inflater, parent);
    FrameLayout root = (FrameLayout) binding.getRoot();
    HeaderViewHolder holder = new HeaderViewHolder(root);
    holder.binding = binding;
    return holder;
  }

  @NonNull
  private RecyclerView.ViewHolder onCreateViewHolderGoal(@NonNull ViewGroup parent) {
    LayoutInflater inflater = this.inflater;
    View layout = inflater.inflate(R.layout.list_item_goal, parent, false);
    // Looks up eleven views in a fixed order. As in the suggestion builders, id keeps the ID of
    // the first one that is missing, and that ID appears in the exception.
    int id = R.id.badge;
    BadgeView badge = (BadgeView) UtilsHelper.findViewByIdRecursive(layout, id);

    if (badge != null) {
      id = R.id.bottom_divider;
      View bottomDivider = UtilsHelper.findViewByIdRecursive(layout, id);

      if (bottomDivider != null) {
        id = R.id.circle_with_tick;
        CircleButton circleWithTick = (CircleButton) UtilsHelper.findViewByIdRecursive(layout, id);

        if (circleWithTick != null) {
          id = R.id.icon_flame;
          ImageView iconFlame = (ImageView) UtilsHelper.findViewByIdRecursive(layout, id);

          if (iconFlame != null) {
            id = R.id.icon_trophy;
            ImageView iconTrophy = (ImageView) UtilsHelper.findViewByIdRecursive(layout, id);

            if (iconTrophy != null) {
              id = R.id.layout_texts;
              // layout_texts must be present to pass this check, although only
              // layout_texts_descriptions is handed to the binding.
              LinearLayout linearLayout = (LinearLayout) UtilsHelper.findViewByIdRecursive(layout, id);

              if (linearLayout != null) {
                id = R.id.layout_texts_descriptions;
                LinearLayout linearLayout2 = (LinearLayout) UtilsHelper.findViewByIdRecursive(layout, id);

                if (linearLayout2 != null) {
                  id = R.id.plus_tag;
                  PlusTag plusTag = (PlusTag) UtilsHelper.findViewByIdRecursive(layout, id);

                  if (plusTag != null) {
                    id = R.id.ring_with_progress;
                    RingWithProgress ringWithProgress =
                        (RingWithProgress) UtilsHelper.findViewByIdRecursive(layout, id);

                    if (ringWithProgress != null) {
                      id = R.id.text_description;
                      TextView textDescription = (TextView) UtilsHelper.findViewByIdRecursive(layout, id);

                      if (textDescription != null) {
                        id = R.id.text_description_2;
                        TextView textDescription2 = (TextView) UtilsHelper.findViewByIdRecursive(layout, id);

                        if (textDescription2 != null) {
                          id = R.id.text_name;
                          TextView textName = (TextView) UtilsHelper.findViewByIdRecursive(layout, id);

                          if (textName != null) {
                            RelativeLayout relativeLayout = (RelativeLayout) layout;
                            StatsCardBinding2 binding = new StatsCardBinding2(relativeLayout, badge,
                                bottomDivider, circleWithTick, iconFlame, iconTrophy, linearLayout2, plusTag,
                                ringWithProgress, textDescription, textDescription2, textName);
                            // May be null; GoalClickListener checks for that before opening
                            // details. The value is fixed for this holder's lifetime.
                            GoalsFragment goalsFragment = this.goalsFragment;
                            GoalViewHolder holder = new GoalViewHolder(relativeLayout);
                            holder.context = relativeLayout.getContext();
                            holder.binding = binding;
                            holder.goalsFragment = goalsFragment;
                            return holder;
                          }

                          id = R.id.text_name;
                        }
                      }
                    } else {
                      id = R.id.ring_with_progress;
                    }
                  } else {
                    id = R.id.plus_tag;
                  }
                }
              }
            }
          }
        } else {
          id = R.id.circle_with_tick;
        }
      } else {
        id = R.id.bottom_divider;
      }
    } else {
      id = R.id.badge;
    }

    String missingId = layout.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public int getItemCount() {
    // Zero for a new adapter, because items starts empty.
    return this.items.size();
  }

  @Override
  public int getItemViewType(int position) {
    Object item = this.items.get(position);
    return getViewType(item);
  }

  /**
   * Static, so the same mapping serves getItemViewType and onBindViewHolder. A GoalSuggestionItem
   * maps to two types depending on large. Anything unrecognised maps to the placeholder type after
   * ErrorLogger.log is called.
   */
  public static int getViewType(Object item) {
    if (item instanceof GoalItem) {
      return ITEM_TYPE_GOAL;
    } else if (item instanceof HeaderItem) {
      return ITEM_TYPE_HEADER;
    } else if (item instanceof GoalSuggestionItem) {
      return ((GoalSuggestionItem) item).large ? ITEM_TYPE_SUGGESTION_BIG : ITEM_TYPE_SUGGESTION_SMALL;
    } else if (item instanceof TextButtonItem) {
      return ITEM_TYPE_TEXT_BUTTON;
    } else if (item instanceof PlaceholderItem) {
      return ITEM_TYPE_PLACEHOLDER;
    }

    // onBindViewHolder calls getViewType once per branch it tests, so one unknown item can log
    // several times in a single bind, as well as in getItemViewType.
    ErrorLogger.log("Unknown view type!");
    return ITEM_TYPE_PLACEHOLDER;
  }

  /**
   * These values serve both as RecyclerView view types and as the keys in onCreateViewHolder, so
   * they only need to be distinct.
   */
  private static final int ITEM_TYPE_PLACEHOLDER = 6;
  private static final int ITEM_TYPE_TEXT_BUTTON = 5;
  private static final int ITEM_TYPE_SUGGESTION_BIG = 4;
  private static final int ITEM_TYPE_SUGGESTION_SMALL = 3;
  private static final int ITEM_TYPE_HEADER = 2;
  private static final int ITEM_TYPE_GOAL = 1;

  ////////////////////////////////////////////////////////////////////////////////////////////////
  // PUBLIC

  public Object suggestionListener;

  /**
   * Copied into each goal holder when it is created. Leaving it null makes goal rows ignore
   * clicks.
   */
  public GoalsFragment goalsFragment;

  /**
   * Copied into each text button holder. Null means text buttons get no click listener.
   */
  public GoalsFragment textButtonFragment;
}
