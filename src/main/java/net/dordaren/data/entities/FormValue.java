/*
 * Wraps a value of type TValue, with an emptiness check, a copy with a partial value applied, and
 * a unique key.
 */
package net.dordaren.data.entities;

public interface FormValue<TFormValue extends FormValue, TValue> {
  public boolean isEmpty();

  public TFormValue withPartialValueApplied(TValue value);

  public TValue getValue();

  public String getUniqueId();
}
