/*
 * An immutable description of a connected client, built from a parsed map. Identity and hashing
 * use only the id, so clients with the same id but different host flags or attributes count as
 * equal.
 */
package app.cast.session;

import java.util.Collections;
import java.util.Map;

public final class Client2 {
    public final boolean isHost;
    public final long connectTime;
    public final String id;
    public final Map attributes;

    public Client2(long connectTime, boolean isHost, String id, Map attributes) {
        this.id = id;
        this.isHost = isHost;
        this.connectTime = connectTime;
        this.attributes = attributes;
    }
    /**
     * Each value is cast straight from the map. A missing isHost or connectTime throws
     * NullPointerException on unboxing, and a missing attributes map makes
     * Collections.unmodifiableMap throw.
     */
    public static Client2 fromMap(Map m1) {
        String id = (String) m1.get("id");
        Boolean hostFlag = (Boolean) m1.get("isHost");
        Long connectTime = (Long) m1.get("connectTime");
        // The attributes are wrapped in a read-only view, not copied, so later changes to the
        // source map still show through.
        Map attrs = (Map) m1.get("attributes");
        return new Client2(connectTime, hostFlag, id, Collections.unmodifiableMap(attrs));
    }

    // Clients are equal when their ids match.
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof Client2)) return false;
        final Client2 other = (Client2) o;
        final Object this$id = this.id;
        final Object other$id = other.id;
        // Two null ids also count as equal; only a mismatch reaches the return of false.
        Label_0065:
        {
            if (this$id == null) {
                if (other$id == null) break Label_0065;
            } else if (this$id.equals(other$id)) {
                break Label_0065;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = 1;
        final Object $id = this.id;
        // Only the id is hashed, to match equals; a null id gives 59, and otherwise the result is
        // 59 plus the id's hash.
        result = result * 59 + (($id == null) ? 0 : $id.hashCode());
        return result;
    }

    public String toString() {
        return "Client(id=" + this.id + ", host=" + this.isHost + ", connectTime=" + this.connectTime + ", attributes=" + this.attributes + ")";
    }

}
