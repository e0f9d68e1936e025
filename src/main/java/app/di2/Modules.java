/*
 * Acts as a static service locator: bind maps an interface to an implementing class, and get
 * builds and caches one instance per interface, filling each constructor parameter by a recursive
 * get on that parameter's type. The static instance field must be set before get or getAll is
 * called. getAll collects every bound key that is assignable to the requested type.
 */
package app.di2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.callback.EventListener;

public final class Modules {
  public static Modules instance;

  public HashMap<Class, Class> bindings;
  public HashMap<Class, Object> instances;

  public final <T> void bind(Class<T> interfaceClass, Class<? extends T> moduleClass) {
    bindings.put(interfaceClass, moduleClass);
  }

  @SuppressWarnings("unchecked")
  public static <T> T get(Class<T> interfaceClass) {
    Modules modules = instance;
    if (modules == null) {
      throw new RuntimeException("Modules manager must be installed before this method can be called.");
    }
    // A cached instance is returned without consulting bindings.
    T instance = (T) modules.instances.get(interfaceClass);
    if (instance != null) {
      return instance;
    }
    Class<?> aClass = modules.bindings.get(interfaceClass);
    if (aClass == null) {
      throw new RuntimeException("Please register interface-module mapping in Modules class for " + interfaceClass.getSimpleName() + "!");
    }
    // Exactly one declared constructor is allowed, because its parameter list drives construction.
    Constructor<?>[] allConstructors = aClass.getDeclaredConstructors();
    if (allConstructors.length != 1) {
      throw new RuntimeException("Module " + interfaceClass.getSimpleName() + " should have only one constructor!");
    }
    Constructor<?> ctor = allConstructors[0];
    Class<?>[] types = ctor.getParameterTypes();
    Object[] initArgs = new Object[types.length];
    // For example, a constructor taking (DataRequests, TimeSettings) resolves and caches both
    // through get before this module is built.
    for (int i = 0; i < types.length; i++) {
      Object obj = get(types[i]);
      initArgs[i] = obj;
    }
    try {
      T objRet = (T) ctor.newInstance(initArgs);
      // The instance is cached before onEvent runs, so a get made from within onEvent returns this
      // same object.
      modules.instances.put(interfaceClass, objRet);
      if (objRet instanceof EventListener) {
        ((EventListener) objRet).onEvent();
      }
      return objRet;
    } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
      throw new RuntimeException("Module " + interfaceClass.getSimpleName() + " cannot be instantiated!");
    }
  }

  @SuppressWarnings("unchecked")
  public static <T> ArrayList<T> getAll(Class<T> interfaceClass) {
    ArrayList<T> implementations = new ArrayList<>();
    Modules modules = instance;
    if (modules == null) {
      throw new RuntimeException("Modules manager must be installed before this method can be called.");
    }
    // Iteration follows HashMap order, so the order of the returned list is not fixed.
    for (Map.Entry<Class, Class> entry : modules.bindings.entrySet()) {
      if (interfaceClass.isAssignableFrom(entry.getKey())) {
        implementations.add((T) get(entry.getKey()));
      }
    }
    return implementations;
  }
}
