/*
 * RecyclerView adapter for a quick sheet built from three row kinds: colored groups of tappable
 * entries, text labels, and a row of up to six circle shortcuts. The caller sets inflater and
 * presenter, then supplies rows through setItems, which diffs the old and new lists with
 * ItemsDiffCallback unless the new list is empty. viewTypeOf maps each row to type 1, 2 or 3.
 * onCreateViewHolder inflates and checks the matching layout, and onBindViewHolder fills it,
 * rebuilding group children on every bind. Entry taps reach the presenter through
 * GroupClickListener, circle taps through CircleClickListener.
 */
package app.ui3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ui.binding.DoubleLayoutBinding;
import bindings.GroupChildBinding;
import ui.binding.SwitchableLayoutBinding;
import ui.binding.TwoViewsCardBinding;
import com.google.gson.internal.ErrorLogger;
import app.store.MedicineReminderItem;
import graphics.DrawableLoader;
import itembindings.CircleBinding;
import app.listeners.MainClickListener;
import app.ui4.QuickMenuPresenter;
import app.util2.ThemeColors;
import androidx.viewbinding.ViewBindings;

import net.dordaren.R;
import net.dordaren.view.custom_views.CircleButton;

public final class QuickSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Object PLACEHOLDER = new Object();
    /**
     * Holds the current rows, each a GroupItem, LabelItem or CirclesItem. It must be non-null
     * before getItemCount runs or a non-empty setItems call copies it.
     */
    public List<Object> items;
    /**
     * Used only by onCreateViewHolder. Group holders build their own inflater from the row's
     * context to inflate children.
     */
    public LayoutInflater inflater;
    /**
     * Copied into each group and circles holder when that holder is created. Reassigning it later
     * leaves existing holders unchanged.
     */
    public QuickMenuPresenter presenter;

    /**
     * One tappable entry in a group. The action is not compared by equals or hashCode, so two
     * entries differing only in action count as equal when diffing.
     */
    public static final class QuickSheetItem {
        public int iconRes;
        public String title;
        public String description;
        public int colorRes;
        public Object payload;
        public boolean showDot;

        public Action action;

        public interface Action {
            void execute();
        }

        /**
         * Compares icon, color, dot flag, title, description and payload. Null title, description
         * or payload match only null.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof QuickSheetItem)) return false;

            QuickSheetItem that = (QuickSheetItem) o;

            if (iconRes != that.iconRes) return false;
            if (colorRes != that.colorRes) return false;
            if (showDot != that.showDot) return false;
            if (!Objects.equals(title, that.title)) return false;
            if (!Objects.equals(description, that.description)) return false;
            return Objects.equals(payload, that.payload);
        }

        /**
         * Hashes the same fields equals compares. The step between colorRes and payload uses no
         * field, so equal items still get equal hashes.
         */
        @Override
        public final int hashCode() {
            int result = iconRes;
            result = 31 * result + (title != null ? title.hashCode() : 0);
            result = 31 * result + (description != null ? description.hashCode() : 0);
            result = 31 * result + colorRes;
            // 28629151 == 31^5
            result = 28629151 * result + 1;
            result = 31 * result + (payload != null ? payload.hashCode() : 0);
            result = 31 * result + (showDot ? 1 : 0);
            return result;
        }
    }

    /**
     * A group row. startColor and endColor are color resource ids resolved at bind time. children
     * must be non-null because equals and hashCode call it directly.
     */
    public static final class GroupItem {
        public final int groupId;
        public final List<Object> children;
        public final int startColor;
        public final int endColor;

        public GroupItem(int groupId, List<Object> children, int startColor, int endColor) {
            this.groupId = groupId;
            this.children = children;
            this.startColor = startColor;
            this.endColor = endColor;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;

            if (!(o instanceof GroupItem)) {return false;}

            GroupItem groupItem = (GroupItem) o;
            if (groupId != groupItem.groupId) return false;
            if (startColor != groupItem.startColor) return false;
            if (endColor != groupItem.endColor) return false;
            // List equality compares children element by element, so a group counts as unchanged
            // only if every child, and their order, match.
            return children.equals(groupItem.children);
        }

        @Override
        public final int hashCode() {
            int result = groupId;
            result = 31 * result + children.hashCode();
            result = 31 * result + startColor;
            result = 31 * result + endColor;
            return result;
        }
    }

    /**
     * A section label row. Two labels are equal when their texts are equal, including both null.
     */
    public static final class LabelItem {
        public final String text;

        public LabelItem(String text) {
            this.text = text;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LabelItem)) return false;

            LabelItem labelItem = (LabelItem) o;

            return Objects.equals(text, labelItem.text);
        }

        @Override
        public final int hashCode() {
            return text != null ? text.hashCode() : 0;
        }
    }

    /**
     * A row of circle shortcuts. Equality and hash delegate to the circles list, so it must be
     * non-null before diffing or binding.
     */
    public static final class CirclesItem {
        public ArrayList<CircleItem> circles;

        /**
         * Throws NullPointerException on every call, so instances come only from the int
         * constructor.
         */
        public CirclesItem() {
            throw null;
        }

        /**
         * The argument is ignored, and circles stays null until the caller assigns it.
         */
        public CirclesItem(int i) {}

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CirclesItem)) return false;

            CirclesItem that = (CirclesItem) o;

            return circles.equals(that.circles);
        }

        @Override
        public final int hashCode() {
            return circles.hashCode();
        }
    }

    /**
     * Replaces the rows. The new list must be an ArrayList or the cast throws ClassCastException.
     * An empty list skips diffing and redraws everything. The adapter keeps the caller's list
     * itself, so later changes to it bypass notifications.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void setItems(List<Object> items) {
        ArrayList<Object> newItems = (ArrayList<Object>) items;
        if (newItems.isEmpty()) {
            this.items = items;
            notifyDataSetChanged();
            return;
        }
        // The old rows are copied before the reassignment so the diff compares against the rows as
        // they were, not against the new list.
        ArrayList<Object> oldItems = new ArrayList<>(this.items);
        this.items = items;
        ItemsDiffCallback diff = new ItemsDiffCallback();
        diff.newItems = newItems;
        diff.oldItems = oldItems;
        DiffUtil.calculateDiff(diff).dispatchUpdatesTo(this);
    }

    /**
     * One circle shortcut with an id, an icon drawable id, a label and two color resource ids for
     * its top-to-bottom gradient. label must be non-null because equals calls label.equals.
     */
    public static final class CircleItem {
        public final int circleId;
        public final int iconRes;
        public final String label;
        public final int startColor;
        public final int endColor;

        public CircleItem(int circleId, int iconRes, int startColor, int endColor, String label) {
            this.circleId = circleId;
            this.iconRes = iconRes;
            this.label = label;
            this.startColor = startColor;
            this.endColor = endColor;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;

            if (!(o instanceof CircleItem)) {return false;}

            CircleItem that = (CircleItem) o;
            if (circleId != that.circleId) return false;
            if (iconRes != that.iconRes) return false;
            if (startColor != that.startColor) return false;
            if (endColor != that.endColor) return false;
            return label.equals(that.label);
        }

        @Override
        public final int hashCode() {
            int result = circleId;
            result = 31 * result + iconRes;
            // The label is mixed in by MedicineReminderItem.hashWithSeed, seeded with 31 times the
            // running result. startColor is then added without a multiplier.
            result = MedicineReminderItem.hashWithSeed(label, 31 * result, 31);
            result = result + startColor;
            result = 31 * result + endColor;
            return result;
        }
    }

    /**
     * Maps an item to its view type. Any other class is reported through ErrorLogger.log and mapped to 2,
     * the label type.
     */
    public static int viewTypeOf(Object item) {
        // These numbers must match onCreateViewHolder, which treats every type other than 1 and 2
        // as the circles layout.
        if (item instanceof GroupItem) {
            return 1;
        } else if (item instanceof LabelItem) {
            return 2;
        } else if (item instanceof CirclesItem) {
            return 3;
        }
        ErrorLogger.log("Non-existing view type!");
        return 2;
    }

    /**
     * Builds the error thrown when an inflated layout lacks a required child. It names the child
     * by its full resource name.
     */
    private static NullPointerException missingViewError(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return viewTypeOf(items.get(position));
    }

    /**
     * Dispatches on the same viewTypeOf result used at creation, so each holder cast matches the
     * class onCreateViewHolder built for that type.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Object item = items.get(position);
        switch (viewTypeOf(item)) {
            case 1: {
                GroupHolder holder = (GroupHolder) viewHolder;
                GroupItem data = (GroupItem) item;
                Context context = holder.context;

                LinearLayout content = holder.containerBinding.content;
                // Holders are recycled, so children left over from an earlier bind are removed
                // before this group's children are inflated again.
                content.removeAllViews();

                // Resolves both color resources into a left-to-right gradient with small rounded
                // corners, used as the group card's background.
                final int[] colors = {context.getColor(data.startColor), context.getColor(data.endColor)};
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                gradientDrawable.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen.corner_radius_small));
                content.setBackground(gradientDrawable);

                final List<Object> children = data.children;
                for (int i = 0; i < children.size(); i++) {
                    Object object = children.get(i);
                    View rawView;

                    // Only QuickSheetItem children get texts, an icon and a click action. Any
                    // other child becomes a row inflated from GroupChildBinding with no data
                    // bound.
                    if (object instanceof QuickSheetItem) {

                        QuickSheetItem child = (QuickSheetItem) object;
                        String description = child.description;

                        rawView = holder.inflater.inflate(R.layout.list_item_quick_sheet_item, content, false);
                        // Each required view is looked up and a missing one throws at once. The
                        // icons and texts containers are only checked for presence and are not
                        // used afterward.
                        CircleButton indicatorIcon = (CircleButton) ViewBindings.findChildViewById(rawView, R.id.button);
                        if (indicatorIcon == null) throw missingViewError(rawView, R.id.button);
                        TextView itemDescription = (TextView) ViewBindings.findChildViewById(rawView, R.id.description);
                        if (itemDescription == null) throw missingViewError(rawView, R.id.description);
                        View dot = ViewBindings.findChildViewById(rawView, R.id.dot);
                        if (dot == null) throw missingViewError(rawView, R.id.dot);
                        ImageView item1Icon = (ImageView) ViewBindings.findChildViewById(rawView, R.id.icon);
                        if (item1Icon == null) throw missingViewError(rawView, R.id.icon);
                        if (ViewBindings.findChildViewById(rawView, R.id.icons) == null) throw missingViewError(rawView, R.id.icons);
                        TextView item1Name = (TextView) ViewBindings.findChildViewById(rawView, R.id.name);
                        if (item1Name == null) throw missingViewError(rawView, R.id.name);
                        TextView item1TextInsideIcon = (TextView) ViewBindings.findChildViewById(rawView, R.id.text_inside_icon);
                        if (item1TextInsideIcon == null) throw missingViewError(rawView, R.id.text_inside_icon);
                        if (ViewBindings.findChildViewById(rawView, R.id.texts) == null) throw missingViewError(rawView, R.id.texts);
                        RelativeLayout item1 = (RelativeLayout) rawView;

                        item1Name.setText(child.title);
                        item1Name.setTextColor(context.getColor(child.colorRes));

                        // An empty or null description hides that line, leaving the name alone in
                        // the row.
                        if (TextUtils.isEmpty(description)) {
                            itemDescription.setVisibility(View.GONE);
                        } else {
                            itemDescription.setVisibility(View.VISIBLE);
                            itemDescription.setText(description);
                        }

                        String textInsideIcon = null;
                        if (TextUtils.isEmpty(textInsideIcon)) {
                            item1TextInsideIcon.setVisibility(View.GONE);
                        } else {
                            item1TextInsideIcon.setVisibility(View.VISIBLE);
                            item1TextInsideIcon.setText(textInsideIcon);
                        }

                        item1Icon.setImageDrawable(DrawableLoader.getDrawable(child.iconRes, context));
                        // Each entry gets its own listener holding this holder, so a tap reaches
                        // holder.presenter and then this entry's action.
                        item1.setOnClickListener(new GroupClickListener(holder, child));

                        indicatorIcon.setVisibility(View.GONE);

                        dot.setVisibility(child.showDot ? View.VISIBLE : View.GONE);
                        // The dot's layout background must be a GradientDrawable for this cast. It
                        // is recolored to the current theme's accent on every bind.
                        GradientDrawable background = (GradientDrawable) dot.getBackground();
                        background.setColor(context.getColor(ThemeColors.current().accentColorRes));

                        // In a group of several entries, corners follow position: first gets top
                        // corners, last gets bottom corners, middle entries get none. With 3
                        // entries, i=0 is top, i=2 is bottom and i=1 is plain. A single-entry
                        // group keeps the layout's own background.
                        if (children.size() > 1) {
                            if (i == 0) {
                                item1.setBackground(DrawableLoader.getDrawable(R.drawable.ripple_rectangle_with_top_corners_small, context));
                            } else if (i == children.size() - 1) {
                                item1.setBackground(DrawableLoader.getDrawable(R.drawable.ripple_rectangle_with_bottom_corners_small, context));
                            } else {
                                item1.setBackground(DrawableLoader.getDrawable(R.drawable.ripple_rectangle, context));
                            }
                        }
                    } else {
                        rawView = (View) GroupChildBinding.inflate(holder.inflater, content, false).root;
                    }
                    // Children are added in list order, so the group shows them in the same order
                    // as children.
                    content.addView(rawView);
                }
                break;
            }
            case 2: {
                LabelHolder holder = (LabelHolder) viewHolder;
                LabelItem data = (LabelItem) item;
                // binding.view is the text view checked in onCreateViewHolder.
                TextView labelView = (TextView) holder.binding.view;
                labelView.setText(data.text);
                break;
            }
            case 3: {
                CirclesHolder holder = (CirclesHolder) viewHolder;
                CirclesItem data = (CirclesItem) item;
                Context context = holder.context;
                TwoViewsCardBinding binding = holder.binding;
                final List<CircleItem> circles = data.circles;
                // The row has only six slots. If there are more circles, the problem is logged and
                // this bind stops, leaving the holder's views as a previous bind left them.
                if (circles.size() > CirclesHolder.CIRCLE_IDS.length) {
                    ErrorLogger.log("Number of ids is smaller than view ids. Should not happen!");
                    break;
                }

                // A tap on the row outside any circle goes to MainClickListener in mode 4 with
                // this holder.
                binding.getRoot().setOnClickListener(new MainClickListener(4, holder));
                // Walks all six slots in CIRCLE_IDS order, which starts at circle_6, so circle i
                // of the list fills slot circle_(6−i). For example, two circles fill circle_6 and
                // circle_5, and circle_4 through circle_1 are hidden.
                for (int i = 0; i < CirclesHolder.CIRCLE_IDS.length; i++) {
                    // Slot bindings are looked up again on every bind instead of being cached in
                    // the holder.
                    CircleBinding circleBinding = CircleBinding.bind(binding.getRoot().findViewById(CirclesHolder.CIRCLE_IDS[i]));
                    RelativeLayout viewRoot = (RelativeLayout) circleBinding.root;
                    if (i < circles.size()) {
                        CircleItem circle = circles.get(i);
                        viewRoot.setVisibility(View.VISIBLE);

                        ((TextView) circleBinding.label).setText(circle.label);
                        ImageView iconView = (ImageView) circleBinding.icon;
                        iconView.setImageDrawable(DrawableLoader.getDrawable(circle.iconRes, context));

                        RelativeLayout ripple = (RelativeLayout) circleBinding.ripple;
                        int color1 = circle.startColor;
                        int color2 = circle.endColor;
                        // The oval mask confines the ripple to the circle's shape, while the oval
                        // gradient is the visible content.
                        ShapeDrawable mask = new ShapeDrawable(new OvalShape());
                        final GradientDrawable gradientDrawable = new GradientDrawable(
                                GradientDrawable.Orientation.TOP_BOTTOM, new int[] {context.getColor(color1), context.getColor(color2)});
                        gradientDrawable.setShape(GradientDrawable.OVAL);
                        RippleDrawable rippleDrawable = new RippleDrawable(ColorStateList.valueOf(context.getColor(R.color.ripple)), gradientDrawable, mask);
                        ripple.setBackground(rippleDrawable);

                        // Each visible slot gets its own listener carrying this holder and the
                        // circle it shows.
                        viewRoot.setOnClickListener(new CircleClickListener(1, holder, circle));
                    } else {
                        // Unused slots are hidden, so a recycled holder drops circles left from a
                        // longer earlier row.
                        viewRoot.setVisibility(View.GONE);
                    }
                }

                // Both expander views are shown only while fewer than six circles are present. A
                // full row of six hides them.
                binding.viewOne.setVisibility(circles.size() < CirclesHolder.CIRCLE_IDS.length ? View.VISIBLE : View.GONE);
                binding.viewTwo.setVisibility(circles.size() < CirclesHolder.CIRCLE_IDS.length ? View.VISIBLE : View.GONE);
                break;
            }
        }
    }

    /**
     * Inflates the layout for the view type into parent without attaching it, checks that each
     * required child exists, and wraps the views in a binding stored on a new holder. Types other
     * than 1 and 2 get the circles layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: {
                View view = inflater.inflate(R.layout.list_item_quick_sheet_group, parent, false);
                LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container);
                if (content == null) throw missingViewError(view, R.id.container);
                LinearLayout root = (LinearLayout) view;
                DoubleLayoutBinding containerBinding = new DoubleLayoutBinding(root, content);
                GroupHolder holder = new GroupHolder(root);
                // The group holder keeps the row's own context and an inflater built from it, both
                // used at bind time for children and colors.
                Context context = holder.context = root.getContext();
                holder.containerBinding = containerBinding;
                holder.presenter = presenter;
                holder.inflater = LayoutInflater.from(context);
                return holder;
            }
            case 2: {
                View view = inflater.inflate(R.layout.list_item_quick_sheet_label, parent, false);
                TextView text = (TextView) ViewBindings.findChildViewById(view, R.id.text);
                if (text == null) throw missingViewError(view, R.id.text);
                LinearLayout root = (LinearLayout) view;
                SwitchableLayoutBinding binding = new SwitchableLayoutBinding(root, text);
                LabelHolder holder = new LabelHolder(root);
                holder.binding = binding;
                return holder;
            }
            default: {
                View view = inflater.inflate(R.layout.list_item_quick_sheet_circles, parent, false);
                View circle1 = ViewBindings.findChildViewById(view, R.id.circle_1);
                if (circle1 == null) throw missingViewError(view, R.id.circle_1);
                // Each slot is bound here only as a check and the result is discarded.
                // onBindViewHolder binds every slot again.
                CircleBinding.bind(circle1);
                View circle2 = ViewBindings.findChildViewById(view, R.id.circle_2);
                if (circle2 == null) throw missingViewError(view, R.id.circle_2);
                CircleBinding.bind(circle2);
                View circle3 = ViewBindings.findChildViewById(view, R.id.circle_3);
                if (circle3 == null) throw missingViewError(view, R.id.circle_3);
                CircleBinding.bind(circle3);
                View circle4 = ViewBindings.findChildViewById(view, R.id.circle_4);
                if (circle4 == null) throw missingViewError(view, R.id.circle_4);
                CircleBinding.bind(circle4);
                View circle5 = ViewBindings.findChildViewById(view, R.id.circle_5);
                if (circle5 == null) throw missingViewError(view, R.id.circle_5);
                CircleBinding.bind(circle5);
                View circle6 = ViewBindings.findChildViewById(view, R.id.circle_6);
                if (circle6 == null) throw missingViewError(view, R.id.circle_6);
                CircleBinding.bind(circle6);
                View expander1 = ViewBindings.findChildViewById(view, R.id.expander_1);
                if (expander1 == null) throw missingViewError(view, R.id.expander_1);
                View expander2 = ViewBindings.findChildViewById(view, R.id.expander_2);
                if (expander2 == null) throw missingViewError(view, R.id.expander_2);
                LinearLayout root = (LinearLayout) view;
                TwoViewsCardBinding binding = new TwoViewsCardBinding(root, expander1, expander2);
                CirclesHolder holder = new CirclesHolder(root);
                holder.binding = binding;
                holder.presenter = presenter;
                holder.context = root.getContext();
                return holder;
            }
        }
    }

    /**
     * onCreateViewHolder fills these fields right after construction. GroupClickListener reads
     * presenter when an entry is tapped.
     */
    public static final class GroupHolder extends RecyclerView.ViewHolder {
        public DoubleLayoutBinding containerBinding;
        public QuickMenuPresenter presenter;
        public LayoutInflater inflater;
        public Context context;

        public GroupHolder(View itemView) {
            super(itemView);
        }
    }

    public static final class LabelHolder extends RecyclerView.ViewHolder {
        public SwitchableLayoutBinding binding;

        public LabelHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * binding holds the root and the two expander views. presenter and context are set when the
     * holder is created.
     */
    public static final class CirclesHolder extends RecyclerView.ViewHolder {
        /**
         * Slot ids in fill order, starting from circle_6. The array length of six caps how many
         * circles a row can show.
         */
        public static final int[] CIRCLE_IDS = new int[] {
                R.id.circle_6,
                R.id.circle_5,
                R.id.circle_4,
                R.id.circle_3,
                R.id.circle_2,
                R.id.circle_1
        };

        public QuickMenuPresenter presenter;
        public Context context;
        public TwoViewsCardBinding binding;

        public CirclesHolder(View itemView) {
            super(itemView);
        }
    }

}
