/*
 * Builds and fills a detail screen made of four sections: a picture header, two card columns with
 * an optional note, a features list, and a footer of buttons. bind must be called first with the
 * screen binding. It creates the section binders and hides their views. update then fills each
 * section from an EntryDetailsModel. The footer's four button events are forwarded to the
 * EntryDetailsListener, and the expanded flag fixed at construction decides whether the features
 * list is shown.
 */
package app.ui4;

import android.text.TextUtils;
import android.view.View;

import net.dordaren.data.entities.PurchaseCard;
import app.listeners.ApiResultListener;
import app.listeners.MultiActionCallbacks;
import app.listeners.MultiListener;
import ui.binding.PictureBinding;
import ui.binding.PictureDescriptionBinding;
import ui.binding.SubscriptionScreenBinding;

public final class EntryDetailsItem
        extends BasePresenter<SubscriptionScreenBinding, EntryDetailsItem.EntryDetailsModel> {
    /**
     * Fixed at construction and read only in bind, to show or hide the features section.
     */
    public final boolean expanded;
    public final EntryDetailsListener listener;
    public SectionHeaderBinder header;
    public NutritionSection details;
    public ProgressButtonHolder footer;

    public EntryDetailsItem(EntryDetailsListener listener, boolean expanded) {
        this.listener = listener;
        this.expanded = expanded;
    }

    /**
     * Takes the screen binding and creates the header, details and footer binders. update
     * dereferences all three, so this must run before any update.
     */
    public final void bind(SubscriptionScreenBinding presenter) {
        binding = presenter;
        header = new SectionHeaderBinder();
        PictureDescriptionBinding headerBinding = binding.headerSection;
        header.binding = headerBinding;
        PictureBinding descriptionBinding = headerBinding.picture;
        // The header's inner view is pointed at the picture binding inside the header section
        // before that section's views are hidden.
        header.headerView.binding = descriptionBinding;
        descriptionBinding.imageButton.setVisibility(View.INVISIBLE);
        descriptionBinding.maskPrimary.setVisibility(View.INVISIBLE);
        descriptionBinding.maskSec.setVisibility(View.INVISIBLE);
        headerBinding.description.setVisibility(View.INVISIBLE);
        headerBinding.title.setVisibility(View.INVISIBLE);

        // A single ApiResultListener, built with kind 6 and this item, backs the callbacks of both
        // card columns.
        ApiResultListener callbacks = new ApiResultListener(6, this);
        details = new NutritionSection();
        details.firstColumn = new SubscriptionCardBinder(new MultiActionCallbacks(callbacks));
        details.secondColumn = new PlanCardBinder(new MultiListener(6, callbacks));
        details.binding = binding.cardsSection;
        // The first column binds to the right include and the second column to the left one.
        details.firstColumn.resetViews(details.binding.rightInclude);
        details.secondColumn.resetViews(details.binding.leftInclude);
        // The note starts invisible. update shows it only when the model has a non-empty note.
        details.binding.textView.setVisibility(View.INVISIBLE);
        PremiumListPresenter purchase = new PremiumListPresenter();
        purchase.bind(binding.featuresSection);
        if (expanded) purchase.show();
        else purchase.hide();
        // Maps the footer's button events onto the entry listener: upgrade goes to add, purchase
        // to edit, restore to delete, and dismissed to dismiss.
        ProgressButtonHolder.ProgressButtonListener listener1 = new ProgressButtonHolder.ProgressButtonListener() {
            @Override
            public void onUpgradeClicked() {
                listener.onAddClicked();
            }

            @Override
            public void onPurchaseClicked() {
                listener.onEditClicked();
            }

            @Override
            public void onRestoreClicked() {
                listener.onDeleteClicked();
            }

            @Override
            public void onDismissed() {
                listener.onDismiss();
            }
        };

        footer = new ProgressButtonHolder(listener1);
        footer.initViews(binding.termsSection);
    }

    /**
     * Fills the sections that bind created, in order: header, then both card columns with the
     * note, then the footer.
     */
    public final void update(EntryDetailsModel data) {
        setData(data);
        header.bind(data.header);
        NutritionSection details = this.details;
        NutritionSection.NutritionModel model = data.details;
        details.setData(model);
        details.firstColumn.bindState(model.first);
        details.secondColumn.bindState(model.second);
        String text = model.note;
        // TextUtils.isEmpty treats null and "" alike, so either keeps the note hidden. INVISIBLE
        // keeps the note's space in the layout.
        if (!TextUtils.isEmpty(text)) {
            details.binding.textView.setVisibility(View.VISIBLE);
            details.binding.textView.setText(text);
        } else {
            details.binding.textView.setVisibility(View.INVISIBLE);
        }
        footer.bindModel(data.footer);
    }

    public interface EntryDetailsListener {
        void onAddClicked();

        void onEditClicked();

        void onDeleteClicked();

        void onItemSelected(PurchaseCard card);

        void onDismiss();
    }

    /**
     * Per-section state for update. details must be non-null, because update reads its fields
     * directly.
     */
    public static final class EntryDetailsModel {
        public SectionHeaderBinder.HeaderModel header;
        public NutritionSection.NutritionModel details;
        public ProgressButtonHolder.ProgressButtonModel footer;
    }
}
