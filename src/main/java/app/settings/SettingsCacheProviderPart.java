package app.settings;

import kotlin.coroutines.CoroutineContext;
import app.di.Provider;
import app.files.SettingsFileSource;
import app.inject.ContextProvider;
import com.google.firebase.sessions.TimeProvider;
import com.google.firebase.sessions.settings.SettingsCacheImpl;

/**
 * Firebase Sessions settings-cache provider that the release build had merged into
 * ListBottomSheetBinding. The served library holds its own; nothing in the app calls it, and
 * it names ContextProvider and SettingsFileSource, which exist nowhere in the tree, so this
 * file stays out of the build.
 */
final class SettingsCacheProviderPart {

    // The same three fields are read here as providers of the cache's dependencies.
    @Override
    public Object get() {
        // Each field must hold a provider of the cast type, or a ClassCastException is thrown. A
        // new SettingsCacheImpl is built on every call.
        return new SettingsCacheImpl((CoroutineContext)((ContextProvider)this.rootView).get(), (SettingsFileSource)((ContextProvider)this.container).get(), (TimeProvider)((Provider)this.layoutHeader).get());
    }
}
