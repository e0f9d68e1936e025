/*
 * Builds and refreshes a screen of four sections: a header, a pair of cards, a feature list and a
 * terms area with action buttons. onBind creates a presenter for each section over its part of the
 * ProPromoBinding and starts most views hidden. render then passes each part of a State to the
 * matching section and shows the header only when it has data. Button events from the terms area
 * are passed on to the Callbacks given at construction. onBind must run before render, because
 * render uses the section presenters that onBind creates.
 */
package app.ui4;

import android.view.View;
import android.widget.RelativeLayout;

import app.listeners.ApiResultListener;
import app.util2.DrawableUtils;
import net.dordaren.R;
import net.dordaren.data.entities.PurchaseCard;
import ui.binding.PlusTagItemBinding;
import ui.binding.ProPromoBinding;

public final class CompositePresenter extends BasePresenter<ProPromoBinding, CompositePresenter.State> {

    /**
     * Receives the four terms-area events that onBind wires up: upgrade, purchase, restore and
     * dismissal.
     */
    public final Callbacks callbacks;
    /**
     * Decides whether the feature section starts shown or hidden when onBind runs.
     */
    public final boolean startExpanded;
    /**
     * The four section presenters stay null until onBind creates them.
     */
    public PhotoListAdapter headerSection;
    public SourceSection chartSection;
    public PremiumListPresenter iconSection;
    public ProgressButtonHolder sliderSection;

    public CompositePresenter(final Callbacks callbacks, final boolean startExpanded) {
        this.callbacks = callbacks;
        this.startExpanded = startExpanded;
    }

    public final void onBind(final ProPromoBinding binding) {
        this.binding = binding;
        headerSection = new PhotoListAdapter();
        headerSection.binding = binding.headerSection;
        // The header texts and image controls start INVISIBLE, so they keep their space until
        // render fills them.
        headerSection.binding.textValue.setVisibility(View.INVISIBLE);
        headerSection.binding.textSubtitle.setVisibility(View.INVISIBLE);
        headerSection.binding.textTitle.setVisibility(View.INVISIBLE);
        headerSection.adapter = new ImageOfferAdapter();
        headerSection.adapter.binding = headerSection.binding.header;
        headerSection.adapter.binding.imageButton.setVisibility(View.INVISIBLE);
        headerSection.adapter.binding.maskPrimary.setVisibility(View.INVISIBLE);
        headerSection.adapter.binding.maskSec.setVisibility(View.INVISIBLE);
        // The whole header stays hidden until render receives a row other than EMPTY.
        headerSection.adapter.hide();
        chartSection = new SourceSection(new ApiResultListener(5, this));
        chartSection.binding = binding.cardsSection;
        // Both cards are reset before any state arrives.
        chartSection.firstPart.resetViews(chartSection.binding.yearlyCard);
        chartSection.secondPart.resetViews(chartSection.binding.monthlyCard);
        chartSection.binding.descriptionText.setVisibility(View.INVISIBLE);
        iconSection = new PremiumListPresenter();
        iconSection.bind(binding.featuresSection);
        if (startExpanded)
            iconSection.show();
        else
            iconSection.hide();
        // Each terms-area event maps to exactly one Callbacks method: upgrade to primary, purchase
        // to secondary, restore to tertiary and dismissal to onDismiss.
        sliderSection = new ProgressButtonHolder(new ProgressButtonHolder.ProgressButtonListener() {
            @Override
            public void onUpgradeClicked() {
                callbacks.onPrimaryAction();
            }

            @Override
            public void onPurchaseClicked() {
                callbacks.onSecondaryAction();
            }

            @Override
            public void onRestoreClicked() {
                callbacks.onTertiaryAction();
            }

            @Override
            public void onDismissed() {
                callbacks.onDismiss();
            }
        });
        sliderSection.initViews(binding.termsSection);
    }

    public final void render(final State newState) {
        // Stores the whole state first, then gives each section its own part.
        setData(newState);
        final PhotoListAdapter.Row statsDetails = newState.headerState;
        headerSection.setData(statsDetails);
        // Row.EMPTY marks a row with no data. An EMPTY row hides the whole header; any other row
        // makes the three texts visible and fills them.
        if (!PhotoListAdapter.Row.EMPTY.equals(statsDetails)) {
            headerSection.show();
            headerSection.binding.textValue.setVisibility(View.VISIBLE);
            // The fields cross over: the row's subtitle goes to textValue, its title to
            // textSubtitle and its footer to textTitle.
            final String value = statsDetails.subtitle;
            final ImageOfferAdapter.ImageModel offer = statsDetails.icon;
            headerSection.binding.textValue.setText(value);
            headerSection.binding.textSubtitle.setVisibility(View.VISIBLE);
            headerSection.binding.textSubtitle.setText(statsDetails.title);
            headerSection.binding.textTitle.setVisibility(View.VISIBLE);
            headerSection.binding.textTitle.setText(statsDetails.footer);
            headerSection.adapter.bindView(offer);
            // The chart view is GONE when the row carries an image model other than
            // ImageModel.EMPTY, and VISIBLE when it carries EMPTY.
            final boolean isVisible = !ImageOfferAdapter.ImageModel.EMPTY.equals(offer);
            ((RelativeLayout) headerSection.binding.chart.getRoot()).setVisibility(
                    isVisible ? View.GONE : View.VISIBLE);
        } else
            headerSection.hide();
        chartSection.bindSource(newState.chartState);
        sliderSection.bindModel(newState.sliderState);
        final PremiumListPresenter.PremiumState iconState = newState.iconState;
        iconSection.setData(iconState);
        final BasePresenter contentPresenter = iconSection.premiumItems;
        final StatePresenter.StateData cartState = iconState.content;
        contentPresenter.setData(cartState);
        {
            // The content's color value is used twice, as the tint of the logo drawable and as the
            // plus tag color. The binding is cast to PlusTagItemBinding, so an item presenter with
            // any other binding type fails here with a ClassCastException.
            final int count = cartState.color;
            ((PlusTagItemBinding) contentPresenter.binding).icon.setImageDrawable(DrawableUtils.getTintedDrawable(
                    R.drawable.logo_font,
                    count,
                    contentPresenter.getContext()));
            ((PlusTagItemBinding) contentPresenter.binding).plusTag.setColorInt(count);
        }
    }

    public interface Callbacks {
        void onPrimaryAction();

        void onSecondaryAction();

        void onTertiaryAction();

        void onItemSelected(PurchaseCard option);

        void onDismiss();
    }

    /**
     * Holds the four section states that render consumes. The fields are final, but the objects
     * they refer to are stored as given, not copied.
     */
    public static final class State {
        public final PhotoListAdapter.Row headerState;
        public final SourceSection.SourceModel chartState;
        public final ProgressButtonHolder.ProgressButtonModel sliderState;
        public final PremiumListPresenter.PremiumState iconState;

        public State(final PhotoListAdapter.Row statsDetails, final SourceSection.SourceModel chartState,
                     final ProgressButtonHolder.ProgressButtonModel sliderState,
                     final PremiumListPresenter.PremiumState iconState) {
            this.headerState = statsDetails;
            this.chartState = chartState;
            this.sliderState = sliderState;
            this.iconState = iconState;
        }
    }
}
