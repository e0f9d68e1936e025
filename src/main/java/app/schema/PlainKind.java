/*
 * Declares an abstract DescriptorKind subgroup with no members.
 */
package app.schema;

public abstract class PlainKind extends DescriptorKind {
}
