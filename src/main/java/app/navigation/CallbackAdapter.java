package app.navigation;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import app.callback.Action;
import app.callback.Refreshable;

import app.core2.AppDatabaseAccess;
import app.core2.RefreshCoordinator;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import net.dordaren.data.entities.HasId;
import net.dordaren.data.entities.goals.Goal;

/**
 * One class serves four callback roles. What target and argument hold depends on which method is
 * called, and each method casts them to its own types.
 */
public final class CallbackAdapter implements ActionListSheet.ItemActionCallback, Refreshable, Action, AsyncFunction {
    public final Object target;
    public final Object argument;

    public CallbackAdapter(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    /**
     * Here target must be a v0.j and argument a non-empty list, of which only the first element is
     * read. The two options default to 100 and 0 when absent.
     */
    @Override
    public ListenableFuture apply(Object input) {
        v0.j pipeline = (v0.j) this.target;
        ArrayList list = (ArrayList) this.argument;
        al.k1_2 holder = pipeline.c;
        Integer firstOption = ((CaptureConfig) list.get(0)).b.e(CaptureConfig.OPTION_JPEG_QUALITY, 100);
        Objects.requireNonNull(firstOption);
        int firstValue = firstOption;
        Integer secondOption = ((CaptureConfig) list.get(0)).b.e(CaptureConfig.OPTION_ROTATION, 0);
        Objects.requireNonNull(secondOption);
        int secondValue = secondOption;
        r0.w_2 pipelineState = ((v0.d_2) holder.G).v;
        // When the state is null, a failed result wrapping the exception is returned instead of
        // throwing.
        if (pipelineState != null) {
            return pipelineState.a.d(firstValue, secondValue);
        }
        Exception exception = new Exception("Failed to take picture: pipeline is not ready.");
        return new l0.l_2.a_2<>(exception);
    }

    @Override // app.callback.Action
    public void execute() {
        ((AppDatabaseAccess) this.target).saveEntities(Collections.singletonList((HasId) this.argument));
    }

    @Override // app.callback.Refreshable
    public void refresh() {
        ((RefreshCoordinator) this.target).refreshAll((Refreshable[]) this.argument);
    }

    /**
     * Here target must be a GoalOptionsSheet and argument the Goal. The goal is forwarded to the
     * sheet's onGoalDelete.
     */
    @Override // app.navigation.ActionListSheet.ItemActionCallback
    public void perform() {
        ActionListSheet sheet = (GoalOptionsSheet) this.target;
        ((GoalOptionsSheet.Callbacks) sheet.actionListener).onGoalDelete((Goal) this.argument);
    }
}
