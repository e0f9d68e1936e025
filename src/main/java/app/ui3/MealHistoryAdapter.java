/*
 * Shows meal history entries as cards in a RecyclerView. onCreateViewHolder inflates the row
 * layout, checks each required child view, builds a PhotoCardBinding and wraps it in a
 * MealHistoryViewHolder, which creates one EntryDetailsSection presenter with three GramsBinder
 * rows for the macro values. onBindViewHolder fills that presenter from the model at the same
 * position in items: name, optional description, optional health score, three macro amounts,
 * favorite star and optional photo. A bind carrying PAYLOAD_CHANGE redraws only the star, so
 * toggling a favorite skips the full rebind.
 */
package app.ui3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

import app.listeners.ActivityClickListener4;
import app.listeners.MealHistoryCallbacks;
import app.listeners.SettingsClickListener3;
import app.store.MacronutrientType;
import app.sync.DatedSyncRequest;
import ui.binding.IconTextBinding3;
import ui.binding.PhotoCardBinding;
import app.ui4.BasePresenter;
import app.ui4.DeferredAction;
import app.ui4.EntryDetailsSection;
import app.ui4.GramsBinder;
import app.ui4.PhotoActionHandler;
import app.util2.DrawableUtils;
import app.util2.HealthScoreUtils;

import java.util.ArrayList;
import java.util.List;

import net.dordaren.R;
import net.dordaren.view.activities.MealHistoryActivity;
import net.dordaren.view.photos.PhotoView;

