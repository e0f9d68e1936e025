package app.ui.state;

import base.StateBase;

/**
 * State that carries no data of its own.
 */
public class EmptyState extends StateBase {

}
