/*
 * Serializes a Java value as JSON to an output stream, using a generator made by the mapper. When
 * rootName is set, writeTo first opens an object and writes the root name as its field name
 * directly on the generator's writer. It then serializes the value as that field's value and
 * closes the object; without a root name the value is written bare. The writer's context, output
 * buffer and optional pretty printer are state shared by these inline steps and the later
 * serialize and writeEndObject calls. The generator is flushed last.
 */
package json;

import errors.GenerationErrors;

import generator.JsonOutput;

import http.HttpBody;
import okhttp3.MediaType;

import java.io.Closeable;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Objects;
import java.util.TreeMap;

import jsonapi.HttpResponse;

import jsonwriter.DuplicateDetector;
import jsonwriter.Utf8Writer;
import jsonwriter.WriteContext;

import pretty.PrettyPrinter;

/**
 * {@link HttpBody} for JSON.
 */
public final class JsonBody extends HttpBody {

    /** When set, the value is written as the only field of an object with this name. */
    public String rootName;
    /**
     * Creates the generator for each writeTo call; never null after construction.
     */
    public final HttpResponse mapper;
    /**
     * The object serialized by writeTo; never null after construction.
     */
    public final Object value;

    /**
     * Creates new body.
     *
     * @param mapper creates the generator that writes the value
     * @param value  Object to render
     */
    public JsonBody(final HttpResponse mapper, final Object value) {
        // Fixes the content type passed to HttpBody for every instance.
        super("application/json; charset=UTF-8");
        // requireNonNull makes a null mapper or value fail here with NullPointerException, not
        // later inside writeTo.
        this.mapper = Objects.requireNonNull(mapper);
        this.value = Objects.requireNonNull(value);
    }

