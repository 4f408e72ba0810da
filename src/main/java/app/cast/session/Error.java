/*
 * A value object for errors passed to ResultCallback.onError, made of a numeric code, a name and a
 * message. Equality and hashing cover all three fields.
 */
package app.cast.session;

public final class Error {
    public final long code;
    public final String name;
    public final String message;

    public Error(long code, String name, String message) {
        this.code = code;
        this.name = name;
        this.message = message;
    }

    /**
     * Rejects a null name or message by throwing null, which raises a NullPointerException at the
     * caller.
     */
    public static Error create(final long code, final String name, final String message) {
        if (name == null || message == null) {
            throw null;
        }
        return new Error(code, name, message);
    }

    /**
     * Every wrapped exception shares code -1 and name "error"; the message is getMessage(), which
     * can be null.
     */
    public static Error fromException(Exception e) {
        return new Error(-1L,"error",e.getMessage());
    }

    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof Error)) return false;
        final Error other = (Error) o;
        if (this.code != other.code) return false;
        final Object this$name = this.name;
        final Object other$name = other.name;
        Label_0080:
        {
            if (this$name == null) {
                if (other$name == null) break Label_0080;
            } else if (this$name.equals(other$name)) {
                break Label_0080;
            }
            return false;
        }
        final Object this$message = this.message;
        final Object other$message = other.message;
        if (this$message == null) {
            if (other$message == null) {
                return true;
            }
        } else if (this$message.equals(other$message)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int result = 1;
        final long $code = this.code;
        // Folds the long into an int by XORing its high and low halves. For example, code -1 has
        // all 64 bits set, so the XOR clears the low half and the cast gives 0.
        result = result * 59 + (int) ($code >>> 32 ^ $code);
        final Object $name = this.name;
        result = result * 59 + (($name == null) ? 0 : $name.hashCode());
        final Object $message = this.message;
        result = result * 59 + (($message == null) ? 0 : $message.hashCode());
        return result;
    }

    public String toString() {
        return "Error(code=" + this.code + ", name=" + this.name + ", message=" + this.message + ")";
    }

}
