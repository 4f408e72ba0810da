/*
 * Message type with one int field, value_, under field number 1. A shared default instance is
 * built and registered with b1_2 when the class loads. k switches on the requested method's
 * ordinal to return a new instance, a builder, schema info, the default instance or a lazily
 * created parser.
 */
package app.color;

import proto.TextColorBuilder;

import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.a1_2;
import com.google.protobuf.b1_2;
import com.google.protobuf.b2_2;
import com.google.protobuf.m2_2;
import com.google.protobuf.q2_2;

/** A protobuf message holding a single integer value. */
public final class ValueMessage extends b1_2
    implements b2_2 {
  private int value_;

  /**
   * Gets the value.
   *
   * @return the value.
   */
  public int getValue() {
    return value_;
  }

  @Override
  public final Object k(GeneratedMessageLite$MethodToInvoke method) {
    Object result;
    // Ordinal 0 answers the byte 1 and ordinal 1 returns null; any ordinal outside 0 to 6 throws.
    switch (method.ordinal()) {
      case 3:
        result = new ValueMessage();
        break;
      case 4:
        result = new TextColorBuilder(DEFAULT_INSTANCE);
        break;
      case 2:
        // The field is named by string here, so it has to match the value_ field declared above.
        Object[] objects = new Object[] {"value_"};
        String info = "";
        result = new q2_2(
            DEFAULT_INSTANCE, info, objects);
        break;
      case 5:
        result = DEFAULT_INSTANCE;
        break;
      case 6:
        // The volatile PARSER is read once, then checked again under the class lock, so only one
        // a1_2 parser is ever stored.
        m2_2 parser = PARSER;
        if (parser == null) {
          synchronized (ValueMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new a1_2(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        result = parser;
        break;
      case 0:
        result = (byte) 1;
        break;
      case 1:
        result = null;
        break;
      default:
        throw new UnsupportedOperationException();
    }
    return result;
  }

  private static final ValueMessage DEFAULT_INSTANCE;

  static {
    ValueMessage defaultInstance = new ValueMessage();
    // Assigned in this block, before the next one registers it, so the registration call never
    // receives null.
    DEFAULT_INSTANCE = defaultInstance;
  }

  static {
    b1_2.s(
        ValueMessage.class, DEFAULT_INSTANCE);
  }

  public static ValueMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final int VALUE_FIELD_NUMBER = 1;
  private static volatile m2_2 PARSER;
}
