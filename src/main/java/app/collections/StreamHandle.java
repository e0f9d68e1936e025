/*
 * A Closeable that adds no methods of its own; Stage and Triple hold values of this type.
 */
package app.collections;

import java.io.Closeable;

public interface StreamHandle extends Closeable {}
