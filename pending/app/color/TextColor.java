/*
 * Holds a message with two string fields, text and hex color, both starting as empty strings. One
 * shared default instance is registered with b1_2 when the class loads, returned by
 * getDefaultInstance, and used as the template for builders and the parser. The dispatch method k
 * answers each operation code with a fresh instance, a builder, field info or a lazily created
 * parser.
 */
package app.color;

import builder.TextColorBuilder;

import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.a1_2;
import com.google.protobuf.b1_2;
import com.google.protobuf.b2_2;
import com.google.protobuf.m2_2;
import com.google.protobuf.q2_2;

public final class TextColor extends b1_2 implements b2_2 {
    public static final int HEX_COLOR_FIELD_NUMBER = 2;
    /**
     * Volatile so the double-checked locking in k publishes a fully built parser to other threads.
     */
    private static volatile m2_2 PARSER;
    public static final int TEXT_FIELD_NUMBER = 1;
    private static final TextColor DEFAULT_INSTANCE = new TextColor();
    private String text_ = "";
    private String hexColor_ = "";

    static {
        b1_2.s(TextColor.class, DEFAULT_INSTANCE);
    }

    public static TextColor getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Protobuf-lite dispatch: answers the requested operation by its ordinal
    @Override
    public final Object k(GeneratedMessageLite$MethodToInvoke invoke) {
        switch (invoke.ordinal()) {
            case 0:
            return (byte) 1;
            case 1:
            return null;
            case 2:
            // Field names are listed text_ before hexColor_, matching field numbers 1 and 2.
            Object[] objArr = new Object[] {"text_", "hexColor_"};
            TextColor defaultInstance = DEFAULT_INSTANCE;
            return new q2_2(defaultInstance, "", objArr);
            case 3:
            return new TextColor();
            case 4:
            return new TextColorBuilder(DEFAULT_INSTANCE);
            case 5:
            return DEFAULT_INSTANCE;
            case 6:
            m2_2 m2Var = PARSER;
            // First read is unlocked; the re-read under the class lock stops two racing threads
            // from each creating a parser.
            if (m2Var == null) {
                synchronized (TextColor.class) {
                    m2Var = PARSER;
                    if (m2Var == null) {
                        m2Var = new a1_2(DEFAULT_INSTANCE);
                        PARSER = m2Var;
                    }
                }
            }
            return m2Var;
            // Any ordinal above 6 is rejected.
            default:
            throw new UnsupportedOperationException();
        }
    }

    public final String getHexColor() {
        return hexColor_;
    }

    public final String getText() {
        return text_;
    }
}
