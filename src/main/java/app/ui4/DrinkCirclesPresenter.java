/*
 * Shows drink options as circles in a RecyclerView. onCreateViewHolder inflates
 * layout_drink_circle and wraps its views in an ImageRowBinding2. It then links the holder, a
 * DrinkTapHandler and an ItemListPresenter, so a tap on the circle or on the row reaches that
 * presenter. onBindViewHolder fills the icon, the title and an optional selection outline from an
 * ItemListPresenter.Item. It also records the item on the holder, and the tap handler reads it
 * from there.
 */
package app.ui4;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.DrawableFactory;
import graphics.DrawableLoader;
import app.common.ActivityWrapper;
import app.listeners.GoalClickListener2;
import app.listeners.GoalSettingsCallbacks;
import app.listeners.MultiClickListener2;
import app.util2.DrawableUtils;
import app.ui.binding.UtilsHelper;

import java.util.ArrayList;

import net.dordaren.R;
import ui.binding.ImageRowBinding2;

public final class DrinkCirclesPresenter extends SimpleViewPresenter<RecyclerView, DrinkCirclesPresenter.DrinkCirclesState> {
    public ActivityWrapper imageLoader;
    public DrinkCircleAdapter adapter;
    public LinearLayoutManager layoutManager;
    public long selectedId;
    public boolean loaded;

    public static final class DrinkCirclesState {
        public ArrayList circles;
    }

    public static final class DrinkCircleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public LayoutInflater inflater;
        /**
         * Raw list whose elements onBindViewHolder casts to ItemListPresenter.Item. Any other
         * element type fails when its row is bound.
         */
        public ArrayList items;
        public GoalSettingsCallbacks callbacks;

        public interface Callbacks {
        }

        @Override
        public final int getItemCount() {
            // items must be non-null before the RecyclerView first asks for the count.
            return this.items.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            DrinkCircleViewHolder holder = (DrinkCircleViewHolder) viewHolder;
            ItemListPresenter.Item item = (ItemListPresenter.Item) items.get(position);
            // Holders are recycled, so this field must be rewritten on every bind. DrinkTapHandler
            // reads the id of whatever item was bound last.
            holder.item = item;
            ItemListPresenter presenter = holder.presenter;
            presenter.setData(item);
            ImageRowBinding2 b = (ImageRowBinding2) presenter.binding;
            // The container and icon were made INVISIBLE at creation. A holder shows them only
            // once it has been bound.
            b.container.setVisibility(View.VISIBLE);
            b.imageView.setVisibility(View.VISIBLE);
            // Text color and the selection stroke both use item.position as a color int, not a
            // resource id.
            int iconRes = item.iconId;
            int colorRes = item.colorId;
            int color = item.position;
            // A colorId of -1 means no tint, so the icon is loaded as is. Any other value is
            // passed to getTintedDrawable as the tint.
            if (-1 == colorRes) {
                // untinted
                b.imageView.setImageDrawable(DrawableLoader.getDrawable(iconRes, presenter.getContext()));
            } else {
                Context context = presenter.getContext();
                b.imageView.setImageDrawable(DrawableUtils.getTintedDrawable(iconRes, colorRes, context));
            }
            b.textView.setVisibility(View.VISIBLE);
            b.textView.setText(item.title);
            b.textView.setTextColor(color);
            // A selected item gets a transparent shape outlined in the text color, set on the
            // divider view. An unselected row uses GONE, so the divider takes no space.
            if (item.selected) {
                Context context = presenter.getContext();
                GradientDrawable bg = DrawableFactory.createGradient(1);
                bg.setColor(context.getColor(R.color.transparent));
                int dp1 = context.getResources().getDimensionPixelSize(R.dimen.stroke_width);
                bg.setStroke(dp1, color);
                b.divider.setBackground(bg);
                b.divider.setVisibility(View.VISIBLE);
            } else {
                b.divider.setVisibility(View.GONE);
            }
        }

