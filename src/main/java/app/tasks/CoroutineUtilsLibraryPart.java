package app.tasks;

import app.navigation.ListDetailScene;
import app.navigation.ListDetailSceneStrategy;
import com.google.android.gms.internal.measurement.gc_2;
import com.google.android.gms.tasks.Task;
import h0.c0_2;
import app.core.a3_2;
import app.core.o_2;
import app.core.p2_2;
import app.core.p_2;
import ig.y_2;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CancellationException;
import app.util2.s1_2;
import app.analytics.i_2;
import kotlin.jvm.internal.Intrinsics;
import sh.r_2;
import v6.k_2;
import w6.f_2;
import w6.n_2;
import okio.SegmentedByteString;
import app.measurement.h0_2;
import app.measurement.n0_2;

/**
 * Library code that the release build had merged into CoroutineUtils: Play-services measurement
 * flag suppliers (kinds 8 and 9), Compose animation state helpers, kotlinx-coroutines' Task.await,
 * a Navigation 3 list-detail scene strategy and okio's segment directory search. The served
 * libraries hold their own; nothing in the app calls these, and they read library internals known
 * only by their release names and SegmentedByteString's fields, which the served okio keeps
 * private, so this file stays out of the build.
 */
final class CoroutineUtilsLibraryPart implements h0_2 {
   public static final CoroutineUtilsLibraryPart MEASUREMENT_VALUE = new CoroutineUtilsLibraryPart(8);
   public static final CoroutineUtilsLibraryPart MEASUREMENT_INT_VALUE = new CoroutineUtilsLibraryPart(9);

   public final int kind;

   public CoroutineUtilsLibraryPart(int kind) {
      this.kind = kind;
   }

   @Override
   public Object a() {
      // Kind 8 returns Z(); any other kind returns a0() narrowed with an int cast.
      switch(this.kind) {
      case 8:
         List loaded = n0_2.a;
         return gc_2.G.get().Z();
      default:
         List defaults = n0_2.a;
         return Integer.valueOf((int)gc_2.G.get().a0());
      }
   }

   @SuppressWarnings({"unchecked", "rawtypes"})
   public static o_2 createSpringSpec(int kind, float floatValue, float velocityValue) {
      boolean hideVelocity = false;
      float initialVelocity;
      // Bit 2 of the mask selects the default zero velocity.
      if (((kind & 2) != 0)) {
         hideVelocity = true;
      }
      if (hideVelocity) {
         initialVelocity = (float) 0;
      } else {
         initialVelocity = velocityValue;
      }
      Float initialValue = (float) floatValue;
      p_2 velocity = new p_2(initialVelocity);
      p2_2 converter = a3_2.a;
      return new o_2<>(converter, initialValue, velocity, Long.MIN_VALUE, Long.MIN_VALUE, false);
   }

   @SuppressWarnings({"unchecked", "rawtypes"})
   public static final Object awaitTask(Task task, y_2 continuation) {
      try {
         if(task.isComplete()) {
            Exception exception = task.getException();
            if(exception != null) {
               throw exception;
            }
            if(task.isCanceled()) {
               throw new CancellationException("Task " + task + " was cancelled normally.");
            }
            return task.getResult();
         } else {
            i_2 cancellable = new i_2<>(1, c0_2.g(continuation));
            cancellable.t();
            DataLoaderCallbackCoroutinePart callback = new DataLoaderCallbackCoroutinePart(cancellable);
            task.addOnCompleteListener(DirectExecutor.INSTANCE, callback);
            return cancellable.q();
         }
      } catch(Throwable thrown) {
         // Checked exceptions leave unchanged rather than wrapped.
         throw rethrow(thrown);
      }
   }

   // Wide windows (at least 600) show the last list entry and the last detail entry side by side.
   @SuppressWarnings({"unchecked", "rawtypes"})
   public static final f_2 calculateScene(ListDetailSceneStrategy strategy, s1_2 onBack, List entries) {
      Intrinsics.checkNotNullParameter(entries, "entries");
      int minWidth = strategy.windowSizeClass.a;
      ListDetailScene scene = null;
      if (minWidth >= 600) {
         k_2 detailEntry = (k_2) r_2.J(entries);
         if (detailEntry != null) {
            // Without the detail marker no split scene is built.
            if (!detailEntry.c.containsKey("ListDetailScene-Detail")) {
               detailEntry = null;
            }
            if (detailEntry != null) {
               // Walks back from the end to the nearest entry carrying the list marker; finding
               // none falls back to the single scene.
               ListIterator iterator = entries.listIterator(entries.size());
               Object candidate;
               do {
                  if (!iterator.hasPrevious()) {
                     candidate = null;
                     break;
                  }
                  candidate = iterator.previous();
               } while (!((k_2) candidate).c.containsKey("ListDetailScene-List"));
               k_2 listEntry = (k_2) candidate;
               if (listEntry != null) {
                  Object key = listEntry.b;
                  scene = new ListDetailScene(key, r_2.C(entries), listEntry, detailEntry);
               }
            }
         }
      }
      // Narrow windows and missing markers both end here.
      if (scene == null) {
         return new n_2<>(((k_2) r_2.I(entries)).b, (k_2) r_2.I(entries), r_2.C(entries));
      }
      return scene;
   }

   @SuppressWarnings({"unchecked", "rawtypes"})
   public static o_2 copyWithValue(o_2 state, float value) {
      p_2 velocity = (p_2)state.H;
      return new o_2<>(state.q, Float.valueOf(value), new p_2(velocity.a), state.I, state.J, state.K);
   }

   // Index of the entry covering target, taken from the insertion point when there is no exact match.
   public static final int binarySearchIndex(SegmentedByteString buffer, int target) {
      // Searches the first segments.length entries of directory, which must be ascending, for target + 1. Example
      // with directory = {3, 7, 10}: target 6 gives 1, target 4 gives insertion point 1, target 20 gives
      // 3.
      int[] directory = buffer.directory;
      int key = target + 1;
      int toIndex = buffer.segments.length;
      Intrinsics.checkNotNullParameter(directory, "<this>");
      int low = 0;
      int fromIndex = toIndex - 1;

      int mid;
      label31: {
         do {
            if (low > fromIndex) {
               mid = -low - 1;
               break label31;
            }

            // The unsigned shift keeps the midpoint non-negative even if the sum overflows.
            mid = low + fromIndex >>> 1;
            int midVal = directory[mid];
            if (midVal < key) {
               low = mid + 1;
            } else {
               if (midVal <= key) {
                  break;
               }

               fromIndex = mid - 1;
            }
         } while(true);
      }

      // A miss encodes -(insertion point) - 1; the complement recovers the insertion point.
      return mid >= 0 ? mid : ~mid;
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
