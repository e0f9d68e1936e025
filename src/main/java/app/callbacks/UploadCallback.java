package app.callbacks;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import app.callback.PairConsumer;
import form.FormGroup;

/**
 * Callback shared by several callers; what the three fields hold depends on
 * which of the implemented interface methods is invoked.
 */
public final class UploadCallback implements PairConsumer, ViewBinding
{
    /**
     * What each field holds depends on the method. accept expects owner to be a
     * GservicesValueReader. getRoot expects target to be a RelativeLayout.
     */
    public final Object owner;
    public final Object target;
    public final Object value;

    public UploadCallback(Object owner, Object target, Object value)
    {
        this.owner = owner;
        this.target = target;
        this.value = value;
    }

    /**
     * first and second must be Integers. They are forwarded to the StreakCalendarCallback for the
     * MEALS group load.
     */
    @Override
    public void accept(Object first, Object second)
    {
        ((ListLoadCallback) ((GservicesValueReader) owner).value).owner.getAiFeatureService().loadFormEntitiesOfGroup(FormGroup.MEALS, false, new StreakCalendarCallback(this, (Integer) first, (Integer) second));
    }

    @Override
    public View getRoot() {
        return ((RelativeLayout) target);
    }

}
