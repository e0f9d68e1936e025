/*
 * Renders a volume scale above a row of drink items from a DrinksModel, and hides the whole
 * presenter for an empty model. Item views are inflated from a layout into the container and
 * wrapped in TextItemPresenter instances kept in itemViews. That list is rebuilt only when the
 * model's item count differs from the number kept; otherwise the existing presenters are refilled.
 * Each item's icon comes from DrawableLoader using the item's position field, and the container
 * spacing is chosen from the item count after filling.
 */
package app.ui4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Objects;

import graphics.DrawableLoader;
import app.ui.binding.UtilsHelper;
import net.dordaren.R;
import net.dordaren.view.custom_views.charts.DrinksVolumeScaleView;
import ui.binding.DrinksVolumeBinding;
import ui.binding.IconTextBinding6;

/**
 * Presenter for drinks.
 * <p>
 * Shows a volume scale and a row of drink items, each with an icon, a name and a volume.
 * Item views are recreated only when the number of items changes.
 * <p>
 * Data model for this presenter {@link DrinksModel}.
 */
public final class DrinksBinder extends BasePresenter<DrinksVolumeBinding, DrinksBinder.DrinksModel> {
    /**
     * Holds one TextItemPresenter per built item view, in container order. Its size is what bind
     * compares with the model's item count.
     */
    public ArrayList itemViews = new ArrayList<>();

    /**
     * Equality is field-based, so EMPTY equals any model whose scale data and items are both null,
     * not only the shared instance.
     */
    public static final class DrinksModel {
        public static final DrinksModel EMPTY = new DrinksModel();

        public DrinksVolumeScaleView.VolumeScaleData scaleData;
        public ArrayList items;

        public DrinksModel() {}

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (other == null || getClass() != other.getClass()) return false;
            DrinksModel that = (DrinksModel) other;
            if (!Objects.equals(scaleData, that.scaleData)) return false;
            return Objects.equals(items, that.items);
        }

        @Override
        public int hashCode() {
            int result = scaleData != null ? scaleData.hashCode() : 0;
            result = 31 * result + (items != null ? items.hashCode() : 0);
            return result;
        }

        /**
         * Ignores its argument and leaves both fields null, so the result equals EMPTY.
         */
        public DrinksModel(int i) {}
    }

    public void bind(DrinksModel model) {
        // The model is stored before the empty check, so even an empty model replaces the previous
        // data.
        setData(model);
        if (!DrinksModel.EMPTY.equals(model)) {
            show();

            binding.scaleView.setVisibility(View.VISIBLE);
            binding.scaleView.setData(model.scaleData);

            binding.drinksContainer.setVisibility(View.VISIBLE);
            final ArrayList goalItems = model.items;
            // Rebuilds when counts differ. For example, going from 3 to 4 items clears the
            // container and inflates 4 new views, while going from 4 to 4 reuses the existing
            // views and only rebinds them.
            if (goalItems.size() != itemViews.size()) {
                binding.drinksContainer.removeAllViews();
                this.itemViews = new ArrayList<>();
                for (int i = 0; i < goalItems.size(); ++i) {
                    final TextItemPresenter item = new TextItemPresenter();
                    LayoutInflater inflater = LayoutInflater.from(this.getContext());
                    ViewGroup container = binding.drinksContainer;
                    // Inflated without attaching and then added explicitly, so each root gets
                    // layout params from the container before addView.
                    final View root = inflater.inflate(
                            R.layout.layout_drink_item_with_volume, container, false);
                    container.addView(root);

                    // id is reassigned before each lookup so the exception message names the view
                    // that was missing. Any missing view aborts the rebuild with a
                    // NullPointerException.
                    int id = R.id.icon;
                    ImageView iconView = (ImageView) UtilsHelper.findViewByIdRecursive(root, id);
                    if (iconView != null) {
                        id = R.id.text_name;
                        TextView textName = (TextView) UtilsHelper.findViewByIdRecursive(root, id);
                        if (textName != null) {
                            id = R.id.text_volume;
                            TextView textVolume = (TextView) UtilsHelper.findViewByIdRecursive(root, id);
                            if (textVolume != null) {
                                item.binding = new IconTextBinding6((LinearLayout) root, iconView, textName, textVolume);

                                // New views start hidden and become visible only when the fill
                                // loop below binds data to them.
                                iconView.setVisibility(View.INVISIBLE);
                                textName.setVisibility(View.INVISIBLE);
                                textVolume.setVisibility(View.INVISIBLE);

                                itemViews.add(item);
                            } else {
                                throw new NullPointerException("Missing required view with ID: "
                                        .concat(root.getResources().getResourceName(id)));
                            }
                        } else {
                            throw new NullPointerException("Missing required view with ID: "
                                    .concat(root.getResources().getResourceName(id)));
                        }
                    } else {
                        throw new NullPointerException("Missing required view with ID: "
                                .concat(root.getResources().getResourceName(id)));
                    }
                }
            }

            // Runs on every non-empty bind, whether or not views were rebuilt. Each model item
            // must be a TextItemPresenter.TextItem, and by this point itemViews has the same size
            // as the item list.
            for (int i = 0; i < goalItems.size(); i++) {
                final TextItemPresenter item = (TextItemPresenter) itemViews.get(i);
                final TextItemPresenter.TextItem goalItem = (TextItemPresenter.TextItem) goalItems.get(i);

                item.setData(goalItem);

                item.binding.icon.setVisibility(View.VISIBLE);
                item.binding.icon.setImageDrawable(
                        DrawableLoader.getDrawable(goalItem.position,
                                item.getContext()));

                item.binding.title.setVisibility(View.VISIBLE);
                item.binding.title.setText(goalItem.title);

                item.binding.subtitle.setVisibility(View.VISIBLE);
                item.binding.subtitle.setText(goalItem.subtitle);
            }

            // Fewer than five items use zero spacing and five or more use the other value, so 4
            // items get 0 and 5 items get the second value.
            if (goalItems.size() < 5) {
                binding.drinksContainer.setChildSpacing(0);
            } else {
                binding.drinksContainer.setChildSpacing(-65536);
            }
        } else {
            hide();
        }
    }
}
