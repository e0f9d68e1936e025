package app.listeners;

import com.google.android.material.timepicker.e_2;

import java.util.concurrent.CountDownLatch;

import net.dordaren.view.activities.MainActivity;

import tabs.TabItem;

/**
 * Kind 0 selects a tab on the main screen. Every other kind runs an e_2 task and then releases the
 * latch.
 */
public final class RunnableTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public RunnableTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                TabItem tabItem = (TabItem) this.argument;
                mainActivity.tabBarController.selectTab(tabItem, null);
                return;
            default:
                e_2 task = (e_2) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                // The latch is released even when the task fails.
                try {
                    task.run();
                    return;
                } finally {
                    // Threads waiting on the latch are not left blocked. Any exception from the
                    // task still propagates after the count-down.
                    countDownLatch.countDown();
                }
        }
    }
}
