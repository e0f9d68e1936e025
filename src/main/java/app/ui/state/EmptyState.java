package app.ui.state;

import androidx.lifecycle.ViewModel;

/**
 * State that carries no data of its own.
 */
public class EmptyState extends ViewModel {

}
