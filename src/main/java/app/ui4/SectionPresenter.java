/*
 * Presents a completion stats section with two child presenters: one for the type capsule and one
 * for the completion percentage. bindView attaches the binding, hands the capsule and completion
 * block to the children, and hides every view. bind then shows each of the five texts only when
 * its string is non-empty and forwards the banner and chart states to the children. bindView must
 * run before bind, because bind writes through the binding and through the children's bindings set
 * there.
 */
package app.ui4;

import android.text.TextUtils;
import android.view.View;

import ui.binding.CompletionStatsBinding;
import ui.binding.TextRowBinding;
import ui.binding.TwoTextBinding;

public final class SectionPresenter extends BasePresenter<CompletionStatsBinding, SectionPresenter.SectionState> {
    /**
     * Drives the type capsule row. Its binding is assigned in bindView, not when it is
     * constructed.
     */
    public final ValueLabelPresenter bannerPresenter = new ValueLabelPresenter();
    /**
     * Drives the completion block's two texts and hides them when bound with its own EMPTY state.
     */
    public final ProgressPercentPresenter chartPresenter = new ProgressPercentPresenter();

    public static final class SectionState {
        /**
         * SectionState inherits Object.equals, so bind treats only this exact instance as empty. A
         * new SectionState() with all fields null takes the non-empty path, where each null text
         * is hidden one by one.
         */
        public static final SectionState EMPTY = new SectionState();
        public String completionText;
        public String percentageText;
        public String typeText;
        public String placeholderText;
        public String placeholderSubtleText;
        public ValueLabelPresenter.ValueState bannerState;
        public ProgressPercentPresenter.ProgressState chartState;

        /**
         * Arguments go in order to completion, percentage, type, placeholder and subtle
         * placeholder text, then the banner and chart child states.
         */
        public SectionState(String str, String str2, String str3, String str4, String str5, ValueLabelPresenter.ValueState valueState, ProgressPercentPresenter.ProgressState progressState) {
            this.completionText = str;
            this.percentageText = str2;
            this.typeText = str3;
            this.placeholderText = str4;
            this.placeholderSubtleText = str5;
            this.bannerState = valueState;
            this.chartState = progressState;
        }

        public SectionState() {
        }
    }

    /**
     * Views start INVISIBLE rather than GONE, so the section keeps its layout space until bind
     * decides what to show.
     */
    public final void bindView(CompletionStatsBinding completionStatsBinding) {
        this.binding = completionStatsBinding;
        TextRowBinding textRowBinding = completionStatsBinding.typeCapsule;
        // The child presenters get their bindings only here, so calling bind on them, directly or
        // through the section, before bindView has nothing to write to.
        this.bannerPresenter.binding = textRowBinding;
        textRowBinding.textView.setVisibility(View.INVISIBLE);
        textRowBinding.getRoot().setVisibility(View.INVISIBLE);
        completionStatsBinding.textDescriptionSubtle.setVisibility(View.INVISIBLE);
        completionStatsBinding.textDescription.setVisibility(View.INVISIBLE);
        completionStatsBinding.textMain.setVisibility(View.INVISIBLE);
        completionStatsBinding.textPlaceholder.setVisibility(View.INVISIBLE);
        completionStatsBinding.textPlaceholderSubtle.setVisibility(View.INVISIBLE);
        TwoTextBinding twoTextBinding = completionStatsBinding.completionBlock;
        this.chartPresenter.binding = twoTextBinding;
        twoTextBinding.firstText.setVisibility(View.INVISIBLE);
        twoTextBinding.secondText.setVisibility(View.INVISIBLE);
    }

    public final void bind(SectionState sectionState) {
        setData(sectionState);
        boolean zEquals = SectionState.EMPTY.equals(sectionState);
        ProgressPercentPresenter progressPercentPresenter = this.chartPresenter;
        ValueLabelPresenter valueLabelPresenter = this.bannerPresenter;
        if (!zEquals) {
            String str = sectionState.completionText;
            String str2 = sectionState.percentageText;
            String str3 = sectionState.typeText;
            String str4 = sectionState.placeholderText;
            String str5 = sectionState.placeholderSubtleText;
            // TextUtils.isEmpty treats null and "" alike, and GONE also gives up the view's space.
            // For example, completionText "3 of 5" shows the subtle description, while null or ""
            // collapses it.
            if (TextUtils.isEmpty(str)) {
                this.binding.textDescriptionSubtle.setVisibility(View.GONE);
            } else {
                this.binding.textDescriptionSubtle.setVisibility(View.VISIBLE);
                this.binding.textDescriptionSubtle.setText(sectionState.completionText);
            }
            if (TextUtils.isEmpty(str2)) {
                this.binding.textDescription.setVisibility(View.GONE);
            } else {
                this.binding.textDescription.setVisibility(View.VISIBLE);
                this.binding.textDescription.setText(str2);
            }
            if (TextUtils.isEmpty(str3)) {
                this.binding.textMain.setVisibility(View.GONE);
            } else {
                // Here the text is set before the view is made visible, the reverse of the two
                // blocks above; either order ends in the same visible state.
                this.binding.textMain.setText(str3);
                this.binding.textMain.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(str4)) {
                this.binding.textPlaceholder.setVisibility(View.GONE);
            } else {
                this.binding.textPlaceholder.setText(str4);
                this.binding.textPlaceholder.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(str5)) {
                this.binding.textPlaceholderSubtle.setVisibility(View.GONE);
            } else {
                this.binding.textPlaceholderSubtle.setText(str5);
                this.binding.textPlaceholderSubtle.setVisibility(View.VISIBLE);
            }
            // Child states are passed as given, and each child decides from its own EMPTY check
            // whether to show.
            valueLabelPresenter.bind(sectionState.bannerState);
            progressPercentPresenter.bind(sectionState.chartState);
            return;
        }
        // On the EMPTY path all five texts collapse with GONE, unlike the INVISIBLE start that
        // bindView sets.
        this.binding.textMain.setVisibility(View.GONE);
        this.binding.textDescriptionSubtle.setVisibility(View.GONE);
        this.binding.textDescription.setVisibility(View.GONE);
        this.binding.textPlaceholderSubtle.setVisibility(View.GONE);
        this.binding.textPlaceholder.setVisibility(View.GONE);
        valueLabelPresenter.bind(ValueLabelPresenter.ValueState.EMPTY);
        // The chart presenter compares by identity, so it hides only because this exact EMPTY
        // constant is passed.
        progressPercentPresenter.bind(ProgressPercentPresenter.ProgressState.EMPTY);
    }
}
