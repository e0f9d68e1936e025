/*
 * Shows exactly four meal-scale entries in one card. bind must run first: it creates four
 * TextEntryPresenter children, binds each to the view whose id is in ItemListBinder.ITEM_IDS, and
 * hides their views. showItems then fills each child from the matching entry, showing either a
 * no-data label or the subtitle and hint texts. Any entry count other than four hides the card,
 * and a non-EMPTY state with the wrong count is also reported as an error.
 */
package app.ui4;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import app.analytics.ErrorReporter;
import app.callbacks.StoreCardViewHolder;
import graphics.DrawableLoader;
import net.dordaren.R;
import ui.binding.MealScaleBinding;
import ui.binding.SimpleViewHolderBinding;

public final class FourItemsPresenter extends BasePresenter<StoreCardViewHolder, FourItemsPresenter.FourItemsState> {
    public final ItemListBinder items;

    public FourItemsPresenter() {
        this.items = new ItemListBinder();
    }

    public final void bind(StoreCardViewHolder binding) {
        this.binding = binding;
        SimpleViewHolderBinding simpleViewHolderBinding = (SimpleViewHolderBinding) binding.second;
        ItemListBinder items = this.items;
        items.binding = simpleViewHolderBinding;
        ArrayList<TextEntryPresenter> list = new ArrayList<>();
        items.items = list;
        // The count of four is fixed here and in showItems. ITEM_IDS must hold at least four ids,
        // and the layout must have a view for each.
        for (int i = 0; i < 4; i++) {
            int idRes = ItemListBinder.ITEM_IDS[i];
            TextEntryPresenter presenter = new TextEntryPresenter();
            LinearLayout parent = (LinearLayout) simpleViewHolderBinding.value;
            MealScaleBinding itemBinding = MealScaleBinding.bind(parent.findViewById(idRes));
            presenter.binding = itemBinding;
            // Every child starts hidden, with noData GONE, until showItems decides which views to
            // show.
            itemBinding.icon.setVisibility(View.INVISIBLE);
            itemBinding.mealName.setVisibility(View.INVISIBLE);
            itemBinding.textsContainer.setVisibility(View.INVISIBLE);
            itemBinding.scaleValueName.setVisibility(View.INVISIBLE);
            itemBinding.value.setVisibility(View.INVISIBLE);
            itemBinding.noData.setVisibility(View.GONE);
            items.items.add(presenter);
        }
    }

    public static final class FourItemsState {
        public final ItemListBinder.ItemsState data;

        public FourItemsState(ItemListBinder.ItemsState data) {
            this.data = data;
        }
    }

    public final void showItems(FourItemsState state) {
        setData(state);
        ItemListBinder.ItemsState data = state.data;
        ItemListBinder items = this.items;
        items.setData(data);
        // EMPTY is matched by equals. For example, a state with three entries fails the size test,
        // is reported as an error and is hidden.
        if (!(ItemListBinder.ItemsState.EMPTY.equals(data)) && (4 == data.entries.size())) {
            items.show();
            for (int i = 0; i < data.entries.size(); i++) {
                TextEntryPresenter presenter = (TextEntryPresenter) items.items.get(i);
                TextEntryPresenter.TextEntryModel model = (TextEntryPresenter.TextEntryModel) data.entries.get(i);
                presenter.setData(model);
                MealScaleBinding itemBinding = (MealScaleBinding) presenter.binding;
                itemBinding.icon.setVisibility(View.VISIBLE);
                // model.id is passed to DrawableLoader as the icon's drawable resource id.
                itemBinding.icon.setImageDrawable(DrawableLoader.getDrawable(model.id, presenter.getContext()));
                itemBinding.mealName.setVisibility(View.VISIBLE);
                itemBinding.mealName.setText(model.title);
                String subtitle = model.subtitle, hint = model.hint;
                // When both texts are null or empty, the noData label replaces the text views.
                if (TextUtils.isEmpty(subtitle) && TextUtils.isEmpty(hint)) {
                    itemBinding.noData.setVisibility(View.VISIBLE);
                    itemBinding.textsContainer.setVisibility(View.GONE);
                    itemBinding.scaleValueName.setVisibility(View.GONE);
                    itemBinding.value.setVisibility(View.GONE);
                    // For the en locale, spaces in the label become line breaks, so a two-word
                    // label shows on two lines. Other locales use the string resource unchanged.
                    if ("en".equals(presenter.getString(R.string.locale))) {
                        String noData = presenter.getString(R.string.no_data);
                        noData = noData.replace(" ", "\n");
                        itemBinding.noData.setText(noData);
                    } else {
                        itemBinding.noData.setText(R.string.no_data);
                    }
                } else {
                    itemBinding.noData.setVisibility(View.GONE);
                    itemBinding.textsContainer.setVisibility(View.VISIBLE);
                    itemBinding.scaleValueName.setVisibility(View.VISIBLE);
                    itemBinding.scaleValueName.setText(subtitle);
                    // The subtitle shows whenever either text is present, even if the subtitle
                    // itself is empty. The hint view shows only when the hint is non-empty.
                    if (!TextUtils.isEmpty(hint)) {
                        itemBinding.value.setVisibility(View.VISIBLE);
                        itemBinding.value.setText(hint);
                    } else {
                        itemBinding.value.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // The EMPTY state hides the card without a report.
            if (!ItemListBinder.ItemsState.EMPTY.equals(data)) {
                ErrorReporter.report(new RuntimeException("Wrong number of items. Should not happen!"));
            }
            items.hide();
        }
    }
}
