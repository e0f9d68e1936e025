/*
 * Fetches the text scales first and then the number scales. Both lists, with the form group, go to
 * a Requirements listener tied to the caller's listener.
 */
package app.core2;

import java.util.List;

import app.callback.ResultListener;
import form.FormGroup;
import app.query.Fetcher;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.TextScale;

public final class NumberScaleLoader implements Fetcher {
    public final AppComponent appComponent;
    public final FormGroup formGroup;

    public NumberScaleLoader(AppComponent appComponent2, FormGroup formGroup2) {
        this.appComponent = appComponent2;
        this.formGroup = formGroup2;
    }

    @Override
    public final void fetch(ResultListener resultListener) {
        ResultListener textScalesListener = new ResultListener() {
            @Override
            public final void onResult(Object obj) {
                List list = (List) obj;
                // The number-scale request starts only after the text scales arrive, so
                // Requirements can be given that list when it is built.
                NumberScaleLoader.this.appComponent.getDefaultRequests().getAllEntities(NumberScale.class, new Requirements(resultListener, list, NumberScaleLoader.this.formGroup));
            }
        };
        this.appComponent.getDefaultRequests().getAllEntities(TextScale.class, textScalesListener);
    }
}
