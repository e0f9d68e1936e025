/*
 * Presenter for a details layout built from four section presenters and a list of macro items,
 * bound to an immutable MacroState. MacroState pairs each section with its model type, adds a list
 * of header items and two flags, highlighted and editable, and compares by value over all seven
 * fields.
 */
package app.ui4;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.dordaren.R;
import bindings.AiDetailsBinding;

public final class MacroPresenter extends BasePresenter<AiDetailsBinding, MacroPresenter.MacroState> {
   /**
    * Static table of four layout ids for the macro slots.
    */
   public static final int[] MACRO_LAYOUT_IDS = new int[]{R.id.layout_macro_1, R.id.layout_macro_2, R.id.layout_macro_3, R.id.layout_macro_4};
   public ChoiceBinder calorieSection;
   public SectionTitleSection proteinSection;
   public GradientPresenter fatSection;
   public ListBinder carbSection;
   public ParentRef summaryLayout;
   public ArrayList macroItems;
   public int extraMargin;

   public static final class MacroState {
      public final ChoiceBinder.ChoiceOption calories;
      public final SectionTitleSection.SectionTitleModel protein;
      public final List<HeaderBinder.HeaderItem> macros;
      public final GradientPresenter.GradientState fat;
      public final ListBinder.ListData carbs;
      public final boolean highlighted;
      public final boolean editable;

      public MacroState(ChoiceBinder.ChoiceOption calories, SectionTitleSection.SectionTitleModel protein, List<HeaderBinder.HeaderItem> macros, GradientPresenter.GradientState fat, ListBinder.ListData carbs, boolean highlighted, boolean editable) {
         this.calories = calories;
         this.protein = protein;
         this.macros = macros;
         this.fat = fat;
         this.carbs = carbs;
         this.highlighted = highlighted;
         this.editable = editable;
      }

      @Override
      public final boolean equals(Object other) {
         boolean equal = true;
         // Identity returns true at once. Otherwise the boolean flags are compared first, then
         // each object field through Objects.equals, which treats two nulls as equal.
         if (this != other) {
            if (!(other instanceof MacroPresenter.MacroState)) {
               return false;
            }

            MacroPresenter.MacroState state = (MacroPresenter.MacroState) other;
            if (this.highlighted != state.highlighted) {
               equal = false;
            } else if (this.editable != state.editable) {
               equal = false;
            } else if (!Objects.equals(this.calories, state.calories)) {
               equal = false;
            } else if (!Objects.equals(this.protein, state.protein)) {
               equal = false;
            } else if (!Objects.equals(this.macros, state.macros)) {
               equal = false;
            } else if (!Objects.equals(this.fat, state.fat)) {
               equal = false;
            } else if (!Objects.equals(this.carbs, state.carbs)) {
               equal = false;
            }
         }

         return equal;
      }

      @Override
      public final int hashCode() {
         // Objects.hash boxes the two booleans and hashes the same seven fields equals compares,
         // so equal states give equal hashes.
         return Objects.hash(new Object[]{this.calories, this.protein, this.macros, this.fat, this.carbs, this.highlighted, this.editable});
      }
   }
}
