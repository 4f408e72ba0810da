/*
 * Writes typed values, each labelled by a FieldDescriptor. Every method returns a context so calls
 * can be chained, and any of them may throw IOException.
 */
package data.encoding;

import java.io.IOException;

public interface ObjectEncoderContext {
    ObjectEncoderContext encodeBoolean(FieldDescriptor fieldDescriptor, boolean z) throws IOException;

    ObjectEncoderContext encodeDouble(FieldDescriptor fieldDescriptor, double d) throws IOException;

    ObjectEncoderContext encodeInt(FieldDescriptor fieldDescriptor, int i) throws IOException;

    ObjectEncoderContext encodeLong(FieldDescriptor fieldDescriptor, long j) throws IOException;

    ObjectEncoderContext encodeObject(FieldDescriptor fieldDescriptor, Object obj) throws IOException;
}
