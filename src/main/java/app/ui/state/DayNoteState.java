package app.ui.state;

import java.time.LocalDateTime;

import androidx.lifecycle.ViewModel;

/**
 * Note for one day, with its creation, update and reminder times.
 */
public class DayNoteState extends ViewModel {

    public String note;

    public LocalDateTime createdAt;

    public LocalDateTime updatedAt;

    public LocalDateTime reminderAt;

}
