/*
 * Binds a stats card with two sub-layouts, a trend block and a value block, each wrapped in its
 * own nested binding. inflate inflates card_content_stats_value_and_trend without attaching it and
 * passes the view to bind. bind builds an IconTitleBinding2 from the trend block's arrow icon,
 * number and period. It then builds an ItemThreeTextBinding from the value block's multiplication,
 * number and period texts. Any missing view ends bind with a NullPointerException naming the id
 * that failed.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dordaren.R;

import app.views.TagRowView;

public final class ValueAndTrendBinding implements ViewBinding {
    /**
     * Selects getRoot's cast. bind always passes 0, so other values come only from direct
     * constructor calls.
     */
    public final int type;
    public final ViewGroup root;
    /**
     * Typed as Object, so callers must cast; after bind these hold the IconTitleBinding2 and the
     * ItemThreeTextBinding.
     */
    public final Object trendBinding;
    public final Object valueBinding;

    public ValueAndTrendBinding(ViewGroup rootView, Object trendBinding, Object valueBinding, int type) {
        this.type = type;
        this.root = rootView;
        this.trendBinding = trendBinding;
        this.valueBinding = valueBinding;
    }

    public static ValueAndTrendBinding bind(View view) {
        int id = R.id.layout_trend;
        View trendView = ViewBindings.findChildViewById(view, id);
        if (trendView != null) {
            // leadingId and numberId track the first two lookups in each block, while id tracks
            // the block layouts and the period lookups. This way every throw below names exactly
            // the id that failed.
            int leadingId = R.id.icon_arrow;
            ImageView iconArrow = (ImageView) ViewBindings.findChildViewById(trendView, leadingId);
            if (iconArrow != null) {
                int numberId = R.id.text_number;
                TextView trendNumber = (TextView) ViewBindings.findChildViewById(trendView, numberId);
                if (trendNumber != null) {
                    id = R.id.text_period;
                    TextView trendPeriod = (TextView) ViewBindings.findChildViewById(trendView, id);
                    if (trendPeriod != null) {
                        IconTitleBinding2 iconTitleBinding2 = new IconTitleBinding2((LinearLayout) trendView, iconArrow, trendNumber, trendPeriod);
                        id = R.id.layout_value;
                        View valueView = ViewBindings.findChildViewById(view, id);
                        // text_number and text_period are looked up again, but under valueView.
                        // They therefore resolve to the value block's views, not the trend block's
                        // views found above.
                        if (valueView != null) {
                            leadingId = R.id.text_multiplication;
                            TextView valueMultiplication = (TextView) ViewBindings.findChildViewById(valueView, leadingId);
                            if (valueMultiplication != null) {
                                numberId = R.id.text_number;
                                TextView valueNumber = (TextView) ViewBindings.findChildViewById(valueView, numberId);
                                if (valueNumber != null) {
                                    id = R.id.text_period;
                                    TextView valuePeriod = (TextView) ViewBindings.findChildViewById(valueView, id);
                                    if (valuePeriod != null) {
                                        // Casts the root to LinearLayout and passes type 0,
                                        // matching the case 0 cast in getRoot.
                                        return new ValueAndTrendBinding((LinearLayout) view, iconTitleBinding2, new ItemThreeTextBinding((LinearLayout) valueView, valueMultiplication, valueNumber, valuePeriod), 0);
                                    }
                                    // Example: the value block has text_number but lacks
                                    // text_period, so id was just set to R.id.text_period and this
                                    // message names it using valueView's resources.
                                    throw new NullPointerException("Missing required view with ID: ".concat(valueView.getResources().getResourceName(id)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(valueView.getResources().getResourceName(numberId)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(valueView.getResources().getResourceName(leadingId)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(trendView.getResources().getResourceName(id)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(trendView.getResources().getResourceName(numberId)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(trendView.getResources().getResourceName(leadingId)));
        }
        // Reached only when layout_trend is missing, the one path on which id still holds its
        // first value.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ValueAndTrendBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.card_content_stats_value_and_trend, parent, false));
    }

    @Override
    public View getRoot() {
        // A type other than 0 requires root to be a TagRowView, or this cast throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                return (LinearLayout) this.root;
            default:
                return (TagRowView) this.root;
        }
    }
}
