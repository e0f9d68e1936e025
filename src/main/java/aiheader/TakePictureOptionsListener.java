package aiheader;

import app.ui4.ConfirmDialogPresenter;
import app.ui4.TagCardAdapter;

/**
 * Passes the AI header's option cards (gallery, history, describe) on to the header's view, the
 * form screen.
 */
public final class TakePictureOptionsListener implements TagCardAdapter.ItemActionListener {
    public final ConfirmDialogPresenter presenter;

    public TakePictureOptionsListener(ConfirmDialogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDelete() {
        presenter.listener.presenter.view.onGalleryClicked();
    }

    @Override
    public void onEdit() {
        presenter.listener.presenter.view.onHistoryClicked();
    }

    @Override
    public void onToggle() {
        presenter.listener.presenter.view.onDescribeClicked();
    }
}
