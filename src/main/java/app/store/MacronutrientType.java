/*
 * Lists the three macronutrients. Each is tied to name, color and icon resources, its AiMealType
 * and a fixed float ratio.
 */
package app.store;

import net.dordaren.R;

public enum MacronutrientType {
  CARBS(R.string.number_scale_carbs, R.color.macronutrient_carbs, R.drawable.ic_60_carbs, AiMealType.CARBS, 0.125F),
  PROTEIN(R.string.number_scale_protein, R.color.macronutrient_protein, R.drawable.ic_60_protein, AiMealType.PROTEIN, 0.05F),
  FATS(R.string.number_scale_fat, R.color.macronutrient_fats, R.drawable.ic_60_fats, AiMealType.FAT, 0.033333335F);
  
  public final int colorResId;
  
  public final int iconResId;
  
  public final int nameResId;
  
  public final AiMealType nutrient;
  
  /**
   * The value is 0.125 for CARBS, 0.05 for PROTEIN and about 1/30 for FATS, and it is set once per
   * constant.
   */
  public final float ratio;
  
  MacronutrientType(int nameResId, int colorResId, int iconResId, AiMealType nutrient, float ratio) {
    this.nameResId = nameResId;
    this.colorResId = colorResId;
    this.iconResId = iconResId;
    this.nutrient = nutrient;
    this.ratio = ratio;
  }
}