public final class MealHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so getItemCount is 0 until models are assigned; each bind reads the model at
     * the row's position.
     */
    public List<EntryDetailsSection.EntryDetailsModel> items = new ArrayList<>();
    public final LayoutInflater inflater;
    /**
     * Handed to every view holder created, which passes it on to its EntryDetailsSection.
     */
    public final MealHistoryCallbacks presenter;

    public MealHistoryAdapter(MealHistoryActivity activity, MealHistoryCallbacks presenter) { this.inflater = LayoutInflater.from(activity); this.presenter = presenter; }

    @Override
    public final int getItemCount() { return items.size(); }

    /**
     * Each branch below sets every view it leaves visible, so a recycled card shows nothing from
     * the item it held before. The values 8, 0 and 4 used here are View.GONE, View.VISIBLE and
     * View.INVISIBLE.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { MealHistoryViewHolder viewHolder = (MealHistoryViewHolder) holder; EntryDetailsSection.EntryDetailsModel model = items.get(position); EntryDetailsSection section = viewHolder.presenter;
        section.setData(model); String name = model.name; Integer score = model.score; DatedSyncRequest color = model.color;
        ((PhotoCardBinding) section.binding).textThird.setText(name); String description = model.description;
        // A null or empty description hides its layout instead of showing an empty line.
        if (description == null || description.isEmpty()) { ((PhotoCardBinding) section.binding).layoutFirst.setVisibility(8); } else { ((PhotoCardBinding) section.binding).layoutFirst.setVisibility(0); ((PhotoCardBinding) section.binding).textFirst.setText(description); }
        // Without a score the whole score layout is hidden; with one, the same color from
        // getScoreColor tints both the score text and the health score icon.
        if (score != null) { section.binding.layoutSecond.setVisibility(0); section.binding.textSecond.setText(HealthScoreUtils.formatScore(score.intValue())); Context context = section.getContext();
            int scoreColor = HealthScoreUtils.getScoreColor(score, context); ((PhotoCardBinding) section.binding).textSecond.setTextColor(scoreColor);
            section.binding.imageBottom.setImageDrawable(DrawableUtils.getTintedDrawable(R.drawable.ic_60_health_score, scoreColor, section.getContext()));
        } else { ((PhotoCardBinding) section.binding).layoutSecond.setVisibility(8); }
        // The first three MacronutrientType constants, in declaration order, map to rows 0 to 2,
        // which the view holder creates in macroLayoutIds order; the enum needs at least three
        // constants or this loop throws ArrayIndexOutOfBoundsException.
        MacronutrientType[] macroValues = MacronutrientType.values();
        for (int i = 0; i < 3; i++) { GramsBinder.GramsData data = (GramsBinder.GramsData) model.values.get(macroValues[i]); GramsBinder binder = (GramsBinder) section.rows.get(i);
            // A missing value falls back to GramsData.EMPTY, so every row is rebound even when the
            // model lacks that macro.
            if (data == null) { data = GramsBinder.GramsData.EMPTY; } binder.bindGrams(data);
        }
        boolean selected = model.selected;
        ((PhotoCardBinding) section.binding).imageMiddle.setImageResource(selected ? R.drawable.ic_24_star_filled : R.drawable.ic_24_star_outline);
        // With color present the left margin is 0; without it, the no-photo offset dimension,
        // converted to pixels, shifts the content. setLayoutParams is called so the changed margin
        // takes effect.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) section.binding.layoutThird.getLayoutParams(); params.leftMargin = color != null ? 0 : DrawableUtils.getDimensionPixels(R.dimen.meal_history_row_no_photo_content_offset, section.getContext());
        ((PhotoCardBinding) section.binding).layoutThird.setLayoutParams(params);
        // The photo is kept square by a 1.0 aspect ratio and gets a new click handler tied to the
        // current model. section.helper keeps the value last loaded; the load is posted to the
        // photo's message queue, so it runs after this bind returns, and clearing helper when
        // there is no photo makes a later equal value load again.
        if (color != null) { ((PhotoCardBinding) section.binding).photo.setVisibility(0); ((PhotoCardBinding) section.binding).photo.setAspectRatioToRespect(1.0f); ((PhotoCardBinding) section.binding).photo.setPhotoClickListener(new PhotoActionHandler(section, model));
            // Reload the photo only when it differs from the one already shown
            if (!color.equals(section.helper)) { section.helper = color; ((PhotoCardBinding) section.binding).photo.post(new DeferredAction(0, section, model)); }
        } else { section.helper = null; ((PhotoCardBinding) section.binding).photo.setVisibility(8); }
    }

    /**
     * Partial bind: when payloads holds PAYLOAD_CHANGE only the star is redrawn from the current
     * model; with no payloads or only other ones, the base class falls back to the full
     * onBindViewHolder above.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) { MealHistoryViewHolder viewHolder = (MealHistoryViewHolder) holder;
        // contains compares with equals, which for a plain Object is identity, so only this exact
        // PAYLOAD_CHANGE instance matches; any other payloads sent with it are ignored.
        if (payloads.contains(PAYLOAD_CHANGE)) { boolean selected = items.get(position).selected;
            ((PhotoCardBinding) viewHolder.presenter.binding).imageMiddle.setImageResource(selected ? R.drawable.ic_24_star_filled : R.drawable.ic_24_star_outline);
        } else { super.onBindViewHolder(viewHolder, position, payloads); }
    }

    /**
     * i always holds the id of the view being looked up, so when a lookup returns null the
     * exception at the end names that view's resource; each lookup runs only after the previous
     * one succeeded.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { View view = inflater.inflate(R.layout.layout_meal_history_row, parent, false); int i = R.id.icon_calories;
        ImageView iconCalories = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_calories);
        if (iconCalories != null) { i = R.id.icon_favorite; ImageView iconFavorite = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_favorite);
            if (iconFavorite != null) { i = R.id.icon_health_score; ImageView iconHealthScore = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_health_score);
                if (iconHealthScore != null) { i = R.id.layout_calories; LinearLayout layoutCalories = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_calories);
                    if (layoutCalories != null) { i = R.id.layout_health_score; LinearLayout layoutHealthScore = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_health_score);
                        if (layoutHealthScore != null) { i = R.id.layout_macro_1; View layoutMacro1 = ViewBindings.findChildViewById(view, R.id.layout_macro_1);
                            if (layoutMacro1 != null) { IconTextBinding3.bind(layoutMacro1); i = R.id.layout_macro_2; View layoutMacro2 = ViewBindings.findChildViewById(view, R.id.layout_macro_2);
                                if (layoutMacro2 != null) { IconTextBinding3.bind(layoutMacro2); i = R.id.layout_macro_3; View layoutMacro3 = ViewBindings.findChildViewById(view, R.id.layout_macro_3);
                                    if (layoutMacro3 != null) { IconTextBinding3.bind(layoutMacro3); i = R.id.layout_values; LinearLayout layoutValues = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_values);
                                        if (layoutValues != null) { i = R.id.photo; PhotoView photo = (PhotoView) ViewBindings.findChildViewById(view, R.id.photo);
                                            if (photo != null) { i = R.id.text_calories; TextView textCalories = (TextView) ViewBindings.findChildViewById(view, R.id.text_calories);
                                                if (textCalories != null) { i = R.id.text_health_score; TextView textHealthScore = (TextView) ViewBindings.findChildViewById(view, R.id.text_health_score);
                                                    if (textHealthScore != null) { i = R.id.text_name; TextView textName = (TextView) ViewBindings.findChildViewById(view, R.id.text_name);
                                                        // The layout root must be a MaterialCardView. The
                                                        // three macro layouts are checked above but not
                                                        // passed to the binding; the view holder finds them
                                                        // again by id.
                                                        if (textName != null) { MaterialCardView rootView = (MaterialCardView) view; PhotoCardBinding binding = new PhotoCardBinding(rootView, iconCalories, iconFavorite, iconHealthScore, layoutCalories, layoutHealthScore, layoutValues, photo, textCalories, textHealthScore, textName); MealHistoryCallbacks callbacks = this.presenter;
                                                            return new MealHistoryViewHolder(binding, callbacks);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    // Payload that rebinds only the favorite star of a row
    public static final Object PAYLOAD_CHANGE = new Object();

    /**
     * Owns one EntryDetailsSection per card, built once here and reused by every bind of this
     * holder.
     */
    public static final class MealHistoryViewHolder extends RecyclerView.ViewHolder {
        public final EntryDetailsSection presenter;

        /**
         * The binding is set on the presenter before the listeners and rows below use that
         * presenter.
         */
        public MealHistoryViewHolder(PhotoCardBinding binding, MealHistoryCallbacks callbacks) { super(binding.root); View root = binding.root; this.presenter = new EntryDetailsSection(callbacks); this.presenter.binding = binding;
            // Clicks on the whole card and on the star go to two listeners that both receive the
            // presenter, with kinds 10 and 7.
            root.setOnClickListener(new SettingsClickListener3(10, this.presenter)); binding.imageMiddle.setOnClickListener(new ActivityClickListener4(7, this.presenter));
            // Adds exactly three GramsBinder rows in macroLayoutIds order, which onBindViewHolder
            // reads by index 0 to 2. Icon and text start invisible, keeping their space until
            // bound. The calories icon is tinted black once here, not on each bind.
            for (int i = 0; i < 3; i++) { int group = EntryDetailsSection.macroLayoutIds[i]; BasePresenter binder = new GramsBinder(); IconTextBinding3 bind = IconTextBinding3.bind(root.findViewById(group)); binder.binding = bind; bind.icon.setVisibility(4); bind.text.setVisibility(4);
                this.presenter.rows.add(binder);
            } binding.imageTop.setImageDrawable(DrawableUtils.getTintedDrawableByResId(R.drawable.ic_60_calories, R.color.black, this.presenter.getContext())); }
    }
}
