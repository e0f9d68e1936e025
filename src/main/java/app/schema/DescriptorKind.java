/*
 * Gives each descriptor kind a value whose hashCode and toString come from its runtime class's
 * simple name. Kinds are singletons reached through their instance fields, and equality stays
 * identity because equals is not overridden.
 */
package app.schema;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;


public abstract class DescriptorKind {
   @Override
   public final int hashCode() {
      return this.toString().hashCode();
   }

   @Override
   public final String toString() {
      // Kotlin reflection returns a null simple name for anonymous classes, and checkNotNull then
      // throws.
      String name = Reflection.getOrCreateKotlinClass(this.getClass()).getSimpleName();
      Intrinsics.checkNotNull(name);
      return name;
   }

   public static final class ContextualKind extends DescriptorKind {
      public static final DescriptorKind.ContextualKind instance = new DescriptorKind.ContextualKind();
   }

   public static final class EnumKind extends DescriptorKind {
      public static final DescriptorKind.EnumKind instance = new DescriptorKind.EnumKind();
   }
}
