/*
 * Presents the AI meal entry header, holding one sub-presenter or holder for each part: day and
 * meal time headers, confirm dialog, photo entry, sparkles button, macros and text scale bar.
 * TextScaleState bundles one state for each part plus the header and footer flags, and compares by
 * all of them. TextScaleView receives the user's actions, including the scale editor and scale
 * value calls that TextScaleBarListener makes.
 */
package app.ui4;

import java.util.Objects;

import app.photo.PhotoState;
import app.store.MacronutrientType;
import app.ui3.FormAdapter;

import net.dordaren.data.entities.TextScaleValueId;
import net.dordaren.data.entities.TextScaleWithValues;

import bindings.AiHeaderBinding;

public final class TextScalePresenter extends BasePresenter<AiHeaderBinding, TextScalePresenter.TextScaleState> {
    public SparklesCtaBinder ctaBinder;
    public ConfirmDialogPresenter confirmDialog;
    public FormAdapter.DayHeaderHolder dayHeaderHolder;
    public FormAdapter.MealTimeHeaderHolder mealTimeHeaderHolder;
    public MacroPresenter macroPresenter;
    public PhotoEntryItem photoEntryItem;
    public TextScaleBarPresenter textScaleBar;
    /**
     * Receives every user action from the header and its parts.
     */
    public TextScaleView view;

    public interface TextScaleView {
        void onEditNameClicked();

        void onCloseClicked();

        void onMealTimeClicked();

        void onSwitchToManualClicked();

        void onDescribeClicked();

        void onTakePictureClicked();

        void onMacronutrientClicked(MacronutrientType macronutrientType);

        void onGalleryClicked();

        void onPhotoClicked(PhotoState photoState);

        void onHistoryClicked();

        void onAiButtonClicked(int type);

        void onIngredientsClicked();

        void onDateClicked();

        void onDescribeMealClicked();

        void onPortionsClicked();

        void onTextScaleValueChanged(TextScaleWithValues textScaleWithValues, TextScaleValueId textScaleValueId);

        void onHealthScoreClicked();

        void onAddPhotoClicked();

        void showScaleEditor(TextScaleWithValues textScaleWithValues);

        void onShowSuggestions();
    }

    /**
     * Immutable state for one bind, compared by value across all nine fields.
     */
    public static final class TextScaleState {
        public final FormAdapter.DayHeader dayHeader;
        public final ConfirmDialogPresenter.ConfirmState confirmState;
        public final FormAdapter.MealTimeHeader mealTimeHeader;
        public final MacroPresenter.MacroState macroState;
        public final PhotoEntryItem.PhotoEntryModel photoEntryModel;
        public final boolean showFooter;
        public final boolean showHeader;
        public final SparklesCtaBinder.SparklesCtaState sparklesCtaState;
        public final TextScaleBarPresenter.TextScaleSelection textScaleSelection;

        /**
         * Argument order differs from field order: day header, meal time header, confirm, photo,
         * sparkles, macros, scale selection, then showHeader and showFooter.
         */
        public TextScaleState(FormAdapter.DayHeader dayHeader, FormAdapter.MealTimeHeader mealTimeHeader, ConfirmDialogPresenter.ConfirmState confirmState, PhotoEntryItem.PhotoEntryModel photoEntryModel, SparklesCtaBinder.SparklesCtaState sparklesCtaState, MacroPresenter.MacroState macroState, TextScaleBarPresenter.TextScaleSelection textScaleSelection, boolean showHeader, boolean showFooter) {
            this.dayHeader = dayHeader;
            this.mealTimeHeader = mealTimeHeader;
            this.confirmState = confirmState;
            this.photoEntryModel = photoEntryModel;
            this.sparklesCtaState = sparklesCtaState;
            this.macroState = macroState;
            this.textScaleSelection = textScaleSelection;
            this.showHeader = showHeader;
            this.showFooter = showFooter;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean z;
            boolean z2 = true;
            if (this != obj) {
                if (obj instanceof TextScaleState) {
                    TextScaleState state = (TextScaleState) obj;
                    // Day header, meal time header and scale selection may be null. Confirm,
                    // photo, sparkles and macro states are called directly, so on this side they
                    // must be non-null. The two flags are compared first.
                    if (this.showHeader == state.showHeader && this.showFooter == state.showFooter && Objects.equals(this.dayHeader, state.dayHeader) && Objects.equals(this.mealTimeHeader, state.mealTimeHeader) && this.confirmState.equals(state.confirmState) && this.photoEntryModel.equals(state.photoEntryModel) && this.sparklesCtaState.equals(state.sparklesCtaState) && this.macroState.equals(state.macroState) && Objects.equals(this.textScaleSelection, state.textScaleSelection)) {
                        z = true;
                    } else {
                        z = false;
                    }
                    if (!z) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            // Reached as true for the same instance or when all fields match.
            return z2;
        }

        @Override
        public final int hashCode() {
            // Covers the same nine fields as equals, so equal states hash alike; Objects.hash
            // accepts the null fields.
            return Objects.hash(this.dayHeader, this.mealTimeHeader, this.confirmState, this.photoEntryModel, this.sparklesCtaState, this.macroState, this.textScaleSelection, Boolean.valueOf(this.showHeader), Boolean.valueOf(this.showFooter));
        }
    }
}
