/*
 * Gathers static helpers built on Kotlin's collection classes, plus clamps and arithmetic on two
 * 32-bit halves packed into one long. The list factories return the shared EmptyList.INSTANCE or a
 * fresh ArrayList depending on the helper. binarySearch expects a list already in compareValues
 * order. A singleton instance serves the h0_2 interface through a().
 */
package app.schema;

import com.google.android.gms.internal.measurement.gc_2;

import d2.i4_2;

import fj.v_2;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.builders.ListBuilder;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArrayAsCollection;
import kotlin.collections.EmptyList;

import app.measurement.h0_2;
import app.measurement.n0_2;

public class CollectionUtils implements h0_2 {
   public static final CollectionUtils instance = new CollectionUtils();

   @Override
   public Object a() {
      List unusedList = n0_2.a;
      return gc_2.G.get().h();
   }

   /**
    * Both branches return a new mutable ArrayList. A non-empty one is filled from the varargs
    * array.
    */
   public static ArrayList newArrayList(Object... values) {
      return values.length == 0 ? new ArrayList() : new ArrayList(new ArrayAsCollection(values, true));
   }

   /**
    * Expects the list sorted in the order ComparisonsKt.compareValues compares by. Returns the index of a match,
    * otherwise -(insertion point + 1), so a miss is always negative: searching 5 in [1, 3, 7]
    * returns -3.
    */
   public static int binarySearch(ArrayList list, Comparable key) {
      // toIndex is the list size, so the search always covers the whole list.
      int toIndex = list.size();
      Intrinsics.checkNotNullParameter(list, "<this>");
      int size = list.size();
      int low = 0;
      if (toIndex < 0) {
         throw new IllegalArgumentException("fromIndex (0) is greater than toIndex (" + toIndex + ").");
      }
      if (toIndex > size) {
         throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
      }
      int high = toIndex - 1;

      while(low <= high) {
         // Addition binds before >>>, so this is (low + high) >>> 1. The unsigned shift keeps mid
         // non-negative even if the sum overflows int.
         int mid = low + high >>> 1;
         int comparison = ComparisonsKt.compareValues((Comparable)list.get(mid), key);
         if (comparison < 0) {
            low = mid + 1;
         } else {
            if (comparison <= 0) {
               return mid;
            }

            high = mid - 1;
         }
      }

      return -(low + 1);
   }

   /**
    * Sets H on the builder. When G is not positive, the shared ListBuilder.I is returned instead of
    * this builder.
    */
   public static ListBuilder markReadOnly(ListBuilder builder) {
      // checkIsMutable runs before the flag is set, so a builder already marked read-only is
      // rejected.
      builder.checkIsMutable();
      builder.isReadOnly = true;
      // An empty builder is replaced by the shared ListBuilder.Empty, so callers must use the
      // returned value rather than the argument.
      return builder.length > 0 ? builder : ListBuilder.Empty;
   }

   /**
    * min is tested first, so min wins when min > max. NaN fails both comparisons and comes back
    * unchanged. For example, clampFloat(5f, 0f, 3f) returns 3.
    */
   public static float clampFloat(float value, float min, float max) {
      if(value < min) {
         return min;
      } else {
         return value > max?max:value;
      }
   }

   /**
    * The checks run in the same order as clampFloat: clampInt(-2, 0, 3) returns 0 and clampInt(2,
    * 0, 3) returns 2.
    */
   public static int clampInt(int value, int min, int max) {
      if(value < min) {
         return min;
      } else {
         return value > max?max:value;
      }
   }

   public static ListBuilder newListBuilder() {
      // The 10 passed here is the builder's starting capacity, not its length.
      return new ListBuilder<>(10);
   }

   /**
    * A NullTypeDescriptor or any type other than v_2 yields null. A v_2 is followed through its a
    * field recursively.
    */
   public static final mi.b_2 findOwnerDescriptor(TypeDescriptor descriptor) {
      Intrinsics.checkNotNullParameter(descriptor, "<this>");
      if(!(descriptor instanceof NullTypeDescriptor)) {
         if(descriptor instanceof v_2) {
            return findOwnerDescriptor(((v_2)descriptor).a);
         }
      }

      return null;
   }

   public static int lastIndex(List list) {
      Intrinsics.checkNotNullParameter(list, "<this>");
      // An empty list gives -1.
      return list.size() - 1;
   }

   public static List singletonListOf(Object element) {
      List list = Collections.singletonList(element);
      Intrinsics.checkNotNullExpressionValue(list, "singletonList(...)");
      return list;
   }

   /**
    * No elements give the shared EmptyList.INSTANCE rather than a new list.
    */
   public static List listOf(Object... elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      if (elements.length > 0) {
         // A non-empty array goes through ArraysKt.asList rather than being copied into an
         // ArrayList as in mutableListOf.
         return kotlin.collections.ArraysKt.asList(elements);
      }

      return EmptyList.INSTANCE;
   }

   public static ArrayList mutableListOf(Object... elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      ArrayList list;
      if (elements.length == 0) {
         list = new ArrayList();
      } else {
         list = new ArrayList(new ArrayAsCollection(elements, true));
      }

      return list;
   }

   /**
    * Size 0 gives the shared EmptyList.INSTANCE, size 1 gives a new singleton list, and larger lists come back
    * as the same object.
    */
   public static final List compactList(List list) {
      int size = list.size();
      return size != 0 ? (size != 1 ? list : singletonListOf(list.get(0))) : EmptyList.INSTANCE;
   }

   // Adds packed integer offsets to packed float coordinates.
   public static final long addPackedFloats(long packedFloats, long packedInts) {
      // x comes from the high 32 bits and y from the low 32 bits, read as float bits. The offsets
      // are taken from packedInts the same way as signed ints.
      float x = Float.intBitsToFloat((int)(packedFloats >> 32));
      float y = Float.intBitsToFloat((int)(packedFloats & 4294967295L));
      int dx = (int)(packedInts >> 32);
      int dy = (int)(packedInts & 4294967295L);
      // The mask stops negative y bits from sign-extending over x. For example, (1.5, 2.0) plus
      // offsets (3, -1) gives (4.5, 1.0).
      return (long)Float.floatToRawIntBits(x + dx) << 32 | 4294967295L & (long)Float.floatToRawIntBits(y + dy);
   }

   public static final void consumeUntilIndex(i4_2 reader, d2.c_2 applier, int index) {
      while(true) {
         int current = reader.v;
         // The loop keeps going while index is outside the range current < index < reader.u,
         // unless both current and index are 0. Each pass runs O, then i if y holds for v, then j.
         if((index <= current || index >= reader.u) && (current != 0 || index != 0)) {
            reader.O();
            if(reader.y(reader.v)) {
               applier.i();
            }

            reader.j();
         } else {
            return;
         }
      }
   }

   public static final long roundPackedFloats(long packed) {
      float x = Float.intBitsToFloat((int)(packed >> 32));
      float y = Float.intBitsToFloat((int)(packed & 4294967295L));
      // Math.round(float) returns an int, and the low half is masked so a negative y keeps x
      // intact. For example, (2.5, -1.4) packs 3 and -1.
      return (long)Math.round(x) << 32 | 4294967295L & (long)Math.round(y);
   }

   public static void throwIndexOverflow() {
      // Always throws and never returns normally.
      throw new ArithmeticException("Index overflow has happened.");
   }
}
