package app.core2;

import java.io.File;

import app.journal.MoreFragment;

public interface WeightStorage extends BaseService {
   void saveWeightEntryList(MoreFragment fragment);

   boolean isReminderEnabled();

   void removeWeightEntryList(MoreFragment fragment);

   void clearWeightData();

   /**
    * Callback type for handing back a single File.
    */
   interface FileListener {
      void onFile(File file);
   }
}
