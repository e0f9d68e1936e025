/*
 * Contract for objects that keep listeners for fasting-state changes and expose the current
 * FastingState. The default method looks up the FastingPresenter in Modules.
 */
package app.callbacks;

import app.callback.EventListener;
import app.core2.FastingPresenter;
import app.di2.Modules;
import fasting.FastingState;

public interface ListenerHost extends EventListener
{
    void addListener(Listener listener);

    FastingState getCurrentFastingState();

    void removeListener(Listener listener);

    default FastingPresenter getFastingPresenter()
    {
        // Runs a new Modules lookup on each call instead of caching the instance.
        return (FastingPresenter)Modules.get(FastingPresenter.class);
    }

    public interface Listener
    {
        void onChanged(boolean started);
    }
}
