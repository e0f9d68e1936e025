/*
 * Keeps one shared PolymorphicModule, created when the class loads.
 */
package serialization;

public final class ModuleHolder {
  public static final PolymorphicModule module = new PolymorphicModule();
}
