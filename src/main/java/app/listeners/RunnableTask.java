/*
 * Defers an action until run and keeps the target and the argument that the action needs. Only
 * kind 0 does anything; every other kind returns without effect.
 */
package app.listeners;

import net.dordaren.view.activities.MainActivity;

import app.stats2.MainTab;

/**
 * Kind 0 selects a tab on the main screen.
 */
public final class RunnableTask implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Only kind 0 reads it, as the MainTab to select.
     */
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
                MainTab tabItem = (MainTab) this.argument;
                mainActivity.tabBarController.selectTab(tabItem, null);
                return;
        }
    }
}
