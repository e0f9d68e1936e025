package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.stats2.PremiumFeature;
import items.FeatureItemBinding;
import net.dordaren.R;
import net.dordaren.view.activities.plus.PlusSubscriptionActivity;
import utils.IconDrawables;
import utils.ThemeManager;

/**
 * The carousel of the plus subscription screen: one page for each Plus feature (icon and name).
 * The pages repeat many times over, so the screen can start in the middle and the carousel seems
 * endless in both directions.
 */
public final class PlusPagerAdapter extends RecyclerView.Adapter<PlusPagerAdapter.PageHolder> {
    /** The distinct pages, in order. */
    public static final List<PremiumFeature> PAGES = Arrays.asList(PremiumFeature.values());

    /** How many times the pages repeat. */
    public static final int REPEAT_COUNT = 200;

    public final PlusSubscriptionActivity activity;
    /** Every adapter position, each holding the page it shows. */
    public final List<PremiumFeature> items = new ArrayList<>();

    public PlusPagerAdapter(PlusSubscriptionActivity activity) {
        this.activity = activity;
        for (int i = 0; i < REPEAT_COUNT; i++) {
            items.addAll(PAGES);
        }
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FeatureItemBinding itemBinding = FeatureItemBinding.bind(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_plus_feature, parent, false));
        // ViewPager2 requires every page to fill it.
        itemBinding.root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new PageHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        PremiumFeature feature = items.get(position);
        holder.binding.icon.setImageDrawable(IconDrawables.getTinted(feature.iconRes, ThemeManager.getCurrentTheme().tintColor, activity));
        holder.binding.text.setText(feature.nameRes);
        holder.binding.text.setTextColor(ThemeManager.getCurrentTheme().getPrimaryColor(activity));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final FeatureItemBinding binding;

        public PageHolder(FeatureItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
