/*
 * Groups the structured descriptor kinds, which are class, list, map, object and polymorphic,
 * under one abstract DescriptorKind subtype. Each kind is a final singleton reached through its
 * instance field, so code compares kinds by identity. For example, StructureKind.ListKind.instance
 * prints as ListKind.
 */
package app.schema;

public abstract class StructureKind extends DescriptorKind {
   public static final class ClassKind extends StructureKind {
      public static final StructureKind.ClassKind instance = new StructureKind.ClassKind();
   }

   public static final class ListKind extends StructureKind {
      public static final StructureKind.ListKind instance = new StructureKind.ListKind();
   }

   public static final class MapKind extends StructureKind {
      public static final StructureKind.MapKind instance = new StructureKind.MapKind();
   }

   public static final class ObjectKind extends StructureKind {
      public static final StructureKind.ObjectKind instance = new StructureKind.ObjectKind();
   }

   public static final class PolymorphicKind extends StructureKind {
      public static final StructureKind.PolymorphicKind instance = new StructureKind.PolymorphicKind();
   }
}
