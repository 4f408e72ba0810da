/*
 * Holds per-session data with no behavior: sessionId and owner are fixed at construction, while
 * the map, failure, terminated flag and lastActivity stay public and mutable.
 */
package app.transport;

import io.grpc.StatusException;

import java.util.LinkedHashMap;
import java.util.logging.Logger;

public final class TransportRecord {
    public static final Logger logger = Logger.getLogger(TransportRecord.class.getName());
    public final Hb.t1_2 owner;
    public LinkedHashMap pendingStreams = new LinkedHashMap();
    public final long sessionId;
    public StatusException failure;
    public boolean terminated;
    public long lastActivity;

    public TransportRecord(long sessionId, Hb.t1_2 owner) {
        this.sessionId = sessionId;
        this.owner = owner;
    }
}
