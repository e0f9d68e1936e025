package app.ui4;

import java.util.ArrayList;
import java.util.List;

import app.ui3.ObjectPool;
import app.util2.ThemeColors;
import ui.binding.FlowTextBinding;

public final class SectionAdapter extends BasePresenter<FlowTextBinding, SectionAdapter.ListRow> {
    public ObjectPool sortHandler;
    public ArrayList rows;

    /**
     * One section row: a tag group's name, its tags with their quantities and a colour tone.
     */
    public static final class ListRow implements StartFastCallback {
        public String name;
        public List<ListEntryPresenter.ListEntryModel> entries;
        public ThemeColors tone;
    }
}
