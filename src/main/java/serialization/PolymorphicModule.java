package serialization;

import a6.i_2;

import data.adapter.a_2;


import java.util.List;

import functional.b_2;

import kotlin.jvm.internal.Intrinsics;
import sh.u_2;

public final class PolymorphicModule extends i_2 {

  public final u_2 contextual = u_2.q;

  /**
   * All three fields hold the same u_2.q instance.
   */
  public final u_2 polymorphic = contextual;
  public final u_2 polymorphicFallback = polymorphic;

  /**
   * Returns null for any arguments, after passing typeArgumentsSerializers to Intrinsics.checkNotNullParameter.
   */
  @Override
  public final <T> a_2<T> l(b_2<T> baseClass,
       List<? extends a_2<?>> typeArgumentsSerializers) {
    Intrinsics.checkNotNullParameter(typeArgumentsSerializers, "typeArgumentsSerializers");
    contextual.getClass();
    return null;
  }

  @Override
  public final <T> a_2 r(b_2<? super T> baseClass,
      T value) {
    Intrinsics.checkNotNullParameter(baseClass, "baseClass");
    Intrinsics.checkNotNullParameter(value, "value");
    // A value that baseClass.b rejects yields null before either field is read.
    if (!baseClass.b(value)) {
      return null;
    }

    polymorphic.getClass();
    polymorphicFallback.getClass();
    return null;
  }
}
