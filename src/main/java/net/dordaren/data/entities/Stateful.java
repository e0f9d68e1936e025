package net.dordaren.data.entities;

/**
 * Integer state with a copy-on-change method; state 1 counts as active.
 */
public interface Stateful<T> {
  public int getState();

  public T withState(int state);

  default public boolean isActive() {
    return 1 == getState();
  }
}
