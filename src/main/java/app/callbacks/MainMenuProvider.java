/*
 * Presenter contract that builds progress-section views for a given MainActivity.
 */
package app.callbacks;

import app.base.Presenter;
import app.ui4.ProgressSectionPresenter;
import net.dordaren.view.activities.MainActivity;

public interface MainMenuProvider extends Presenter {
    public ProgressSectionPresenter.ProgressSectionViews createMenuPresenter(MainActivity activity);
}
