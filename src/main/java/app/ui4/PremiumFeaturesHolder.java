package app.ui4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.util2.DrawableUtils;
import app.util2.ThemeColors;
import net.dordaren.R;
import ui.binding.ContainerTitleBinding;

/**
 * The list of premium features on the plan screens: a title over one row per feature. Subscribers
 * see what they get, everyone else what premium would give them.
 */
public final class PremiumFeaturesHolder {
    public ContainerTitleBinding binding;

    /** A premium feature as the list shows it. */
    public interface Feature {
        int getIconRes();

        int getNameRes();
    }

    /**
     * included tells whether the user has the features. A null title gives the default title for
     * that case.
     */
    public static final class PremiumFeaturesModel {
        public final boolean included;
        public final List<? extends Feature> features;
        public final String title;

        public PremiumFeaturesModel(boolean included, List<? extends Feature> features, String title) {
            this.included = included;
            this.features = features;
            this.title = title;
        }
    }

    /** Takes the section's views; the section stays hidden until features are bound. */
    public final void initViews(ContainerTitleBinding binding) {
        this.binding = binding;
        binding.getRoot().setVisibility(View.INVISIBLE);
    }

    /** Rebuilds the rows from the model, tinted with the theme colour when the user has them. */
    public final void bindFeatures(PremiumFeaturesModel model) {
        ContainerTitleBinding binding = this.binding;
        Context context = binding.getRoot().getContext();
        String title = model.title;
        if (title == null) {
            title = context.getString(model.included ? R.string.you_are_getting_these_awesome_features : R.string.maximize_your_full_potential);
        }
        binding.text.setText(title);
        binding.container.removeAllViews();
        int colorRes = model.included ? ThemeColors.current().colorRes : R.color.gray;
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Feature feature : model.features) {
            View row = inflater.inflate(R.layout.list_item_premium_feature, binding.container, false);
            ImageView icon = row.findViewById(R.id.icon);
            icon.setImageDrawable(DrawableUtils.getTintedDrawableByResId(feature.getIconRes(), colorRes, context));
            ((TextView) row.findViewById(R.id.text)).setText(feature.getNameRes());
            binding.container.addView(row);
        }
        binding.getRoot().setVisibility(View.VISIBLE);
    }
}
