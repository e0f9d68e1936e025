package app.ui2;

import net.dordaren.view.entities.top_bar.TopBarData;

public abstract class TopBarFragment<T extends z7.a_2> extends BaseTopBarFragment<T> {

    /**
     * Subclasses redraw their top bar from the supplied TopBarData.
     */
    public abstract void updateTopBar(TopBarData topBarData);
}
