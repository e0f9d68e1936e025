/*
 * Acts as a placeholder TypeDescriptor. Only toString, getSerialName and equals answer; every
 * other member throws a NullPointerException through throw null. Any two instances are equal, yet
 * hashCode also throws, so instances cannot serve as hash keys. findOwnerDescriptor maps this type
 * to null.
 */
package app.schema;


import java.lang.annotation.Annotation;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class NullTypeDescriptor implements TypeDescriptor {
   @Override
   public final int getElementsCount() {
      throw null;
   }

   @Override
   public final DescriptorKind getKind() {
      throw null;
   }

   @Override
   public final boolean isInline() {
      throw null;
   }

   @Override
   public final String toString() {
      return "ContextDescriptor(kClass: null, original: null)";
   }

   @Override
   public final List<Annotation> getAnnotations() {
      throw null;
   }

   @Override
   public final List<Annotation> getElementAnnotations(int index) {
      throw null;
   }

   @Override
   public final TypeDescriptor getElementDescriptor(int index) {
      throw null;
   }

   @Override
   public final int getElementIndex(String name) {
      Intrinsics.checkNotNullParameter(name, "name");
      throw null;
   }

   @Override
   public final String getElementName(int index) {
      throw null;
   }

   @Override
   public final int hashCode() {
      throw null;
   }

   @Override
   public final boolean isElementOptional(int index) {
      throw null;
   }

   @Override
   public final boolean isNullable() {
      throw null;
   }

   @Override
   public final String getSerialName() {
      return null;
   }

   @Override
   public final boolean equals(Object other) {
      // The cast gives null for any other type, including null itself, so only a
      // NullTypeDescriptor compares equal.
      return (other instanceof NullTypeDescriptor ? (NullTypeDescriptor)other : null) != null;
   }
}
