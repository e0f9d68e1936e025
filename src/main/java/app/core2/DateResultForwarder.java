package app.core2;

import java.time.LocalDate;

import app.callback.ResultListener;

public final class DateResultForwarder implements ResultListener {
    public final AppComponent.DateFetcher.Result listener;

    public DateResultForwarder(AppComponent.DateFetcher.Result listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(Object obj) {
        // The result must be a LocalDate. It goes to the waiting listener.
        this.listener.callback.onResult((LocalDate) obj);
    }
}