        public static final class DrinkCircleViewHolder extends RecyclerView.ViewHolder {
            public ItemListPresenter.Item item;
            public ItemListPresenter presenter;

            public DrinkCircleViewHolder(View itemView) {
                super(itemView);
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates without attaching to the parent, as RecyclerView requires; the parent is
            // still used for layout params.
            View parentView = inflater.inflate(R.layout.layout_drink_circle, parent, false);
            int circleId = R.id.circle;
            RelativeLayout circle = (RelativeLayout) UtilsHelper.findViewByIdRecursive(parentView, circleId);
            // Each required child is looked up recursively. A missing one fails at once with its
            // resource name, so a layout that loses an id fails here rather than as a null later.
            // circleId is reused to hold each id in turn.
            if (circle == null) {
                throw new NullPointerException("Missing required view with ID: " + parentView.getResources().getResourceName(circleId));
            }
            circleId = R.id.icon;
            ImageView icon = (ImageView) UtilsHelper.findViewByIdRecursive(parentView, circleId);
            if (icon == null) {
                throw new NullPointerException("Missing required view with ID: " + parentView.getResources().getResourceName(circleId));
            }
            circleId = R.id.stroke;
            View stroke = UtilsHelper.findViewByIdRecursive(parentView, circleId);
            if (stroke == null) {
                throw new NullPointerException("Missing required view with ID: " + parentView.getResources().getResourceName(circleId));
            }
            circleId = R.id.text;
            TextView text = (TextView) UtilsHelper.findViewByIdRecursive(parentView, circleId);
            if (text == null) {
                throw new NullPointerException("Missing required view with ID: " + parentView.getResources().getResourceName(circleId));
            }
            // The inflated root must be a LinearLayout. It serves as both the binding root and the
            // holder's item view.
            LinearLayout root = (LinearLayout) parentView;
            ImageRowBinding2 binding = new ImageRowBinding2(root, circle, icon, stroke, text);

            // create ViewHolder + DrinkTapHandler + presenter chain
            GoalSettingsCallbacks callbacks = this.callbacks;
            DrinkCircleViewHolder holder = new DrinkCircleViewHolder(root);
            holder.item = null;
            // The handler keeps the holder rather than an item, so each tap resolves the item
            // bound at that moment.
            DrinkTapHandler handler = new DrinkTapHandler(holder, callbacks);
            ItemListPresenter listPresenter = new ItemListPresenter();
            listPresenter.subPresenter = handler;
            holder.presenter = listPresenter;
            listPresenter.binding = binding;
            // All four views stay hidden until onBindViewHolder turns them on, so an unbound row
            // shows nothing.
            circle.setVisibility(View.INVISIBLE);
            icon.setVisibility(View.INVISIBLE);
            text.setVisibility(View.INVISIBLE);
            stroke.setVisibility(View.INVISIBLE);

            // circle background: gray oval with a ripple
            Context context = listPresenter.getContext();
            // Pixel size of the drink_circle_radius dimension, used as the ripple radius.
            int radius = DrawableUtils.getDimensionPixels(R.dimen.drink_circle_radius, listPresenter.getContext());
            Context context1 = listPresenter.getContext();
            GradientDrawable content = DrawableFactory.createGradient(1);
            content.setColor(context1.getColor(R.color.paper_gray));
            OvalShape shape = new OvalShape();
            ShapeDrawable mask = new ShapeDrawable(shape);
            ColorStateList rippleColor = ColorStateList.valueOf(context.getColor(R.color.ripple));
            // The gray shape is the ripple's content and the oval ShapeDrawable is its mask, so
            // the ripple stays clipped to a circle.
            RippleDrawable ripple = new RippleDrawable(rippleColor, content, mask);
            ripple.setRadius(radius);
            circle.setBackground(ripple);
            // The circle and the whole row get separate listeners, both routed to the same
            // presenter.
            circle.setOnClickListener(new GoalClickListener2(6, listPresenter));
            root.setOnClickListener(new GoalClickListener2(6, listPresenter));

            return holder;
        }
    }
}
