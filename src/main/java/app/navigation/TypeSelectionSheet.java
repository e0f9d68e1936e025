/*
 * Lists every AggregationType in a selector sheet with the select-type title, backed by the
 * NumberStateList view model.
 */
package app.navigation;

import java.util.ArrayList;

import app.stats2.AggregationType;
import app.ui.state.BaseState;
import app.ui.state.NumberStateList;

import net.dordaren.R;

public class TypeSelectionSheet extends ItemSelectorFragment<AggregationType, NumberStateList> {

  @Override
  public final SelectorHeader createHeader() {
    return new SelectorHeader(this.getString(R.string.select_type), 0);
  }

  @Override
  public final ArrayList<SheetItem<AggregationType>> createItems(BaseState numberStateList) {
    ArrayList<SheetItem<AggregationType>> arrayList = new ArrayList<SheetItem<AggregationType>>();
    for(AggregationType aggregationType : AggregationType.values()) {
      int titleRes = aggregationType.labelRes;
      SheetItem<AggregationType> sheetItem = new SheetItem<AggregationType>(0);
      sheetItem.value = aggregationType;
      sheetItem.titleRes = titleRes;
      arrayList.add(sheetItem);
    }
    return arrayList;
  }

  @Override
  public final Class<NumberStateList> getViewModelClass() {
    return NumberStateList.class;
  }
}
