/*
 * Contract for reading a value from a ValueReader, writing one to a ValueWriter, and exposing its
 * TypeDescriptor.
 */
package data.adapter;

import app.schema.TypeDescriptor;

import codec.ValueReader;
import codec.ValueWriter;

public interface ValueAdapter <T> {

    Object read(ValueReader in);
    void write(ValueWriter out, Object value);
    TypeDescriptor getFactory();
}
