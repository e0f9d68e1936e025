/*
 * Empty abstract holder for a generic nested TypeArgument class that has no members.
 */
package app.types;

public abstract class TypeHolder {
    public static abstract class TypeArgument<C> {
    }
}