    @Override
    public void writeTo(final OutputStream out) {
        final MediaType ct = this.mediaType;
        if(ct != null) {
            TreeMap parameters = ct.parameters;
            Locale locale = Locale.US;
            String charsetName = (String) parameters.get("charset".toLowerCase(locale));
            // Charset.forName throws an unchecked exception for an illegal or unsupported charset
            // parameter, so a bad media type fails here before any bytes are written.
            if((charsetName == null ? null : Charset.forName(charsetName)) != null) {
                String charsetNameAgain = (String) parameters.get("charset".toLowerCase(locale));
                if(charsetNameAgain != null) {
                    Charset.forName(charsetNameAgain);
                }
            } else {
                Charset charset = StandardCharsets.ISO_8859_1;
            }
        } else {
            Charset charset = StandardCharsets.ISO_8859_1;
        }
        // The generator writes to out; its writer is driven directly below when a root name is
        // used.
        final JsonOutput generator = this.mapper.createGenerator(out);
        final Utf8Writer writer = generator.writer;

        if(this.rootName != null) {
            // Opens the wrapping object and writes the root name as its field name
            writer.verifyValueWrite("start an object");
            WriteContext context = writer.context;
            WriteContext child = context.child;
            // Reuses the cached child context when one exists; a new one gets its own duplicate
            // detector over the same source only when the parent tracks duplicates, and is linked
            // from the parent so a later object at this depth can reuse it.
            if(child == null) {
                DuplicateDetector detector;
                child = new WriteContext(2, context, (detector = context.duplicateDetector) == null ? null : new DuplicateDetector((Closeable) detector.source));
                context.child = child;
            } else {
                // Clears the reused context's name and position and the detector's remembered
                // names, so nothing from an earlier object carries over into this one.
                child.type = 2;
                child.index = -1;
                child.currentName = null;
                child.hasName = false;
                DuplicateDetector detector = child.duplicateDetector;
                if(detector != null) {
                    detector.firstName = null;
                    detector.secondName = null;
                    detector.seenNames = null;
                }
            }
            // The writer's current context is now the new object, so the writeFieldName call below
            // asks this context.
            writer.context = child;
            PrettyPrinter prettyPrinter = writer.prettyPrinter;
            // With a pretty printer the brace goes through writeRaw and nesting rises by one for
            // the fields' indentation; otherwise the byte 123 ('{' in ASCII) goes straight into
            // the buffer.
            if(prettyPrinter != null) {
                writer.writeRaw('{');
                prettyPrinter.objectIndenter.getClass();
                prettyPrinter.nesting++;
            } else {
                // Flushing when the buffer is full guarantees room for the single byte stored
                // next.
                if(writer.outputTail >= writer.outputEnd) {
                    writer.flushBuffer();
                }
                writer.outputBuffer[writer.outputTail++] = 123;
            }
            String name = this.rootName;
            // A quoted name longer than charBufferLength is handed whole to writeSegments instead
            // of going through the char buffer.
            int bufferLength = writer.charBufferLength;
            boolean unquoted = writer.unquotedNames;
            byte quote = writer.quoteChar;
            // Longer names are copied in chunks of at most maxContiguous chars, with room checked
            // before each chunk.
            int maxContiguous = writer.maxContiguous;
            int outputEnd = writer.outputEnd;
            if(writer.prettyPrinter != null) {
                // Status 4 means a name is not allowed where a value is expected and is reported
                // as an error; status 1 means a separator must come before the name.
                int status = writer.context.writeFieldName(name);
                if(status == 4) {
                    GenerationErrors.reportError("Can not write a field name, expecting a value");
                    throw null;
                }
                if(status == 1) {
                    PrettyPrinter printer = writer.prettyPrinter;
                    printer.separators.getClass();
                    writer.writeRaw(',');
                    // In pretty mode the comma is followed by indentation at the current nesting;
                    // a first field gets indentation only.
                    printer.objectIndenter.writeIndentation(writer, printer.nesting);
                } else {
                    PrettyPrinter printer = writer.prettyPrinter;
                    printer.objectIndenter.writeIndentation(writer, printer.nesting);
                }
                // Unquoted names are written without the quote bytes around them.
                if(unquoted) {
                    writer.writeSegments(name, false);
                } else {
                    int length = name.length();
                    if(length > bufferLength) {
                        writer.writeSegments(name, true);
                    } else {
                        if(writer.outputTail >= outputEnd) {
                            writer.flushBuffer();
                        }
                        writer.outputBuffer[writer.outputTail++] = quote;
                        name.getChars(0, length, writer.charBuffer, 0);
                        if(length <= maxContiguous) {
                            if(writer.outputTail + length > outputEnd) {
                                writer.flushBuffer();
                            }
                            writer.writeCharSegment(writer.charBuffer, 0, length);
                        } else {
                            char[] chars = writer.charBuffer;
                            // Example: with maxContiguous 8 and a 20-char name, the loop writes
                            // chunks of 8, 8 and 4, ending with offset 20 and length 0.
                            int offset = 0;
                            do {
                                int min = Math.min(maxContiguous, length);
                                if(writer.outputTail + min > outputEnd) {
                                    writer.flushBuffer();
                                }
                                writer.writeCharSegment(chars, offset, min);
                                offset += min;
                                length -= min;
                            } while(length > 0);
                        }
                        if(writer.outputTail >= outputEnd) {
                            writer.flushBuffer();
                        }
                        writer.outputBuffer[writer.outputTail++] = quote;
                    }
                }
            } else {
                // The compact path differs only in separators: a bare comma byte (44) on status 1
                // and no indentation, and it copies straight from the String with
                // writeStringSegment rather than through the char buffer.
                int status = writer.context.writeFieldName(name);
                if(status == 4) {
                    GenerationErrors.reportError("Can not write a field name, expecting a value");
                    throw null;
                }
                if(status == 1) {
                    if(writer.outputTail >= outputEnd) {
                        writer.flushBuffer();
                    }
                    writer.outputBuffer[writer.outputTail++] = 44;
                }
                if(unquoted) {
                    writer.writeSegments(name, false);
                } else {
                    int length = name.length();
                    if(length > bufferLength) {
                        writer.writeSegments(name, true);
                    } else {
                        if(writer.outputTail >= outputEnd) {
                            writer.flushBuffer();
                        }
                        byte[] buffer = writer.outputBuffer;
                        int tail = writer.outputTail;
                        // nextTail is the position just after the opening quote, used for the room
                        // check of a name short enough to go in one segment.
                        int nextTail = writer.outputTail = tail + 1;
                        buffer[tail] = quote;
                        if(length <= maxContiguous) {
                            if(nextTail + length > outputEnd) {
                                writer.flushBuffer();
                            }
                            writer.writeStringSegment(name, 0, length);
                        } else {
                            int offset = 0;
                            do {
                                int min = Math.min(maxContiguous, length);
                                if(writer.outputTail + min > outputEnd) {
                                    writer.flushBuffer();
                                }
                                writer.writeStringSegment(name, offset, min);
                                offset += min;
                                length -= min;
                            } while(length > 0);
                        }
                        if(writer.outputTail >= outputEnd) {
                            writer.flushBuffer();
                        }
                        writer.outputBuffer[writer.outputTail++] = quote;
                    }
                }
            }
        }

        // Writes the value as the root field's value, or as the whole document when no root name
        // is set.
        generator.serialize(this.value, false);

        // Closes the wrapping object opened above.
        if(this.rootName != null) {
            writer.writeEndObject();
        }

        // Pushes any bytes still held in the writer's buffer out to the stream.
        generator.flush();
    }
}
