/*
 * On click, asks the tab switcher to select the captured main tab and passes it a MainTabRunnable
 * of kind 1 built for that same tab.
 */
package app.ui4;

import android.view.View;

import app.listeners.MainTabRunnable;
import app.stats2.MainTab;

public final class ArchiveClickListener implements View.OnClickListener {
    public final MainTab cell;
    public final TabSwitcher presenter;

    public ArchiveClickListener(TabSwitcher tabSwitcher, MainTab statsCell) {
        this.presenter = tabSwitcher;
        this.cell = statsCell;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.selectTab(this.cell, new MainTabRunnable(1, this.cell));
    }
}
