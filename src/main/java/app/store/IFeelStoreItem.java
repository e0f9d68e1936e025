/*
 * Supplies fixed labels for one store item: a twelve-week plural name and two string resource ids.
 * It also has a static helper that releases a resource according to its runtime type.
 */
package app.store;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import app.stats2.StatsPeriod;

import net.dordaren.R;

public final class IFeelStoreItem implements AiMealType.NameResProvider, MoodItemType.TitleResProvider, StatsPeriod.LabelProvider {
  /**
   * A non-null argument is released through close(). A null argument matches no instanceof test
   * and ends in IllegalArgumentException.
   */
  public static void closeResource(AutoCloseable closeable) throws Exception {
    if (closeable instanceof AutoCloseable) {
      closeable.close();
    } else if (closeable instanceof ExecutorService) {
      ExecutorService executorService = (ExecutorService)closeable;
      // The common pool is left running; only other executors are shut down and awaited.
      if (executorService != ForkJoinPool.commonPool()) {
        boolean terminated = executorService.isTerminated();
        if (!terminated) {
          // shutdown refuses new tasks but lets queued ones finish, so the loop below waits for
          // them.
          executorService.shutdown();
          boolean interrupted = false;
          // Waits until terminated; the first interrupt forces shutdownNow and is restored afterwards.
          while (!terminated) {
            try {
              // Each wait lasts at most one day; a false result just loops and waits again.
              terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException interruptedException) {
              if (!interrupted) {
                executorService.shutdownNow();
                interrupted = true;
              } 
            } 
          } 
          // Sets the interrupt flag again, because the catch cleared it, so callers can still see
          // the interrupt.
          if (interrupted)
            Thread.currentThread().interrupt(); 
        } 
      } 
    } else if (closeable instanceof TypedArray) {
      ((TypedArray)closeable).recycle();
    } else if (closeable instanceof MediaMetadataRetriever) {
      ((MediaMetadataRetriever)closeable).release();
    } else if (closeable instanceof MediaDrm) {
      ((MediaDrm)closeable).release();
    } else {
      throw new IllegalArgumentException();
    } 
  }
  
  @Override
  public String getName(Context context) {
    Resources resources = context.getResources();
    // The first 12 picks the plural form and the array's 12 fills the format placeholder.
    return resources.getQuantityString(R.plurals.weeks, 12, new Object[] { Integer.valueOf(12) });
  }
  
  @Override
  public int getNameResId() {
    AiMealType custom = AiMealType.CUSTOM;
    return R.string.number_scale_carbs;
  }
  
  @Override
  public int getTitleResId() {
    MoodItemType mood = MoodItemType.MOOD;
    return R.string.store_item_i_feel_description;
  }
}
