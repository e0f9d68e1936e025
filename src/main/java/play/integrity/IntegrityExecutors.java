/*
 * Holds one shared static instance, built once when the class loads, with the argument 2.
 */
package play.integrity;

public final class IntegrityExecutors {
    public static final ga.a_2 executor = new ga.a_2(2);
}
