/*
 * On refresh, asks the FastTimerManager given at construction to sync its state from the server.
 */
package app.callbacks;

import anonymization.Refreshable;

public final class CloseCallback implements Refreshable
{
    public final FastTimerManager presenter;

    public CloseCallback(FastTimerManager q)
    {
        presenter = q;
    }

    @Override
    public final void onRefresh()
    {
        int zero = FastTimerManager.ZERO;
        presenter.syncFromServer();
    }
}
