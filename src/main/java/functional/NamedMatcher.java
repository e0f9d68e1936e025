/*
 * Declares a matcher that tests any Object and describes itself as text.
 */
package functional;

public interface NamedMatcher<T> {
    boolean matches(Object value);

    String describe();
}
