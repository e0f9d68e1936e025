package app.callbacks;

/**
 * Lets observers register and unregister for onUpdated change notifications.
 */
public interface ListenerRegistrar {
   void addListener(Listener listener);

   void removeListener(Listener listener);

   public interface Listener {
      void onUpdated();
   }
}
