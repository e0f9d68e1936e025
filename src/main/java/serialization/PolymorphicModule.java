package serialization;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.modules.SerializersModule;



import java.util.List;

import kotlin.collections.EmptyMap;
import kotlin.reflect.KClass;

import kotlin.jvm.internal.Intrinsics;

public final class PolymorphicModule extends SerializersModule {

  public final EmptyMap contextual = EmptyMap.INSTANCE;

  /**
   * All three fields hold the same EmptyMap.INSTANCE instance.
   */
  public final EmptyMap polymorphic = contextual;
  public final EmptyMap polymorphicFallback = polymorphic;

  /**
   * Returns null for any arguments, after passing typeArgumentsSerializers to Intrinsics.checkNotNullParameter.
   */
  @Override
  public final <T> KSerializer<T> getContextual(KClass<T> baseClass,
       List<? extends KSerializer<?>> typeArgumentsSerializers) {
    Intrinsics.checkNotNullParameter(typeArgumentsSerializers, "typeArgumentsSerializers");
    contextual.getClass();
    return null;
  }

  @Override
  public final <T> KSerializer getPolymorphic(KClass<? super T> baseClass,
      T value) {
    Intrinsics.checkNotNullParameter(baseClass, "baseClass");
    Intrinsics.checkNotNullParameter(value, "value");
    // A value that baseClass.isInstance rejects yields null before either field is read.
    if (!baseClass.isInstance(value)) {
      return null;
    }

    polymorphic.getClass();
    polymorphicFallback.getClass();
    return null;
  }
}
