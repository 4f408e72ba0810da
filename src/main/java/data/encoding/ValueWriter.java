/*
 * Chainable writer that takes a value as a string or a boolean.
 */
package data.encoding;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter add(String str) throws IOException;

    ValueWriter encodeBoolean(boolean z) throws IOException;
}
