/*
 * Receives a Fast and starts loading all fasts through the FastingPresenter, handing this object
 * and the received Fast to a FastStatsListener. request and logger are not read here; they are
 * reachable through this object, which the listener receives.
 */
package app.stats;

import app.callback.ResultListener;
import app.core2.FastingPresenter;
import app.core2.StatsRequestCallback;
import net.dordaren.data.entities.Fast;

public final class FastingCallback implements ResultListener {
    public final FastingPresenter fastingDao;
    public final app.stats.FastingChartLoader.FastingChartRequest request;
    public final StatsRequestCallback logger;

    public FastingCallback(
            FastingPresenter fastingDao,
            app.stats.FastingChartLoader.FastingChartRequest request,
            StatsRequestCallback logger) {
        this.fastingDao = fastingDao;
        this.request = request;
        this.logger = logger;
    }

    @Override
    public void onResult(Object obj) {
        Fast data = (Fast) obj;
        fastingDao.loadAllFasts(new FastStatsListener(this, data));
    }
}
