/*
 * Describes a serializable type: its kind, its serial name and its nullability. Its elements are
 * addressed by index, along with their names, annotations, optionality and nested descriptors.
 */
package app.schema;

import java.lang.annotation.Annotation;
import java.util.List;

public interface TypeDescriptor {
   List<Annotation> getAnnotations();

   List<Annotation> getElementAnnotations(int index);

   TypeDescriptor getElementDescriptor(int index);

   int getElementIndex(String name);

   String getElementName(int index);

   DescriptorKind getKind();

   int getElementsCount();

   String getSerialName();

   boolean isElementOptional(int index);

   boolean isInline();

   boolean isNullable();
}
