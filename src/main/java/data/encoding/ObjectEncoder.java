/*
 * Contract for encoding a value into a target; both arguments are untyped.
 */
package data.encoding;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object obj, Object obj2) throws IOException;
}
