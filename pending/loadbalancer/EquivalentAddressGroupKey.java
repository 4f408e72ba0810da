/*
 * Builds an order-insensitive key for an address group. Each socket address is turned into its
 * string form, the strings are sorted, and the hash is computed once up front. Two groups holding
 * the same addresses in any order therefore compare equal and hash alike, so the key works in hash
 * maps.
 */
package loadbalancer;

import rpc.EquivalentAddressGroup;

import checks.Preconditions;

import java.net.SocketAddress;
import java.util.Arrays;
import java.util.List;

public final class EquivalentAddressGroupKey {
    public final String[] addresses;
    public final int addressesHash;

    public EquivalentAddressGroupKey(EquivalentAddressGroup equivalentAddressGroup) {
        // A null group fails here, before its address list is read.
        Preconditions.checkNotNull(equivalentAddressGroup, "eag");
        List list = equivalentAddressGroup.addresses;
        this.addresses = new String[list.size()];
        int i = 0;
        for (SocketAddress socketAddress : (List<SocketAddress>) list) {
            this.addresses[i] = socketAddress.toString();
            i++;
        }
        // Sorting makes addresses [b, a] and [a, b] produce the same array, so equality ignores
        // order. Duplicates are kept and still count.
        Arrays.sort(this.addresses);
        this.addressesHash = Arrays.hashCode(this.addresses);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof EquivalentAddressGroupKey)) {
            return false;
        }
        EquivalentAddressGroupKey equivalentAddressGroupKey = (EquivalentAddressGroupKey) obj;
        // The cached hash and the length are compared first as a cheap rejection, before the
        // element-by-element comparison.
        if (equivalentAddressGroupKey.addressesHash != this.addressesHash || equivalentAddressGroupKey.addresses.length != this.addresses.length) {
            return false;
        }
        return Arrays.equals(equivalentAddressGroupKey.addresses, this.addresses);
    }

    @Override
    public final int hashCode() {
        return this.addressesHash;
    }

    @Override
    public final String toString() {
        return Arrays.toString(this.addresses);
    }
}
