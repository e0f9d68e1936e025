package app.schema;

import gi.l_2;
import gi.x_2;

public abstract class DescriptorKind {
   @Override
   public final int hashCode() {
      // The hash comes from the class name, so all instances of one subclass hash alike. equals
      // stays identity-based.
      return this.toString().hashCode();
   }

   @Override
   public final String toString() {
      // The name comes from the runtime class, so every subclass prints as its own class name.
      String name = x_2.a(this.getClass()).d();
      l_2.b(name);
      return name;
   }

   public static final class ContextualKind extends DescriptorKind {
      public static final DescriptorKind.ContextualKind instance = new DescriptorKind.ContextualKind();
   }

   public static final class EnumKind extends DescriptorKind {
      public static final DescriptorKind.EnumKind instance = new DescriptorKind.EnumKind();
   }
}
