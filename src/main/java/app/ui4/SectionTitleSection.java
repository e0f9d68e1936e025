/*
 * Declares a presenter for a section title whose model pairs a title with a portions model and
 * compares by value.
 */
package app.ui4;

import java.util.Objects;

import bindings.ManualNameBinding;

public final class SectionTitleSection extends BasePresenter<
                ManualNameBinding, SectionTitleSection.SectionTitleModel
        > {

    public static final class SectionTitleModel {

        /**
         * EMPTY has no title and zero portions.
         */
        public static final SectionTitleModel EMPTY = new SectionTitleModel(
                null, PortionsSection.PortionsModel.EMPTY);

        public final String title;
        public final PortionsSection.PortionsModel portion;

        public SectionTitleModel(String title, PortionsSection.PortionsModel portion) {
            this.title = title;
            this.portion = portion;
        }

        /**
         * Value-based, so new SectionTitleModel(null, new PortionsModel(0)) equals EMPTY, because
         * PortionsModel also compares by value.
         */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof SectionTitleModel)) return false;

            SectionTitleModel that = (SectionTitleModel) o;
            return Objects.equals(title, that.title)
                    && Objects.equals(portion, that.portion);
        }

        @Override
        public int hashCode() {
            // Uses the same two fields as equals, keeping equal models on equal hashes.
            return Objects.hash(title, portion);
        }
    }

    public SourceHolder titleView;
    public PortionsSection portionSection;


}
