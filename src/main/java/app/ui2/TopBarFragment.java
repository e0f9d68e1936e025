/*
 * A top-bar fragment that must also accept TopBarData passed to it through updateTopBar.
 */
package app.ui2;

import androidx.viewbinding.ViewBinding;
import net.dordaren.view.entities.top_bar.TopBarData;

public abstract class TopBarFragment<T extends ViewBinding> extends BaseTopBarFragment<T> {

    public abstract void updateTopBar(TopBarData topBarData);
}
