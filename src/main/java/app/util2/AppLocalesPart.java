package app.util2;

import android.os.Build;
import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * AppCompat's per-app locale update as the release build had inlined it into LocaleUtils:
 * from API 33 the framework locale manager gets the list, below that every live delegate is
 * updated under the shared lock. LocaleUtils now hands on to the served AppCompatDelegate;
 * this copy names LocaleDelegate, LocaleSet and CompactSet, which exist nowhere in the tree, so
 * this file stays out of the build.
 */
final class AppLocalesPart {

  static void applyApplicationLocales() {
    int sdkInt = Build.VERSION.SDK_INT;
    // The chosen language is passed to the locale delegate only on API 34 and higher.
    if(sdkInt >= 34) {
      localelist.LocaleSet localeSet = localelist.LocaleSet.forTag(LocaleUtils.getLanguageCode());
      delegate.LocaleDelegate.LocaleLock localeLock = delegate.LocaleDelegate.localeLock;
      Objects.requireNonNull(localeSet);
      if(sdkInt >= 33) {
        Object requested = delegate.LocaleDelegate.getRequestedLocales();
        if(requested != null) {
          delegate.LocaleDelegate.LocaleSetter.setLocales(requested, delegate.LocaleDelegate.LocaleListFactory.fromTags(localeSet.wrapped.locales.toLanguageTags()));
        }
      }
      else if(!localeSet.equals(delegate.LocaleDelegate.currentLocales)) {
        synchronized(delegate.LocaleDelegate.sLock) {
          delegate.LocaleDelegate.currentLocales = localeSet;
          collection.CompactSet<WeakReference<delegate.LocaleDelegate>> instances = delegate.LocaleDelegate.activeInstances;
          collection.IndexBasedIterator iterator = instances.new ElementIterator();
          while(iterator.hasNext()) {
            delegate.LocaleDelegate localeDelegate = (delegate.LocaleDelegate)((WeakReference)iterator.next()).get();
            if(localeDelegate != null) {
              localeDelegate.applyLocales();
            }
          }
        }
      }
    }
  }
}
