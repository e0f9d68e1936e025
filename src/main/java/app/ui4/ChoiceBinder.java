/*
 * Binds a labelled option, made of a label, a nullable integer and a PortionsSection model, to an
 * AiNameBinding; the two public helper fields are not assigned in this class.
 */
package app.ui4;

import java.util.Objects;

import bindings.AiNameBinding;

public final class ChoiceBinder extends BasePresenter<AiNameBinding, ChoiceBinder.ChoiceOption> {
    public SourceHolder optionBinder;
    public PortionsSection pickerView;

    public static final class ChoiceOption {
        /**
         * Default option with null label and value and the empty portions model; equals compares
         * all three fields, so any option built the same way matches it.
         */
        public static final ChoiceOption DEFAULT = new ChoiceOption(null, null, PortionsSection.PortionsModel.EMPTY);

        public final String label;
        public final Integer value;
        public final PortionsSection.PortionsModel type;

        /**
         * Parameter names differ from the fields: id becomes label and position becomes value.
         */
        public ChoiceOption(String id, Integer position, PortionsSection.PortionsModel model) {
            this.label = id;
            this.value = position;
            this.type = model;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof ChoiceOption)) {
                return false;
            }
            ChoiceOption other = (ChoiceOption) obj;
            return Objects.equals(this.label, other.label) &&
                    Objects.equals(this.value, other.value) &&
                    Objects.equals(this.type, other.type);
        }

        @Override
        public final int hashCode() {
            return Objects.hash(this.label, this.value, this.type);
        }
    }
}
