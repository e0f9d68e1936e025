package ui.binding;

import function.SuspendFunction1;
import function.SuspendFunction2;
import mapping.Input;
import mapping.Mapper;

/**
 * A mapper over a pair of suspend functions (one taking the value, one taking an input and the
 * value), which the release build had merged into MappedBinding. Its function and mapper types
 * exist nowhere in the tree and nothing creates this form, so this file stays out of the build.
 */
final class MappedBindingFunctionPart implements Mapper {
  public final Object primary;
  public final Object image;

  public MappedBindingFunctionPart(SuspendFunction2 function2, SuspendFunction1 function1) {
    this.primary = function2;
    this.image = function1;
  }

  /**
   * Valid only after the function constructor; otherwise the cast throws.
   */
  @Override
  public Object map(Object value) {
    return ((SuspendFunction1) image).invoke(value);
  }

  @Override
  public Object mapWith(Input input, Object value) {
    return ((SuspendFunction2) primary).invoke(input, value);
  }
}
