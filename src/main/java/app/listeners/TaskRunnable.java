package app.listeners;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.purchases.PurchaseExpiredActivity;
import app.util2.ScreenNavigator;
import app.core2.ItemCache;

/**
 * kind 0 opens the expiry screen, kind 1 may start the worker's job, and any other value clears
 * the item cache.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public TaskRunnable(int i10, Object obj) {
        this.kind = i10;
        this.owner = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.owner;
                LocalDate expiryDate = mainActivity.purchaseManager.getExpiryDate();
                ScreenNavigator.openPurchaseExpired(mainActivity, new PurchaseExpiredActivity.ExpiredPurchaseData(1, expiryDate), "expiring_soon_screen");
                return;
            case 1:
                g7.k0_2 worker = (g7.k0_2) this.owner;
                // The flag is flipped by the first run whether or not c is positive. After that,
                // no later run starts the job.
                boolean hasPending = worker.c > 0;
                // Starts the job only once
                if (worker.p.compareAndSet(false, true) && hasPending) {
                    vi.d_2 coroutineScope = worker.l.a;
                    if (coroutineScope == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
                        throw null;
                    }
                    o8.a_2.f(coroutineScope, worker.s, null, new g7.i0_2(worker, null), 2);
                }
                return;
            default:
                ((ItemCache) this.owner).items.clear();
                return;
        }
    }
}
