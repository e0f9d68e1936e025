package app.ui4;

import java.util.ArrayList;
import java.util.List;

import app.ui3.ObjectPool;

import ui.binding.ContentCardBinding;

public final class ExpandableListPresenter extends BasePresenter<ContentCardBinding, ExpandableListPresenter.ListItemModel> {
    public HostHolder headerMapper;
    public ObjectPool itemPresenter;
    public SummaryBinding sectionPresenter;
    public ArrayList items;

    /**
     * Pairs one header item with its photo sub-items. The list is stored as passed in, not copied.
     */
    public static final class ListItemModel {
        public final SummaryBinding.Item header;
        public final List<app.ui4.PhotoSection.PhotoModel> subItems;

        public ListItemModel(SummaryBinding.Item header, List<app.ui4.PhotoSection.PhotoModel> subItems) {
            this.header = header;
            this.subItems = subItems;
        }
    }
}
