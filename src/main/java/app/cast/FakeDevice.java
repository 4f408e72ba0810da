/*
 * Value type in which any two FakeDevice instances compare equal and share one fixed hash code.
 */
package app.cast;

public final class FakeDevice {
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FakeDevice)) {
            return false;
        }

        // No fields are compared, so every FakeDevice equals every other, which agrees with the
        // constant hashCode.
        return true;
    }

    @Override
    public int hashCode() {
        return -210509660;
    }

    @Override
    public String toString() {
        // The text is fixed and the same for every instance.
        return "FakeDevice(uuid=9FE46B7B99429F6C74709C06CF07D21B, svcHash=S/FRy5cPXE)";
    }
}
