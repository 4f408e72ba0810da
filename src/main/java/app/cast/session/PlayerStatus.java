/*
 * Mutable player status read by PlayerCallback; the fields are boxed, so each may be null.
 */
package app.cast.session;

public final class PlayerStatus {
    public Boolean success;

    public String contentType;
    public Boolean connected;

    public Boolean contentChanging;
}
