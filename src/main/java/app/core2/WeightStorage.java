package app.core2;

import java.io.File;

import app.journal.MoreFragment;

/**
 * The export of the journal to a file that the user can share. Screens register to be told when
 * the file is ready.
 */
public interface WeightStorage extends LifecycleListener {
   /** Stops telling the screen about finished exports. */
   void saveWeightEntryList(MoreFragment fragment);

   /** Whether an export is being written. */
   boolean isReminderEnabled();

   /** Tells the screen about each finished export. */
   void removeWeightEntryList(MoreFragment fragment);

   /** Starts an export, unless one is being written. */
   void clearWeightData();

   /**
    * Told when an export has been written, with its file.
    */
   interface FileCallback {
      void onFileExported(File file);
   }
}
