package app.ui4;

import java.util.ArrayList;

import app.ui3.ObjectPool;
import app.util2.ThemeColors;
import ui.binding.FlowTextBinding;

public final class SectionAdapter extends BasePresenter<FlowTextBinding, SectionAdapter.ListRow> {
    public ObjectPool sortHandler;
    public ArrayList rows;

    /**
     * One section row: a name, its entries and a colour tone. The lists are raw, so their element
     * types are not checked.
     */
    public static final class ListRow implements StartFastCallback {
        public String name;
        public ArrayList entries;
        public ThemeColors tone;
    }
}
