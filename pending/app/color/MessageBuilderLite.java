/*
 * Builder whose single constructor forwards the given b1_2 instance unchanged to the Z0_2
 * superclass constructor.
 */
package app.color;

import com.google.protobuf.Z0_2;
import com.google.protobuf.b1_2;
import com.google.protobuf.b2_2;

/** Builder for a protobuf message. */
public final class MessageBuilderLite extends Z0_2
    implements b2_2 {

  public MessageBuilderLite(b1_2 instance) {
    super(instance);
  }
}
