/*
 * Holds an installation fid and auth token, either of which may be null, as a value type whose
 * equality and hash compare both fields.
 */
package app.firebase.id

public class InstallationId(
    @JvmField public val fid: String?,
    @JvmField public val authToken: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstallationId) return false
        if (fid != other.fid) return false
        if (authToken != other.authToken) return false
        return true
    }

    /**
     * A null field hashes to 0, so fid "a" with a null token hashes to "a".hashCode() * 31.
     */
    override fun hashCode(): Int =
        (fid?.hashCode() ?: 0) * 31 + (authToken?.hashCode() ?: 0)

    override fun toString(): String =
        "FirebaseInstallationId(fid=" + fid + ", authToken=" + authToken + ")"
}
