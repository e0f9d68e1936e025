package app.listeners;

import android.content.Context;
import config.AppModule;
import inject.ModuleBinder;
import play.integrity.IntegrityExecutors;
import app.di.ScopedProvider;
import ui.binding.SwitchableLayoutBinding;

/**
 * Play Integrity's Dagger component setup (module, executor and binder providers around the
 * integrity service client), which the release build had merged into CalendarScroller as its
 * Context constructor. The served integrity library builds its own; nothing in the app calls it,
 * so this file stays out of the build.
 */
final class CalendarScrollerIntegrityPart {
    /** The scoped listener provider built from the context. */
    public final Object root;

    public CalendarScrollerIntegrityPart(Context context) {
        AppModule module = new AppModule(context);

        ScopedProvider executor =
            ScopedProvider.of(IntegrityExecutors.executor);

        ModuleBinder binder =
            new ModuleBinder(module);

        ScopedProvider binding =
            ScopedProvider.of(new SwitchableLayoutBinding(module, executor, binder));

        root = ScopedProvider.of(new MainFabListener(binding));
    }
}
