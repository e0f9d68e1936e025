/*
 * Groups the primitive descriptor kinds under one abstract DescriptorKind subtype. Each kind is a
 * final singleton reached through its instance field, and it prints as its simple class name, such
 * as IntKind.
 */
package app.schema;

public abstract class PrimitiveKind extends DescriptorKind {
   public static final class BooleanKind extends PrimitiveKind {
      public static final PrimitiveKind.BooleanKind instance = new PrimitiveKind.BooleanKind();
   }

   public static final class ByteKind extends PrimitiveKind {
      public static final PrimitiveKind.ByteKind instance = new PrimitiveKind.ByteKind();
   }

   public static final class CharKind extends PrimitiveKind {
      public static final PrimitiveKind.CharKind instance = new PrimitiveKind.CharKind();
   }

   public static final class IntKind extends PrimitiveKind {
      public static final PrimitiveKind.IntKind instance = new PrimitiveKind.IntKind();
   }
}
