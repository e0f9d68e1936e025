/*
 * A two-argument suspend lambda that completes at once with the FormValue it captured. invoke
 * builds a fresh instance through create and runs invokeSuspend with Unit. create reuses the
 * captured value and ignores its own first argument.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import net.dordaren.data.entities.FormValue;

@DebugMetadata(c = "com.google.firebase.sessions.settings.SettingsCacheImpl$updateConfigs$2", f = "SettingsCache.kt", l = {}, m = "invokeSuspend")
public final class SettingsCacheUpdateConfigs extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FormValue value;

    public SettingsCacheUpdateConfigs(final FormValue $value, final Continuation<?> $completion) {
        super(2, (Continuation<Object>) $completion);
        this.value = $value;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        // Rethrows any failure carried in the resume result before returning anything; with no
        // suspension points, this is the only step before the value is returned.
        ResultKt.throwOnFailure($result);
        return this.value;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> $completion) {
        return (Continuation) new SettingsCacheUpdateConfigs(this.value, $completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((SettingsCacheUpdateConfigs) (Object) this.create((FormValue)p1, (Continuation<?>)p2)).invokeSuspend(Unit.INSTANCE);
    }
}
