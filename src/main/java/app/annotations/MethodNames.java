/*
 * Marks a method with a list of string names and a flag, off by default; it is kept at runtime so
 * reflection can read it.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MethodNames {

	String[] value();

	boolean allowUnsafeNonAsciiValues() default false;
}
