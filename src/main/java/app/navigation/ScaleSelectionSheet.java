package app.navigation;

import java.util.ArrayList;

import app.stats2.FormItem;
import app.ui.state.BaseState;
import app.ui.state.SelectableListState;

import net.dordaren.R;

public class ScaleSelectionSheet extends ItemSelectorFragment<FormItem, SelectableListState> {

  @Override
  public final SelectorHeader createHeader() {
    return new SelectorHeader(this.getString(R.string.select_scale), 0);
  }

  @Override
  public final ArrayList<SheetItem<FormItem>> createItems(BaseState baseState) {
    SelectableListState state = (SelectableListState) baseState;
    ArrayList<SheetItem<FormItem>> arrayList = new ArrayList<SheetItem<FormItem>>();
    // Gives one row per state item, in list order, with the name as title and titleRes left at
    // 0. An empty list yields no rows.
    for(FormItem formItem : state.items) {
      String name = formItem.getName();
      SheetItem<FormItem> sheetItem = new SheetItem<FormItem>(0);
      sheetItem.value = formItem;
      sheetItem.title = name;
      arrayList.add(sheetItem);
    }
    return arrayList;
  }

  @Override
  public final Class<SelectableListState> getViewModelClass() {
    return SelectableListState.class;
  }
}
